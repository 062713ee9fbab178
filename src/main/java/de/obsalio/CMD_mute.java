/*
 * Handles /mute, which sets the permanent mute flag in a named player's PlayerData; the chat
 * listener checks that flag before any temporary mute. Players need one of the mute permissions or
 * operator status, while console senders get no permission check.
 */
package de.obsalio;

import de.norrilor.Main;
import de.calnovan.PlayerData;
import de.calnovan.Utility;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_mute implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("mute")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                // Any one of the two permissions or op status is enough; the single | evaluates
                // all three checks before combining them.
                if (p.hasPermission("mute.mute") | p.hasPermission("mute.*") | p.isOp()) {
                    if (args.length == 0) {
                        p.sendMessage(Main.instance.usage + "/mute <player>");
                    } else if (args.length == 1) {
                        // The target UUID comes from Utility's name lookup rather than from the
                        // online player list.
                        PlayerData data = new PlayerData(Utility.getUUIDFromName(args[0]));
                        data.setMuted(true);
                        p.sendMessage(Main.instance.pr + "§7Successfully muted §e" + args[0] + "§7.");
                        p.sendMessage(Main.instance.pr + "§e" + args[0] + "§7's mute is permanently.");
                    }
                } else p.sendMessage(Main.instance.nop);

            } else if (sender instanceof ConsoleCommandSender) {
                ConsoleCommandSender c = (ConsoleCommandSender) sender;
                if (args.length == 0) {
                    c.sendMessage(Main.instance.usage + "/mute <player>");
                } else if (args.length == 1) {
                    PlayerData data = new PlayerData(Utility.getUUIDFromName(args[0]));
                    data.setMuted(true);
                    c.sendMessage(Main.instance.pr + "§7Successfully muted §e" + args[0] + "§7.");
                    c.sendMessage(Main.instance.pr + "§e" + args[0] + "§7's mute is permanently.");
                }
            }
        }
        // Returning true in every case keeps Bukkit from printing the usage line from plugin.yml.
        return true;
    }
}
