/*
 * Filters chat. A player is muted if their lowercased name is in the muted User list, or if any
 * address recorded for them is in the muted Address list; a muted player's message is cancelled
 * and they get a red notice. Otherwise, when word filtering is enabled, each space-separated word
 * is tested against the configured patterns, and a word that matches is replaced with a masked
 * placeholder.
 */
package me.fendevan.blip;

import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {
	private Blip plugin;

	public ChatListener(Blip plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void onPlayerChat(PlayerChatEvent event) {
		Player player = event.getPlayer();
		// Recorded addresses are read from users.yml under the stored form of the name, in which
		// dots become underscores.
		List<String> userIps = plugin.users.getStringList("User." + player.getName().toLowerCase().replace(".", "_") + ".ips");
		List<String> mutedUsers = plugin.muted.getStringList("User");
		List<String> mutedIps = plugin.muted.getStringList("Address");
		
		//If playername is found in muted users
		if(mutedUsers.contains(player.getName().toLowerCase())) {
			player.sendMessage(ChatColor.RED + "Hush!");
			event.setCancelled(true);
		} else {
		for(String ip : userIps) {
			//If their IP is found in the muted address list.
		if(mutedIps.contains(ip)) {
			player.sendMessage(ChatColor.RED + "Hush!");
			event.setCancelled(true);
			return;
		}
		} //end for
		if(plugin.config.getBoolean("blip.enable-word-filtering")) {
		String message = event.getMessage();
		// Splitting on single spaces and rejoining with a trailing space adds one space at the
		// end: "hi there" becomes "hi there ".
		String[] msgArray = message.split(" ");
		String newMsg = "";
		List<String> fWords = plugin.config.getStringList("blip.filtered-words");
		for(String word : msgArray) {
			String lcWord = word.toLowerCase();
			for(String pat : fWords) 
			{
			// Each configured entry is used as a regular expression and searched for anywhere in
			// the lowercased word, so "bad" also masks "Badly".
			Pattern pattern = Pattern.compile("("+pat+")");
			boolean filtered = pattern.matcher(lcWord).find();
			if(filtered) { word = "" + ChatColor.MAGIC + "&#@$!*" + ChatColor.WHITE;
			break;}
			}
			newMsg = newMsg + word + " ";
			}
			event.setMessage(newMsg);
		} //end if enable-word-filtering
		} //end else
	}
}
