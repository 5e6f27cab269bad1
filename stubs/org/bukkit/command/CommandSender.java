// Bukkit API stand-in: prints what it receives.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	private final String name;
	private final List<String> permissions;
	public final List<String> received = new ArrayList<String>();

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only listed names count; Bukkit also applies operator and default permissions.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(name + " <- " + message);
	}
}
