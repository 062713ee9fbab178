package de.calnovan;

import java.util.UUID;

import org.bukkit.Bukkit;

public class Utility {

	public static UUID getUUIDFromName(String name) {
		// Resolved without the player being online, so an offline player can be muted too.
		return Bukkit.getOfflinePlayer(name).getUniqueId();
	}

}
