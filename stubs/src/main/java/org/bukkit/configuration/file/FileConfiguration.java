// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

/** A configuration kept in a file. */
public abstract class FileConfiguration extends ConfigurationSection {
	/** Replaces all values by the file's; throws, keeping the old values, when it cannot be read. */
	public abstract void load(File file) throws IOException;

	public abstract void save(File file) throws IOException;
}
