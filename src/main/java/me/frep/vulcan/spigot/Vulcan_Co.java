package me.frep.vulcan.spigot;

// One packet that a player's client sent: its type and, for a HeldItemSlot packet, the slot.
public class Vulcan_Co {

    private final String type;
    private final int slot;

    public Vulcan_Co(String type, int slot) {
        this.type = type;
        this.slot = slot;
    }

    public boolean Vulcan_p(Object[] args) {
        return type.equals("FLYING");
    }

    public boolean Vulcan_q(Object[] args) {
        return type.equals("BLOCK_DIG");
    }

    public boolean Vulcan_Y(Object[] args) {
        return type.equals("ENTITY_ACTION");
    }

    public boolean Vulcan_j(Object[] args) {
        return type.equals("HELD_ITEM_SLOT");
    }

    public int Vulcan_s(Object[] args) {
        return slot;
    }
}
