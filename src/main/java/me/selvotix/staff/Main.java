/*
 * Serves as the plugin entry point. It loads config.yml, registers the chat listener and the
 * staffchat command, and caches the configured messages and permission nodes in static fields.
 * Those fields and the sc list of players with staff chat on are the state shared by the command
 * and the listener. configstuff fills the fields at startup and again on reload.
 */
package me.selvotix.staff;

import cmds.StaffChatCommand;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.Chat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	//Define public / static variables
	public static Main plugin;
	/**
	 * Each message field holds config text with & already replaced by the § colour code character.
	 */
	public static String prefix;
	public static String noperm;
	public static String reload;
	public static String sc_enabled;
	public static String sc_disabled;
	public static String sc_already_enabled;
	public static String sc_already_disabled;
	public static String staff_prefix;
	/**
	 * Permission node names are kept exactly as read, with no colour translation.
	 */
	public static String staff_perm;
	public static String reload_perm;
	/**
	 * A copy-on-write list lets the async chat thread check membership while the command adds or
	 * removes players on the main thread, without a ConcurrentModificationException.
	 */
	public static List<Player> sc = new CopyOnWriteArrayList<Player>();
	
	//Enable plugin
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		// Copying defaults makes keys missing from an existing file fall back to the bundled
		// defaults; saveDefaultConfig only writes the file when none exists yet.
		getConfig().options().copyDefaults(true);
        saveDefaultConfig();
		
		//Start methods
		registerEvents();
		registerCommands();
		configstuff();
		
		Bukkit.getConsoleSender().sendMessage("§3§l+ + + + + + + + + + + + + + + + + + + + + + + + + + +");
		Bukkit.getConsoleSender().sendMessage("           §8[§6§lStaffChat§8] §aPlugin loaded!");
		Bukkit.getConsoleSender().sendMessage("§aNeed Help? Contact me on Discord §fExampleDev#0000");
		Bukkit.getConsoleSender().sendMessage("§3§l+ + + + + + + + + + + + + + + + + + + + + + + + + + +");
	}
	
	//Register event listeners
	public void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new Chat(), this);
	}
	//Register commands
	public void registerCommands() {
		this.getCommand("staffchat").setExecutor(new StaffChatCommand());
	}
	
	//Get stuff from config.yml and replace stuff
	public void configstuff() {
		// Main.plugin is set here rather than where the field is declared, so it stays null until
		// configstuff first runs during onEnable.
		plugin = this;
		prefix = getConfig().getString("Messages.Prefix").replace('&', '§');
		noperm = getConfig().getString("Messages.NoPermission").replace('&', '§');
		reload = getConfig().getString("Messages.ReloadMessage").replace('&', '§');
		sc_enabled = getConfig().getString("Messages.StaffChat-Enabled").replace('&', '§');
		sc_disabled = getConfig().getString("Messages.StaffChat-Disabled").replace('&', '§');
		sc_already_enabled = getConfig().getString("Messages.StaffChat-Already-Enabled").replace('&', '§');
		sc_already_disabled = getConfig().getString("Messages.StaffChat-Already-Disabled").replace('&', '§');
		staff_prefix = getConfig().getString("Messages.ChatPrefix").replace('&', '§');
		staff_perm = getConfig().getString("Permissions.StaffPerm");
		reload_perm = getConfig().getString("Permissions.ReloadPerm");
	}
	
	//GroupManager hook (no prefix is resolved, always returns null)
	public static String getPrefix(Player p)
    {
        return null;
    }
}
