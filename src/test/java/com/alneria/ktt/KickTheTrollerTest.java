/*
 * Tests run the mod on a server started in a temporary folder. Each test writes config lines with
 * start, feeds console lines ("join NAME", "tick N", "NAME /votekick ...", "NAME tab ...") through
 * type, and checks the text the server printed. The config fields and the mod's static maps
 * outlive any one server, so defaults resets them before every test. start must run before type.
 * Each tick moves the server clock 50 ms, so 1200 ticks is one minute.
 */
package com.alneria.ktt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.dedicated.DedicatedServer;

/**
 * Starts the mod on the stand-in server as Forge does, then joins, types and ticks through it and
 * reads what the players and the console were told.
 */
class KickTheTrollerTest {

    /**
     * A fresh folder for each test; the config file is written into it.
     */
    @TempDir
    File dir;

    /**
     * Everything the server prints lands here. The PrintStream built over it flushes on each line.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DedicatedServer server;

    /** A new server process would start from the config's defaults, with no maps yet. */
    @BeforeEach
    void defaults() {
        // These values count because the server only overwrites options named in the config file,
        // so any option a test leaves out keeps the value set here.
        KickTheTrollerConfig.modEnabled = true;
        KickTheTrollerConfig.blackList = new String[0];
        KickTheTrollerConfig.whiteList = new String[0];
        KickTheTrollerConfig.voteTime = 5;
        KickTheTrollerConfig.voteKickInterval = 30;
        KickTheTrollerConfig.maxKickAmount = 3;
        KickTheTrollerConfig.specialList = new String[0];
        KickTheTrollerConfig.specialVoteKickInterval = 10;
        KickTheTrollerConfig.specialVoteKickAmount = 30;
        // Nulling both maps keeps a vote or kick record from an earlier test from carrying over.
        KickTheTroller.kickTheTrollerTimers = null;
        KickTheTroller.coolDowns = null;
    }

