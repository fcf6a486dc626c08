// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.command;

import org.bukkit.Server;

/** The server's console: an op named CONSOLE. */
public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender(Server server) {
		super(server, "CONSOLE", true);
	}
}
