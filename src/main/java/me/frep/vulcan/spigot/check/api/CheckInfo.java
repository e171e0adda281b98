/*
 * AbstractCheck.fail reads this annotation at run time and prints only name and type.
 */
package me.frep.vulcan.spigot.check.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Kept at run time: an alert names the check by it.
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckInfo {

    String name();

    char type();

    String complexType() default "";

    String description();
}
