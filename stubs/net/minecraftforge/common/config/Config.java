// Plain stand-in for Forge's @Config: marks a class whose static fields are the mod's options.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {

    String modid();

    /** The config file's name, without ".cfg". */
    String name();

    /** An option's name in the config file. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Name {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Comment {
        String value();
    }
}
