// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A chat message; a cancelled one is not shown. */
public class AsyncPlayerChatEvent {

	private final Player player;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
