// Stand-in of the Bukkit API, written for Blip from what its files call: not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration read from and written to a YAML file by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {
	@Override
	public void load(File file) throws IOException {
		Object values;
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			values = new Yaml().load(in);
		} catch (YAMLException e) {
			throw new IOException(file + " is not valid YAML: " + e.getMessage(), e);
		}
		if (values != null && !(values instanceof Map)) {
			throw new IOException(file + " does not hold keys and values");
		}
		setMap(values == null ? Map.of() : (Map<?, ?>) values);
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(toMap()), StandardCharsets.UTF_8);
	}
}
