/*
 * Tracks one target's kick history: how many community kicks it has had, how many tick-handler
 * runs remain before another is allowed, and whether the special limits apply.
 */
package com.alneria.ktt;

import net.minecraft.entity.player.EntityPlayerMP;

public class KickTheTrollerCooldown {

    /**
     * Goes below zero, since the tick handler keeps lowering it after it runs out.
     */
    private int cooldown;
    private int usages;
    private boolean special;
    private EntityPlayerMP player;

    public KickTheTrollerCooldown(EntityPlayerMP player, int usages, int cooldown, boolean special) {
        this.player = player;
        this.usages = usages;
        this.cooldown = cooldown;
        this.special = special;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public boolean isSpecial() {
        return special;
    }

    public void addUsage() {
        usages++;
    }

    public int getUsages() {
        return usages;
    }

    public EntityPlayerMP getPlayer() {
        return player;
    }

    public int getCooldown() {
        return cooldown;
    }
}
