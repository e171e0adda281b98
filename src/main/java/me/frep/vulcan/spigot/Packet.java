/*
 * Holds an immutable packet type string and slot number. Each is-method compares the type with one
 * fixed upper-case name, and every method ignores its args array.
 */
package me.frep.vulcan.spigot;

// One packet that a player's client sent: its type and, for a HeldItemSlot packet, the slot.
public class Packet {

    private final String type;
    /**
     * Only read for HELD_ITEM_SLOT packets; the tests and the server pass 0 for other types.
     */
    private final int slot;

    public Packet(String type, int slot) {
        this.type = type;
        this.slot = slot;
    }

    public boolean isFlying(Object[] args) {
        // A null type makes each of these comparisons throw NullPointerException.
        return type.equals("FLYING");
    }

    public boolean isBlockDig(Object[] args) {
        return type.equals("BLOCK_DIG");
    }

    public boolean isEntityAction(Object[] args) {
        return type.equals("ENTITY_ACTION");
    }

    public boolean isHeldItemSlot(Object[] args) {
        return type.equals("HELD_ITEM_SLOT");
    }

    public int getSlot(Object[] args) {
        return slot;
    }
}
