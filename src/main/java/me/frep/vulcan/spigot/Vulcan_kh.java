package me.frep.vulcan.spigot;

import java.util.List;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsN;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsO;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsP;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsQ;

// One player's data: name, game mode, the packet being handled and the player's checks.
public class Vulcan_kh {

    // Positive: the checks take their flagging branches only for a key above 0.
    private static final long key = 0x3E51A6C2D94BL;

    public final String Vulcan_n;
    public Vulcan_id Vulcan_g = Vulcan_id.SURVIVAL;
    private Vulcan_Co packet;
    private final List<AbstractCheck> checks;

    public Vulcan_kh(String name) {
        Vulcan_n = name;
        checks = List.of(new BadPacketsN(this), new BadPacketsO(this), new BadPacketsP(this), new BadPacketsQ(this));
    }

    public Vulcan_Co Vulcan_o(Object[] args) {
        return packet;
    }

    // Runs one packet that the player sent, args[0], through each check.
    public void Vulcan_h(Object[] args) {
        packet = (Vulcan_Co) args[0];

        for (AbstractCheck check : checks) {
            check.Vulcan_s(new Object[]{key, packet});
        }
    }
}
