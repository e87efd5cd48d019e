/*
 * Drives the xLagg plug-in end to end through the stub server's console loop: each test feeds
 * typed lines through System.in, captures what System.out prints, and checks the plug-in's
 * bracketed replies. Every test starts with plugins/xLagg/config.yml deleted, so the first server
 * run inside it behaves as a first launch and writes the bundled config. Tests that need an
 * existing config run the server once more.
 */
package com.gmail.minex.minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class XLaggTest {
	private static final File CONFIG = new File("plugins/xLagg/config.yml");

	@Before
	public void firstStart() throws Exception {
		Files.deleteIfExists(CONFIG.toPath());
	}

	private static String console(String typed) throws Exception {
		return console(new ByteArrayInputStream(typed.getBytes()));
	}

	private static String console(InputStream typed) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setIn(typed);
		// Autoflush makes every println land in the buffer before it is read back.
		System.setOut(new PrintStream(seen, true));
		try {
			Server.main(new String[0]);
		} finally {
			// Restores stdout even when main throws, so JUnit's own output is not swallowed.
			System.setOut(out);
		}
		return seen.toString();
	}

	@Test
	public void firstStartWritesConfigAndLaterStartLoadsIt() throws Exception {
		assertTrue(console("stop\n").contains("[xLagg] Created configuration file!\n[xLagg] xLagg is enabled!"));
		assertTrue(console("stop\n").contains("[xLagg] Loaded configuration file!\n[xLagg] xLagg is enabled!"));
	}

	@Test
	public void xmemReportsMemory() throws Exception {
		// Expects whole megabytes printed with ".0" and an integer percentage.
		assertTrue(console("xmem\nstop\n").matches("(?s).*\\[xLagg\\] \\d+\\.0MB / \\d+\\.0MB \\(\\d+% used\\)\n.*"));
	}

	@Test
	public void xremRemovesTheTypesSetTrue() throws Exception {
		String seen = console("summon zombie\nsummon zombie\nsummon creeper\nsummon dropped_item\nxrem\nxrem\nstop\n");
		// Both zombies, the creeper and the dropped item are removed, so the bundled config
		// enables all four types; the second xrem then finds nothing and counts 0.
		assertTrue(seen.contains("[xLagg] Removed 4 entities!\n[xLagg] Removed 0 entities!"));
	}

	@Test
	public void xloadRereadsConfigAndMissingKeysFallBackToBundled() throws Exception {
		// Reading this stream rewrites the config and reports end of input at once, so the
		// SequenceInputStream moves on to the typed lines; the write happens only when the reader
		// reaches it, between the two parts.
		InputStream edit = new InputStream() {
			@Override
			public int read() throws IOException {
				Files.write(CONFIG.toPath(), "Zombie: false\n".getBytes());
				return -1;
			}
		};
		InputStream typed = new ByteArrayInputStream("xload\nsummon zombie\nsummon creeper\nxrem\nstop\n".getBytes());
		String seen = console(new SequenceInputStream(new SequenceInputStream(new ByteArrayInputStream("summon zombie\nxrem\n".getBytes()), edit), typed));
		// First xrem removes the one zombie; after xload, Zombie is false, so of the zombie and
		// creeper only the creeper goes, its key being absent from the edited file and taken from
		// the bundled config.
		assertTrue(seen.contains("Removed 1 entities!\n[xLagg] Configuration reloaded!\n[xLagg] Removed 1 entities!"));
	}

	@Test
	public void stopDisables() throws Exception {
		// onDisable runs only after the loop ends on "stop", so its message is the last output.
		assertTrue(console("stop\n").endsWith("[xLagg] xLagg is disabled!\n"));
	}

	@Test
	public void xlaggAndXraaAnswerNothing() throws Exception {
		// Writes the config first so both compared runs print the same "Loaded" line; the outputs
		// match only if xlagg and xraa, being listed commands, print nothing.
		console("stop\n");
		assertEquals(console("stop\n"), console("xlagg\nxraa\nstop\n"));
	}
}
