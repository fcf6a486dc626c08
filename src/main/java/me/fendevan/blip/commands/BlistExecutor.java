/*
 * Lets operators list the Users and Addresses from banned.yml and the User and Address lists from
 * muted.yml, either all together or one group chosen by argument. When all four lists are empty, a
 * single notice replaces the whole listing; otherwise each chosen list prints its entries or its
 * own empty notice.
 */
package me.fendevan.blip.commands;

import java.util.List;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BlistExecutor implements CommandExecutor {
	private Blip plugin;

	public BlistExecutor(Blip plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!sender.isOp()) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
			return true;
		}
		// At most one argument is allowed, and it must be users, ips or muted in any case: "/blist
		// IPS" passes, while "/blist ips users" prints the usage.
		if((args.length > 1) || (args.length == 1 && !args[0].equalsIgnoreCase("muted") && !args[0].equalsIgnoreCase("ips") && !args[0].equalsIgnoreCase("users"))) {
			sender.sendMessage(ChatColor.RED + "Usage: /blist [users|ips|muted]");
			return true;
		}
		
		List<String> busers = plugin.banned.getStringList("Users");
		List<String> bips = plugin.banned.getStringList("Addresses");
		List<String> musers = plugin.muted.getStringList("User");
		List<String> mips = plugin.muted.getStringList("Address");
		
		// When all four lists are empty, even a request for one group, such as "/blist ips", gets
		// only this single notice.
		if(!checkLists()) {
			sender.sendMessage(ChatColor.AQUA + "No banned or muted players or IPs.");
			return true;
		}
		
		// The bare command prints every part; users, ips or muted prints only that part.
		String part = args.length == 0 ? "" : args[0].toLowerCase();
		if(part.isEmpty() || part.equals("users")) {
			if(busers.size() > 0)
			{
			sender.sendMessage(ChatColor.BOLD + "Banned Users:");
			for(String user : busers) {
				sender.sendMessage(ChatColor.AQUA + user);
			}
			} else
			{
				sender.sendMessage(ChatColor.BOLD + "No banned users.");
			}
		}
		if(part.isEmpty() || part.equals("ips")) {
			if(bips.size() > 0) {
			sender.sendMessage(ChatColor.BOLD + "Banned IPs:");
			for(String ip : bips) {
				sender.sendMessage(ChatColor.AQUA + ip);
			}
			} else
			{
				sender.sendMessage(ChatColor.BOLD + "No banned IPs.");
			}
		}
		// muted covers both muted names and muted addresses.
		if(part.isEmpty() || part.equals("muted")) {
			if(musers.size() > 0) {
			sender.sendMessage(ChatColor.BOLD + "Muted Users:");
			for(String user : musers) {
				sender.sendMessage(ChatColor.AQUA + user);
			}
			} else
			{
				sender.sendMessage(ChatColor.BOLD + "No muted users.");
			}
			if(mips.size() > 0){
			sender.sendMessage(ChatColor.BOLD + "Muted IPs:");
			for(String ip : mips) {
				sender.sendMessage(ChatColor.AQUA + ip);
			}
			} else
			{
				sender.sendMessage(ChatColor.BOLD + "No muted IPs.");
			}
		}
		return true;
	}
	
	//Returns true if there are entries, false if not.
	private boolean checkLists() {
		// True when any of the four lists has at least one entry.
		if(plugin.banned.getStringList("Users").size() > 0 || plugin.banned.getStringList("Addresses").size() > 0 || plugin.muted.getStringList("User").size() > 0 || plugin.muted.getStringList("Address").size() > 0)
		{
			return true;
		} else {
			return false;
		}
	}

}
