// Bukkit API stand-in: YAML, each source over the next.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Object[] sources;

	public FileConfiguration(Object... sources) {
		this.sources = sources;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		// Ignored here; Bukkit uses it to include defaults when saving.
		return this;
	}

	public String getString(String path) {
		for (Object node : sources) {
			for (String key : path.split("\\.")) {
				node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
			}
			if (node != null) {
				return node.toString();
			}
		}
		return null;
	}
}
