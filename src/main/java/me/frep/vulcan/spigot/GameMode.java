/*
 * Lists the modes that AbstractCheck.isGameMode compares a player's current mode against.
 */
package me.frep.vulcan.spigot;

// The game modes.
public enum GameMode {
    SURVIVAL, CREATIVE, SPECTATOR
}
