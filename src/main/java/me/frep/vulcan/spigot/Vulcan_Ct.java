package me.frep.vulcan.spigot;

// Whether checks are exempted now, as the server side sets it.
public class Vulcan_Ct {

    public static boolean Vulcan_e = false;

    public static boolean Vulcan_Q(Object[] args) {
        return Vulcan_e;
    }
}
