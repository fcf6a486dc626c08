/*
 * Runs one plugin command by matching its first argument, case-insensitively, against a chain of
 * subcommands. The subcommands reload the plugin, list recorded IPs from the plugin's users store,
 * toggle or set values in the plugin's config, and edit a filtered-word list. Every branch works
 * on the shared plugin.users and plugin.config objects. Config changes are made in memory first
 * and then written to plugin.configFile. Most branches require sender.isOp(); the self IP lookup,
 * help and alias listings do not. With no arguments the help text is shown.
 */
package me.fendevan.blip.commands;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import me.fendevan.blip.Blip;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

/**
 * Stateless apart from the plugin reference, so one instance can serve every call; each call reads
 * and writes only the plugin's shared stores.
 */
public class BlipExecutor implements CommandExecutor {
	
	/**
	 * Set once in the constructor; gives access to users, config, configFile, log and reloadBlip.
	 */
	private Blip plugin;
	
	public BlipExecutor(Blip plugin){
		this.plugin = plugin;
	}
		
	/**
	 * The order of the else-if chain matters: "ip" with a second argument is tested here before
	 * the bare "ip" branch further down, so "/blip ip" alone reaches the self lookup and "/blip ip
	 * x" never does.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(args.length > 0){
			if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("r")){
				if(sender.isOp()){
					// reloadBlip reports success as a boolean, which only chooses between the
					// green and red reply.
					boolean reloadSuccess = plugin.reloadBlip();
					if(reloadSuccess)sender.sendMessage(ChatColor.GREEN + "Blip has reloaded.");
					else sender.sendMessage(ChatColor.RED + "There was an error reloading Blip.");
				}else sender.sendMessage(ChatColor.RED + "You do no have access to this command!");
			}else if(args[0].equalsIgnoreCase("ip") && args.length > 1){
				if(sender.isOp()){
					// Lowercasing leaves digits and dots untouched, so an IPv4 string still
					// matches the pattern below.
					String playerArg = args[1].toLowerCase();
					// IPv4 address: look up users by address, otherwise look up a player's IPs
					Pattern pattern = Pattern.compile("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
					boolean isIp = pattern.matcher(playerArg).matches();
					if(!isIp){
						// In a Bukkit configuration '.' separates path segments, so dots are
						// stored as underscores; without this "a.b" would be read as nested keys.
						// The header below shows this converted key, not the raw argument.
						String arg1 = args[1].toLowerCase().replace(".", "_");
						// User.<name>.ips holds the list of addresses recorded for that name.
						if(plugin.users.contains("User." + arg1)){
							List<String> ips = plugin.users.getStringList("User." + arg1 + ".ips");
							int ipSize = ips.size();
							sender.sendMessage(ChatColor.BOLD + "IPs for " + arg1 + ":");
							for(int i = 0; i < ipSize; i++){
								sender.sendMessage(ChatColor.AQUA + ips.get(i));
							}
						}else{
							// The raw argument is echoed, so the sender sees what they typed
							// rather than the converted key.
							sender.sendMessage(ChatColor.RED + args[1] + " does not seem to have been on this server yet.");
						}
					}else{
						if(isIp){
							String arg1 = args[1].replace(".", "_");
							if(plugin.users.contains("Address." + arg1)){
								// Unlike the player entries, the list of user names sits directly
								// under Address.<ip>, with no ".ips" child.
								List<String> users = plugin.users.getStringList("Address." + arg1);
								int usersSize = users.size();
								sender.sendMessage(ChatColor.BOLD + "Users for " + arg1 + ":");
								for(int i = 0; i < usersSize; i++){
									sender.sendMessage(ChatColor.AQUA + users.get(i));
								}
							}else{
								sender.sendMessage(ChatColor.RED + args[1] + " does not seem to have been on this server yet.");
							}
						}
					}
				}else sender.sendMessage(ChatColor.RED + "You must be OP to view others' IPs!");
			}else if(args[0].equalsIgnoreCase("aip")){
				if(sender.isOp()){
					// getKeys(false) returns only the direct children of User, so each user name
					// counts once, however many IPs it holds.
					int listCount = plugin.users.getConfigurationSection("User").getKeys(false).size();
					// Dividing by 6.0 keeps the fraction so ceil can round up. For example, 13
					// users give 2.17, which makes 3 pages. With 0 users pageCount is 0, and the
					// default page 1 shows only the header "Page 1 / 0".
					int pageCount = (int)Math.ceil(listCount / 6.0);
					int page = 1;
					if(args.length > 1){
						// One to eight digits keeps parseInt within int range (at most 99,999,999)
						// and rejects signs, so "-1" gets the invalid-number reply while "0"
						// passes here and fails the range check.
						Pattern pattern = Pattern.compile("([0-9]{1,8})");
						boolean validPage = pattern.matcher(args[1]).matches();
						if(validPage){
							page = Integer.parseInt(args[1]);
							// Pages run from 1 to pageCount.
							if(page < 1 || page > pageCount){
								sender.sendMessage(ChatColor.RED + "That page doesn't exist.");
								return true;
							}
						}else{
							sender.sendMessage(ChatColor.RED + "Please enter a valid page number.");
							return true;
						}
					}
					// six users per page, positions counted from 1
					int i = 1;
					// For page 2, low is 7 and high is 13, so positions 7 to 12 are shown.
					int low = 1 + ((page - 1) * 6);
					int high = low + 6;
					sender.sendMessage(ChatColor.GREEN + "----[" + ChatColor.BOLD + "Page " + ChatColor.AQUA + page + ChatColor.GREEN + ChatColor.BOLD + " / " + ChatColor.AQUA + pageCount + ChatColor.GREEN + " (" + ChatColor.AQUA + listCount + " users total" + ChatColor.GREEN + ")]----");
					// Walks the same key set that was counted, in the section's own key order; i
					// advances on every key, including those outside the window, and the loop
					// never stops early.
					for(String user : plugin.users.getConfigurationSection("User").getKeys(false)){
						if(i >= low && i < high){
							sender.sendMessage(ChatColor.BOLD + user + ": ");
							for(String ip : plugin.users.getStringList("User." + user + ".ips")){
								sender.sendMessage(ChatColor.AQUA + ip);
							}
						}
						i++;
					}
				}else sender.sendMessage(ChatColor.RED + "You must be OP to view others' IPs!");
			}else if(args[0].equalsIgnoreCase("ne")){
				if(sender.isOp()){
					// getBoolean gives false for an absent key with no default, so the first
					// toggle of a missing setting turns it on.
					if(plugin.config.getBoolean("blip.enforce-naming-standards")){
						plugin.config.set("blip.enforce-naming-standards", false);
						sender.sendMessage(ChatColor.AQUA + "Naming standards enforcement is disabled.");
						plugin.log.warn(sender.getName() + " has disabled standard naming enforcement.");
					}else{
						plugin.config.set("blip.enforce-naming-standards", true);
						sender.sendMessage(ChatColor.GREEN + "Naming standards enforcement is enabled.");
						plugin.log.warn(sender.getName() + " has enabled standard naming enforcement.");
					}
					// The setting is already changed in memory and the sender already told; if
					// saving throws, only a stack trace is printed and the file keeps the old
					// value until a later save succeeds.
					try {
						plugin.config.save(plugin.configFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("ab")){
				if(sender.isOp()){
					// Same read, flip, report, log, save sequence as the naming toggle, on the
					// autoban key.
					if(plugin.config.getBoolean("blip.autoban-enabled")){
						plugin.config.set("blip.autoban-enabled", false);
						sender.sendMessage(ChatColor.AQUA + "Autobanning is disabled.");
						plugin.log.warn(sender.getName() + " has disabled autobanning.");
					}else{
						plugin.config.set("blip.autoban-enabled", true);
						sender.sendMessage(ChatColor.GREEN + "Autobanning is enabled.");
						plugin.log.warn(sender.getName() + " has enabled autobanning.");
					}
					try {
						plugin.config.save(plugin.configFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("wf")){
				if(sender.isOp()){
					// Same toggle sequence again, on the word filtering key.
					if(plugin.config.getBoolean("blip.enable-word-filtering")){
						plugin.config.set("blip.enable-word-filtering", false);
						sender.sendMessage(ChatColor.AQUA + "Word filtering is disabled.");
						plugin.log.warn(sender.getName() + " has disabled word filtering.");
					}else{
						plugin.config.set("blip.enable-word-filtering", true);
						sender.sendMessage(ChatColor.GREEN + "Word filtering is enabled.");
						plugin.log.warn(sender.getName() + " has enabled word filtering.");
					}
					try {
						plugin.config.save(plugin.configFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("kickmsg")){
				if(sender.isOp()){
					if(args.length > 1){
						// Joins every word after the subcommand with a space after each one, so
						// ["kickmsg", "go", "away"] stores "go away " with a trailing space.
						String setKick = "";
						for(int i = 1; i < args.length; i++){
							setKick += args[i] + " ";
						}
						sender.sendMessage(ChatColor.AQUA + "The kickmsg has been set to " + "\"" + ChatColor.GREEN + setKick + ChatColor.AQUA + "\"");
						plugin.log.info(sender.getName() + " changed the kickmsg.");
						// The reply is sent before the value is set and saved, so a failed save
						// still leaves the sender with a success message.
						plugin.config.set("blip.kickmsg", setKick);
						try {
							plugin.config.save(plugin.configFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else sender.sendMessage(ChatColor.RED + "Usage: /blip kickmsg [message]");
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("banmsg")){
				if(sender.isOp()){
					if(args.length > 1){
						// Built the same way as the kick message, trailing space included, and
						// stored under blip.banmsg.
						String setBan = "";
						for(int i = 1; i < args.length; i++){
							setBan += args[i] + " ";
						}
						sender.sendMessage(ChatColor.AQUA + "The banmsg has been set to " + "\"" + ChatColor.GREEN + setBan + ChatColor.AQUA + "\"");
						plugin.log.info(sender.getName() + " changed the banmsg.");
						plugin.config.set("blip.banmsg", setBan);
						try {
							plugin.config.save(plugin.configFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else sender.sendMessage(ChatColor.RED + "Usage: /blip banmsg [message]");
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("bjmsg")){
				if(sender.isOp()){
					if(args.length > 1){
						// Same word joining, stored under blip.banjoinmsg.
						String setBj = "";
						for(int i = 1; i < args.length; i++){
							setBj += args[i] + " ";
						}
						sender.sendMessage(ChatColor.AQUA + "The banjoinmsg has been set to " + "\"" + ChatColor.GREEN + setBj + ChatColor.AQUA + "\"");
						plugin.log.info(sender.getName() + " changed the banmsg.");
						plugin.config.set("blip.banjoinmsg", setBj);
						try {
							plugin.config.save(plugin.configFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else sender.sendMessage(ChatColor.RED + "Usage: /blip banmsg [message]");
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("dbmsg")){
				if(sender.isOp()){
					if(args.length > 1){
						// Same word joining, stored under blip.doombanmsg.
						String setDb = "";
						for(int i = 1; i < args.length; i++){
							setDb += args[i] + " ";
						}
						sender.sendMessage(ChatColor.AQUA + "The doombanmsg has been set to " + "\"" + ChatColor.GREEN + setDb + ChatColor.AQUA + "\"");
						plugin.log.info(sender.getName() + " changed the doombanmsg.");
						plugin.config.set("blip.doombanmsg", setDb);
						try {
							plugin.config.save(plugin.configFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}else sender.sendMessage(ChatColor.RED + "Usage: /blip banmsg [message]");
				}else sender.sendMessage(ChatColor.RED + "You must be OP to do that!");
			}else if(args[0].equalsIgnoreCase("ip")){
				// The console is refused because the lookup key comes from the sender's own name.
				if(!(sender instanceof ConsoleCommandSender)){
					// Builds the key the same way as the op lookup: lowercase, with dots turned
					// into underscores. getStringList returns an empty list for a missing path, so
					// a player with no record sees only the header.
					List<String> ips = plugin.users.getStringList("User." + sender.getName().toLowerCase().replace(".", "_") + ".ips");
					int ipSize = ips.size();
					sender.sendMessage(ChatColor.BOLD + "Your IPs:");
					for(int i = 0; i < ipSize;i++){
						sender.sendMessage(ChatColor.AQUA + ips.get(i));
					}
				}else sender.sendMessage("This command must be used as a player!");
			}else if(args[0].equalsIgnoreCase("help")){
				// This listing repeats the no-argument branch at the end of the method; any change
				// to one must be copied to the other.
				sender.sendMessage(ChatColor.BOLD + "Commands:");
				sender.sendMessage(ChatColor.GREEN + "/blip ip " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Gives you your IPs.");
				// Non-ops see only the ip line; ops also get every moderation and settings
				// command.
				if(sender.isOp()){
					sender.sendMessage(ChatColor.GREEN + "/bban <player> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Bans a player.");
					sender.sendMessage(ChatColor.GREEN + "/bunban <player> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Unbans a player.");
					sender.sendMessage(ChatColor.GREEN + "/bbanip <IP> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Bans player(s) by IP.");
					sender.sendMessage(ChatColor.GREEN + "/bunbanip <IP> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Unbans an IP.");
					sender.sendMessage(ChatColor.GREEN + "/bkick <player> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Kicks a player.");
					sender.sendMessage(ChatColor.GREEN + "/bmute <player> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Mutes or unmutes a player or IP");
					sender.sendMessage(ChatColor.GREEN + "/blist " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Lists banned players.");
					sender.sendMessage(ChatColor.GREEN + "/blip aip " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Gives all users' IPs.");
					sender.sendMessage(ChatColor.GREEN + "/blip r " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Reloads Blip");
					sender.sendMessage(ChatColor.GREEN + "/blip ne " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Toggles name enforcing.");
					sender.sendMessage(ChatColor.GREEN + "/blip ab " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Toggles auto-banning.");
					sender.sendMessage(ChatColor.GREEN + "/blip al " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Lists aliased commands.");
					sender.sendMessage(ChatColor.GREEN + "/blip kickmsg [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Changes the kickmsg.");
					sender.sendMessage(ChatColor.GREEN + "/blip banmsg [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Chages the banmsg.");
					sender.sendMessage(ChatColor.GREEN + "/blip bjmsg " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Changes the banjoinmsg.");
					sender.sendMessage(ChatColor.GREEN + "/blip dbmsg [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Changes the doombanmsg.");
				}
			}else if(args[0].equalsIgnoreCase("aliases") || args[0].equalsIgnoreCase("aliased") || args[0].equalsIgnoreCase("alias") || args[0].equalsIgnoreCase("al")){
				// The header is sent to everyone, so a non-op sees a heading with nothing under
				// it.
				sender.sendMessage(ChatColor.BOLD + "Aliased Commands:");
				if(sender.isOp()){
					sender.sendMessage(ChatColor.GREEN + "/bb <player> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Bans a player.");
					sender.sendMessage(ChatColor.GREEN + "/bu <player>" +  ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Unbans a player.");
					sender.sendMessage(ChatColor.GREEN + "/bbip <IP> [message ]" + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Bans player(s) by IP.");
					sender.sendMessage(ChatColor.GREEN + "/buip <IP> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Unbans an IP.");
					sender.sendMessage(ChatColor.GREEN + "/bk <player> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Kicks a player.");
					sender.sendMessage(ChatColor.GREEN + "/bm <player> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Mutes or unmutes a player or IP");
					sender.sendMessage(ChatColor.GREEN + "/blist " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Lists banned players.");
				}
			}else if(args[0].equalsIgnoreCase("filter")){
				if(sender.isOp()){
					if(args.length > 1){
						// The list is read once, changed locally and then written back whole with
						// set, so both add and remove replace the stored list.
						List<String> fWords = plugin.config.getStringList("blip.filtered-words");
						// "list" is checked before the argument count, so "/blip filter list
						// extra" still lists.
						if(args[1].equalsIgnoreCase("list")){
							if(fWords.size() > 0){
								sender.sendMessage(ChatColor.BOLD + "Filtered Words:");
								for(String word : fWords){
									sender.sendMessage(ChatColor.AQUA + word);
								}
							}else{
								sender.sendMessage(ChatColor.AQUA + "No filtered words.");
							}
						}else if(args.length == 3){
							if(args[1].equalsIgnoreCase("add") || args[1].equalsIgnoreCase("a")){
								// Words are stored lowercased and compared lowercased, so "Bad" is
								// refused once "bad" is filtered.
								if(!fWords.contains(args[2].toLowerCase())){
									fWords.add(args[2].toLowerCase());
									plugin.config.set("blip.filtered-words", fWords);
									try {
										plugin.config.save(plugin.configFile);
									} catch (IOException e) {
										e.printStackTrace();
									}
									sender.sendMessage(ChatColor.AQUA + "Word added!");
								} else {
									sender.sendMessage(ChatColor.RED + "That word is already filtered.");
								}
							}else if(args[1].equalsIgnoreCase("remove") || args[1].equalsIgnoreCase("r")){
								if(fWords.contains(args[2].toLowerCase())){
									// List.remove(Object) drops only the first equal entry, which
									// is enough because the add branch refuses duplicates.
									fWords.remove(args[2].toLowerCase());
									plugin.config.set("blip.filtered-words", fWords);
									try {
										plugin.config.save(plugin.configFile);
									} catch (IOException e) {
										e.printStackTrace();
									}
									sender.sendMessage(ChatColor.AQUA + "Word removed!");
								} else {
									sender.sendMessage(ChatColor.RED + "That word is not being filtered.");
								}
							}else{
								sender.sendMessage(ChatColor.RED + "Usage: /blip filter <add|remove> <word>");
							}
						}else{
							sender.sendMessage(ChatColor.RED + "Usage: /blip filter <add|remove> <word>");
						}
					}else{
						sender.sendMessage(ChatColor.RED + "Usage: /blip filter <add|remove> <word>");
						sender.sendMessage(ChatColor.RED + "or /blip filter list");
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have permission to modify Blip's filter.");
				}
			}else sender.sendMessage(ChatColor.RED + "Unrecognized command!");
		}else{
			// Reached when no arguments are given; shows the same list as "/blip help".
			sender.sendMessage(ChatColor.BOLD + "Commands:");
			sender.sendMessage(ChatColor.GREEN + "/blip ip " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Gives you your IPs.");
			if(sender.isOp()){
				sender.sendMessage(ChatColor.GREEN + "/bban <player> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Bans a player.");
				sender.sendMessage(ChatColor.GREEN + "/bunban <player> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Unbans a player.");
				sender.sendMessage(ChatColor.GREEN + "/bbanip <IP> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Bans player(s) by IP.");
				sender.sendMessage(ChatColor.GREEN + "/bunbanip <IP> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Unbans an IP.");
				sender.sendMessage(ChatColor.GREEN + "/bkick <player> [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Kicks a player.");
				sender.sendMessage(ChatColor.GREEN + "/bmute <player> " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Mutes or unmutes a player or IP");
				sender.sendMessage(ChatColor.GREEN + "/blist " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Lists banned players.");
				sender.sendMessage(ChatColor.GREEN + "/blip aip " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Gives all users' IPs.");
				sender.sendMessage(ChatColor.GREEN + "/blip r " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Reloads Blip");
				sender.sendMessage(ChatColor.GREEN + "/blip ne " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Toggles name enforcing.");
				sender.sendMessage(ChatColor.GREEN + "/blip ab " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Toggles auto-banning.");
				sender.sendMessage(ChatColor.GREEN + "/blip al " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Lists aliased commands.");
				sender.sendMessage(ChatColor.GREEN + "/blip kickmsg [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Changes the kickmsg.");
				sender.sendMessage(ChatColor.GREEN + "/blip banmsg [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Chages the banmsg.");
				sender.sendMessage(ChatColor.GREEN + "/blip bjmsg " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Changes the banjoinmsg.");
				sender.sendMessage(ChatColor.GREEN + "/blip dbmsg [message] " + ChatColor.WHITE + ChatColor.BOLD + "=>" + ChatColor.GOLD + "  Changes the doombanmsg.");
			}
		}
		// Every path, including the early returns in the page checks, returns true, so Bukkit
		// never prints the command's usage text.
		return true;
	}

}
