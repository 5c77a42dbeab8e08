package org.milaria.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

/** Each test loads Core from plugin.yml through the stand-in server and types at its console. */
class CoreTest {
	/**
	 * Console copy of the out-of-date notice, which is printed while the server starts when the
	 * update page cannot be reached.
	 */
	static final String OUTDATED = "[CONSOLE] This server is using an older version of essentials.";
	static final String STEVE_FILE = "plugins/Essentials/users/5627dd98-e6be-3c21-b8a8-e92344183641.yml";
	@TempDir
	File dir;
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(dir);
	}

	/**
	 * The log is cleared first, so assertions after a call see only what these lines printed, not
	 * the startup output.
	 */
	void type(String... lines) {
		server.log.clear();
		for (String line : lines) {
			server.console(line);
		}
	}

	/** Whether the server printed this line, colour codes left out. */
	boolean shown(String line) {
		// Each section sign and the character after it are dropped, so a coloured line compares
		// equal to its plain text.
		return server.log.stream().anyMatch(l -> l.replaceAll("\u00a7.", "").equals(line));
	}

	@Test
	void startSeedsChatFormatAndWarnsWhenTheUpdatePageIsUnreachable() throws Exception {
		// The configuration is read from disk, proving the start in start() already wrote the
		// three chat settings.
		YamlConfiguration config = new YamlConfiguration();
		config.load(new File(dir, "plugins/Essentials/configuration.yml"));
		assertEquals("&f{PLAYER}&8: &7{MESSAGE}", config.getString("ChatFormat"));
		assertEquals("&4{PLAYER}&8: &f{MESSAGE}", config.getString("ChatFormatOp"));
		assertTrue(config.getBoolean("OpFormat"));
		// Checked before type() clears the log, because the notice comes from startup.
		assertTrue(shown(OUTDATED));
		// Steve is not an operator and gets no notice on join; Admin joins as operator and does.
		type("join Steve", "join Admin op");
		assertFalse(shown("[Steve] This server is using an older version of essentials."));
		assertTrue(shown("[Admin] This server is using an older version of essentials."));
	}

	@Test
	void upToDateWhenTheUpdatePageAnswersThisVersion() throws Exception {
		// Port 0 lets the system pick a free port, read back below for the proxy setting.
		HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		page.createContext("/", exchange -> {
			byte[] body = "1.4.9\n".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		page.start();
		// These JVM-wide proxy properties send plain http requests to the local page, which
		// answers every path with the same body.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(page.getAddress().getPort()));
		try {
			// A second server is built here because the one from the @BeforeEach method started
			// before the proxy was set.
			start();
			type("join Admin op");
			assertTrue(((Core) server.plugin).uptodate);
			assertTrue(server.log.stream().noneMatch(l -> l.contains("older version")));
		} finally {
			// Cleared in finally so later tests in the same JVM do not reach the local page.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			page.stop(0);
		}
	}

	@Test
	void joinWritesTheUserFileAndLaterJoinsRefreshIt() throws Exception {
		type("join Steve");
		YamlConfiguration user = new YamlConfiguration();
		user.load(new File(dir, STEVE_FILE));
		assertEquals("Steve", user.getString("UserInfo.PlayerName"));
		assertEquals("5627dd98-e6be-3c21-b8a8-e92344183641", user.getString("UserInfo.UUID"));
		assertTrue(user.getString("UserInfo.RecentLogin").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The file is overwritten to show which fields a later join rewrites: the name and login
		// time are refreshed, while the stored UUID is kept.
		Files.writeString(dir.toPath().resolve(STEVE_FILE), "UserInfo:\n  PlayerName: Old\n  UUID: kept\n  RecentLogin: never\n");
		type("join Steve");
		user.load(new File(dir, STEVE_FILE));
		assertEquals("Steve", user.getString("UserInfo.PlayerName"));
		assertEquals("kept", user.getString("UserInfo.UUID"));
		assertFalse(user.getString("UserInfo.RecentLogin").equals("never"));
	}

	@Test
	void chatUsesTheOperatorFormatOnlyForOperators() {
		type("join Steve", "join Admin op", "Steve: hi &cthere", "Admin: hello");
		// Only the format is coloured, so the "&c" inside Steve's message stays literal text.
		assertTrue(server.log.contains("\u00a7fSteve\u00a78: \u00a77hi &cthere"));
		assertTrue(server.log.contains("\u00a74Admin\u00a78: \u00a7fhello"));
	}

	@Test
	void kick() {
		// Bob has no kick node; once the console kicks Steve, Steve's chat line finds no player;
		// "kick Nobody" hits the offline branch.
		type("join Steve", "join Bob", "Bob: /kick Steve", "kick Steve Too loud", "Steve: hi", "kick Nobody");
		assertTrue(shown("[Bob] You are not allowed to use /kick!"));
		assertTrue(shown("* Steve kicked: Too loud"));
		assertTrue(shown("[CONSOLE] Kicked Steve!"));
		assertTrue(shown("* no player Steve:"));
		assertTrue(shown("[CONSOLE] Player Nobody is not online!"));
	}

	@Test
	void spawnmobAndClearmobs() {
		// "dragon" is not an entity type, so it gets the usage line; Bob has neither node, and the
		// console clears two zombies plus Steve's pig, three in all.
		type("join Steve essentials.command.spawnmob", "join Bob", "Steve: /spawnmob zombie 2", "Steve: /spawnmob dragon",
				"Steve: /spawnmob pig", "Bob: /spawnmob pig", "Bob: /clearmobs", "clearmobs");
		assertEquals(2, server.log.stream().filter("* ZOMBIE spawned"::equals).count());
		assertTrue(shown("[Steve] Spawned 2 zombie!"));
		assertTrue(shown("[Steve] /spawnmob <Mob> <Amount>"));
		assertTrue(shown("[Bob] You are not allowed to use /spawnmob!"));
		assertTrue(shown("[Bob] You are not allowed to use /clearmobs!"));
		assertEquals(2, server.log.stream().filter("* ZOMBIE removed"::equals).count());
		assertTrue(shown("* PIG removed"));
		assertTrue(shown("[CONSOLE] Removed 3 mobs!"));
	}

	@Test
	void feedNeedsFeedOthersForAnotherPlayer() {
		// Steve holds only the feed node, so feeding Alex is refused; Alex also holds feed.others.
		// A console "feed" with no name gets the usage line.
		type("join Steve essentials.command.feed", "join Alex essentials.command.feed essentials.command.feed.others", "join Bob",
				"Steve: /feed", "Steve: /feed Alex", "Alex: /feed Steve", "Bob: /feed", "feed Bob", "feed", "feed Nobody");
		assertTrue(shown("[Steve] Your food has been restored!"));
		assertTrue(shown("[Steve] You can only feed yourself!"));
		assertTrue(shown("[Alex] You've fed Steve!"));
		assertTrue(shown("[Steve] You've been fed!"));
		assertTrue(shown("[Bob] You are not allowed to use /feed!"));
		assertTrue(shown("[CONSOLE] You've fed Bob!"));
		assertTrue(shown("[CONSOLE] /feed <Player>"));
		assertTrue(shown("[CONSOLE] Player Nobody is not online!"));
	}

	@Test
	void healChecksTheNodeEvenForOperators() {
		// Admin is an operator without the heal node and is refused; Steve healing himself must
		// not print the usage line.
		type("join Steve essentials.command.heal", "join Admin op", "Steve: /heal", "Steve: /heal Admin", "Admin: /heal", "heal Steve", "heal", "heal Nobody");
		assertTrue(shown("* Steve health 20.0"));
		assertTrue(shown("[Steve] You have healed yourself!"));
		assertTrue(shown("[Steve] You can only heal Yourself!"));
		assertTrue(shown("[Admin] You are not allowed to do /heal!"));
		assertTrue(shown("[Steve] You have been healed!"));
		assertFalse(shown("[Steve] /heal <Player>"));
		assertTrue(shown("[CONSOLE] /heal <Player>"));
		assertTrue(shown("[CONSOLE] Player Nobody is not online!"));
	}

	@Test
	void gamemodeAndGmTakeNumbersLettersAndNames() {
		// Modes are taken as a letter (c), a number (2 for adventure) or a full name, with an
		// optional target player; "x" gets the usage line.
		type("join Steve essentials.command.gamemode", "join Bob", "Steve: /gm c", "Steve: /gamemode 2", "Steve: /gm spectator Bob",
				"Steve: /gm x", "Bob: /gm s", "Steve: /gm c Nobody");
		assertTrue(shown("* Steve game mode CREATIVE"));
		assertTrue(shown("* Steve game mode ADVENTURE"));
		assertTrue(shown("* Bob game mode SPECTATOR"));
		assertTrue(shown("[Steve] /gamemode <1/2/3 | s/c/a/sp | survival/creative/adventure/spectator>"));
		assertTrue(shown("[Bob] You are not allowed to use /gamemode!"));
		assertTrue(shown("[Steve] Player Nobody is not online!"));
	}

	@Test
	void burnTakesSeconds() {
		// Seconds become ticks at twenty per second: 2 gives 40 and 5 gives 100.
		type("join Steve essentials.command.burn", "join Bob", "Steve: /burn 2", "burn 5 Steve", "Bob: /burn 1", "burn 5 Nobody");
		assertTrue(shown("* Steve fire ticks 40"));
		assertTrue(shown("* Steve fire ticks 100"));
		assertTrue(shown("[Steve] Buring for 2 Seconds!"));
		assertTrue(shown("[CONSOLE] Burning Steve!"));
		assertFalse(shown("[CONSOLE] /burn <Time> <Player>"));
		assertTrue(shown("[Bob] You cannot use /burn!"));
		assertTrue(shown("[CONSOLE] Player Nobody is not online!"));
	}

	@Test
	void rainNeedsTheNodeEvenForOperators() {
		// Admin is an operator without the rain node, so the storm is not turned on a second time.
		type("join Steve essentials.command.rain", "join Admin op", "Steve: /rain on", "Steve: /rain off", "Admin: /rain on");
		assertTrue(shown("* storm true"));
		assertTrue(shown("[Steve] Storm put off!"));
		assertTrue(shown("[Admin] You are not allowed to use /rain!"));
		assertFalse(shown("[Admin] Storm put on!"));
	}

	@Test
	void ecoAddsAndRemovesMoneyInThePlayersFile() throws Exception {
		// The balance starts at none, so adding 50 and removing 20 leaves 30; Steve is told each
		// change, and his own /eco is refused.
		type("join Steve", "eco add 50 Steve", "eco remove 20 Steve", "Steve: /eco add 5 Steve", "eco add 5 Nobody");
		assertTrue(shown("[Steve] Added money!"));
		assertTrue(shown("[Steve] Removed money!"));
		assertTrue(shown("[Steve] You cannot use /eco"));
		assertTrue(shown("[CONSOLE] Player Nobody is not online!"));
		YamlConfiguration user = new YamlConfiguration();
		user.load(new File(dir, STEVE_FILE));
		assertEquals(30, user.getInt("Money"));
	}
}
