// Stand-in for a Minecraft server: one world, the plug-in that plugin.yml names, and a console for typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final CommandSender console = message -> System.out.println(message.replaceAll("\u00a7.", ""));
	private final List<World> worlds = Arrays.asList(new World());

	public List<World> getWorlds() {
		return worlds;
	}

	/**
	 * Writes only to the console with colour codes stripped and returns nothing, unlike Bukkit,
	 * which also sends the message to every online player and returns how many received it.
	 */
	public void broadcastMessage(String message) {
		console.sendMessage(message);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (commands.containsKey(words[0])) {
				plugin.onCommand(console, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else if (words[0].equals("summon") && words.length == 2) {
				try {
					new Entity(EntityType.valueOf(words[1].toUpperCase()), Bukkit.server.worlds.get(0).entities);
				} catch (IllegalArgumentException e) {
					console.sendMessage("Unknown entity type: " + words[1]);
				}
			} else {
				console.sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}
}
