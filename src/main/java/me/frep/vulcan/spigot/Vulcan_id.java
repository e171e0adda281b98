package me.frep.vulcan.spigot;

// The game modes.
public enum Vulcan_id {
    SURVIVAL, CREATIVE, SPECTATOR
}
