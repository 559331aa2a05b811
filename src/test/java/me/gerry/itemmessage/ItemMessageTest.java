/*
 * Runs the plug-in end to end through the stub Server. run feeds lines to System.in and calls
 * Server.main, which enables the plug-in, handles each line and disables it; run then returns and
 * clears what was printed. Lines starting with / are console commands; other lines name a player,
 * then join, perm, give, hold or a /command. setUp deletes both data files and captures
 * System.out, so a test starts from defaults, while files written by one run are read by the next
 * run in the same test.
 */
package me.gerry.itemmessage;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class ItemMessageTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Relative to the working directory, as is the plugins folder in which Server builds the data
	 * folder.
	 */
	private final Path config = Path.of("plugins/ItemMessage/config.yml");
	private final Path messages = Path.of("plugins/ItemMessage/messages.properties");

	@Before
	public void setUp() {
		config.toFile().delete();
		messages.toFile().delete();
		System.setOut(new PrintStream(out, true));
	}

	private String run(String lines) throws Exception {
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Server.main(new String[0]);
		String printed = out.toString();
		// Reset so that the next run, or a later read of out, sees only new output.
		out.reset();
		return printed;
	}

	@Test
	public void enableWritesDefaultsAndDisableSaves() throws Exception {
		assertEquals("[ItemMessage] version 1.0 by Jane Doe is enabled.\n[ItemMessage] is disabled.\n", run(""));
		assertEquals("active: true\nactivate-on-join: false\nactivate-welcome-message: true\n"
				+ "welcome-message: Welcome to the server!\nuse-permissions: true\n", Files.readString(config));
	}

	@Test
	public void joinWelcomesWhenOn() throws Exception {
		assertTrue(run("Ann join\n").contains("[to Ann] Welcome to the server!"));
		assertFalse(run("/itemmsg off\nAnn join\n").contains("Welcome"));
		// With active false but activate-on-join true, a join still gets the welcome.
		Files.writeString(config, "active: false\nactivate-on-join: true\n");
		assertTrue(run("Ann join\n").contains("[to Ann] Welcome"));
	}

	@Test
	public void onAndOffNeedPowerAndAreSaved() throws Exception {
		// The console has every permission; Ann is refused until she is granted itemmsg.power, and
		// then she gets the reply.
		assertTrue(run("Ann /itemmsg off\nAnn perm itemmsg.power\nAnn /itemmsg off\n")
				.contains("permission to do this!\n[to Ann] [ItemMessage] is off."));
		assertTrue(Files.readString(config).contains("active: false"));
		run("/itemmsg on\n");
		assertTrue(ItemMessagePlayerListener.plugin.Active && Files.readString(config).contains("active: true"));
	}

	@Test
	public void missingArgumentsShowUsageTwice() throws Exception {
		assertTrue(run("/itemmsg\n/itemmsg del\n").contains("(message)\n/itemmsg on|off|set"));
	}

	@Test
	public void messageIsReadFromDiskUntilDeleted() throws Exception {
		run("/itemmsg set stone Hello there\n");
		// Edited on disk between runs, so get shows Hi only if the next enable reloads the file;
		// Stone is matched as STONE.
		Files.writeString(messages, Files.readString(messages).replace("Hello", "Hi"));
		assertTrue(run("/itemmsg get Stone\n/itemmsg del stone\n/itemmsg get stone\n")
				.contains("Message for STONE: Hi there\n[ItemMessage] STONE is deleted.\nNo message is defined for STONE"));
	}

	@Test
	public void switchMessageIsSetWholeAndDeleted() throws Exception {
		assertTrue(run("/itemmsg setswitch stone Put it back\n/itemmsg getswitch stone\n/itemmsg delswitch stone\n/itemmsg getswitch stone\n")
				.contains("SwitchMessage for STONE: Put it back\n[ItemMessage] switch.STONE is deleted.\nNo switchmessage is defined for STONE"));
	}

	@Test
	public void holdingSendsNewMessageThenSwitchMessage() throws Exception {
		// Holding slot 2 sends the torch's message C before the switch message B of the stone just
		// let go.
		assertTrue(run("/itemmsg set stone A\n/itemmsg setswitch stone B\n/itemmsg set torch C\nAnn perm itemmsg.use\n"
				+ "Ann give 1 STONE\nAnn give 2 TORCH\nAnn hold 1\nAnn hold 2\n").contains("[to Ann] A\n[to Ann] C\n[to Ann] B\n"));
		// A new run has a new Ann without itemmsg.use, so nothing is sent to her.
		assertFalse(run("Ann give 1 STONE\nAnn hold 1\n").contains("[to"));
		assertFalse(run("/itemmsg off\nAnn perm itemmsg.use\nAnn give 1 STONE\nAnn hold 1\n").contains("[to"));
	}

	@Test
	public void adminCommandErrors() throws Exception {
		// gold is not in the stub Material enum.
		assertTrue(run("/itemmsg get gold\n/itemmsg set stone\n/itemmsg setswitch stone\nAnn /itemmsg del stone\n").contains("This is not a material.\n"
				+ "Error: use /itemmsg set (material) (message)\nError: use /itemmsg setswitch (material) (message)\n[to Ann] [ItemMessage] You do not have the permission to use admin"));
	}

	@Test
	public void actualItemSendsMessageOfItemInHand() throws Exception {
		run("/itemmsg set torch Bright\n");
		Player ann = new Player("Ann");
		ann.getInventory().slots[0] = new ItemStack(Material.TORCH);
		// Called after run has disabled the plug-in, through the static plugin field it left set.
		new ItemMessagePlayerListener(ItemMessagePlayerListener.plugin).actualItem(ann);
		assertEquals("[to Ann] actualItem Bright\n", out.toString());
	}
}
