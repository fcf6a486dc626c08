/*
 * Handles the address ban command for operators. The argument must be a dotted IPv4 address that
 * is not already banned, not recorded for the sender, and not listed as unbannable. If a sender
 * other than the console names a doomban-listed address, the sender is banned and kicked instead.
 * On success the address is added to Addresses in banned.yml and saved, and each online player
 * whose recorded addresses include it is kicked with the given or configured message.
 */
package me.fendevan.blip.commands;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanIpExecutor implements CommandExecutor {
	private Blip plugin;
	
	public BanIpExecutor(Blip plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		if(!sender.isOp()) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(ChatColor.RED + "Usage: /bbanip <IP_Address> [message]");
			return true;
		}
		
		String ipArg = args[0];
		// Accepts a dotted address with each part from 0 to 255, and nothing around it.
		Pattern pattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
		boolean isIp = pattern.matcher(ipArg).matches();
		
		if(!isIp) {
			sender.sendMessage(ChatColor.RED + "That doesn't seem to be a valid IP address!");
			return true;
		}
		
		// Addresses are kept in raw dotted form, the same form LoginListener records and checks.
		List<String> banned = plugin.banned.getStringList("Addresses");
		
		if(banned.contains(ipArg)) {
			sender.sendMessage(ChatColor.RED + ipArg + " is already banned");
			return true;
		}
		
		// The sender's own recorded IPs are read under their stored name.
		if(plugin.users.getStringList("User."+sender.getName().toLowerCase().replace(".", "_")+".ips").contains(ipArg)) {
			sender.sendMessage(ChatColor.RED + "You cannot ban your own IP!");
			return true;
		}
		
		// Naming a doomban-listed IP bans and kicks the sender instead; the console's ban goes on
		// as an ordinary address ban.
		if(plugin.config.getStringList("blip.doombanips").contains(ipArg)) {
			
			// The console is recognised here by its name, compared without case.
			if(!sender.getName().equalsIgnoreCase("console")) {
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
			} else {
				plugin.log.info("Doomban-listed user: " + ipArg +" was banned by the console.");
			}
		}

		// This check comes after the doomban step, so an address on both lists still stops here
		// when the console names it, after the doomban log line.
		if(plugin.config.getStringList("blip.unbannableips").contains(ipArg)) {
			sender.sendMessage(ChatColor.RED + "This IP cannot be banned!");
			return true;
		}
		
		banned.add(ipArg);
		plugin.banned.set("Addresses", banned);
		
		try {
			plugin.banned.save(plugin.bannedFile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String kickMsg = "";
		
		// Extra arguments become the kick message, each followed by a space; without them
		// blip.banmsg is used, defaulting to "You have been banned!".
		if(args.length > 1) {
		for(int i = 1; i < args.length; i++) {
			kickMsg+=args[i]+" ";
		}
		} else {
		kickMsg = plugin.getConfig().getString("blip.banmsg","You have been banned!");
		}
		
		// Scans every stored name in users.yml and passes the stored name (underscores for dots)
		// to the online lookup; only online matches are kicked and logged.
		Set<String> users = plugin.users.getConfigurationSection("User").getKeys(false);
		for(String user : users) {
			List<String> userIps = plugin.users.getStringList("User." + user + ".ips");
			if(userIps.contains(ipArg)) {
				Player userCheck = plugin.getServer().getPlayer(user);
				if(userCheck != null) {
					userCheck.kickPlayer(kickMsg);
					plugin.log.info(sender.getName() + " banned " + user + " via IP: " + ipArg + " Reason: " + kickMsg);
				}
			}
		}
		
		sender.sendMessage(ChatColor.GREEN + "IP: " + ipArg + " has been banned.");
		plugin.log.info(sender.getName() + " has banned IP: " + args[0]);
		
		
		return true;
	}

}
