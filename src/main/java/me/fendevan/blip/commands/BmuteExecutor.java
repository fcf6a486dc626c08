/*
 * Toggles a mute on a player name or IPv4 address for an op's /bmute command. The argument is
 * lowercased and checked against a dotted-quad pattern. It is then added to or removed from the
 * "User" or "Address" string list in the plugin's shared muted configuration, which is saved to
 * the plugin's muted file. A failed save is only printed, so the in-memory change still holds. An
 * online player found by the raw argument is told about a name mute, a name unmute or an IP mute.
 */
package me.fendevan.blip.commands;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class BmuteExecutor implements CommandExecutor {

	private Blip plugin;

	public BmuteExecutor(Blip plugin) {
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
		 * Sends the output if sender doesn't supply arguments.
		 */
		if (args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /bmute <player>");
			sender.sendMessage(ChatColor.RED + "Usage: /bmute <IP>");
			return true;
		}
		// These are the plugin's shared objects, so changes made here are seen by any other code
		// reading plugin.muted.
		FileConfiguration mutedConfig = plugin.muted;
		File mutedFile = plugin.mutedFile;
		List<String> muteUsers = mutedConfig.getStringList("User");
		List<String> muteIps = mutedConfig.getStringList("Address");

		Player targetUser = plugin.getServer().getPlayer(args[0]);
		// Entries are stored lowercased, so "Steve" and "steve" toggle the same entry.
		String playerArg = args[0].toLowerCase();

		Pattern pattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"
				+ "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
		boolean isIp = pattern.matcher(playerArg).find();

		if (!isIp) {
			// A name already in the list means this call unmutes it, so the same command both
			// mutes and unmutes.
			if (muteUsers.contains(playerArg)) {

				muteUsers.remove(playerArg);
				// The edited list must be set back into the configuration before saving, or the
				// file keeps the old list.
				mutedConfig.set("User", muteUsers);
				try {
					mutedConfig.save(mutedFile);
				}
				catch (IOException e) {
					e.printStackTrace();
				}

				plugin.log.info("User: " + args[0] + " was unmuted by " + sender.getName());
				sender.sendMessage(ChatColor.AQUA + "User: " + args[0] + " has been unmuted.");
				if (targetUser != null) {
					targetUser.sendMessage(ChatColor.AQUA + "You have been unmuted.");
				}
				return true;
			}
			// The add only runs when the name is absent, so the list never gets duplicate entries.
			muteUsers.add(playerArg);
			mutedConfig.set("User", muteUsers);
			try {
				mutedConfig.save(mutedFile);
			}
			catch (IOException e) {
				e.printStackTrace();
			}

			plugin.log.info("User: " + args[0] + " was muted by " + sender.getName());
			sender.sendMessage(ChatColor.AQUA + "User: " + args[0] + " has been muted.");
			if (targetUser != null) {
				targetUser.sendMessage(ChatColor.AQUA + "You have been muted.");
			}
			return true;
		}
		// Every path in the name branch returns, so any argument that reaches this point is an IP.
		if (isIp) {
			if (muteIps.contains(playerArg)) {

				muteIps.remove(playerArg);

				mutedConfig.set("Address", muteIps);
				try {
					mutedConfig.save(mutedFile);
				}
				catch (IOException e) {
					e.printStackTrace();
				}

				plugin.log.info("IP: " + args[0] + " was unmuted by " + sender.getName());
				sender.sendMessage(ChatColor.AQUA + "IP: " + args[0] + " has been unmuted.");
				return true;
			}
			muteIps.add(playerArg);
			mutedConfig.set("Address", muteIps);
			try {
				mutedConfig.save(mutedFile);
			}
			catch (IOException e) {
				e.printStackTrace();
			}

			plugin.log.info("IP: " + args[0] + " was muted by " + sender.getName());
			sender.sendMessage(ChatColor.AQUA + "IP: " + args[0] + " has been muted.");
			if (targetUser != null) {
				targetUser.sendMessage(ChatColor.AQUA + "You have been muted.");
			}
			return true;
		}
		return true;
	}
}
