// Stand-in of the game server that loads the plug-in, written for Blip: not the real one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs one plug-in in a folder and plays what is typed: logins, ops, quits, players' chat and
 * commands, and console commands. Everything it shows goes to the given stream.
 */
public class Server {
	private static final Pattern TYPED = Pattern.compile("(\\S+): (.*)");

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	/** Reads plugin.yml through the loader, makes its main class and enables it, with plugins/<name> as its data folder. */
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** The online player with this name, ignoring case; null when there is none. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void print(String line) {
		out.println(line);
	}

	/** A player connects from the address: online if the result is still ALLOWED after the listeners. */
	public PlayerLoginEvent login(String name, String address) {
		PlayerLoginEvent event = new PlayerLoginEvent(new Player(this, name), address);
		pluginManager.callEvent(event);
		if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
			players.put(name.toLowerCase(), event.getPlayer());
			print(name + " joined the game.");
		} else {
			print(name + " could not log in: " + event.getKickMessage());
		}
		return event;
	}

	public void quit(Player player) {
		if (players.remove(player.getName().toLowerCase(), player)) {
			print(player.getName() + " left the game.");
		}
	}

	/** A player types: text that starts with / is a command, other text is chat. */
	public void type(Player player, String text) {
		if (text.startsWith("/")) {
			dispatch(player, text);
			return;
		}
		PlayerChatEvent event = new PlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			print(player.getName() + ": " + event.getMessage());
		}
	}

	/** Runs a command line (a leading / is optional) as the sender; a command that throws is printed, and the sender told. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while running this command.");
		}
	}

	/** Plays one typed line; false on stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		Matcher typed = TYPED.matcher(line.trim());
		if (typed.matches()) {
			Player player = online(typed.group(1));
			if (player != null) {
				type(player, typed.group(2));
			}
		} else if (words[0].equals("login") && words.length == 3) {
			login(words[1], words[2]);
		} else if (words[0].equals("op") && words.length == 2) {
			Player player = online(words[1]);
			if (player != null) {
				player.setOp(true);
			}
		} else if (words[0].equals("quit") && words.length == 2) {
			Player player = online(words[1]);
			if (player != null) {
				quit(player);
			}
		} else if (words[0].equals("stop")) {
			return false;
		} else if (!line.isBlank()) {
			dispatch(console, line);
		}
		return true;
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			print(name + " is not online.");
		}
		return player;
	}

	/** java -jar bukkit-stand-in-1.0.jar <plug-in jar>: runs the plug-in in this folder, reading lines until stop. */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar bukkit-stand-in-1.0.jar <plug-in jar>");
			System.exit(2);
		}
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server(new File("."), System.out);
		server.enable(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && server.handle(line); line = in.readLine()) {
		}
	}
}
