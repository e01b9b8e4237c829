/*
 * Packs target/classes into plugins/ChatSystem.jar, starts the jar holding CraftServer as a
 * separate java process in a per-test temp folder, feeds it console lines and asserts on
 * everything it printed. Each run() call is one full server start and stop. Calls within one test
 * share the folder, so files the plugin writes carry over to the next call.
 */
package de.Peltavio.ChatSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in its own folder, with the plugin's jar in plugins/, types
 * console lines and reads what the players receive.
 */
class PluginTest {

	@TempDir
	Path folder;

	private String run(String... lines) throws Exception {
		// The path is relative to the working directory, so the classes must be compiled before
		// the tests run.
		Path classes = Paths.get("target/classes");
		Files.createDirectories(folder.resolve("plugins"));
		try(JarOutputStream jar = new JarOutputStream(Files.newOutputStream(folder.resolve("plugins/ChatSystem.jar")));
				Stream<Path> files = Files.walk(classes)) {
			// The cast makes the stream usable in a for-each loop, so the checked IOException from
			// Files.copy can propagate.
			for(Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				// Entry names must be relative and use '/', e.g.
				// de/Peltavio/ChatSystem/CMD_TS.class, even where the path uses backslashes, as on
				// Windows.
				jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
				Files.copy(file, jar);
			}
		}
		// -jar needs a jar whose manifest names a main class, so CraftServer must be loaded from
		// such a jar, not from a classes folder.
		String server = Paths.get(CraftServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// The working directory makes the server's relative plugins path land in the temp folder,
		// and merging stderr puts stack traces into the returned text.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-jar", server)
				.directory(folder.toFile()).redirectErrorStream(true).start();
		// Closing stdin ends the server's console loop, so the server disables its plugins and
		// exits; without it the read below would block.
		try(OutputStream console = process.getOutputStream()) {
			console.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		try(Scanner out = new Scanner(process.getInputStream(), "UTF-8")) {
			// \A matches only at the start of input, so next() returns the whole output; empty
			// output gives "".
			return out.useDelimiter("\\A").hasNext() ? out.next() : "";
		}
	}

	/**
	 * Limit -1 keeps trailing empty pieces, so "a\nb\n" split on "\n" gives 3 pieces and a count
	 * of 2; quoting makes characters such as [ literal.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enableWritesTheDefaultsOnlyWhenConfigIsMissing() throws Exception {
		run();
		Path config = folder.resolve("plugins/ChatSystem/Config.yml");
		String edited = new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("&eSpieler &8|", "&aGast &8|");
		assertTrue(edited.contains("&aGast &8|"));
		Files.write(config, edited.getBytes(StandardCharsets.UTF_8));

		assertTrue(run("join Bob", "chat Bob hi").contains("[Bob] §aGast §8| §7Bob§8: §7hi"));
		// The file is byte-for-byte unchanged, so the second enable did not rewrite the existing
		// settings.
		assertEquals(edited, new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
	}

	@Test
	void chatIsPrefixedByTheFirstMatchingNode() throws Exception {
		// The % in Bob's text checks that the message reaches String.format only as an argument,
		// not as part of the format.
		String out = run("join Alice chat.admin", "join Bob", "join Carl chat.premium chat.dev",
				"chat Alice hi", "chat Bob 100% sicher", "chat Carl moin");
		assertTrue(out.contains("[Bob] §9Administrator §8| §7Alice§8: §7hi"));
		assertTrue(out.contains("[Alice] §eSpieler §8| §7Bob§8: §7100% sicher"));
		// Carl holds both chat.premium and chat.dev, yet he is shown as Developer.
		assertTrue(out.contains("[Alice] §bDeveloper §8| §7Carl§8: §7moin"));
	}

	@Test
	void joinSendsTablistAndSidebarWithoutJoinLine() throws Exception {
		String out = run("join Alice rang.admin", "join Bob");
		assertTrue(out.contains("[Alice] Tablist header '§cChatSystem' footer '§7by ExampleDev'"));
		assertTrue(out.contains("[Alice] Score ad '§9Administrator' 3"));
		assertTrue(out.contains(String.join("\n",
				"[Bob] Objective ad '§cChatSystem §8| §7by ExampleDev' mode 1",
				"[Bob] Objective ad '§cChatSystem §8| §7by ExampleDev' mode 0",
				"[Bob] DisplayObjective ad slot 1",
				"[Bob] Score ad '§8 ' 8",
				"[Bob] Score ad '§7Server:' 7",
				"[Bob] Score ad '§aLobby' 6",
				"[Bob] Score ad '§0 ' 5",
				"[Bob] Score ad '§7Dein Rang:' 4",
				"[Bob] Score ad '§eSpieler' 3",
				"[Bob] Score ad '§1 ' 2",
				"[Bob] Score ad '§7TeamSpeak:' 1",
				"[Bob] Score ad '§ets.server.example' 0")));
		assertFalse(out.contains("joined the game"));
	}

	@Test
	void quitBroadcastsNoLeaveLine() throws Exception {
		assertFalse(run("join Alice", "join Bob", "quit Alice").contains("left the game"));
	}

	@Test
	void chatClearNeedsItsNode() throws Exception {
		String out = run("join Alice chat.clear", "join Bob", "chat Bob /cc", "chat Alice /cc");
		assertTrue(out.contains("[Bob] §f[§cChatSystem§f] §cKeine Rechte!"));
		for(String name : new String[] {"Alice", "Bob"}) {
			String blank = "[" + name + "] \n";
			// Exactly 100 blank lines per player, so Bob's denied /cc added none.
			assertEquals(100, count(out, blank));
			assertTrue(out.contains(String.join("", Collections.nCopies(100, blank))
					+ "[" + name + "] §f[§cChatSystem§f] §7Der Chat wurde von §eAlice §7geleert!"));
		}
	}

	@Test
	void teamSpeakGoesToTheSenderAlone() throws Exception {
		String out = run("join Alice", "join Bob", "chat Alice /ts");
		assertTrue(out.contains("[Alice] §f[§cChatSystem§f] §7Unsere TeamSpeak IP lautet: §ets.server.example"));
		assertFalse(out.contains("[Bob] §f[§cChatSystem§f] §7Unsere"));
	}
}
