/*
 * Runs the plug-in as the stand-in server loads it: from plugin.yml on the test class path, through
 * Main and PluginManager, fed console lines. Each test starts from a fresh ban file.
 */
package me.Velroria.Basics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

class BasicsTest
{

	/**
	 * Relative to the working directory, so it names the same folder as the plug-in's data folder
	 * plugins/<name>/; only this file is reset between tests, while config.yml stays from one test
	 * to the next.
	 */
	private static final File BANS = new File("plugins/Basics/banned_players.yml");
	private static final String NOT_FOUND = "§4Fehler: §cDieser Spieler konnte nicht gefunden werden!";
	private final PrintStream systemOut = System.out;
	/**
	 * Players and the console print what they are sent to System.out, so this buffer is where
	 * every assertion reads its output from.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception
	{
		// The result is ignored, since a missing file on the first run is just as good a fresh
		// start.
		BANS.delete();
		// Redirecting before load matters: the load message printed while the plug-in is enabled
		// is only caught if output already goes to the buffer.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// The test class path holds plugin.yml, so the plug-in is loaded from there rather than
		// from a jar in plugins/.
		Server.load(getClass().getClassLoader());
	}

	@AfterEach
	void stop()
	{
		// Server keeps players, commands and listeners in static fields, so without this a test
		// would see the players and bans of the one before; it runs before restoring System.out so
		// output while disabling still lands in the buffer.
		Server.stop();
		System.setOut(systemOut);
	}

	/** Runs the console lines and gives what they printed. */
	private String run(String... lines)
	{
		// Clearing first makes each call return only what its own lines printed, dropping the load
		// message and earlier runs.
		out.reset();
		// Lines run in order, so each sees the joins, operators, bans and kicks of the lines
		// before it.
		for (String line : lines)
			Server.run(line);
		// Decoded as UTF-8 like the PrintStream writes it, so § and ü compare equal.
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Unlike stop and start, this keeps the ban file and config.yml on disk, so a test can check
	 * what survives a server restart.
	 */
	private void restart() throws Exception
	{
		Server.stop();
		Server.load(getClass().getClassLoader());
	}

	@Test
	void startWritesTheConfigOnceAndTheBanFile() throws Exception
	{
		// Read straight from the buffer because the message was printed in start, before any run
		// reset it.
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("[Basics] Plugin erfolgreich geladen, v1.0"));
		assertTrue(BANS.isFile());
		Path config = Path.of("plugins/Basics/config.yml");
		// Deleting config.yml and restarting checks that a missing file is written again; writing
		// it and restarting again checks that an existing file is left as it is.
		Files.delete(config);
		restart();
		assertTrue(Files.isRegularFile(config));
		Files.writeString(config, "edited: true\n");
		restart();
		assertEquals("edited: true\n", Files.readString(config));
		// After two restarts the commands are still bound: the console is no player, so a bare
		// /heal gets the usage line.
		assertEquals("[console] §4Fehler: §c/heal <player>\n", run("/heal"));
	}

	@Test
	void healSetsHealthAndFood()
	{
		// Player.hasPermission answers with the operator flag, so only Alex may run commands; Bob
		// is just a target.
		run("join Alex", "op Alex", "join Bob");
		assertEquals("Alex health 20.0\nAlex food level 20\n[Alex] §6Du wurdest geheilt!\n", run("Alex /heal"));
		// "bob" finds Bob because online players are looked up by lower-case name.
		assertTrue(run("/heal bob").startsWith("Bob health 20.0\nBob food level 20\n"));
	}

	@Test
	void feedSetsFood()
	{
		run("join Alex", "op Alex", "join Bob");
		assertTrue(run("Alex /feed").startsWith("Alex food level 20\n"));
		assertTrue(run("Alex /feed Bob").startsWith("Bob food level 20\n"));
		assertEquals("[console] §4Fehler: §c/feed <player>\n", run("/feed"));
	}

	@Test
	void gamemodeChangesOwnOrAnothersMode()
	{
		run("join Alex", "op Alex", "join Bob");
		assertTrue(run("Alex /gamemode Creative").startsWith("Alex game mode CREATIVE\n"));
		assertTrue(run("Alex /gamemode adventure bob").startsWith("Bob game mode ADVENTURE\n"));
		assertTrue(run("/gamemode 3 Alex").startsWith("Alex game mode SPECTATOR\n"));
	}

