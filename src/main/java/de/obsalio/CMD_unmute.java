/*
 * Handles /unmute <player>, which clears both the permanent mute flag and any temporary mute in an
 * online player's PlayerData, then notifies the sender and the target. Players need a mute
 * permission or op status, while the console is not checked. Unlike the mute commands, the target
 * is looked up among online players only.
 */
package de.obsalio;

import de.norrilor.Main;
import de.calnovan.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_unmute implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("unmute")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                if (!(p.hasPermission("mute.unmute") | p.hasPermission("mute.*") | p.isOp())) {
                    p.sendMessage(Main.instance.nop);
                    return true;
                }
                if (args.length == 0) {
                    p.sendMessage(Main.instance.usage + "/unmute <player>");
                    return true;
                } else if (args.length >= 1) {
                    // Only the first argument is used and any extra ones are ignored. An offline
                    // or unknown name yields null, and the command stops with a message.
                    Player target = Bukkit.getServer().getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(Main.instance.pr + "§cThe player §e" + args[0] + " §ccurrently is not online.");
                        return true;
                    }
                    PlayerData data = new PlayerData(target.getUniqueId());
                    // Both kinds of mute are cleared whichever one was set, so this one command
                    // lifts either.
                    data.setMuted(false);
                    data.setUnTempMuted();
                    p.sendMessage(Main.instance.pr + "§7Successfully unmuted §e" + target.getName() + "§7.");
                    // A player sender is named to the target, while the console branch sends the
                    // target a message without a name.
                    target.sendMessage(Main.instance.pr + "§7You've been unmuted by §e" + p.getName() + "§7.");
                    return true;
                }
            } else if (sender instanceof ConsoleCommandSender) {
                ConsoleCommandSender c = (ConsoleCommandSender) sender;
                if (args.length == 0) {
                    c.sendMessage(Main.instance.usage + "/unmute <player>");
                    return true;
                } else if (args.length >= 1) {
                    Player target = Bukkit.getServer().getPlayer(args[0]);
                    if (target == null) {
                        c.sendMessage(Main.instance.pr + "§cThe player §e" + args[0] + " §ccurrently is not online.");
                        return true;
                    }
                    PlayerData data = new PlayerData(target.getUniqueId());
                    data.setMuted(false);
                    data.setUnTempMuted();
                    c.sendMessage(Main.instance.pr + "§7Successfully unmuted §e" + target.getName() + "§7.");
                    target.sendMessage(Main.instance.pr + "§7You've been unmuted.");
                    return true;
                }
            }
        }
        // Reached only for other sender types or a command name other than unmute; returning false
        // makes Bukkit print the usage line.
        return false;
    }

}
