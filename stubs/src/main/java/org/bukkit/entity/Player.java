// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/** A player; players start as non-ops. */
public class Player extends CommandSender {
	public Player(Server server, String name) {
		super(server, name, false);
	}

	/** Prints the kick and takes the player off the server. */
	public void kickPlayer(String message) {
		getServer().print(getName() + " was kicked: " + message);
		getServer().quit(this);
	}
}
