// Plain stand-in for Minecraft's NetHandlerPlayServer: a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

public class NetHandlerPlayServer {

    private final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.player = player;
    }

    /** Disconnects the player with that reason: the player leaves the player list. */
    public void func_194028_b(TextComponentString reason) {
        player.server.print(player.func_70005_c_() + " was kicked: " + reason.getText());
        player.server.func_184103_al().func_181057_v().remove(player);
    }
}
