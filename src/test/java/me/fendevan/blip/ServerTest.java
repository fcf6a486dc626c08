package me.fendevan.blip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Enables the plug-in in the server stand-in on a new folder for each test. */
abstract class ServerTest {
	@TempDir
	File folder;
	final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	Server server;
	Blip plugin;
	CommandSender console;

	@BeforeEach
	void enable() throws Exception {
		server = new Server(folder, new PrintStream(shown, true, StandardCharsets.UTF_8));
		plugin = (Blip) server.enable(getClass().getClassLoader());
		console = server.getConsoleSender();
	}

	/** Runs the command line as the sender: what it was sent, a message a line, without colour codes. */
	String run(CommandSender sender, String line) {
		int seen = sender.getMessages().size();
		server.dispatch(sender, line);
		return plain(sender.getMessages().subList(seen, sender.getMessages().size()));
	}

	static String plain(List<String> messages) {
		return String.join("\n", messages).replaceAll("\u00a7.", "");
	}

	/** What the server printed so far, without colour codes. */
	String shown() {
		return shown.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}

	/** Logs the player in: the player, or null when refused. */
	Player join(String name, String address) {
		server.login(name, address);
		return server.getPlayer(name);
	}

	Player op(String name, String address) {
		Player player = join(name, address);
		player.setOp(true);
		return player;
	}

	/** An op whose name has a dot, logged in with naming standards turned off. */
	Player dottedOp() {
		run(console, "blip ne");
		return op("a.b", "198.51.100.9");
	}

	/** What a file of the data folder holds now. */
	YamlConfiguration file(String name) throws IOException {
		YamlConfiguration file = new YamlConfiguration();
		file.load(new File(plugin.getDataFolder(), name));
		return file;
	}
}