    /**
     * Each argument becomes one "Name=value" config line, with # starting a comment. With no
     * arguments the file is empty and the defaults stand.
     */
    private void start(String... config) throws Exception {
        File file = new File(dir, "config/KickTheTroller.cfg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.asList(config));
        // A second call builds a new server with its own command map and event bus, so nothing
        // registered by the first server stays active.
        server = new DedicatedServer(dir, new PrintStream(out, true));
        server.start();
    }

    /** What the lines typed into the server's console printed. */
    private String type(String... lines) {
        // The reset limits the result to this call's output. trim drops the final newline and
        // gives "" when nothing was printed.
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString().trim();
    }

    /**
     * With Alice, Bob and Carol online, Alice's starting vote plus Bob's vote are enough to kick
     * Carol.
     */
    private String voteOffCarol() {
        return type("Alice /votekick Carol", "Bob /votekick Carol");
    }

    @Test
    void theCommandIsThereOnlyWhileTheModIsEnabled() throws Exception {
        start();
        // With two online, Alice's starting vote alone kicks Bob.
        assertTrue(type("join Alice", "join Bob", "Alice /votekick Bob").contains("Bob was kicked"));

        start("Enable Mod = false # no command, no tick handler");
        // The whole output is this one line, so the 1300 ticks print nothing and Bob stays online.
        assertEquals("[Alice] Unknown command", type("join Alice", "join Bob", "Alice /votekick Bob", "tick 1300"));
    }

    @Test
    void halfTheOnlinePlayersKickTheTarget() throws Exception {
        start();
        String started = type("join Alice", "join Bob", "join Carol", "Alice /votekick Carol");
        assertTrue(started.contains("[Bob] Alice initiated a votekick for Carol type /votekick Carol"));
        assertTrue(started.contains("[Alice] You have initiated a votekick for Carol"));
        // Carol, the target, hears nothing.
        assertFalse(started.contains("[Carol]"));

        String kicked = type("Bob /votekick Carol");
        assertTrue(kicked.contains("Carol was kicked: You've been kicked by the Community!"));
        assertTrue(kicked.contains("[Alice] The Community decided to kick Carol!"));
        assertTrue(kicked.contains("[Bob] The Community decided to kick Carol!"));
        assertFalse(kicked.contains("[Carol]"));

        // Four online: the starter is told once, however many others are announced to.
        started = type("join Dave", "join Erin", "Alice /votekick Dave");
        // Splitting on the phrase gives one more piece than it has occurrences, so 2 pieces minus
        // 1 means Alice was told once.
        assertEquals(1, started.split("\\[Alice\\] You have initiated").length - 1);
    }

    @Test
    void eachPlayerVotesOnce() throws Exception {
        start();
        type("join Alice", "join Bob", "join Carol", "join Dave", "join Erin", "Alice /votekick Carol");
        // With five online, Alice's start counts as vote 1 and Bob's as vote 2. Three are needed,
        // which is half of five rounded up.
        assertEquals("[Bob] You successfully voted to kick this User. Current Votes: 2/3", type("Bob /votekick Carol"));
        assertEquals("[Bob] You already voted to kick this User! Current Votes: 2/3", type("Bob /votekick Carol"));
    }

    @Test
    void refusesVotesAgainstTheRules() throws Exception {
        start("Vote kick Blacklist=Mallory", "Vote kick Whitelist=Admin");
        type("join Alice", "join Bob", "join Mallory", "join Admin");
        assertEquals("[Alice] /votekick [Name of User]", type("Alice /votekick"));
        // A line starting with "/" is run by the console, whose name is Server.
        assertEquals("[Server] votekicks can only be initiated from players.", type("/votekick Bob"));
        assertEquals("[Mallory] You are not allowed to use this Command!", type("Mallory /votekick Bob"));
        assertEquals("[Alice] The User you tried to votekick is not allowed to be kicked.", type("Alice /votekick Admin"));
        // The lowercase "alice" is still refused, so the self check ignores case.
        assertEquals("[Alice] You cannot kick yourself.", type("Alice /votekick alice"));
        // Carol never joined.
        assertEquals("[Alice] The User you tried to votekick is not online.", type("Alice /votekick Carol"));
    }

    @Test
    void aKickedPlayerWaitsOutTheIntervalInPasses() throws Exception {
        start("Vote kick Interval=1");
        type("join Alice", "join Bob", "join Carol");
        voteOffCarol();
        // Carol must join again because the kick took her off the player list; otherwise the
        // refusal would be "not online".
        assertEquals("[Alice] The User cannot be kicked yet.", type("join Carol", "Alice /votekick Carol"));
        type("tick 1200");
        assertTrue(voteOffCarol().contains("Carol was kicked"));
    }

    @Test
    void aPlayerIsKickedAtMostTheAmount() throws Exception {
        // Interval=-1 turns the interval off, so this refusal comes from Amount=1 alone.
        start("Vote kick Amount=1", "Vote kick Interval=-1");
        type("join Alice", "join Bob", "join Carol");
        voteOffCarol();
        assertEquals("[Alice] The User you tried to votekick was already kicked too much today.", type("join Carol", "Alice /votekick Carol"));
    }

    @Test
    void aSpecialPlayerFollowsTheSpecialIntervalAndAmount() throws Exception {
        // Carol's special settings replace the turned-off normal ones. She waits out a one-minute
        // interval, is kicked a second time, and is then refused because the special amount of 2
        // is reached.
        start("Vote kick Specials=Carol", "Vote kick Interval=-1", "Vote kick Amount=-1",
                "Vote kick Specials Interval=1", "Vote kick Special Amount=2");
        type("join Alice", "join Bob", "join Carol");
        voteOffCarol();
        assertEquals("[Alice] The User cannot be kicked yet.", type("join Carol", "Alice /votekick Carol"));
        type("tick 1200");
        assertTrue(voteOffCarol().contains("Carol was kicked"));
        assertEquals("[Alice] The User you tried to votekick was already kicked too much today.", type("join Carol", "Alice /votekick Carol"));
    }

    @Test
    void minusOneTurnsTheIntervalAndAmountOff() throws Exception {
        start("Vote kick Interval=-1", "Vote kick Amount=-1");
        type("join Alice", "join Bob", "join Carol");
        voteOffCarol();
        type("join Carol");
        assertTrue(voteOffCarol().contains("Carol was kicked"));
    }

    @Test
    void aVoteFailsOnceOlderThanTheVoteTime() throws Exception {
        start();
        type("join Alice", "join Bob", "join Carol", "Alice /votekick Carol");
        // At 50 ms a tick, 4800 ticks is 240 s and 6000 ticks is 300 s, so the vote time of 5 runs
        // out between the two.
        assertEquals("", type("tick 4800"));
        String failed = type("tick 1200");
        assertTrue(failed.contains("[Alice] The vote to kick Carol failed!"));
        assertTrue(failed.contains("[Bob] The vote to kick Carol failed!"));
        assertFalse(failed.contains("[Carol]"));
        // Once the vote has failed, Bob can start a new one.
        assertTrue(type("Bob /votekick Carol").contains("[Bob] You have initiated a votekick for Carol"));
    }

    @Test
    void withoutAVoteTimeAVoteStaysOpenAndTheIntervalStillPasses() throws Exception {
        start("Vote kick Time=-1", "Vote kick Interval=1");
        // The 6000 ticks would have failed a vote under the default vote time. With Time=-1, Bob's
        // vote still counts.
        type("join Alice", "join Bob", "join Carol", "Alice /votekick Carol", "tick 6000");
        assertTrue(type("Bob /votekick Carol").contains("Carol was kicked"));
        type("join Carol", "tick 1200");
        assertTrue(voteOffCarol().contains("Carol was kicked"));
    }

    @Test
    void tabCompletesOnlineNamesForTheFirstWordOnly() throws Exception {
        start();
        // "b" matches Bob and bella regardless of case, listed in join order and joined with
        // commas.
        assertEquals("Bob, bella", type("join Alice", "join Bob", "join bella", "Alice tab /votekick b"));
        // Once a second word has been typed after the command, no names are offered.
        assertEquals("", type("Alice tab /votekick Bob b"));
    }
}
