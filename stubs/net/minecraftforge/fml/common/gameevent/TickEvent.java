// Plain stand-in for Forge's TickEvent: posted as each tick starts and ends.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent {

    public static class ServerTickEvent extends TickEvent {
    }
}
