// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit;

/** A chat format code: "§" and its letter, so ChatColor.RED + "x" is "§cx". */
public enum ChatColor {
	RED('c'), GREEN('a'), AQUA('b'), GOLD('6'), WHITE('f'), BOLD('l'), MAGIC('k');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
