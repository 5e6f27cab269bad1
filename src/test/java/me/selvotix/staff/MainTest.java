/*
 * Drives the plugin through the stub server: each test starts from a deleted config, an empty
 * Main.sc and a freshly enabled plugin, and answer returns the first reply a player gets to one
 * input, minus Main.prefix, or null if none.
 */
package me.selvotix.staff;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
	private final File config = new File("plugins/StaffChat/config.yml");
	private final Server server = new Server();
	private final Player alice = server.join("alice:staffchat.use,staffchat.reload"), bob = server.join("bob:staffchat.use"), carol = server.join("carol");

	@Before
	public void enable() throws Exception {
		config.delete();
		// Main.sc is static, so without this one test's toggles would carry into the next.
		Main.sc.clear();
		server.enable();
	}

	private String answer(Player p, String text) throws Exception {
		int before = p.received.size();
		server.input(p, text);
		// Only the first new message is returned; null means the plugin sent nothing back.
		return p.received.size() > before ? p.received.get(before).replace(Main.prefix, "") : null;
	}

	@Test
	public void enableWritesConfig() {
		assertTrue(config.exists());
		assertEquals("§cNo permission.", Main.noperm);
	}

	@Test
	public void toggle() throws Exception {
		assertEquals(Main.sc_enabled, answer(alice, "/staffchat"));
		assertEquals(Main.sc_disabled, answer(alice, "/staffchat"));
		server.input(Bukkit.getConsoleSender(), "/staffchat");
		assertTrue(Main.sc.isEmpty());
		assertEquals(Main.noperm, answer(carol, "/staffchat"));
	}

	@Test
	public void onAndOff() throws Exception {
		assertEquals(Main.sc_enabled, answer(bob, "/staffchat ON"));
		assertEquals(Main.sc_already_enabled, answer(bob, "/staffchat enable"));
		assertEquals(Main.sc_disabled, answer(bob, "/staffchat Off"));
		assertEquals(Main.sc_already_disabled, answer(bob, "/staffchat disable"));
		// A trailing extra word, or an unrecognised word, gets no reply at all.
		assertNull(answer(bob, "/staffchat on now"));
		assertNull(answer(bob, "/staffchat maybe"));
	}

	@Test
	public void reload() throws Exception {
		// Only ReloadMessage is set here; the &b in the file must come back as §b.
		Files.write(config.toPath(), "Messages:\n  ReloadMessage: '&bDone'\n".getBytes());
		assertEquals("§bDone", answer(alice, "/staffchat reload"));
		assertEquals(Main.noperm, answer(bob, "/staffchat reload"));
	}

	@Test
	public void staffChatReachesStaffOnly() throws Exception {
		answer(alice, "/staffchat");
		String line = "§8[§cStaff§8] §7alice§8: §fa & b";
		assertEquals(line, answer(alice, "a & b"));
		// Bob, the other staff member, gets the same line, while carol's empty inbox shows the
		// normal chat broadcast was cancelled.
		assertEquals(Arrays.asList(line), bob.received);
		assertTrue(carol.received.isEmpty());
		answer(bob, "hi");
		assertEquals(Arrays.asList("<bob> hi"), carol.received);
	}
}
