// Plain stand-in for Forge's @Mod: marks the mod's main class.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String modid();

    String name();

    String version();

    boolean serverSideOnly();

    String acceptableRemoteVersions();

    String acceptedMinecraftVersions();

    /** Marks a method that is called with the loading events that it takes. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
