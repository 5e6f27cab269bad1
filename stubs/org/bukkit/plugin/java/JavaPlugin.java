// Bukkit API stand-in: name and commands from plugin.yml; plugins/<name>/config.yml over the bundled one.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final String name;
	private final File configFile;
	private FileConfiguration config;
	private boolean enabled;

	/**
	 * Bukkit's constructor throws unless its plugin class loader loaded the class.
	 */
	public JavaPlugin() {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		name = (String) description.get("name");
		configFile = new File("plugins/" + name, "config.yml");
		for (String command : ((Map<String, ?>) description.get("commands")).keySet()) {
			commands.put(command, new Command(command));
		}
	}

	public void onEnable() {
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Disabling skips onDisable here, unlike Bukkit.
		if (enabled) {
			onEnable();
		}
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		// Exact key only; Bukkit lowercases the name and also matches aliases.
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(configFile.exists() ? new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")) : null, new Yaml().load(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			configFile.getParentFile().mkdirs();
			if (!configFile.exists()) {
				Files.copy(defaults, configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
