/*
 * Tests the ban, unban, IP ban, kick, mute and list commands: the op check, each refusal, autoban
 * and doomban, the kicks printed by the server, and what is saved. Tests read plugin fields for
 * the state in memory and file() for what reached banned.yml and muted.yml.
 */
package me.fendevan.blip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	@Test
	void commandsRefuseNonOps() {
		Player steve = join("steve", "203.0.113.5");
		for (String command : List.of("bban", "bunban", "bbanip", "bunbanip", "bkick", "bmute", "blist")) {
			// Each command gets one argument, so only the op check can refuse it.
			assertEquals("You do not have permission to use this command.", run(steve, command + " 203.0.113.6"), command);
		}
	}

	@Test
	void banKicksWithTheMessageAndKeepsTheNameOut() throws IOException {
		Player admin = op("admin", "198.51.100.1");
		join("steve", "203.0.113.5");
		assertEquals("steve has been banned.", run(admin, "bban steve cheating"));
		assertTrue(shown().contains("steve was kicked: cheating \n"));
		// A later login under the banned name gets a fixed message, not the ban reason.
		assertEquals("You are banned from this server.", server.login("steve", "203.0.113.5").getKickMessage());
		assertEquals(List.of("steve"), file("banned.yml").getStringList("Users"));
	}

	@Test
	void banRefusalsAndWhatOnlyTheConsoleMayBan() {
		// dottedOp turns naming standards off so "a.b" can join, and "A.b" still counts as the
		// sender's own name.
		Player ab = dottedOp();
		Player steve = op("steve", "203.0.113.5");
		plugin.config.set("blip.unbannableusers", List.of("jeb"));
		assertEquals("You cannot ban yourself!", run(ab, "bban A.b"));
		assertEquals("OPs cannot be banned!", run(ab, "bban steve"));
		assertEquals("This user cannot be banned!", run(ab, "bban jeb"));
		// The console bans both the op steve and the listed jeb, which a player op could not;
		// steve is kicked as well.
		run(console, "bban steve");
		run(console, "bban jeb");
		assertNull(server.getPlayer("steve"));
		assertEquals("jeb is already banned.", run(ab, "bban jeb"));
		assertEquals(List.of("steve", "jeb"), plugin.banned.getStringList("Users"));
	}

	@Test
	void banUnderAutobanAddsOnlyAddressesNotYetBanned() {
		join("steve", "203.0.113.5");
		run(console, "bbanip 203.0.113.5");
		run(console, "blip ab");
		assertEquals("All 1 of steve's IPs have been banned.\nsteve has been banned.", run(console, "bban steve"));
		assertEquals(List.of("203.0.113.5"), plugin.banned.getStringList("Addresses"));
	}

	@Test
	void doombanListedTargetsBanTheSenderInsteadButNotTheConsole() {
		plugin.config.set("blip.doombanusers", List.of("notch", "jeb"));
		plugin.config.set("blip.doombanips", List.of("192.0.2.1", "192.0.2.2"));
		dottedOp();
		Player cd = op("c.d", "198.51.100.8");
		// A player op who targets a listed name or address is banned and kicked in its place.
		// Stored names have their dots turned into underscores, which gives a_b and c_d below.
		server.type(server.getPlayer("a.b"), "/bban notch");
		run(cd, "bbanip 192.0.2.1");
		assertNull(server.getPlayer("a.b"));
		assertNull(server.getPlayer("c.d"));
		assertTrue(shown().contains("c.d was kicked: You tried to ban someone who cannot be banned"));
		// The console is not doombanned, so its bans of listed targets go through.
		run(console, "bban notch");
		assertEquals("IP: 192.0.2.1 has been banned.", run(console, "bbanip 192.0.2.1"));
		assertEquals(List.of("a_b", "c_d", "notch"), plugin.banned.getStringList("Users"));
		assertEquals(List.of("192.0.2.1"), plugin.banned.getStringList("Addresses"));
		// A sender that is neither a player nor the console, such as a remote console, has no one to kick.
		CommandSender rcon = new CommandSender(server, "Rcon", true) {};
		assertEquals("", run(rcon, "bban jeb"));
		assertEquals("", run(rcon, "bbanip 192.0.2.2"));
	}

	@Test
	void unbanLetsTheNameBackIn() {
		run(console, "bban steve");
		// Unbanning ignores case, and the reply repeats the name as it was typed.
		assertEquals("Steve has been unbanned.", run(console, "bunban Steve"));
		assertNotNull(join("steve", "203.0.113.5"));
		run(console, "bban a.b");
		assertEquals("a.b has been unbanned.", run(console, "bunban a.b"));
		assertEquals("steve is not banned.", run(console, "bunban steve"));
	}

	@Test
	void banIpKicksThePlayersRecordedOnIt() throws IOException {
		join("steve", "203.0.113.5");
		join("alex", "203.0.113.5");
		join("bob", "198.51.100.2");
		// bbip is the alias of bbanip. The ban kicks every online player recorded on the address
		// (steve and alex) with the given reason, and bob, on another address, stays online.
		assertEquals("IP: 203.0.113.5 has been banned.", run(console, "bbip 203.0.113.5 go away"));
		assertTrue(shown().contains("steve was kicked: go away \n"));
		assertNull(server.getPlayer("alex"));
		assertNotNull(server.getPlayer("bob"));
		assertEquals(List.of("203.0.113.5"), file("banned.yml").getStringList("Addresses"));
	}

	@Test
	void banIpRefusesInvalidOwnAndUnbannableAddresses() {
		Player ab = dottedOp();
		plugin.config.set("blip.unbannableips", List.of("192.0.2.9"));
		// A part above 255 and a trailing letter both make an address invalid.
		for (String address : List.of("999.1.1.1", "203.0.113.5x")) {
			assertEquals("That doesn't seem to be a valid IP address!", run(ab, "bbanip " + address), address);
		}
		assertEquals("You cannot ban your own IP!", run(ab, "bbanip 198.51.100.9"));
		assertEquals("This IP cannot be banned!", run(ab, "bbanip 192.0.2.9"));
		assertEquals(List.of(), plugin.banned.getStringList("Addresses"));
	}

	@Test
	void unbanIpLetsTheAddressBackIn() {
		run(console, "bbanip 203.0.113.7");
		// buip is the alias of bunbanip.
		assertEquals("203.0.113.7 has been unbanned.", run(console, "buip 203.0.113.7"));
		assertNotNull(join("alex", "203.0.113.7"));
		assertEquals("203.0.113.7 is not banned.", run(console, "bunbanip 203.0.113.7"));
	}

	@Test
	void kickTakesAnOnlinePlayerOffWithTheMessage() {
		join("steve", "203.0.113.5");
		// bk is the alias of bkick; the lookup ignores case and the reason's words are joined with
		// a trailing space.
		assertEquals("steve was kicked from the server.", run(console, "bk Steve be nice"));
		assertTrue(shown().contains("steve was kicked: be nice \n"));
		assertEquals("steve is not online.", run(console, "bkick steve"));
	}

	@Test
	void muteTogglesNamesAndAddresses() throws IOException {
		// Each bmute call toggles: an address goes to muted.yml's Address list, and any other name
		// goes in lower case to its User list. Note the singular keys, unlike Users and Addresses
		// in banned.yml.
		assertEquals("User: Steve has been muted.", run(console, "bm Steve"));
		assertEquals("IP: 203.0.113.5 has been muted.", run(console, "bmute 203.0.113.5"));
		assertEquals(List.of("steve"), file("muted.yml").getStringList("User"));
		assertEquals(List.of("203.0.113.5"), file("muted.yml").getStringList("Address"));
		assertEquals("User: steve has been unmuted.", run(console, "bmute steve"));
		assertEquals("IP: 203.0.113.5 has been unmuted.", run(console, "bmute 203.0.113.5"));
		assertEquals(List.of(), file("muted.yml").getStringList("User"));
	}

	@Test
	void listShowsEveryPart() {
		run(console, "bban steve");
		run(console, "bbanip 203.0.113.7");
		run(console, "bmute alex");
		// The parts come in the order banned users, banned IPs, muted users, muted IPs, and an
		// empty part gets a "No ..." line.
		assertEquals("Banned Users:\nsteve\nBanned IPs:\n203.0.113.7\nMuted Users:\nalex\nNo muted IPs.", run(console, "blist"));
	}

	@Test
	void listShowsOnePartOnRequest() {
		run(console, "bban steve");
		run(console, "bmute alex");
		assertEquals("Banned Users:\nsteve", run(console, "blist users"));
		// The part name ignores case, "muted" shows both muted parts, and more than one argument
		// gets the usage line.
		assertEquals("No banned IPs.", run(console, "blist IPS"));
		assertEquals("Muted Users:\nalex\nNo muted IPs.", run(console, "blist muted"));
		assertEquals("Usage: /blist [users|ips|muted]", run(console, "blist bogus"));
		assertEquals("Usage: /blist [users|ips|muted]", run(console, "blist users ips"));
	}
}
