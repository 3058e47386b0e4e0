// Plain stand-in for Minecraft's EntityPlayerMP: a player on the server.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class EntityPlayerMP implements ICommandSender {

    /** The player's connection. */
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    public final MinecraftServer server;
    private final String name;

    public EntityPlayerMP(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    /**
     * Prints "[name] text" to the server's output rather than sending it over the player's
     * connection.
     */
    @Override
    public void func_145747_a(TextComponentString component) {
        server.print("[" + name + "] " + component.getText());
    }
}
