/*
 * Handles the staffchat command for players. With no argument it toggles the sender's entry in the
 * shared Main.sc list. With enable/on or disable/off it sets that entry explicitly, and with
 * reload it re-reads the config and refreshes Main's cached strings. The Chat listener checks the
 * same list to decide which messages go to staff only.
 */
package cmds;

import me.selvotix.staff.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are refused because staff chat membership is tracked per Player object.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Players only.");
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("staffchat")) {
			// Every subcommand, reload included, first needs the staff permission; reload then
			// also needs the reload permission.
			if (p.hasPermission(Main.staff_perm)) {
				if (args.length == 0) {
					if (!Main.sc.contains(p)) {
						Main.sc.add(p);
						p.sendMessage(Main.prefix + Main.sc_enabled);
					} else if (Main.sc.contains(p)) {
						Main.sc.remove(p);
						p.sendMessage(Main.prefix + Main.sc_disabled);
					}
				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("enable") || args[0].equalsIgnoreCase("on")) {
						if (!Main.sc.contains(p)) {
							Main.sc.add(p);
							p.sendMessage(Main.prefix + Main.sc_enabled);
						} else if (Main.sc.contains(p)) {
							p.sendMessage(Main.prefix + Main.sc_already_enabled);
						}
					} else if (args[0].equalsIgnoreCase("disable") || args[0].equalsIgnoreCase("off")) {
						if (Main.sc.contains(p)) {
							Main.sc.remove(p);
							p.sendMessage(Main.prefix + Main.sc_disabled);
						} else if (!Main.sc.contains(p)) {
							p.sendMessage(Main.prefix + Main.sc_already_disabled);
						}
					} else if (args[0].equalsIgnoreCase("reload")) {
						if (p.hasPermission(Main.reload_perm)) {
							// reloadConfig only refreshes the file contents, so configstuff has to
							// follow for the cached static messages and permission nodes to pick
							// up the new values.
							Main.plugin.reloadConfig();
							Main.plugin.configstuff();
							p.sendMessage(Main.prefix + Main.reload);
						} else {
							p.sendMessage(Main.prefix + Main.noperm);
						}
					}
				}
			} else {
				p.sendMessage(Main.prefix + Main.noperm);
			}
		}

		// Always returns true, so Bukkit never prints the command's usage text; two or more
		// arguments or an unknown word do nothing and send no message.
		return true;
	}

}
