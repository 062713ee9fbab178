/*
 * Plugin entry point for the mute system. On enable it stores itself in a static field for
 * getInstance, copies config defaults to disk, then registers the Mute listener and the mute,
 * tempmute and unmute executors. Prefix, no-permission and usage messages are built from the
 * config when the object is constructed, turning '&' into '§' colour codes.
 */
package de.norrilor;

import de.obsalio.CMD_mute;
import de.obsalio.CMD_tempmute;
import de.obsalio.CMD_unmute;
import de.evberex.Mute;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public String pr = getConfig().getString("Mute.prefix").replaceAll("&", "§");
	public String nop = pr+getConfig().getString("Mute.noperm").replaceAll("&", "§");
	public String usage = pr+getConfig().getString("Mute.usage").replaceAll("&", "§"); 
	
	public static Main instance;
	
	@Override
	public void onEnable() {
		// Set first so the listener and executors built below can reach the plugin through
		// getInstance.
		instance = this;
		
		System.out.println("Successfully enabled Mute system.");
		System.out.println("");
		System.out.println("Successfully enabled TempMute system.");
		
		loadConfig();
		registerEvents();
		registerCommands();
	}
	
	@Override
	public void onDisable() {
		System.out.println("Successfully shutted down all Mute systems.");
	}
	
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Mute(), this);
	}
	
	public void registerCommands() {
		getCommand("mute").setExecutor(new CMD_mute());
		getCommand("tempmute").setExecutor(new CMD_tempmute());
		getCommand("unmute").setExecutor(new CMD_unmute());
	}
	
	public static Main getInstance() {
		return instance;
	}

}
