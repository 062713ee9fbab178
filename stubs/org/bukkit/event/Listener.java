// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
package org.bukkit.event;

public interface Listener {
}
