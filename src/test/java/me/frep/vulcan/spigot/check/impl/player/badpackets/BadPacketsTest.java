/*
 * Drives one PlayerData named Steve with packets and compares the alerts that checks print to
 * standard output. capture swaps System.out for a buffer before each test, and restore puts the
 * console back and clears the exemption flag, so no test leaks state. send resets the buffer,
 * feeds one packet and returns the trimmed output. rounds chains sends around flying packets with
 * sleeps, so results depend on wall-clock timing.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import me.frep.vulcan.spigot.Exemptions;
import me.frep.vulcan.spigot.GameMode;
import me.frep.vulcan.spigot.Packet;
import me.frep.vulcan.spigot.PlayerData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BadPacketsTest {

    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit 4 builds a new test instance per method, so each test starts with fresh checks,
     * buffers and violation counts.
     */
    private final PlayerData data = new PlayerData("Steve");

    @Before
    public void capture() {
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(console);
        Exemptions.exempted = false;
    }

    private String send(String type, int slot) {
        out.reset();
        data.handlePacket(new Object[]{new Packet(type, slot)});
        // trim removes println's line break, so a silent packet gives "" and one alert gives
        // exactly its text.
        return out.toString().trim();
    }

    // Sends the packet `before` ms after a flying packet and the next flying packet `after` ms later, count times.
    private String rounds(String type, int count, long before, long after) throws InterruptedException {
        // Opens with a flying packet so the first tested packet follows one.
        String alerts = send("FLYING", 0);

        for (int i = 0; i < count; i++) {
            // Thread.sleep(0) yields, and a busy machine may give the processor back after the 5 ms window.
            if (before > 0) {
                Thread.sleep(before);
            }
            alerts += send(type, 0);
            // after may be 0, in which case the next flying packet follows almost at once.
            Thread.sleep(after);
            alerts += send("FLYING", 0);
        }
        return alerts;
    }

    @Test
    public void postPacketsFlagOncePastTheBuffer() throws InterruptedException {
        // The rounds share one PlayerData, so the fourth BLOCK_DIG round builds on the state left
        // by the first three; the test expects an alert only then.
        assertEquals("", rounds("BLOCK_DIG", 3, 0, 50));
        assertEquals("Steve failed Bad Packets (N) x1", rounds("BLOCK_DIG", 1, 0, 50));
        // The expected alert here is P, a separate check with its own buffer and count, so it also
        // starts at x1.
        assertEquals("", rounds("ENTITY_ACTION", 3, 0, 50));
        assertEquals("Steve failed Bad Packets (P) x1", rounds("ENTITY_ACTION", 1, 0, 50));
    }

    @Test
    public void packetsATickAfterTheFlyingPacketPass() throws InterruptedException {
        // With a 50 ms gap before each packet, the test expects no alert even after four rounds.
        assertEquals("", rounds("BLOCK_DIG", 4, 50, 0));
        assertEquals("", rounds("ENTITY_ACTION", 4, 50, 0));
    }

    @Test
    public void entityActionPassesInCreativeOrWhileExempted() throws InterruptedException {
        data.gameMode = GameMode.CREATIVE;
        // Creative mode should silence the ENTITY_ACTION alert that four survival rounds would
        // give.
        assertEquals("", rounds("ENTITY_ACTION", 4, 0, 50));
        data.gameMode = GameMode.SURVIVAL;
        Exemptions.exempted = true;
        // Back in survival, the exemption flag alone should silence it; restore clears the flag
        // afterwards.
        assertEquals("", rounds("ENTITY_ACTION", 4, 0, 50));
    }

    @Test
    public void heldItemSlotOutsideTheHotbarFlags() {
        // The slot value is the detail printed after the count.
        assertEquals("Steve failed Bad Packets (O) x1 -1", send("HELD_ITEM_SLOT", -1));
        assertEquals("Steve failed Bad Packets (Q) x1 9", send("HELD_ITEM_SLOT", 9));
        // Slots 0 and 8, the two ends of the accepted range, give no alert.
        assertEquals("", send("HELD_ITEM_SLOT", 0));
        assertEquals("", send("HELD_ITEM_SLOT", 8));
    }
}
