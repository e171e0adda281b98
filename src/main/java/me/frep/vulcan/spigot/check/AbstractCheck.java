package me.frep.vulcan.spigot.check;

import java.util.Arrays;
import me.frep.vulcan.spigot.GameMode;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.api.CheckInfo;

public abstract class AbstractCheck {

    protected final PlayerData Vulcan_M;
    // The most the buffer may reach before a flag.
    protected double Vulcan_c = 3.0;
    private double buffer = 0;
    private int violations = 0;

    public AbstractCheck(PlayerData data) {
        Vulcan_M = data;
    }

    // Handles one packet: args[0] the key, args[1] the packet.
    public abstract void Vulcan_s(Object[] args);

    protected double Vulcan_Q(Object[] args) {
        return ++buffer;
    }

    protected void Vulcan_d(Object[] args) {
        buffer = Math.max(0, buffer - 0.25);
    }

    protected void Vulcan_K(Object[] args) {
        CheckInfo info = getClass().getAnnotation(CheckInfo.class);
        violations++;
        System.out.println((Vulcan_M.name + " failed " + info.name() + " (" + info.type() + ") x" + violations + " " + args[1]).trim());
    }

    protected void Vulcan_M(Object[] args) {
        Vulcan_K(new Object[]{args[0], ""});
    }

    protected boolean Vulcan_v(Object[] args) {
        return Arrays.asList((GameMode[]) args[0]).contains(Vulcan_M.gameMode);
    }
}
