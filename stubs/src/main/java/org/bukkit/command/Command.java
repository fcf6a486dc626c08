// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.command;

import java.util.List;

/** A command that plugin.yml declares, with its usage and aliases. */
public class Command {
	private final String name;
	private final String usage;
	private final List<String> aliases;

	protected Command(String name, String usage, List<String> aliases) {
		this.name = name;
		this.usage = usage;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public List<String> getAliases() {
		return aliases;
	}
}
