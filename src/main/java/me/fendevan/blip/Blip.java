/*
 * Sets up and loads the plug-in's four YAML files (config, users, banned, muted), then hands this
 * plug-in to eight command executors and two listeners. The four public configurations are the
 * state they all share: executors change them in memory and save each one to its matching File
 * field. Bundled defaults are copied into the data folder only when a file is not already there.
 * reloadBlip rereads all four from disk, which replaces any change not yet saved.
 */
package me.fendevan.blip;

import java.io.File;
import java.io.IOException;

import me.fendevan.blip.commands.BanExecutor;
import me.fendevan.blip.commands.BanIpExecutor;
import me.fendevan.blip.commands.BlipExecutor;
import me.fendevan.blip.commands.BlistExecutor;
import me.fendevan.blip.commands.BmuteExecutor;
import me.fendevan.blip.commands.KickExecutor;
import me.fendevan.blip.commands.UnbanExecutor;
import me.fendevan.blip.commands.UnbanIpExecutor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Blip extends JavaPlugin {
	public BlipLog log = new BlipLog(this);
	// config is the object getConfig() returns, so a message set on it is read at once.
	public FileConfiguration config;
	/**
	 * These start empty and get their contents from reloadBlip.
	 */
	public FileConfiguration users = new YamlConfiguration();
	public FileConfiguration banned = new YamlConfiguration();
	public FileConfiguration muted = new YamlConfiguration();
	public File configFile;
	public File usersFile;
	public File bannedFile;
	public File mutedFile;

	@Override
	public void onEnable() {
		// The file fields must be set before reloadBlip runs, because it loads from them.
		configFile = new File(getDataFolder(), "config.yml");
		usersFile = new File(getDataFolder(), "users.yml");
		bannedFile = new File(getDataFolder(), "banned.yml");
		mutedFile = new File(getDataFolder(), "muted.yml");
		saveDefaultConfig();
		saveResource("users.yml", false);
		saveResource("banned.yml", false);
		saveResource("muted.yml", false);
		config = getConfig();
		// If loading fails, reloadBlip logs it and enabling carries on with whatever was read.
		reloadBlip();

		getCommand("blip").setExecutor(new BlipExecutor(this));
		getCommand("bban").setExecutor(new BanExecutor(this));
		getCommand("bunban").setExecutor(new UnbanExecutor(this));
		getCommand("bbanip").setExecutor(new BanIpExecutor(this));
		getCommand("bunbanip").setExecutor(new UnbanIpExecutor(this));
		getCommand("bkick").setExecutor(new KickExecutor(this));
		getCommand("bmute").setExecutor(new BmuteExecutor(this));
		getCommand("blist").setExecutor(new BlistExecutor(this));
		getServer().getPluginManager().registerEvents(new LoginListener(this), this);
		getServer().getPluginManager().registerEvents(new ChatListener(this), this);
		log.info("Blip has been enabled.");
	}
	
	//Loads the four files again; false when one of them cannot be read.
	public boolean reloadBlip() {
		// The files load in this order, and the first IOException stops the rest, so the files
		// after it keep their earlier contents.
		try {
			config.load(configFile);
			users.load(usersFile);
			banned.load(bannedFile);
			muted.load(mutedFile);
		} catch (IOException e) {
			log.severe("Could not load Blip's files: " + e.getMessage());
			return false;
		}
		return true;
	}
}
