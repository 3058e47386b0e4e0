// Plain stand-in for Forge's FMLInitializationEvent: the loading event after pre-init.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
