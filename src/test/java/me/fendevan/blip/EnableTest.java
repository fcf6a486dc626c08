/*
 * Tests enabling and reloading: the four data files are written, each command and its alias reach
 * the same answer, and /blip reload rereads changed files and reports one it cannot read.
 */
package me.fendevan.blip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {
	@Test
	void enablingWritesTheFilesAndSetsEveryCommandByNameAndAlias() {
		for (String name : List.of("config.yml", "users.yml", "banned.yml", "muted.yml")) {
			assertTrue(new File(folder, "plugins/Blip/" + name).isFile(), name);
		}
		// Each row holds a name, an alias and the answer to the bare command. Most answer with a
		// usage line, but blist lists and blip shows help. blist has no alias, so its name stands
		// in both places.
		String[][] answers = {
				{ "bban", "bb", "Usage: /bban <player> [message]" },
				{ "bunban", "bu", "Usage: /bunban <player>" },
				{ "bbanip", "bbip", "Usage: /bbanip <IP_Address> [message]" },
				{ "bunbanip", "buip", "Usage: /bunbanip <IP>" },
				{ "bkick", "bk", "Usage: /bkick <player> [message]" },
				{ "bmute", "bm", "Usage: /bmute <player>\nUsage: /bmute <IP>" },
				{ "blist", "blist", "No banned or muted players or IPs." },
				{ "blip", "blip", run(console, "blip help") } };
		for (String[] answer : answers) {
			assertEquals(answer[2], run(console, answer[0]), answer[0]);
			assertEquals(answer[2], run(console, answer[1]), answer[1]);
		}
	}

	@Test
	void reloadReadsChangedFilesAndAnswersTheErrorOfABrokenOne() throws IOException {
		// The file is changed on disk directly, so only the reload can bring alex into memory.
		Files.writeString(plugin.bannedFile.toPath(), "Users: [alex]\nAddresses: []\n");
		assertEquals("Blip has reloaded.", run(console, "blip r"));
		assertEquals(List.of("alex"), plugin.banned.getStringList("Users"));
		// An unclosed list makes muted.yml unreadable, and the reload reports the error.
		Files.writeString(plugin.mutedFile.toPath(), "User: [unclosed\n");
		assertEquals("There was an error reloading Blip.", run(console, "blip reload"));
	}
}
