/*
 * Screens each login. It can reject names outside the allowed pattern. It then records the
 * player's name and address against each other in users.yml, and turns away names or addresses
 * listed in banned.yml. When autoban is on, a banned name joining from a new address, or an
 * unbanned name on a banned address, spreads the ban to the other side. Each change to either file
 * is saved right after it is made; a failed write only prints its stack trace, and the login check
 * goes on.
 */
package me.fendevan.blip;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {
	private Blip plugin;

	public LoginListener(Blip plugin) {
		this.plugin = plugin;
	}
	
	//Handler to intercept player login and ban if necessary
	@EventHandler (priority = EventPriority.HIGH, ignoreCancelled = true)
	public void onPlayerLogin(PlayerLoginEvent event) {
                Player player = event.getPlayer();
		String niceName = player.getName().toLowerCase().replace(".", "_");
		String ip = "";
		// The kick message is read as the address only for an allowed login; any other result
		// leaves ip empty, which the length check below treats as an existing ban.
		if(event.getResult().equals(PlayerLoginEvent.Result.ALLOWED))
		ip = event.getKickMessage();
		String niceIp = ip.replace(".","_");
		String eventPlayer = event.getPlayer().getName();
		 
		if(plugin.config.getBoolean("blip.enforce-naming-standards")) {
			// The whole name must be 1 to 16 letters, digits or underscores. For example,
			// "bob.smith" fails on the dot and is kicked before anything is recorded.
			Pattern pattern = Pattern.compile("[A-Za-z0-9_]{1,16}");
			boolean validName = pattern.matcher(eventPlayer).matches();
			if(!validName) {
				event.setKickMessage("Please come back when you have a valid username!");
				event.setResult(PlayerLoginEvent.Result.KICK_OTHER);
				plugin.log.warn(player.getName() + " was kicked: Invalid Name");
				return;
			}
		}
		
		//If we don't have an IP, we've been banned already.
		if(ip.length() < 2) {
			plugin.log.info(event.getPlayer().getName()+" is already banned by the server or another plugin.");
			return;
		}
		//User and IP list checks
		Set<String> userList = plugin.users.getConfigurationSection("User").getKeys(false);
		Set<String> ipList = plugin.users.getConfigurationSection("Address").getKeys(false);
		if(!userList.contains(niceName)) {
			plugin.users.set("User." + niceName, new ArrayList<String>());
			try {
				plugin.users.save(plugin.usersFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(!ipList.contains(niceIp)) {
			plugin.users.set("Address." + niceIp, new ArrayList<String>());
			try {
				plugin.users.save(plugin.usersFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		//users.yml checks. Add users and addresses to their respective lists
		if(!plugin.users.getStringList("User."+niceName+".ips").contains(ip)) {
			List<String> userIps = plugin.users.getStringList("User."+niceName+".ips");
			userIps.add(ip);
			plugin.users.set("User."+niceName+".ips", userIps);
			try{
				plugin.users.save(plugin.usersFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The section is read again so an address created just above is seen, and the stored name
		// is added to that address's list only once.
		if(plugin.users.getConfigurationSection("Address").getKeys(false).contains(niceIp)) {
			if(!plugin.users.getStringList("Address."+niceIp).contains(niceName)) {
				List<String> ipUsers = plugin.users.getStringList("Address."+niceIp);
				ipUsers.add(niceName);
				plugin.users.set("Address."+niceIp, ipUsers);
				try{
					plugin.users.save(plugin.usersFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		//Ban list checks
		List<String> bannedUsers = plugin.banned.getStringList("Users");
		List<String> bannedIps = plugin.banned.getStringList("Addresses");
		if(bannedUsers.contains(niceName)) {
			event.setKickMessage(plugin.config.getString("blip.banjoinmsg"));
			event.setResult(PlayerLoginEvent.Result.KICK_OTHER);
			//Ban IP on user join if option enabled
			if(plugin.config.getBoolean("blip.autoban-enabled") && !bannedIps.contains(ip) && !plugin.config.getStringList("blip.exemptips").contains(ip)) {
				bannedIps.add(ip);
				plugin.banned.set("Addresses", bannedIps);
				try {
					plugin.banned.save(plugin.bannedFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			plugin.log.info(player.getName() + " tried to join from "+ip+", but is banned.");
			return;
		}
		if(bannedIps.contains(ip)) {
			event.setKickMessage(plugin.config.getString("blip.banjoinmsg"));
			event.setResult(PlayerLoginEvent.Result.KICK_OTHER);
			// This mirrors the user case: an unbanned name joining from a banned address is added
			// to Users unless it is listed in blip.exemptusers.
			if(plugin.config.getBoolean("blip.autoban-enabled") && !bannedUsers.contains(niceName) && !plugin.config.getStringList("blip.exemptusers").contains(niceName)) {
				bannedUsers.add(niceName);
				plugin.banned.set("Users", bannedUsers);
				try {
					plugin.banned.save(plugin.bannedFile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			plugin.log.info(player.getName() + " tried to join from "+ip+", but is banned.");
			return;
		}
		// Reached only by a login that passed every check.
		plugin.log.info(player.getName() + " logged in from "+ip);
	}
}
