package com.calveren.itemstackbuilder;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	/**
	 * The default &2 prefix after colour translation, followed by a reset and a space before each
	 * message.
	 */
	private static final String PREFIX = "\u00A72[ItemStackBuilder]\u00A7r ";
	private static final String INVALID = "\u00A7cInvalid usage! Use /itemstackbuilder for help.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Holds only the plug-in's use permission, and its held item is slot 0 of its inventory.
	 */
	private final Player player = new Player("Player", Collections.singleton("itemstackbuilder.use"));
	private StandInServer server;

	@Before
	public void start() throws Exception
	{
		server = new StandInServer(folder.getRoot());
	}

	private String run(CommandSender sender, String line)
	{
		server.run(sender, line);
		// Commands that send several lines are checked by their last line only.
		return sender.messages.get(sender.messages.size() - 1);
	}

	private void expect(String message, String line)
	{
		assertEquals(PREFIX + message, run(player, line));
	}

	private void expectItem(int slot, String item)
	{
		assertEquals(item, String.valueOf(player.getInventory().getContents()[slot]));
	}

	@Test
	public void enableWritesDefaultPrefixAndKeepsAnExistingOne() throws Exception
	{
		Path config = folder.getRoot().toPath().resolve("plugins/ItemStackBuilder/config.yml");
		assertEquals(Arrays.asList("prefix: '&2[ItemStackBuilder]'"), Files.readAllLines(config));
		server.stop();
		Files.write(config, Arrays.asList("prefix: '&c[Mine]'"));
		// Re-enables in the same folder, so the edited prefix must be kept rather than overwritten
		// by the default.
		start();
		assertEquals("\u00A7c[Mine]\u00A7r Created the new item!", run(player, "isb create 1 1"));
		assertEquals(Arrays.asList("prefix: '&c[Mine]'"), Files.readAllLines(config));
	}

	@Test
	public void helpAndRefusals()
	{
		// Cuts at " by" so the check ignores the rest of the help line.
		assertEquals(PREFIX + "\u00A7aRunning ItemStackBuilder version 1.0", run(player, "isb").split(" by")[0]);
		assertEquals(PREFIX + "\u00A7cYou do not have permission to use that command!", run(new Player("Guest", Collections.<String>emptySet()), "isb"));
		// The console holds every permission, so it passes the permission check and is refused
		// only as a non-player.
		assertEquals(PREFIX + "\u00A7cOnly players can use ItemStackBuilder!", run(new CommandSender("CONSOLE", null), "itemstackbuilder name x"));
		expect(INVALID, "isb create 1 1 1 1");
		expect(INVALID, "isb rename x");
		expect(INVALID, "isb lore clear 1");
	}

	@Test
	public void createPutsItemsIntoTheInventory()
	{
		expect("Created the new item!", "isb create 276 1");
		// With three numbers the middle one is the data value and the last is the amount: 35 14 3
		// gives WOOL x3 data 14.
		expect("Created the new item!", "isb create 35 14 3");
		expectItem(0, "DIAMOND_SWORD x1 data 0");
		expectItem(1, "WOOL x3 data 14");
		expect("\u00A7cx is not a valid item id!", "isb create x 1");
		expect("\u00A7c999 is not a valid item id!", "isb create 999 1");
		expect("\u00A7c0 is not a valid amount!", "isb create 1 0");
		expect("\u00A7c-1 is not a valid data type!", "isb create 35 -1 1");
		expect("\u00A7cy is not a valid amount!", "isb create 35 1 y");
		// None of the refused commands added an item, so slot 2 stays empty.
		expectItem(2, "null");
	}

	@Test
	public void nameSetsTheHeldItemsName()
	{
		expect("\u00A7cYou must be holding an item to set it's name.", "isb name x");
		run(player, "isb create 276 1");
		// Underscores become spaces and &a becomes the green colour code.
		expect("Set the name of your item to \u00A7aMy Sword\u00A7r!", "isb name &aMy_Sword");
		expectItem(0, "DIAMOND_SWORD x1 data 0 name \u00A7aMy Sword");
	}

	@Test
	public void loreAddSetsAndAppendsAndRemoveDropsALine()
	{
		run(player, "isb create 276 1");
		expect("Added \u00A77Sharp\u00A7r to the lore!", "isb lore add 1 &7Sharp");
		// Adding at an existing line number replaces that line, so Sharp becomes Blunt.
		run(player, "isb lore add 1 Blunt");
		run(player, "isb lore add 5 Heavy_blade");
		expectItem(0, "DIAMOND_SWORD x1 data 0 lore [Blunt, Heavy blade]");
		expect("\u00A7cLine number is too high! Highest is 2.", "isb lore remove 3");
		expect("Removed lore line 1!", "isb lore remove 1");
		expectItem(0, "DIAMOND_SWORD x1 data 0 lore [Heavy blade]");
		expect("\u00A7c0 is not a valid lore line!", "isb lore remove 0");
		expect("\u00A7cx is not a lore line!", "isb lore add x y");
	}
}
