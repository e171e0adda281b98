/*
 * Keeps one static string shared within this package through getState; nothing here assigns it.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

// Not a check: only the state that BadPacketsN and BadPacketsP read.
public class BadPacketsZ {

    private static String state = "";

    static String getState() {
        return state;
    }
}
