/*
 * Wraps the shared server logger so each message this plugin logs is prefixed with the plugin's
 * name in brackets, read from its description on each call.
 */
package me.fendevan.blip;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;

public class BlipLog {

    
    private Logger log;
    private Blip plugin;

    public BlipLog(Blip plugin) {
        this.plugin = plugin;
        // Writes to the logger named Minecraft rather than one owned by the plugin.
        log = Logger.getLogger("Minecraft");
    }
    
    private String buildLog(String msg) {
        PluginDescriptionFile pdFile = plugin.getDescription();
        return "[" + pdFile.getName() + "] " + msg;
    }
    
    public void info(String msg) {
        log.info(buildLog(msg));
    }
    
    public void warn(String msg) {
        log.warning(buildLog(msg));
    }
    
    public void severe(String msg) {
        log.severe(buildLog(msg));
    }
}
