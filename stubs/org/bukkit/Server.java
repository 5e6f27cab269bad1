// Bukkit server stand-in. Arguments: players, name:perm1,perm2. Input: "<player> <chat or /command>".
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	final CommandSender console = new CommandSender("console");
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args) {
			server.join(arg);
		}
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ", 2);
			Player player = server.players.get(words[0]);
			if (player == null || words.length < 2) {
				server.console.sendMessage("Type: <player> <text>");
			} else {
				server.input(player, words[1]);
			}
		}
	}

	public Player join(String spec) {
		String[] parts = spec.split("[:,]");
		Player player = new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		players.put(parts[0], player);
		return player;
	}

	public void enable() throws ReflectiveOperationException {
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(Server.class.getResourceAsStream("/plugin.yml")).get("main")).getConstructor().newInstance();
		pluginManager.addPlugin(plugin);
		plugin.setEnabled(true);
	}

	public void input(CommandSender sender, String text) throws ReflectiveOperationException {
		if (text.startsWith("/")) {
			String[] words = text.substring(1).split(" +");
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				// The executor's result is dropped here; Bukkit sends the command's usage message
				// when it returns false.
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				// Always the fixed format to every player; Bukkit uses the event's format and
				// recipients, and fires this event asynchronously for player chat.
				for (Player online : players.values()) {
					online.sendMessage("<" + sender.getName() + "> " + text);
				}
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
