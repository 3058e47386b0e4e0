/*
 * Holds one open vote against a target: the players who have voted, the target, and the start
 * value the tick handler uses for expiry. The command creates it on the first vote, keeps it in a
 * map while votes gather, and drops it on a kick.
 */
package com.alneria.ktt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class KickTheTrollerTimer {

    /**
     * Duplicate votes are stopped by the command checking contains before addVoter, not by this
     * list.
     */
    private List<EntityPlayerMP> voters;
    private EntityPlayerMP player;
    private long creationTime;
    private boolean special;


    public KickTheTrollerTimer(EntityPlayerMP player, boolean special, long creationTime) {
        this.player = player;
        this.special = special;
        this.creationTime = creationTime;
        voters = new ArrayList<EntityPlayerMP>();
    }

    public boolean isSpecial() {
        return special;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public EntityPlayerMP getPlayer() {
        return player;
    }

    public int getVotes() {
        return voters.size();
    }

    public List<EntityPlayerMP> getVoters() {
        return voters;
    }

    public void addVoter(EntityPlayerMP entityPlayerMP) {
        voters.add(entityPlayerMP);
    }
}
