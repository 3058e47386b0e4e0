// Plain stand-in for Minecraft's MinecraftServer: its players, commands, tick count and clock.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer implements ICommandSender {

    private final PlayerList playerList = new PlayerList();
    private final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();
    private final PrintStream out;
    private int tickCounter;
    /** Moves 50 ms a tick, so that vote times and intervals are reached by ticking, not by waiting. */
    private long currentTime = System.currentTimeMillis();

    /** A server that prints each message a player or the console gets, and each kick, to out. */
    public MinecraftServer(PrintStream out) {
        this.out = out;
    }

    /** The player list. */
    public PlayerList func_184103_al() {
        return playerList;
    }

    /** The tick count. */
    public int func_71259_af() {
        return tickCounter;
    }

    /** The current time in milliseconds. */
    public long func_175587_aJ() {
        return currentTime;
    }

    /** The console's name. */
    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(TextComponentString component) {
        print("[" + func_70005_c_() + "] " + component.getText());
    }

    public void print(String line) {
        out.println(line);
    }

    public void registerCommand(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /** One tick, with a ServerTickEvent posted at its start and at its end, as Forge does. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
        tickCounter++;
        currentTime += 50;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent());
    }

    /** Runs a typed line such as "/votekick Carol" for the sender; a failure is told to the sender. */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command"));
        } else if (!command.func_184882_a(this, sender)) {
            sender.func_145747_a(new TextComponentString("You may not use this command"));
        } else {
            try {
                command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (CommandException e) {
                sender.func_145747_a(new TextComponentString(e.getMessage()));
            }
        }
    }

    /** The completions offered for a typed line when the sender presses Tab. */
    public List<String> tabComplete(ICommandSender sender, String line) {
        String[] words = line.substring(1).split(" ", -1);
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            return Collections.emptyList();
        }
        return command.func_184883_a(this, sender, Arrays.copyOfRange(words, 1, words.length), null);
    }
}
