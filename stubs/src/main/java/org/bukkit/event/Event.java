// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.event;

/** Something that happens on the server and is handed to the listeners. */
public abstract class Event {
}
