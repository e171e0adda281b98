/*
 * Flags a client whose entity-action packet comes under 5 ms after the previous flying packet and
 * whose next flying packet then arrives 41 to 99 ms later. It follows the same flow as the
 * block-dig check, but exempted players and players in creative or spectator mode are skipped on
 * flying packets. Those early returns leave lastTime and fastAction unchanged, so a pending fast
 * action waits for the first flying packet that is not skipped.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import me.frep.vulcan.spigot.Exemptions;
import me.frep.vulcan.spigot.GameMode;
import me.frep.vulcan.spigot.Packet;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

 @CheckInfo(name = "Bad Packets", type = 'P', complexType = "Post Entity Action", description = "Post EntityAction packets.")
 public class BadPacketsP extends AbstractCheck {

     private long lastTime = 0;
     private boolean fastAction = false;

     public BadPacketsP(PlayerData data) {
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

                 // Exempted players and players in creative or spectator mode are skipped.
                 if (Exemptions.isExempted(new Object[0])) {
                     return;
                 }

                 if (key >= 0L && isGameMode(new Object[]{new GameMode[]{GameMode.CREATIVE, GameMode.SPECTATOR}, key ^ 0x52F0B777BD36L})) {
                     return;
                 }

                 // A zero key never judges here, unlike the block-dig variant. For example, 70 ms
                 // raises the buffer, while 30 ms or 120 ms lowers it.
                 if (key > 0L && fastAction) {
                     // A delay outside this range only lowers the buffer.
                     if (delay > 40L && delay < 100L) {
                         if (increaseBuffer(new Object[]{key ^ 0x2898eb842e41L}) > maxBuffer) {
                             failWithoutInfo(new Object[]{key ^ 0x5D16D7D89C7FL});
                         }
                     } else {
                         decreaseBuffer(new Object[0]);
                     }

                     // Cleared whether or not the delay was suspicious, so one flying packet
                     // settles each fast action.
                     fastAction = false;
                 }

                 // Reached only after both skips pass, so lastTime marks the last flying packet
                 // that was judged.
                 lastTime = System.currentTimeMillis();
                 return;
             }

             matched = packet.isEntityAction(new Object[]{key ^ 0x27458423e8fbL});
         }

         // Remember a packet that came right after the last one.
         if (matched) {
             long delay = System.currentTimeMillis() - lastTime;

             // An entity action 2 ms after the last judged flying packet sets fastAction. One at 5
             // ms does not.
             if (key >= 0L && delay < 5L) {
                 fastAction = true;
             }
         }
     }
 }
