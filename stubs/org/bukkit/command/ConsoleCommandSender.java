// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		System.out.println(message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

}
