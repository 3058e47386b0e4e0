// Plain stand-in for Forge's FMLServerStartingEvent: the event on which a mod adds its commands.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {

    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    /** Adds the command to the server's commands. */
    public void registerServerCommand(CommandBase command) {
        server.registerCommand(command);
    }
}
