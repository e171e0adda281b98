/*
 * Fails the check at once, with no buffer, when a HeldItemSlot packet carries a negative slot. The
 * fail info is the slot appended to prefix.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import me.frep.vulcan.spigot.Packet;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Bad Packets", type = 'O', description = "Negative HeldItemSlot packet.")
public class BadPacketsO extends AbstractCheck {

    /**
     * Built once in the static block from a literal and used as the start of the fail info.
     */
    private static final String prefix;

    static {
        int[] keys = {42, 94, 3, 86, 28, 57, 27};
        char[] chars = "".toCharArray();
        int index = 0;

        // Each character is decoded in turn; an empty string has none.
        while (index < chars.length) {
            // The value for position i is 126 ^ keys[i % 7], so the seven values repeat every
            // seven characters.
            chars[index] = (char) (chars[index] ^ (126 ^ keys[index % 7]));
            index++;
        }

        prefix = new String(chars).intern();
    }

    public BadPacketsO(PlayerData data) {
        super(data);
    }

    @Override
    public void handle(Object[] args) {
        long key = (long) args[0];
        Packet packet = (Packet) args[1];

        if (packet.isHeldItemSlot(new Object[]{key ^ 0x6aaf824781d6L})) {
            // The slot comes from the player's stored packet state, not from the packet argument.
            int slot = data.getPacket(new Object[0]).getSlot(new Object[0]);

            // A zero key still checks here. Slot -1 fails, while slot 0 passes.
            if (key >= 0L && slot < 0) {
                fail(new Object[]{key ^ 0x5e65f844314aL, prefix + slot});
            }
        }
    }
}
