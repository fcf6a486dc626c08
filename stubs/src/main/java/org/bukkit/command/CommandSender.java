// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

/** Who runs a command: a player or the console. Each message sent is kept and printed by the server. */
public abstract class CommandSender {
	private final Server server;
	private final String name;
	private boolean op;
	private final List<String> messages = new ArrayList<>();

	protected CommandSender(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + message);
	}

	/** Every message this sender was sent, oldest first. */
	public List<String> getMessages() {
		return messages;
	}
}
