/*
 * Handles /bunbanip. An op who gives exactly one argument has that exact string removed from the
 * banned file's Addresses list, the file is saved and the sender is told. A non-op, a wrong
 * argument count or an address not on the list gets a red message instead.
 */
package me.fendevan.blip.commands;

import java.io.IOException;
import java.util.List;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnbanIpExecutor implements CommandExecutor {

	private Blip plugin;

	public UnbanIpExecutor(Blip plugin) {
		this.plugin = plugin;
	}

	@Override public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		/*
		 * Only sends the output if sender isn't OP.
		 */
		if (!sender.isOp()) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			// Returning true, here and below, keeps the server from also sending the command's
			// usage line.
			return true;
		}
		/*
		 * Sends the output if sender doesn't supply exactly one argument.
		 */
		if (args.length != 1) {
			sender.sendMessage(ChatColor.RED + "Usage: /bunbanip <IP>");
			return true;
		}
		List<String> banned = plugin.banned.getStringList("Addresses");
		if (!banned.contains(args[0])) {
			sender.sendMessage(ChatColor.RED + args[0] + " is not banned.");
			return true;
		}
		banned.remove(args[0]);
		// The list is edited as a separate object, so only this set puts the change back into
		// banned.
		plugin.banned.set("Addresses", banned);

		try {
			// If saving fails, only the stack trace is printed: the removal stays in memory and
			// the sender is still told it succeeded.
			plugin.banned.save(plugin.bannedFile);
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		sender.sendMessage(ChatColor.GREEN + args[0] + " has been unbanned.");
		plugin.log.info(sender.getName() + " unbanned " + args[0]);
		return true;
	}
}
