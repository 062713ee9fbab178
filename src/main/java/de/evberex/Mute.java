/*
 * Blocks chat from muted players. Each chat message loads the sender's PlayerData and is cancelled
 * if the permanent mute flag is set or a temporary mute deadline is still in the future, and the
 * sender is told why.
 */
package de.evberex;

import de.norrilor.Main;
import de.calnovan.PlayerData;

import java.text.SimpleDateFormat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Mute implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        PlayerData data = new PlayerData(p.getUniqueId());

        if (data.isMuted()) {
            e.setCancelled(true);
            p.sendMessage(Main.instance.pr + "§cYou've been muted because of poor behaviour.");
            p.sendMessage(Main.instance.pr + "§cYour mute wont extend until you get unmuted.");
        } else if (data.isTempMuted()) {
            // The stored value is compared as an absolute epoch time in milliseconds. Once it has
            // passed, the temp mute is cleared and this message goes through uncancelled.
            if (data.getTempMuteMilliseconds() <= System.currentTimeMillis()) {
                data.setUnTempMuted();
            } else {
                e.setCancelled(true);
                p.sendMessage(Main.instance.pr + "§cYou've been temporarily muted with the reason §e" + data.getTempMuteReason() + "§c.");
                p.sendMessage(Main.instance.pr + "§cYou'll be muted until §e" + new SimpleDateFormat("dd.MM.yyyy HH:mm").format(data.getTempMuteMilliseconds()) + "§c.");
            }
        }
    }

}
