/*
 * Base for checks: each one gets the owning PlayerData, a private buffer and a violation count.
 * increaseBuffer adds one and returns the new value for comparison with maxBuffer. decreaseBuffer
 * subtracts 0.25 and never goes below zero, so four clean calls undo one increase. fail counts a
 * violation and prints an alert built from the subclass's CheckInfo annotation.
 */
package me.frep.vulcan.spigot.check;

import java.util.Arrays;
import me.frep.vulcan.spigot.GameMode;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.api.CheckInfo;

public abstract class AbstractCheck {

    protected final PlayerData data;
    // The most the buffer may reach before a flag.
    protected double maxBuffer = 3.0;
    private double buffer = 0;
    /**
     * Per check instance and only ever grows, so a second fail prints x2.
     */
    private int violations = 0;

    public AbstractCheck(PlayerData data) {
        this.data = data;
    }

    // Handles one packet: args[0] the key, args[1] the packet.
    public abstract void handle(Object[] args);

    protected double increaseBuffer(Object[] args) {
        return ++buffer;
    }

    protected void decreaseBuffer(Object[] args) {
        // Example: from 1.0 the steps are 0.75, 0.5, 0.25 and 0; from 0.1 it stops at 0 rather
        // than -0.15.
        buffer = Math.max(0, buffer - 0.25);
    }

    protected void fail(Object[] args) {
        // Every subclass must carry CheckInfo; without it getAnnotation returns null and the next
        // use of info throws.
        CheckInfo info = getClass().getAnnotation(CheckInfo.class);
        violations++;
        // args[1] is extra detail; trim drops the trailing space when it is empty, giving "Steve
        // failed Bad Packets (N) x1".
        System.out.println((data.name + " failed " + info.name() + " (" + info.type() + ") x" + violations + " " + args[1]).trim());
    }

    protected void failWithoutInfo(Object[] args) {
        // Keeps args[0] and replaces the detail with an empty string.
        fail(new Object[]{args[0], ""});
    }

    protected boolean isGameMode(Object[] args) {
        // args[0] must be a GameMode[]; the result is true when the player's current mode is one
        // of its elements.
        return Arrays.asList((GameMode[]) args[0]).contains(data.gameMode);
    }
}
