// Plain stand-in for Minecraft's CommandBase: a server command and its helpers.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase {

    /** The name the command is typed under. */
    public abstract String func_71517_b();

    /** How the command is used. */
    public abstract String func_71518_a(ICommandSender sender);

    /** Runs the command with the words typed after its name. */
    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    /** The permission level the command needs. */
    public abstract int func_82362_a();

    /** Whether the sender may use the command. */
    public abstract boolean func_184882_a(MinecraftServer server, ICommandSender sender);

    /** The completions offered when the sender presses Tab. */
    public abstract List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos);

    /** The sender as a player. */
    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws CommandException {
        if (sender instanceof EntityPlayerMP) {
            return (EntityPlayerMP) sender;
        }
        throw new CommandException("Only a player can do that.");
    }

    /** The names that start with the last typed word, ignoring case. */
    public static List<String> func_71530_a(String[] args, String... names) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matching = new ArrayList<String>();
        for (String name : names) {
            if (name.toLowerCase().startsWith(last)) {
                matching.add(name);
            }
        }
        return matching;
    }
}
