/*
 * Implements /votekick, which rejects bad senders and targets, then looks up or builds the
 * target's cooldown and open vote. It records the sender's vote and kicks the target once the
 * votes reach half the online players, rounded up. Both lookups use the static maps in
 * KickTheTroller, keyed by the target name exactly as typed. Objects found there are changed in
 * place, while new ones are stored only at the points noted below. The tick handler separately
 * expires stored votes and counts cooldowns down.
 */
package com.alneria.ktt;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class KickTheTrollerCommands extends CommandBase {

    @Override
    public String func_71517_b() {
        return "votekick";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/votekick [Name of User]";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        // The guards run in this order, and each ends the call with a message: the sender must be
        // in the online name list, the sender must not be blacklisted, the target must not be
        // whitelisted, the target must not be the sender (ignoring case), and the target must be
        // online.
        if(args.length < 1) {
            throw new WrongUsageException("/votekick [Name of User]");
        } else if(!Arrays.asList(server.func_184103_al().func_72369_d()).contains(sender.func_70005_c_())) { // Check if player
            sender.func_145747_a(new TextComponentString("votekicks can only be initiated from players."));
            return;
        } else if(Arrays.asList(KickTheTrollerConfig.blackList).contains(sender.func_70005_c_())){ // Check if blacklisted
            sender.func_145747_a(new TextComponentString("You are not allowed to use this Command!"));
            return;
        } else if(Arrays.asList(KickTheTrollerConfig.whiteList).contains(args[0])){ // Check if whitelisted
            sender.func_145747_a(new TextComponentString("The User you tried to votekick is not allowed to be kicked."));
            return;
        } else if(sender.func_70005_c_().equalsIgnoreCase(args[0])) { // Check if same player
            sender.func_145747_a(new TextComponentString("You cannot kick yourself."));
            return;
        } else if(!Arrays.asList(server.func_184103_al().func_72369_d()).contains(args[0])) { // Check if on server
            sender.func_145747_a(new TextComponentString("The User you tried to votekick is not online."));
            return;
        }

        KickTheTroller.logger.info("Map Cooldowns:" + KickTheTroller.coolDowns.size());

        KickTheTrollerCooldown playerCooldown;
        // An existing entry means the target was kicked before. Each branch checks the kick limit
        // first, then the interval, and -1 turns either check off. The interval blocks only while
        // the remaining count is above zero; the tick handler lowers that count by one per run, so
        // 0 or below lets the vote go on.
        if(KickTheTroller.coolDowns.containsKey(args[0])) { // Check if player was already kickTheTrolled
            KickTheTroller.logger.info("The Key exists!");
            playerCooldown = KickTheTroller.coolDowns.get(args[0]);
            if(playerCooldown.isSpecial()) {
                if(KickTheTrollerConfig.specialVoteKickAmount != -1 && KickTheTrollerConfig.specialVoteKickAmount <= playerCooldown.getUsages()) { // Check if max Kicks per start is reached
                    sender.func_145747_a(new TextComponentString("The User you tried to votekick was already kicked too much today."));
                    return;
                } else if (KickTheTrollerConfig.specialVoteKickInterval != -1 && 0 < playerCooldown.getCooldown()) { // Check if an interval to kick again is needed and if so if it passed (true) or not (false)
                    sender.func_145747_a(new TextComponentString("The User cannot be kicked yet."));
                    return;
                }
            } else {
                if(KickTheTrollerConfig.maxKickAmount != -1 && KickTheTrollerConfig.maxKickAmount <= playerCooldown.getUsages()) { // Check if max Kicks per start is reached
                    sender.func_145747_a(new TextComponentString("The User you tried to votekick was already kicked too much today."));
                    return;
                } else {
                    KickTheTroller.logger.info("Cooldown: " + playerCooldown.getCooldown());
                    if(KickTheTrollerConfig.voteKickInterval != -1 && 0 < playerCooldown.getCooldown()) { // Check if an interval to kick again is needed and if so if it passed (true) or not (false)
                        sender.func_145747_a(new TextComponentString("The User cannot be kicked yet."));
                        return;
                    }
                }
            }
        } else {
            // A first-time target gets a fresh cooldown with no usages, marked special by
            // specialList. It is not stored here, so if this vote does not kick, it is dropped and
            // rebuilt on the next call.
            boolean special = Arrays.asList(KickTheTrollerConfig.specialList).contains(args[0]);
            if(special) {
                playerCooldown = new KickTheTrollerCooldown(server.func_184103_al().func_152612_a(args[0]), 0, KickTheTrollerConfig.specialVoteKickInterval, true);
            } else {
                playerCooldown = new KickTheTrollerCooldown(server.func_184103_al().func_152612_a(args[0]), 0, KickTheTrollerConfig.voteKickInterval, false);
            }
        }

        KickTheTrollerTimer kickTheTrollerTimer;
        boolean sendServerMessage = false;
        // An existing vote object is shared with the map, so adding a voter needs no re-put. A new
        // one records func_175587_aJ as its start for the expiry check and sets sendServerMessage.
        if(KickTheTroller.kickTheTrollerTimers.containsKey(args[0])) {
            kickTheTrollerTimer = KickTheTroller.kickTheTrollerTimers.get(args[0]);
        } else {
            kickTheTrollerTimer = new KickTheTrollerTimer(server.func_184103_al().func_152612_a(args[0]), Arrays.asList(KickTheTrollerConfig.specialList).contains(args[0]), server.func_175587_aJ());
            sendServerMessage = true;
        }

        // Handle Votes here
        int requiredVotes = (server.func_184103_al().func_181057_v().size() + ((server.func_184103_al().func_181057_v().size() % 2 == 0) ? 0 : 1)) / 2;
        // requiredVotes is the online count n halved and rounded up, with the target counted in n:
        // 5 online needs (5+1)/2 = 3, 4 online needs 2, and 2 online needs 1, so there the first
        // vote kicks at once. A sender already in the voter list is refused.
        if(kickTheTrollerTimer.getVoters().contains(func_71521_c(sender))) { // Check if player already voted
            sender.func_145747_a(new TextComponentString("You already voted to kick this User! Current Votes: " + kickTheTrollerTimer.getVoters().size() + "/" + requiredVotes));
            return;
        } else {
            kickTheTrollerTimer.addVoter(func_71521_c(sender));
            // The first voter gets the initiation message further down instead of this count.
            if(kickTheTrollerTimer.getVoters().size() != 1) {
                sender.func_145747_a(new TextComponentString("You successfully voted to kick this User. Current Votes: " + kickTheTrollerTimer.getVoters().size() + "/" + requiredVotes));
            }
        }

        // On success the usage count rises and the interval restarts from the config value that
        // matches the special flag. The target is then kicked and every online player is told.
        if(requiredVotes <= kickTheTrollerTimer.getVoters().size()) {
            playerCooldown.addUsage();
            if(playerCooldown.isSpecial()) {
                playerCooldown.setCooldown(KickTheTrollerConfig.specialVoteKickInterval);
            } else {
                playerCooldown.setCooldown(KickTheTrollerConfig.voteKickInterval);
            }
            kickTheTrollerTimer.getPlayer().field_71135_a.func_194028_b(new TextComponentString("You've been kicked by the Community!"));
            // Removing the vote lets a later /votekick for this name start a new vote.
            KickTheTroller.kickTheTrollerTimers.remove(args[0]);
            for (EntityPlayerMP playerMP : server.func_184103_al().func_181057_v()) {
                playerMP.func_145747_a(new TextComponentString("The Community decided to kick " + args[0] + "!"));
            }
            // Only a first-time target's cooldown needs storing; an existing one was changed in
            // place.
            if(!KickTheTroller.coolDowns.containsKey(args[0])) {
                KickTheTroller.logger.info("Added Cooldown");
                KickTheTroller.coolDowns.put(args[0], playerCooldown);
            }
            return;
        } else if(sendServerMessage) {
            for (EntityPlayerMP playerMP : server.func_184103_al().func_181057_v()) {
                if(!playerMP.func_70005_c_().equalsIgnoreCase(args[0]) && !playerMP.equals(func_71521_c(sender))) {
                    playerMP.func_145747_a(new TextComponentString(sender.func_70005_c_() + " initiated a votekick for " + args[0] + " type /votekick " + args[0] + " to also vote to kick the Player."));
                }
            }
            sender.func_145747_a(new TextComponentString("You have initiated a votekick for " + args[0] + " waiting for the choices of other players..."));
            KickTheTroller.kickTheTrollerTimers.put(args[0], kickTheTrollerTimer);
        }
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return true;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {

        // Offers online names for the first argument and nothing after it.
        if (args.length == 1) {
            return func_71530_a(args, server.func_184103_al().func_72369_d());
        }

        return Collections.emptyList();
    }

}
