// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.event;

/** An event that a listener may cancel. */
public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
