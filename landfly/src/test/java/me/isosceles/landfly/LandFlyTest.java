/*
 * Drives the plugin end to end by feeding text lines to a Console, which creates factions, claims,
 * blocks and players and turns moves, pearls and commands into events and command dispatch. Each
 * test then reads the result from alice: her last message, her allowFlight and flying flags, or
 * her location. Expected messages come from the loaded config through text(), so the assertions
 * follow whatever config.yml holds instead of fixed strings. Tests that rewrite config.yml then
 * call start() again or send fly reload before checking the new values.
 */
package me.isosceles.landfly;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import me.isosceles.landfly.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each test starts a server with LandFly loaded, the faction Red owning chunk 0 0, and alice of Red standing at 1 70 1.
public class LandFlyTest {
	/**
	 * A fresh folder per test means the plugin's data folder and config.yml do not exist until the
	 * plugin writes them, which the first test checks.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	Console c;
	Player alice;

	@Before
	public void start() throws Exception {
		// Console clears the command map, pending tasks and claims and builds a new world, so a
		// second call loads the plugin again with the config file already on disk.
		c = new Console(dir.getRoot());
		// Claim arguments are block x and z, shifted right by 4 into a chunk, so claim Red 0 0
		// covers x and z from 0 to 15; the fifth word of the player line sets alice's faction.
		run("faction Red", "claim Red 0 0", "player alice 1 70 1 Red");
		alice = c.players.get("alice");
	}

	/**
	 * No Bukkit.tick() runs between lines, so any task the plugin schedules waits until a test
	 * ticks.
	 */
	void run(String... lines) throws Exception {
		for(String l : lines) {
			c.run(l);
		}
	}

	/**
	 * Keys in this file replace the bundled defaults one by one when the config is next read; keys
	 * it leaves out keep their defaults.
	 */
	void config(String yml) throws Exception {
		Files.write(new File(dir.getRoot(), "LandFly/config.yml").toPath(), yml.getBytes());
	}

	/**
	 * Colours the configured text with the plugin's own Utils.color, so the expected string
	 * matches what the plugin sends for that key.
	 */
	String text(String key) {
		return Utils.color(Main.getInstance().getConfig().getString(key));
	}

	String last() {
		// Throws IndexOutOfBoundsException if alice has been sent nothing.
		return alice.messages.get(alice.messages.size() - 1);
	}

	@Test
	public void startWritesConfigOnlyWhenMissing() throws Exception {
		assertTrue(new File(dir.getRoot(), "LandFly/config.yml").exists());
		config("flyOn: '&aUp'");
		start();
		run("perm alice factionfly.own", "cmd alice fly");
		assertEquals("\u00a7aUp", last());
	}

	@Test
	public void flyTogglesAndLandsOnTheGround() throws Exception {
		run("perm alice factionfly.own", "block 1 64 1 STONE", "cmd alice fly");
		assertEquals(text("flyOn"), last());
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		run("cmd alice fly");
		assertEquals(text("flyOff"), last());
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertEquals(66, alice.getLocation().getY(), 0);
	}

	@Test
	public void flyWithoutThisLandsPermissionIsRefused() throws Exception {
		// alice holds a zone permission, but not the one for her own land, so she gets cantFly and
		// not noPerms.
		run("perm alice factionfly.wild", "cmd alice fly");
		assertEquals(text("cantFly"), last());
		assertFalse(alice.getAllowFlight());
	}

	@Test
	public void flyWithoutAnyZonePermissionSendsNoPerms() throws Exception {
		run("cmd alice fly");
		assertEquals(text("noPerms"), last());
	}

	@Test
	public void reloadReadsTheFileAgainOnlyWithPermission() throws Exception {
		config("reloadMsg: done");
		// With only factionfly.own, reload is refused with noPerms; once factionfly.reload is
		// added, the reply is reloadMsg from the rewritten file.
		run("perm alice factionfly.own", "cmd alice fly reload");
		assertEquals(text("noPerms"), last());
		run("perm alice factionfly.reload", "cmd alice fly reload");
		assertEquals("done", last());
	}

	@Test
	public void otherArgumentsGetUsageOrNothing() throws Exception {
		// One extra word gets the red /fly usage and two words get /fly reload; these are the only
		// messages alice receives.
		run("perm alice factionfly.own", "cmd alice fly x", "cmd alice fly x y");
		assertEquals(Arrays.asList("\u00a7c/fly", "\u00a7c/fly reload"), alice.messages);
		// The sender is a lambda and not a Player, and any message fails the test, so a bare fly
		// from a non-player must get no reply.
		Bukkit.dispatchCommand(m -> fail(m), "fly");
	}

