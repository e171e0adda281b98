package me.frep.vulcan.spigot;

// One player's data: name, game mode and the packet being handled.
public class Vulcan_kh {

    public final String Vulcan_n;
    public Vulcan_id Vulcan_g = Vulcan_id.SURVIVAL;
    private Vulcan_Co packet;

    public Vulcan_kh(String name) {
        Vulcan_n = name;
    }

    public Vulcan_Co Vulcan_o(Object[] args) {
        return packet;
    }
}