	@Test
	void kickTranslatesTheReason()
	{
		run("join Bob", "join Carl");
		// The reason "&cBye&pnow&Psoon" is expected to arrive as "§cBye", a line break, " now", a
		// line break, "soon ". The kick also takes Bob offline, which the last line checks.
		assertEquals("Bob kicked: §cBye\n now\nsoon \n[console] §6Der Spieler §cBob §6wurde gekickt.\n", run("/kick Bob &cBye&pnow&Psoon"));
		assertTrue(run("/kick carl").startsWith("Carl kicked: §cDu wurdest vom Server gekickt!\n"));
		assertEquals("No player is online by that name\n", run("Bob /heal"));
	}

	@Test
	void banStoresReasonAndNameUnderTheUuidAndKicks()
	{
		run("join Bob");
		assertEquals("Bob kicked: §cfor griefing \n[console] §6Der Spieler §cBob §6wurde gebannt!\n", run("/ban Bob &cfor griefing"));
		// Bob is offline after the kick, yet OfflinePlayer derives the UUID only from the name, so
		// it is the one he had online.
		String uuid = Bukkit.getOfflinePlayer("Bob").getUniqueId().toString();
		YamlConfiguration bans = YamlConfiguration.loadConfiguration(BANS);
		assertEquals("&cfor griefing ", bans.getString("banned_players." + uuid));
		assertEquals("Bob", bans.getString("banned_names." + uuid));
	}

	@Test
	void unbanLetsThePlayerJoinAgain()
	{
		// Bob never joined, so a player can be banned by name while offline.
		run("/ban Bob");
		assertEquals("[console] §6Der Spieler §cBob §6wurde entbannt!\nBob joined\n", run("/unban Bob", "join Bob"));
		assertEquals("[console] §4Fehler: §cDieser Spieler ist nicht gebannt!\n", run("/unban Bob"));
	}

	@Test
	void banlistCountsAndNamesTheBanned()
	{
		run("/ban Bob", "/ban Carl");
		// Names are expected in the order they were banned and joined by "§6, ".
		assertEquals("[console] §6Es sind momentan §c2 §6Spieler gebannt!\n[console] §cBob§6, §cCarl\n", run("/banlist"));
		run("/unban Bob");
		assertEquals("[console] §6Es sind momentan §c1 §6Spieler gebannt!\n[console] §cCarl\n", run("/banlist"));
	}

	@Test
	void loginOfABannedPlayerIsRefusedWithTheReasonAcrossARestart() throws Exception
	{
		// The ban file survives the restart, so the refusal at login must come from what was
		// saved, not from memory; Dave shows other logins still pass.
		run("/ban Carl &4Griefing&pBye");
		restart();
		assertEquals("Carl could not join: §4Griefing\nBye \nDave joined\n", run("join Carl", "join Dave"));
	}

	@Test
	void msgReachesBothAndRecordsThePartners()
	{
		run("join Alex", "op Alex", "join Bob", "op Bob");
		String line = "§8[§6Alex §8>> §6Bob§8] §7hi there \n";
		assertEquals("[Alex] " + line + "[Bob] " + line, run("Alex /msg bob hi there"));
		// Bob never sent a /msg, so /msg must record Bob's partner as well as Alex's.
		assertTrue(run("Bob /retry yes").contains("[Alex] §8[§6Bob §8>> §6Alex§8] §7yes \n"));
	}

	@Test
	void retryRepliesToTheLastPartner()
	{
		run("join Alex", "op Alex", "join Bob", "op Bob", "Alex /msg Bob hi");
		String line = "§8[§6Alex §8>> §6Bob§8] §7again and again \n";
		assertEquals("[Alex] " + line + "[Bob] " + line, run("Alex /retry again and again"));
		run("Alex /kick Bob");
		// With Bob kicked, the partner is not online and the reply gets the not-found error.
		assertEquals("[Alex] " + NOT_FOUND + "\n", run("Alex /retry hi"));
		run("join Bob", "Alex /msg Bob hi", "Alex /kick Bob", "join Bob");
		// Bob rejoins as a new Player with the same name and UUID, and /retry reaches him again.
		assertTrue(run("Alex /retry back").contains("[Bob] §8[§6Alex §8>> §6Bob§8] §7back \n"));
	}

