// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {

	/** Returning false makes the server show the command's usage. */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
