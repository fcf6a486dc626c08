/*
 * Kicks an online player on an op's /bkick command. The first argument is lowercased and looked up
 * among online players. Any further arguments become the kick message, and otherwise the config
 * value "blip.kickmsg" or "Follow the rules!" is used. The sender is told the result, and it is
 * logged.
 */
package me.fendevan.blip.commands;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickExecutor implements CommandExecutor {

	private Blip plugin;

	public KickExecutor(Blip plugin) {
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
			sender.sendMessage(ChatColor.RED + "Usage: /bkick <player> [message]");
			return true;
		}
		// The lowercased name is used both for the lookup and in every message sent back.
		String playerArg = args[0].toLowerCase();
		Player target = plugin.getServer().getPlayer(playerArg);
		/*
		 * Sends the output if the player isn't found online.
		 */
		if (target == null) {
			sender.sendMessage(ChatColor.RED + playerArg + " is not online.");
			return true;
		}
		String kickMsg = "";
		if (args.length > 1) {
			// Each word gets a trailing space, so "/bkick bob be nice" yields "be nice ".
			for (int i = 1; i < args.length; i++) {
				kickMsg += args[i] + " ";
			}
		} else {
			kickMsg = plugin.getConfig().getString("blip.kickmsg", "Follow the rules!");
		}
		target.kickPlayer(kickMsg);
		sender.sendMessage(ChatColor.GREEN + playerArg + " was kicked from the server.");
		plugin.log.info(playerArg + " was kicked from the server. Reason: " + kickMsg);
		return true;
	}
}
