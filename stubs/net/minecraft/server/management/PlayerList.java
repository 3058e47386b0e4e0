// Plain stand-in for Minecraft's PlayerList: the players online.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {

    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    /** The online names. */
    public String[] func_72369_d() {
        String[] names = new String[players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = players.get(i).func_70005_c_();
        }
        return names;
    }

    /** The online player of that name, or null. */
    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equals(name)) {
                return player;
            }
        }
        return null;
    }

    /** The online players; a player joins or leaves by being added to or removed from it. */
    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }
}
