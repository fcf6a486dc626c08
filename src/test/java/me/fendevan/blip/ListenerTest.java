/*
 * Tests the login and chat listeners: names and addresses recorded in users.yml, the name check
 * and bans applied at login, autoban with its exemptions, and mutes and the word filter applied to
 * chat.
 */
package me.fendevan.blip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ListenerTest extends ServerTest {
	@Test
	void loginRecordsAddressesAndNamesThatSurviveAReload() {
		join("Steve", "203.0.113.5");
		join("steve", "198.51.100.2");
		// "Steve" and "steve" share one lower-case record holding both addresses, and reloading
		// from disk shows both were saved.
		assertTrue(plugin.reloadBlip());
		assertEquals(List.of("203.0.113.5", "198.51.100.2"), plugin.users.getStringList("User.steve.ips"));
		assertEquals(List.of("steve"), plugin.users.getStringList("Address.203_0_113_5"));
	}

	@Test
	void chatHushesMutedNamesAndHidesFilteredWords() {
		Player steve = join("steve", "203.0.113.5");
		run(console, "blip wf");
		run(console, "blip filter add darn");
		server.type(steve, "oh darn it");
		// The filtered word is replaced by symbols, and the line printed gains a trailing space.
		assertTrue(shown().contains("steve: oh &#@$!* it \n"));
		run(console, "bmute steve");
		server.type(steve, "still here");
		// The second message steve got is the answer to his muted chat, and the chat line itself
		// is not printed.
		assertEquals("Hush!", plain(steve.getMessages().subList(1, 2)));
		assertFalse(shown().contains("still here"));
	}

	@Test
	void mutedAddressHushesEveryNameOnIt() {
		run(console, "bmute 203.0.113.5");
		Player alex = join("alex", "203.0.113.5");
		server.type(alex, "hi");
		assertEquals("Hush!", plain(alex.getMessages()));
		assertFalse(shown().contains("alex: hi"));
	}

	@Test
	void loginRefusesBadNamesAndNewNamesOnBannedAddresses() {
		// "bad-name" fails naming standards, which are enforced by default.
		assertEquals("Please come back when you have a valid username!", server.login("bad-name", "203.0.113.5").getKickMessage());
		run(console, "bbanip 203.0.113.7");
		assertEquals("You are banned from this server.", server.login("alex", "203.0.113.7").getKickMessage());
		// With autoban off, a new name on a banned address is refused but not banned.
		assertEquals(List.of(), plugin.banned.getStringList("Users"));
		run(console, "blip ab");
		plugin.config.set("blip.exemptusers", List.of("bob"));
		// With autoban on, a refused name is banned unless it is exempt, so only alex is added,
		// though bob is refused too.
		assertNull(join("bob", "203.0.113.7"));
		assertNull(join("alex", "203.0.113.7"));
		assertEquals(List.of("alex"), plugin.banned.getStringList("Users"));
	}

	@Test
	void bannedNameUnderAutobanBansItsAddressUnlessExempt() {
		run(console, "bban steve");
		run(console, "blip ab");
		plugin.config.set("blip.exemptips", List.of("198.51.100.2"));
		// From an exempt address the banned name is still refused, but only the other address is
		// added to the ban list.
		assertNull(join("steve", "198.51.100.2"));
		assertNull(join("steve", "203.0.113.5"));
		assertEquals(List.of("203.0.113.5"), plugin.banned.getStringList("Addresses"));
	}
}
