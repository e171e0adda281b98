/*
 * Holds one player's state and passes every incoming packet to a fixed list of four checks.
 * handlePacket stores the packet first, so a check can read it back through getPacket while it
 * runs. It then hands each check the shared key and the packet, in the same order every time.
 * gameMode is public and mutable, and checks read it through AbstractCheck.isGameMode.
 */
package me.frep.vulcan.spigot;

import java.util.List;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsN;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsO;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsP;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsQ;

// One player's data: name, game mode, the packet being handled and the player's checks.
public class PlayerData {

    // Positive: the checks take their flagging branches only for a key above 0.
    private static final long key = 0x3E51A6C2D94BL;

    public final String name;
    public GameMode gameMode = GameMode.SURVIVAL;
    private Packet packet;
    /**
     * List.of gives an unmodifiable list; each check is built with this PlayerData, so all four
     * share its name and game mode.
     */
    private final List<AbstractCheck> checks;

    public PlayerData(String name) {
        this.name = name;
        // Checks run in this order, so alerts from one packet print in N, O, P, Q order.
        checks = List.of(new BadPacketsN(this), new BadPacketsO(this), new BadPacketsP(this), new BadPacketsQ(this));
    }

    public Packet getPacket(Object[] args) {
        return packet;
    }

    // Runs one packet that the player sent, args[0], through each check.
    public void handlePacket(Object[] args) {
        // Stored before the loop so getPacket returns this packet during every check, and the
        // field keeps the last packet afterwards; a non-Packet args[0] throws ClassCastException
        // here.
        packet = (Packet) args[0];

        for (AbstractCheck check : checks) {
            check.handle(new Object[]{key, packet});
        }
    }
}
