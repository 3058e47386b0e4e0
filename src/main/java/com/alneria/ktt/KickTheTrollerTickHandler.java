/*
 * Runs on every server tick but acts only when func_71259_af is a multiple of 1200 and the buffer
 * has counted below zero. Each such run expires old votes and lowers every stored cooldown by one.
 */
package com.alneria.ktt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class KickTheTrollerTickHandler {

    /**
     * Starts at 30 and is reset to 10 after a run, so a run needs at least 31 ticks after
     * registration and 11 ticks after the previous run.
     */
    private long buffer = 30;

    @SubscribeEvent
    public void handleTimes(TickEvent.ServerTickEvent event) {

        buffer--;
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

        if ((server.func_71259_af() % 1200) == 0 && buffer < 0) {
            // Votes expire only when the vote time is above zero; otherwise they are held forever.
            if (KickTheTrollerConfig.voteTime > 0 && !KickTheTroller.kickTheTrollerTimers.isEmpty()) {
                // Expired names are gathered first and removed after the loop, because removing
                // from a HashMap while iterating its entry set would throw
                // ConcurrentModificationException.
                List<String> timersToRemove = new ArrayList<String>();
                for (Map.Entry<String, KickTheTrollerTimer> kickTheTrollerTimerEntry : KickTheTroller.kickTheTrollerTimers.entrySet()) {
                    long timeDifference = server.func_175587_aJ() - kickTheTrollerTimerEntry.getValue().getCreationTime();
                    // The limit is voteTime × 60 × 1000, so 5 gives 300000; it is compared with
                    // how far func_175587_aJ has moved since the vote began.
                    if (timeDifference >= ((KickTheTrollerConfig.voteTime * 60L) * 1000L)) {
                        timersToRemove.add(kickTheTrollerTimerEntry.getKey());
                    }
                }
                if (!timersToRemove.isEmpty()) {
                    for (String timerToRemove : timersToRemove) {
                        for (EntityPlayerMP playerMP : server.func_184103_al().func_181057_v()) {
                            if (!playerMP.func_70005_c_().equalsIgnoreCase(timerToRemove)) {
                                playerMP.func_145747_a(new TextComponentString("The vote to kick " + timerToRemove + " failed!"));
                            }
                        }
                        KickTheTroller.kickTheTrollerTimers.remove(timerToRemove);
                    }
                }
            }

            // Every target's cooldown is lowered, including ones already at or below zero.
            if (!KickTheTroller.coolDowns.isEmpty()) {
                for (Map.Entry<String, KickTheTrollerCooldown> kickTheTrollerCooldownEntry : KickTheTroller.coolDowns.entrySet()) {
                    kickTheTrollerCooldownEntry.getValue().setCooldown(kickTheTrollerCooldownEntry.getValue().getCooldown() - 1);
                }
            }

            buffer = 10;
        }

    }

}
