// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.event;

/** The order in which handlers run: lowest first. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
