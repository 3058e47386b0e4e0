/*
 * Holds the mod's settings as static fields filled by Forge's config system; the command and the
 * tick handler read them directly on each use.
 */
package com.alneria.ktt;

import net.minecraftforge.common.config.Config;

@Config(modid = KickTheTroller.MODID, name = "KickTheTroller")
public class KickTheTrollerConfig {

    @Config.Name("Enable Mod")
    @Config.Comment("Global Switch to enable/disable the Mod")
    public static boolean modEnabled = true;

    @Config.Name("Vote kick Blacklist")
    @Config.Comment("Put all Names in here which should not be allowed to use the votekick command")
    public static String[] blackList = new String[0];

    @Config.Name("Vote kick Whitelist")
    @Config.Comment("Put all Names in here which should not be able to be kicked")
    public static String[] whiteList = new String[0];

    /**
     * At -1 or 0 the tick handler ends no votes, but still counts intervals down.
     */
    @Config.Name("Vote kick Time")
    @Config.Comment("The amount of time a votekick is held active before counting it as failed in Minutes. Use -1 to hold up vote forever")
    public static int voteTime = 5;

    /**
     * Counted in tick-handler runs, each of which lowers a stored cooldown by one. A kick resets
     * the cooldown to this value, and new votes are refused while it stays above zero.
     */
    @Config.Name("Vote kick Interval")
    @Config.Comment("The time which is needed to pass before a user can be kicked again in Minutes. Use -1 to disable")
    public static int voteKickInterval = 30;

    /**
     * A target is refused once its stored usage count reaches this value, so with 3, votes are
     * refused after three kicks. The counts are kept in memory only.
     */
    @Config.Name("Vote kick Amount")
    @Config.Comment("The amount of times a user can be kicked per server restart. Use -1 to set to unlimited")
    public static int maxKickAmount = 3;

    /**
     * Special status is fixed when a target's cooldown is first created, so later list edits do
     * not change existing entries.
     */
    @Config.Name("Vote kick Specials")
    @Config.Comment("Put all Names in here which should be handled with special Conditions")
    public static String[] specialList = new String[0];

    @Config.Name("Vote kick Specials Interval")
    @Config.Comment("The time which is needed to pass before a special user can be kicked again in Minutes. Use -1 to disable")
    public static int specialVoteKickInterval = 10;

    @Config.Name("Vote kick Special Amount")
    @Config.Comment("The amount of times a spacial user can be kicked per server restart. Use -1 to set to unlimited")
    public static int specialVoteKickAmount = 30;
}
