/*
 * End-to-end tests of the Mute plug-in. Each test feeds console and player lines to the server
 * through run, captures everything printed, and checks that text. clearPlugins deletes the plugins
 * folder before every test, so no config or player data carries over from an earlier test. Files
 * written by one run inside a test are still there for that test's next run.
 */
package de.norrilor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.calnovan.PlayerData;
import de.calnovan.Utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each run starts the stand-in server, which loads the plug-in from plugin.yml, types the lines and stops it. */
class MainTest {

	/**
	 * The default prefix as the plug-in prints it, with the config's & colour codes shown as §.
	 */
	private static final String PREFIX = "§8[§cMute§8] ";

	@BeforeEach
	void clearPlugins() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order deletes files before their directories, since File.delete does
				// nothing to a directory that still has entries.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	private static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Once the last line is read, input ends, which stops the server's loop even without a
		// "stop" line.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		return console.toString(StandardCharsets.UTF_8);
	}

	@Test
	void startWritesTheDefaultConfigAndUsesAnEditedOne() throws Exception {
		String output = run("stop");
		assertTrue(output.contains("Successfully enabled Mute system."));
		assertTrue(output.contains("Successfully shutted down all Mute systems."));
		Path config = Path.of("plugins/Mute/config.yml");
		String written = Files.readString(config);
		assertTrue(written.contains("prefix: '&8[&cMute&8] '"), written);

		// The second run reads this edited file because nothing clears the folder between runs of
		// one test.
		Files.writeString(config, written.replace("&cMute", "&cSilence"));
		assertTrue(run("mute").contains("§8[§cSilence§8] §7Usage: /mute <player>"));
	}

	@Test
	void muteBlocksChatOfAnOfflineNameAndNeedsPermission() throws Exception {
		// Alex is muted from the console before joining, so the name resolves offline; Kim is no
		// operator, so her command is refused.
		String output = run("mute Alex", "Alex: hello", "Kim: /mute Alex", "mute");
		assertTrue(output.contains(PREFIX + "§7Successfully muted §eAlex§7."));
		assertTrue(output.contains("[Alex] " + PREFIX + "§cYou've been muted because of poor behaviour."));
		assertFalse(output.contains("<Alex> hello"));
		assertTrue(output.contains("[Kim] " + PREFIX + "§cYou do not have permission"));
		assertTrue(output.contains(PREFIX + "§7Usage: /mute <player>"));
	}

	@Test
	void tempmuteBlocksChatUntilItsEnd() throws Exception {
		// Steve is made operator to pass permission checks; Kim's 0s mute ends at once and she
		// gets no reason; "5x" is not a valid time.
		String output = run("op Steve", "Bob: hello", "Kim: hey", "Tom: hey", "Steve: /tempmute Bob 10m spamming chat", "Bob: hi",
				"Steve: /tempmute Kim 0s", "Kim: back", "Steve: /tempmute Bob 5x", "tempmute Tom 1h spam");
		assertTrue(output.contains("[Steve] " + PREFIX + "§7Successfully temporarily muted §cKim §7with the reason §epoor behaviour§7."));
		assertTrue(output.contains(PREFIX + "§7Successfully temporarily muted §cTom §7with the reason §espam§7."));
		// No usage text from the server under a successful tempmute, the player's or the console's.
		assertFalse(output.matches("(?s)(.*\\n)?(\\[Steve] )?/tempmute.*"));
		assertTrue(output.contains("[Bob] " + PREFIX + "§cYou've been temporarily muted with the reason §espamming chat§c."));
		assertTrue(output.matches("(?s).*\\[Bob] .*You'll be muted until §e\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d§c\\..*"));
		assertFalse(output.contains("<Bob> hi"));
		assertTrue(output.contains("<Kim> back"));
		assertNull(new PlayerData(Utility.getUUIDFromName("Kim")).getTempMuteReason());
		assertTrue(output.contains("[Steve] " + PREFIX + "§cPlease enter a valid time format."));
	}

	@Test
	void unmuteNeedsAnOnlinePlayer() throws Exception {
		// Alex is online once he has chatted; Zed never joined, so unmute refuses him, while mute
		// accepts offline names.
		String output = run("mute Alex", "Alex: hello", "unmute Alex", "Alex: hello again", "unmute Zed");
		assertTrue(output.contains("[Alex] " + PREFIX + "§7You've been unmuted."));
		assertTrue(output.contains("<Alex> hello again"));
		assertTrue(output.contains(PREFIX + "§cThe player §eZed §ccurrently is not online."));
	}

}
