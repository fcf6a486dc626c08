// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.command;

/** Runs a command; returning false sends the sender the command's usage. */
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
