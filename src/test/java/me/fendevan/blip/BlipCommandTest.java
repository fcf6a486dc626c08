/*
 * Tests the /blip subcommands: help and alias listings, ip lookups, the paged list of all
 * addresses, the three toggles, the stored messages and the filtered-word list. Each test enables
 * the plug-in on a new temporary folder, so every toggle and list starts from the bundled
 * defaults.
 */
package me.fendevan.blip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BlipCommandTest extends ServerTest {
	@Test
	void helpAndAliasesShowOpsEverythingAndOthersTheirOwn() {
		String help = run(console, "blip help");
		// The console is an op and sees all 18 help lines, while the non-op steve below sees only
		// his own ip command.
		assertEquals(18, help.split("\n").length);
		assertTrue(help.contains("\n/bunbanip <IP> =>  Unbans an IP.\n"));
		assertTrue(run(console, "blip al").contains("\n/buip <IP> =>  Unbans an IP.\n"));
		Player steve = join("steve", "203.0.113.5");
		assertEquals("Commands:\n/blip ip =>  Gives you your IPs.", run(steve, "blip"));
		assertEquals("Aliased Commands:", run(steve, "blip al"));
		assertEquals("Unrecognized command!", run(console, "blip bogus"));
	}

	@Test
	void ipShowsOwnAddressesAndOnesOfAPlayerOrAnAddress() {
		Player steve = join("steve", "203.0.113.5");
		join("alex", "203.0.113.5");
		assertEquals("Your IPs:\n203.0.113.5", run(steve, "blip ip"));
		assertEquals("You must be OP to view others' IPs!", run(steve, "blip ip alex"));
		// Names are looked up without regard to case, so "Steve" finds steve.
		assertEquals("IPs for steve:\n203.0.113.5", run(console, "blip ip Steve"));
		// An address is shown with its dots as underscores, the form its key takes in users.yml,
		// where a dot would split the path into nested sections.
		assertEquals("Users for 203_0_113_5:\nsteve\nalex", run(console, "blip ip 203.0.113.5"));
		assertEquals("nobody does not seem to have been on this server yet.", run(console, "blip ip nobody"));
	}

	@Test
	void allAddressesComeSixUsersAPage() {
		for (int i = 1; i <= 7; i++) {
			join("user" + i, "203.0.113." + i);
		}
		// Seven users at six a page make 2 pages: user1 to user6 are on page 1, and only user7 is
		// on page 2.
		assertEquals("----[Page 2 / 2 (7 users total)]----\nuser7: \n203.0.113.7", run(console, "blip aip 2"));
		// With no page number, page 1 is shown: a header plus a name line and an address line for
		// each of six users, 1 + 12 = 13 lines.
		assertEquals(13, run(console, "blip aip").split("\n").length);
		for (String page : List.of("0", "3")) {
			// Valid pages run from 1 to 2 here, so 0 and 3 are both out of range.
			assertEquals("That page doesn't exist.", run(console, "blip aip " + page), page);
		}
		assertEquals("Please enter a valid page number.", run(console, "blip aip x"));
	}

	@Test
	void togglesFlipAndAreSaved() throws IOException {
		// Each toggle reports its new state, so by default naming enforcement is on and autoban
		// and word filtering are off.
		assertEquals("Naming standards enforcement is disabled.", run(console, "blip ne"));
		assertEquals("Autobanning is enabled.", run(console, "blip ab"));
		assertEquals("Word filtering is enabled.", run(console, "blip wf"));
		YamlConfiguration saved = file("config.yml");
		assertFalse(saved.getBoolean("blip.enforce-naming-standards"));
		assertTrue(saved.getBoolean("blip.autoban-enabled"));
		assertTrue(saved.getBoolean("blip.enable-word-filtering"));
		assertEquals("Naming standards enforcement is enabled.", run(console, "blip ne"));
	}

	@Test
	void messagesAreStoredAndUsedAtOnce() throws IOException {
		run(console, "blip kickmsg Be nice");
		run(console, "blip banmsg Banned");
		run(console, "blip bjmsg Stay out");
		run(console, "blip dbmsg Doomed");
		YamlConfiguration saved = file("config.yml");
		// Each stored message ends in a space, because its words are joined with a trailing space.
		assertEquals(List.of("Be nice ", "Banned ", "Stay out ", "Doomed "), List.of(saved.getString("blip.kickmsg"),
				saved.getString("blip.banmsg"), saved.getString("blip.banjoinmsg"), saved.getString("blip.doombanmsg")));
		join("steve", "203.0.113.5");
		// The kick uses the new kickmsg without a reload, because config is the same object the
		// plug-in reads.
		run(console, "bkick steve");
		assertTrue(shown().contains("steve was kicked: Be nice \n"));
	}

	@Test
	void filterListsAddsAndRemovesWords() throws IOException {
		assertEquals("No filtered words.", run(console, "blip filter list"));
		// Words are stored in lower case and the duplicate check ignores case; "a" and "r" are
		// short forms of add and remove.
		assertEquals("Word added!", run(console, "blip filter add Darn"));
		assertEquals("That word is already filtered.", run(console, "blip filter a darn"));
		assertEquals("Filtered Words:\ndarn", run(console, "blip filter list"));
		assertEquals(List.of("darn"), file("config.yml").getStringList("blip.filtered-words"));
		assertEquals("Word removed!", run(console, "blip filter remove darn"));
		assertEquals("That word is not being filtered.", run(console, "blip filter r darn"));
		assertEquals(List.of(), file("config.yml").getStringList("blip.filtered-words"));
	}
}
