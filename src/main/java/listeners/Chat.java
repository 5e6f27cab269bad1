/*
 * Sends chat from players who have staff chat turned on only to online holders of the staff
 * permission, using the StaffChatFormat template from the config with its colour codes and
 * placeholders filled in.
 */
package listeners;

import me.selvotix.staff.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Chat implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
	    PluginManager pluginManager = Main.plugin.getServer().getPluginManager();
	    Plugin GMplugin = pluginManager.getPlugin("GroupManager");

		// Colour codes are translated before %message% is inserted, so an & typed by the player
		// stays literal: the template "&7%player%: %message%" with the message "&ahi" gives
		// "§7<name>: &ahi".
		String format = Main.plugin.getConfig().getString("StaffChatFormat").replace('&', '§').replace("%staff%", Main.staff_prefix).replace("%player%", p.getName()).replace("%displayname%", p.getDisplayName()).replace("%message%", e.getMessage());
		
		// A null group prefix, or a disabled or absent group plugin, leaves {prefix} as an empty
		// string.
		if (GMplugin != null && GMplugin.isEnabled()) {
		      String groupPrefix = Main.getPrefix(p);
		      format = format.replace("{prefix}", groupPrefix != null ? groupPrefix.replace('&', '§') : "");
		} else {
		      format = format.replace("{prefix}", "");
		    }		
		
		if(Main.sc.contains(p)) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(all.hasPermission(Main.staff_perm)) {
					// The event is cancelled inside the loop, so it is cancelled only when at
					// least one online player holds the staff permission.
					e.setCancelled(true);
					all.sendMessage(format);
				}
			}
		}
	}
	
}
