// Stand-in for the Bukkit server API (not the real one): just what the Mute plug-in calls.
// It also stands in for the server itself: it loads the plug-in from plugin.yml and reads
// console lines from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+): (.*)");

	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private File pluginFolder;

	/** Runs the server until "stop" or the end of standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		JavaPlugin plugin = server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.handle(line.trim());
		}
		plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	private JavaPlugin load() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		pluginFolder = new File("plugins", (String) description.get("name"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) ->
				commands.put(name, new PluginCommand(name, (String) entry.getOrDefault("usage", "/" + name))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** "NAME: TEXT" is a player's chat or command, "op NAME" makes an operator, the rest is a console command. */
	private void handle(String line) {
		Matcher playerLine = PLAYER_LINE.matcher(line);
		if (playerLine.matches()) {
			Player player = join(playerLine.group(1));
			String text = playerLine.group(2);
			if (text.startsWith("/")) {
				dispatch(player, text.substring(1));
			} else {
				chat(player, text);
			}
		} else if (line.startsWith("op ")) {
			join(line.substring(3).trim()).setOp(true);
		} else if (!line.isEmpty()) {
			dispatch(console, line.startsWith("/") ? line.substring(1) : line);
		}
	}

	private Player join(String name) {
		return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
	}

	private void chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			System.out.println("<" + player.getName() + "> " + message);
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	/** The online player of that name, in any case, or null. */
	public Player getPlayer(String name) {
		// Whole names only, ignoring case, unlike Bukkit, whose getPlayer also accepts the start
		// of a name.
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** plugins/NAME, after plugin.yml's name. */
	public File getPluginFolder() {
		return pluginFolder;
	}

}
