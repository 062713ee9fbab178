/*
 * Handles /tempmute <player> <time> [reason], where the time is a number with a one-letter unit
 * suffix. It is converted to milliseconds and stored with the reason and the issuer's name in the
 * target's PlayerData. Player and console senders run the same parse, convert and store steps;
 * they differ only in the permission check and where replies go. The chat listener later reads the
 * stored deadline back to decide whether to block messages.
 */
package de.obsalio;

import de.norrilor.Main;
import de.calnovan.PlayerData;
import de.calnovan.Utility;

import java.text.SimpleDateFormat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CMD_tempmute implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Either mute permission or op status is enough; without any of them the command stops
            // before parsing anything.
            if (!(p.hasPermission("mute.tempmute") | p.hasPermission("mute.*") | p.isOp())) {
                p.sendMessage(Main.instance.nop);
                return true;
            }
            // Both the player and the time are required; only the reason may be left out.
            if (args.length == 0 | args.length == 1) {
                p.sendMessage(Main.instance.usage + "/tempmute <player> <time> [reason]");
                return true;
            }
            // The last character is the unit: "30m" gives "m", and the prefix "30" becomes the
            // duration.
            String format = args[1].substring(args[1].length() - 1, args[1].length());
            // A non-numeric prefix such as "xm" or a bare "m" is answered like an unknown unit.
            long duration;
            try {
                duration = Long.valueOf(args[1].substring(0, args[1].length() - 1));
            } catch (NumberFormatException ex) {
                p.sendMessage(Main.instance.pr + "§cPlease enter a valid time format.");
                return true;
            }

            // Each multiplier is seconds times 1000, so "2h" yields 3600 * 1000 * 2 = 7,200,000
            // ms. The constant parts stay within int range (a week is 604,800,000), and the
            // product widens to long through duration.
            long time = 0;
            switch (format) {
                case "w":
                    time = (60 * 60 * 24 * 7) * 1000 * duration;
                    break;
                case "d":
                    time = (60 * 60 * 24) * 1000 * duration;
                    break;
                case "h":
                    time = (60 * 60) * 1000 * duration;
                    break;
                case "m":
                    time = 60 * 1000 * duration;
                    break;
                case "s":
                    time = 1000 * duration;
                    break;
                // Units are matched case-sensitively, so "2H" is rejected here like any unknown
                // unit.
                default:
                    p.sendMessage(Main.instance.pr + "§cPlease enter a valid time format.");
                    return true;
            }

            if (args.length >= 2) {
                String reason = "";
                // Every word from the third argument on is joined with single spaces, and trim
                // removes the trailing one.
                for (int i = 2; i < args.length; i++) {
                    reason += args[i] + " ";
                }
                reason = reason.trim();

                PlayerData data = new PlayerData(Utility.getUUIDFromName(args[0]));

                // A target without stored data gets an error message and nothing is written.
                if (!data.exist()) {
                    p.sendMessage("§cThere are no information about this player.");
                    return true;
                }

                // An empty reason is stored as "poor behaviour", and the confirmation below reads
                // back the stored reason.
                data.setTempMuted(p.getName(), reason.isEmpty() ? "poor behaviour" : reason, time);

                // The value from getTempMuteMilliseconds is formatted as a date; it is the same
                // value the chat listener compares with the current time.
                p.sendMessage(Main.instance.pr + "§7Successfully temporarily muted §c" + args[0] + " §7with the reason §e" + data.getTempMuteReason() + "§7.");
                p.sendMessage(Main.instance.pr + "§c" + args[0] + " §7will be muted until §e" + new SimpleDateFormat("dd.MM.yyyy HH:mm").format(data.getTempMuteMilliseconds()));
                return true;
            }
        } else if (sender instanceof ConsoleCommandSender) {
            // Console branch: the same steps as the player branch but without a permission check,
            // and the console's own name is recorded as the issuer.
            ConsoleCommandSender c = (ConsoleCommandSender) sender;
            if (args.length == 0 | args.length == 1) {
                c.sendMessage(Main.instance.usage + "/tempmute <player> <time> [reason]");
                return true;
            }
            String format = args[1].substring(args[1].length() - 1, args[1].length());
            long duration;
            try {
                duration = Long.valueOf(args[1].substring(0, args[1].length() - 1));
            } catch (NumberFormatException ex) {
                c.sendMessage(Main.instance.pr + "§cPlease enter a valid time format.");
                return true;
            }

            long time = 0;
            switch (format) {
                case "w":
                    time = (60 * 60 * 24 * 7) * 1000 * duration;
                    break;
                case "d":
                    time = (60 * 60 * 24) * 1000 * duration;
                    break;
                case "h":
                    time = (60 * 60) * 1000 * duration;
                    break;
                case "m":
                    time = 60 * 1000 * duration;
                    break;
                case "s":
                    time = 1000 * duration;
                    break;
                default:
                    c.sendMessage(Main.instance.pr + "§cPlease enter a valid time format.");
                    return true;
            }

            if (args.length >= 2) {
                String reason = "";
                for (int i = 2; i < args.length; i++) {
                    reason += args[i] + " ";
                }
                reason = reason.trim();

                PlayerData data = new PlayerData(Utility.getUUIDFromName(args[0]));

                if (!data.exist()) {
                    c.sendMessage("§cThere are no information about this player.");
                    return true;
                }

                data.setTempMuted(c.getName(), reason.isEmpty() ? "poor behaviour" : reason, time);

                c.sendMessage(Main.instance.pr + "§7Successfully temporarily muted §c" + args[0] + " §7with the reason §e" + data.getTempMuteReason() + "§7.");
                c.sendMessage(Main.instance.pr + "§c" + args[0] + " §7will be muted until §e" + new SimpleDateFormat("dd.MM.yyyy HH:mm").format(data.getTempMuteMilliseconds()));
                return true;
            }
        }
        // Reached only by senders that are neither a player nor the console, such as command
        // blocks; returning false makes Bukkit print the command's usage.
        return false;
    }

}
