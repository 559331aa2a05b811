// Stand-in for the Bukkit API: config.yml; a missing key takes its default.
package org.bukkit.util.config;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class Configuration {
	private final Map<String, Object> settings = new LinkedHashMap<>();
	private final File file;

	public Configuration(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				settings.putAll(new Yaml().load(reader));
			}
		}
	}

	/**
	 * Keys are flat here; Bukkit reads dotted keys as paths into nested maps.
	 */
	public boolean getBoolean(String key, boolean def) {
		return (Boolean) settings.computeIfAbsent(key, k -> def);
	}

	public String getString(String key, String def) {
		return (String) settings.computeIfAbsent(key, k -> def);
	}

	public void setProperty(String key, Object value) {
		settings.put(key, value);
	}

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(settings, writer);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
