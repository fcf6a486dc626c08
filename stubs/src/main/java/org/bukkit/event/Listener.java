// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods the plugin manager calls. */
public interface Listener {
}
