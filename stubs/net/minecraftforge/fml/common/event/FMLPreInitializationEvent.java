// Plain stand-in for Forge's FMLPreInitializationEvent: the first loading event of a mod.
package net.minecraftforge.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {

    private final String modid;

    public FMLPreInitializationEvent(String modid) {
        this.modid = modid;
    }

    /** A logger named after the mod id. */
    public Logger getModLog() {
        return LogManager.getLogger(modid);
    }
}
