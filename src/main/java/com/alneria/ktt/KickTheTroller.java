/*
 * Sets up a server-only vote-kick mod: the logger is stored at pre-init, and at init, when the
 * config switch is on, two shared maps keyed by player name are created and the tick handler is
 * registered. The votekick command is registered at server start under the same switch. The
 * command and the tick handler both read and change these static maps, so the maps must exist
 * before either runs.
 */
package com.alneria.ktt;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.Logger;

@Mod(modid = KickTheTroller.MODID, name = KickTheTroller.NAME, version = KickTheTroller.VERSION,
        serverSideOnly = true, acceptableRemoteVersions = "*",
        acceptedMinecraftVersions = "[1.12.2]")
public class KickTheTroller {

    public static final String MODID = "ktt";
    public static final String NAME = "Kick The Troller";
    public static final String VERSION = "1.0";

    public static Logger logger;

    /**
     * Open votes keyed by the target name as typed; an entry is added when a vote starts without
     * an immediate kick, and removed on a kick or on expiry.
     */
    public static Map<String, KickTheTrollerTimer> kickTheTrollerTimers;

    /**
     * Per-target kick counts and remaining intervals; entries are added on a first kick and never
     * removed, so the counts last until restart.
     */
    public static Map<String, KickTheTrollerCooldown> coolDowns;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        if(KickTheTrollerConfig.modEnabled) {
            kickTheTrollerTimers = new HashMap<String, KickTheTrollerTimer>();
            coolDowns = new HashMap<String, KickTheTrollerCooldown>();
            // The tick handler expires votes and counts intervals down. It is registered whatever
            // the vote time, so intervals count down even while votes are held forever.
            MinecraftForge.EVENT_BUS.register(new KickTheTrollerTickHandler());
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        if(KickTheTrollerConfig.modEnabled) {
            event.registerServerCommand(new KickTheTrollerCommands());
        }
    }
}