	@Test
	public void pearlIsCancelledOnlyWhileFlying() throws Exception {
		// While she is not flying the pearl goes through and she ends at x 5; once she flies, the
		// pearl to 9 is cancelled and she stays at 5.
		run("pearl alice 5 70 5");
		assertEquals(5, alice.getLocation().getX(), 0);
		run("perm alice factionfly.own", "cmd alice fly", "pearl alice 9 70 9");
		assertEquals(text("flyPearlMsg"), last());
		assertEquals(5, alice.getLocation().getX(), 0);
	}

	@Test
	public void moveAtMaxYIsSentBelowIt() throws Exception {
		// Moving to 255 leaves her at 254. After maxY: 100 is written and the plugin is restarted,
		// moving to 101 leaves her at 99.
		run("move alice 1 255 1");
		assertEquals(254, alice.getLocation().getY(), 0);
		assertEquals(text("maxYMsg"), last());
		config("maxY: 100\nmaxYMsg: high");
		start();
		run("move alice 1 101 1");
		assertEquals(99, alice.getLocation().getY(), 0);
	}

	@Test
	public void flyingIntoForbiddenLandLandsThenEndsFlightNextTick() throws Exception {
		// x 17 lies in chunk 1, which nobody has claimed in this test. She is dropped onto the
		// stone at once but keeps flying; flight ends only after Bukkit.tick() runs what the
		// plugin scheduled.
		run("perm alice factionfly.own", "block 17 64 1 STONE", "cmd alice fly", "move alice 17 70 1");
		assertEquals(66, alice.getLocation().getY(), 0);
		assertTrue(alice.isFlying());
		Bukkit.tick();
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertEquals(text("flyOff"), last());
	}

	@Test
	public void autoflyGivesFlightOnlyWhenOn() throws Exception {
		// The move to 2 70 1 gives no flight under the defaults. After autofly: true is written
		// and reloaded, the next move turns flight on and sends flyOn.
		run("perm alice factionfly.own", "perm alice factionfly.reload", "move alice 2 70 1");
		assertFalse(alice.getAllowFlight());
		config("autofly: true");
		run("cmd alice fly reload", "move alice 3 70 1");
		assertTrue(alice.isFlying());
		assertEquals(text("flyOn"), last());
	}

	@Test
	public void flyingAcrossLandsSendsLeaveAndEnter() throws Exception {
		// Blue owns chunk 1 (x 16 to 31) and has no relation set, so it counts as neutral to Red;
		// alice needs factionfly.neutral to keep flying there.
		run("faction Blue", "claim Blue 16 0", "perm alice factionfly.own", "perm alice factionfly.neutral", "cmd alice fly", "move alice 17 70 1");
		List<String> m = alice.messages;
		assertEquals(Arrays.asList(text("leaveLand").replace("%faction%", "Red"), text("enterLand").replace("%faction%", "Blue")), m.subList(m.size() - 2, m.size()));
	}

	@Test
	public void enemyWithinRadiusEndsFlight() throws Exception {
		// bob of Blue stands 4 blocks from alice on both x and z, and Red and Blue are enemies, so
		// her move ends flight, drops her onto the stone and sends enemyClose.
		run("faction Blue", "relation Red Blue ENEMY", "player bob 5 70 5 Blue", "perm alice factionfly.own", "cmd alice fly", "block 2 64 1 STONE", "move alice 2 70 1");
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertEquals(66, alice.getLocation().getY(), 0);
		assertEquals(text("enemyClose"), last());
	}

	@Test
	public void apiCallsForOtherPlugins() throws Exception {
		run("perm alice factionfly.own");
		assertTrue(API.canFlyHere(alice, API.getType(alice)));
		assertFalse(API.canFlyHere(alice, null));
		assertEquals("Red", API.getFaction(alice.getLocation()));
		assertEquals(70, API.getGround(alice).getY(), 0);
		assertEquals("\u00a7cHi &z", Utils.color("&cHi &z"));
	}

	@Test
	public void typeFollowsItsOrder() throws Exception {
		// Blue (enemy) holds chunk 1, warzone holds chunk 2 and chunk 3 is unclaimed. Red is also
		// an enemy of the warzone, yet chunk 2 reads Warzone, so getType ranks Warzone above
		// Enemey.
		run("faction Blue", "relation Red Blue ENEMY", "claim Blue 16 0", "relation Red warzone ENEMY", "claim warzone 32 0");
		assertEquals(API.Types.Own, API.getType(alice));
		run("move alice 17 70 1");
		assertEquals(API.Types.Enemey, API.getType(alice));
		run("move alice 33 70 1");
		assertEquals(API.Types.Warzone, API.getType(alice));
		run("move alice 49 70 1");
		assertEquals(API.Types.Wild, API.getType(alice));
	}
}
