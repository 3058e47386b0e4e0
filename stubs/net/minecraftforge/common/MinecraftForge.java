// Plain stand-in for Forge's MinecraftForge: the bus that game events are posted on.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {

    /** Set anew by the stand-in server each time it starts. */
    public static EventBus EVENT_BUS = new EventBus();
}
