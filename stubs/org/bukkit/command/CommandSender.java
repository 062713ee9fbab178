// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();

}
