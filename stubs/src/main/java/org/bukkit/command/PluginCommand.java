// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.command;

import java.util.List;

/** A plug-in's command, run by the executor that the plug-in sets on it. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, List<String> aliases) {
		super(name, usage, aliases);
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