	@Test
	void teleportByArgumentCount()
	{
		run("join Alex", "op Alex", "join Bob");
		run("Alex /teleport 10 64 -5");
		// The number of arguments picks the form: one player to go to, a player and coordinates,
		// two players, or three coordinates for oneself; Bob is still at 0 0 0 here.
		assertTrue(run("Alex /teleport Bob").startsWith("Alex teleported to world 0.0 0.0 0.0\n"));
		assertTrue(run("/teleport Bob 1 2 3").startsWith("Bob teleported to world 1.0 2.0 3.0\n"));
		assertTrue(run("Alex /teleport Alex Bob").startsWith("Alex teleported to world 1.0 2.0 3.0\n"));
		assertTrue(run("Alex /teleport 7 8 9").startsWith("Alex teleported to world 7.0 8.0 9.0\n"));
	}

	@Test
	void playersWhoAreNotOperatorsAreRefused()
	{
		String refused = "[Bob] §4Fehler: §cDazu hast du keine Rechte!\n";
		run("join Alex", "join Bob");
		// Each command is refused before its arguments are checked, so even a bare /heal or a
		// /retry with no partner gets the permission error; the command is the failure label.
		for (String command : new String[] { "/heal", "/feed Alex", "/gamemode 1", "/kick Alex", "/ban Alex", "/unban Alex",
				"/banlist", "/msg Alex hi", "/retry hi", "/teleport Alex", "/teleport Alex 1 2 3" })
			assertEquals(refused, run("Bob " + command), command);
	}

	@Test
	void playerOnlyCommandsRefuseTheConsole()
	{
		String onlyPlayers = "[console] §4Fehler: §cDieses Kommando ist nur für Spieler!\n";
		assertEquals(onlyPlayers + onlyPlayers, run("/msg Bob hi", "/retry hi"));
		// Three numbers from the console count as the teleport form with a player, so this gives
		// the usage line rather than the players-only error.
		assertEquals("[console] §4Fehler: §c/teleport <player> <location/player>\n", run("/teleport 1 2 3"));
	}

	@Test
	void unknownPlayersAreReported()
	{
		run("join Alex", "op Alex");
		for (String command : new String[] { "/heal Nobody", "/feed Nobody", "/gamemode 0 Nobody", "/kick Nobody", "/msg Nobody hi",
				"/teleport Nobody", "/teleport Nobody Alex", "/teleport Nobody 1 2 3" })
			assertEquals("[Alex] " + NOT_FOUND + "\n", run("Alex " + command), command);
	}

	@Test
	void unknownModesAndBadCoordinatesAreRefused()
	{
		run("join Alex", "op Alex");
		assertEquals("[Alex] §4Fehler: §cDiesen Spielmodus gibt es nicht!\n", run("Alex /gamemode 4"));
		assertEquals("[console] §4Fehler: §cDiesen Spielmodus gibt es nicht!\n", run("/gamemode hardcore Alex"));
		// Coordinates must be whole numbers: 1.5 and ~ are refused, and the message repeats all
		// three as typed.
		assertEquals("[Alex] §4Fehler: §cDie Kordinaten §41.5§c, §464§c, §40 §csind ungültig!\n", run("Alex /teleport 1.5 64 0"));
		assertEquals("[console] §4Fehler: §cDie Kordinaten §41§c, §4~§c, §43 §csind ungültig!\n", run("/teleport Alex 1 ~ 3"));
	}

	@Test
	void msgAndRetryRefuseWhatTheyCannotSend()
	{
		run("join Alex", "op Alex");
		// "alex" still counts as Alex himself, so the self check ignores case.
		assertEquals("[Alex] §4Fehler: §cDu kannst keine selbstgespräche führen!\n", run("Alex /msg alex hi"));
		assertEquals("[Alex] §4Fehler: §c/msg <player> <message>\n", run("Alex /msg Alex"));
		assertEquals("[Alex] §4Fehler: §c/retry <message>\n", run("Alex /retry"));
		assertEquals("[Alex] " + NOT_FOUND + "\n", run("Alex /retry hi"));
	}

}
