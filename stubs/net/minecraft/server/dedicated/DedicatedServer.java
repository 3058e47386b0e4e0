// Plain stand-in for a Forge dedicated server: it reads the mod's config and loads the mod as Forge
// does, then takes console lines until its input ends.
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.alneria.ktt.KickTheTroller;
import com.alneria.ktt.KickTheTrollerConfig;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class DedicatedServer extends MinecraftServer {

    private final File dir;

    /** A server that runs in the folder dir. */
    public DedicatedServer(File dir, PrintStream out) {
        super(out);
        this.dir = dir;
    }

    public static void main(String[] args) throws Exception {
        DedicatedServer server = new DedicatedServer(new File("."), System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    /**
     * Forge finds the mod and its config by scanning for @Mod and @Config; this stand-in names them.
     * Like a new Forge process, it starts with an empty event bus.
     */
    public void start() throws Exception {
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLCommonHandler.instance().setMinecraftServerInstance(this);
        readConfig(KickTheTrollerConfig.class);
        KickTheTroller mod = new KickTheTroller();
        String modid = KickTheTroller.class.getAnnotation(Mod.class).modid();
        Object[] events = {new FMLPreInitializationEvent(modid), new FMLInitializationEvent(), new FMLServerStartingEvent(this)};
        for (Object event : events) {
            EventBus.dispatch(mod, Mod.EventHandler.class, event);
        }
    }

    /**
     * Sets the static fields of the config from config/NAME.cfg, if it is there: one "Name=value"
     * line an option, keyed by its @Config.Name, lists comma-separated, # starting a comment.
     */
    private void readConfig(Class<?> config) throws Exception {
        File file = new File(dir, "config/" + config.getAnnotation(Config.class).name() + ".cfg");
        if (!file.isFile()) {
            return;
        }
        Map<String, String> values = new HashMap<String, String>();
        for (String line : Files.readAllLines(file.toPath())) {
            String[] option = line.replaceAll("#.*", "").split("=", 2);
            if (option.length == 2) {
                values.put(option[0].trim(), option[1].trim());
            }
        }
        for (Field field : config.getFields()) {
            String value = values.get(field.getAnnotation(Config.Name.class).value());
            if (value == null) {
                continue;
            } else if (field.getType() == boolean.class) {
                field.setBoolean(null, Boolean.parseBoolean(value));
            } else if (field.getType() == int.class) {
                field.setInt(null, Integer.parseInt(value));
            } else {
                field.set(null, value.isEmpty() ? new String[0] : value.split("\\s*,\\s*"));
            }
        }
    }

    /**
     * One console line: "join NAME", "tick N", "/CMD ARGS" typed by the console, or "NAME /CMD ARGS"
     * and "NAME tab /CMD ARGS" from a player; a Tab prints the completions on one line.
     */
    public void handle(String line) {
        String[] words = line.split(" ", 2);
        if (line.startsWith("/")) {
            executeCommand(this, line);
        } else if (words.length < 2) {
            return;
        } else if (words[0].equals("join")) {
            func_184103_al().func_181057_v().add(new EntityPlayerMP(this, words[1]));
        } else if (words[0].equals("tick")) {
            for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                tick();
            }
        } else {
            EntityPlayerMP player = func_184103_al().func_152612_a(words[0]);
            if (player != null && words[1].startsWith("tab /")) {
                print(String.join(", ", tabComplete(player, words[1].substring(4))));
            } else if (player != null && words[1].startsWith("/")) {
                executeCommand(player, words[1]);
            }
        }
    }
}
