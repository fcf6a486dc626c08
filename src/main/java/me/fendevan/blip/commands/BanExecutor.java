/*
 * Handles the player ban command for operators. The target name is put in its stored form, then
 * checked against the existing bans, the sender's own name, online operators, the doomban list and
 * the unbannable list; any of these can end the command early. A normal ban can also ban every
 * address recorded for the player, then adds the name to Users in banned.yml, saves, and kicks the
 * target if online with the given message or the configured one. The console gets past the
 * operator, doomban and unbannable checks that stop other senders, but those console paths skip
 * the address step.
 */
package me.fendevan.blip.commands;

import java.io.IOException;
import java.util.List;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class BanExecutor implements CommandExecutor {
	private Blip plugin;
	
	public BanExecutor(Blip plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if(!sender.isOp()) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /bban <player> [message]");
			return true;
		}
		// playerArg is the stored form used for the lists (Some.Name becomes some_name). args0
		// keeps the dots and is used in messages and in the online lookups after the operator
		// check.
		String playerArg = args[0].toLowerCase().replace(".", "_");
		String args0 = args[0].toLowerCase();
		List<String> banned = plugin.banned.getStringList("Users");
		
		if(banned.contains(playerArg)) {
			sender.sendMessage(ChatColor.RED + playerArg + " is already banned.");
			return true;
		}
		
		// The underscored argument is compared with the sender's name in the same stored form.
		if(playerArg.equals(sender.getName().toLowerCase().replace(".", "_"))) {
                    plugin.log.info(sender.getName().toLowerCase() + " attempted to ban themselves.");
                    sender.sendMessage(ChatColor.RED + "You cannot ban yourself!");
                    return true;
                }
                
		// With op kicking disabled, an online operator can be banned only from the console, and
		// that path bans and kicks without touching addresses. An offline operator falls through
		// to the normal ban.
		if(!plugin.config.getBoolean("blip.enable-op-kicking")) {
			if(plugin.getServer().getPlayer(playerArg) != null) {
			Player targetPlayer = plugin.getServer().getPlayer(playerArg);
			if(targetPlayer.isOp()) {
				if(sender instanceof ConsoleCommandSender) {
					plugin.log.warn("OP: " + playerArg + " was banned by the console.");
					plugin.getServer().getPlayer(playerArg).kickPlayer(plugin.config.getString("blip.banmsg"));
					List<String> bannedUsers = plugin.banned.getStringList("Users");
					bannedUsers.add(playerArg);
					plugin.banned.set("Users", bannedUsers);
					try {
						plugin.banned.save(plugin.bannedFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					return true;
				} else {
				sender.sendMessage(ChatColor.RED+"OPs cannot be banned!");
				return true;
				}
			} //end if targetPlayer
			}	//end if getPlayer
		} //end if config
		
		// If the target is on the doomban list, any sender other than the console bans and kicks
		// themselves instead.
		if(plugin.config.getStringList("blip.doombanusers").contains(playerArg)) {
			if(sender instanceof ConsoleCommandSender) {
				plugin.log.warn("Doomban-listed user: " + playerArg +" was banned by the console.");
				Player target = plugin.getServer().getPlayer(args0);
				if(target != null) target.kickPlayer(plugin.config.getString("blip.banmsg"));
				List<String> bannedUsers = plugin.banned.getStringList("Users");
				bannedUsers.add(playerArg);
				plugin.banned.set("Users", bannedUsers);
				try {
					plugin.banned.save(plugin.bannedFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return true;
			}
			// The sender is looked up as an online player by their lowercased name, and banned
			// under the stored form.
			String senderName = sender.getName().toLowerCase();
			Player senderPlayer = plugin.getServer().getPlayer(senderName);
			List<String> bannedUsers = plugin.banned.getStringList("Users");
			bannedUsers.add(senderName.replace(".", "_"));
			plugin.banned.set("Users", bannedUsers);
			try {
				plugin.banned.save(plugin.bannedFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(senderPlayer != null) senderPlayer.kickPlayer(plugin.config.getString("blip.doombanmsg"));
                        return true;
			
		}
                
		// Names listed as unbannable can be banned only from the console, again without the
		// address step.
		if(plugin.config.getStringList("blip.unbannableusers").contains(playerArg)) {
			if(sender instanceof ConsoleCommandSender) {
				plugin.log.warn("Unbannable user: " + playerArg +" was banned by the console.");
				Player target = plugin.getServer().getPlayer(args0);
				if(target != null) target.kickPlayer(plugin.config.getString("blip.banmsg"));
				List<String> bannedUsers = plugin.banned.getStringList("Users");
				bannedUsers.add(playerArg);
				plugin.banned.set("Users", bannedUsers);
				try {
					plugin.banned.save(plugin.bannedFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
			sender.sendMessage(ChatColor.RED + "This user cannot be banned!");
			return true;
			}
			return true;
		}
		
		// Autoban adds every IP recorded for the user that is not yet in the banned list.
		if(plugin.config.getBoolean("blip.autoban-enabled")) {
			
			List<String> userIps = plugin.users.getStringList("User." + playerArg + ".ips");
			List<String> banIps = plugin.banned.getStringList("Addresses");
			int listSize = userIps.size();
			for(int i = 0; i < listSize; i++) {
				String ip = userIps.get(i);
				if(!banIps.contains(ip)) banIps.add(ip);
			}
			plugin.banned.set("Addresses", banIps);
			try {
				plugin.banned.save(plugin.bannedFile);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		
		
		
		// banned was read before the checks above, and every path that writes Users has already
		// returned, so appending to it keeps all earlier entries.
		banned.add(playerArg);
		plugin.banned.set("Users", banned);
		try {
			plugin.banned.save(plugin.bannedFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Player target = plugin.getServer().getPlayer(args0);
		if(target != null) {
			String kickMsg = "";
			// Extra arguments form the kick message, each followed by a space: "/bban bob go away"
			// kicks with "go away ".
			if(args.length > 1) {
			for(int i = 1; i < args.length; i++) {
				kickMsg+=args[i]+" ";
			}
			} else {
			kickMsg = plugin.getConfig().getString("blip.banmsg","You have been banned!");
			}
			target.kickPlayer(kickMsg);
		}
		String autoCheck = ".";
		if(plugin.config.getBoolean("blip.autoban-enabled")) autoCheck = " and his IPs.";
		plugin.log.info(sender.getName() + " has banned " + args0+autoCheck);
		// The count is every address recorded for the name, including ones banned earlier: with 3
		// recorded and 1 already banned, it still reports All 3.
		if(plugin.config.getBoolean("blip.autoban-enabled")) sender.sendMessage(ChatColor.GREEN + "All " + plugin.users.getStringList("User." + playerArg + ".ips").size() + " of " + args0 + "'s IPs have been banned.");
		
		sender.sendMessage(ChatColor.GREEN + args0 + " has been banned.");
		return true;
	}

}
