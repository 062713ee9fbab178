// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/** The online player of that name, else an offline one with the same id. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = server.getPlayer(name);
		return player != null ? player : new OfflinePlayer(name);
	}

}
