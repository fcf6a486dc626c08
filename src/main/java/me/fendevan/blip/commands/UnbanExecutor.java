package me.fendevan.blip.commands;

import java.io.IOException;
import java.util.List;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnbanExecutor implements CommandExecutor {

	private Blip plugin;

	public UnbanExecutor(Blip plugin) {
		this.plugin = plugin;
	}

	@Override public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		/*
		 * Only sends the output if sender isn't OP.
		 */
		if (!sender.isOp()) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		/*
		 * Sends the output if sender doesn't supply exactly one argument.
		 */
		if (args.length != 1) {
			sender.sendMessage(ChatColor.RED + "Usage: /bunban <player>");
			return true;
		}
		// The lookup uses the stored form: lowercased, with dots as underscores.
		String arg = args[0].toLowerCase().replace(".", "_");
		List<String> banned = plugin.banned.getStringList("Users");
		if (!banned.contains(arg)) {
			sender.sendMessage(ChatColor.RED + args[0] + " is not banned.");
			return true;
		}
		banned.remove(arg);
		plugin.banned.set("Users", banned);

		try {
			plugin.banned.save(plugin.bannedFile);
		}
		catch (IOException e) {
			// A failed save is only printed. The unban still holds in memory and is reported as
			// done.
			e.printStackTrace();
		}

		sender.sendMessage(ChatColor.GREEN + args[0] + " has been unbanned.");
		plugin.log.info(sender.getName() + " unbanned " + arg);
		return true;
	}
}
