/*
 * Holds one global flag that isExempted returns whatever array it is given; tests and the server
 * set the flag directly.
 */
package me.frep.vulcan.spigot;

// Whether checks are exempted now, as the server side sets it.
public class Exemptions {

    public static boolean exempted = false;

    public static boolean isExempted(Object[] args) {
        return exempted;
    }
}
