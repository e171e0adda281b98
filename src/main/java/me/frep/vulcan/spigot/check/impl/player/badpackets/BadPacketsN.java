/*
 * Flags a client whose block-dig packet comes under 5 ms after the previous flying packet and
 * whose next flying packet then arrives inside a suspicious delay window. When BadPacketsZ reports
 * a non-null state, flying packets judge any pending fastBreak, then reset lastTime, while
 * block-dig packets set fastBreak. With a null state the lower block runs on the flying result
 * instead, and lastTime is not updated. The buffer rises on each suspicious delay, and the check
 * fails once it exceeds maxBuffer.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import me.frep.vulcan.spigot.Packet;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Bad Packets", type = 'N', complexType = "Post BlockDig", description = "Post BlockDig packets.")
public class BadPacketsN extends AbstractCheck {

    private long lastTime = 0;
    private boolean fastBreak = false;

    public BadPacketsN(PlayerData data) {
        super(data);
    }

    @Override
    public void handle(Object[] args) {
        long key = (long) args[0];
        Packet packet = (Packet) args[1];
        String state = BadPacketsZ.getState();

        boolean matched = packet.isFlying(new Object[]{key ^ 0x6631446848E2L});

        if (state != null) {
            if (matched) {
                long delay = System.currentTimeMillis() - lastTime;

                if (key >= 0L && fastBreak) {
                    // A delay outside this range only lowers the buffer.
                    boolean suspicious = key > 0L ? delay > 40L && delay < 100L : delay < 40L;

                    if (suspicious) {
                        if (increaseBuffer(new Object[]{key ^ 0x2898EB842E41L}) > maxBuffer) {
                            failWithoutInfo(new Object[]{key ^ 0x5D16D7D89C7FL});
                        }
                    } else {
                        decreaseBuffer(new Object[0]);
                    }

                    // Cleared in both branches, so each fast dig is judged by exactly one flying
                    // packet.
                    fastBreak = false;
                }

                lastTime = System.currentTimeMillis();
                return;
            }

            matched = packet.isBlockDig(new Object[]{key ^ 0x68C68A73D08FL});
        }

        // Remember a packet that came right after the last one.
        if (matched) {
            long delay = System.currentTimeMillis() - lastTime;

            // A dig 3 ms after the last flying packet sets fastBreak. One at 5 ms or later does
            // not.
            if (key >= 0L && delay < 5L) {
                fastBreak = true;
            }
        }
    }
}
