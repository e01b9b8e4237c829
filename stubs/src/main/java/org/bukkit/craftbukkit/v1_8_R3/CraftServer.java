// Stand-in for the CraftBukkit 1.8.8 server (see README): loads the jars in plugins/ and reads console lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		List<Plugin> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader());
			Map<String, Object> description;
			try(InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			for(Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				server.commands.put(command.toString(), new PluginCommand());
			}
			// The main class is built with its no-argument constructor and enabled at once,
			// without the onLoad call and data-folder setup that Bukkit's loader performs.
			Plugin plugin = (Plugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
			plugin.onEnable();
			plugins.add(plugin);
			System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = console.readLine()) != null && !line.equals("stop");) {
			try {
				server.run(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		for(Plugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/**
	 * One console line: "join NAME [PERMISSION...]", "chat NAME TEXT" or "quit NAME".
	 */
	private void run(String line) throws Exception {
		String[] words = line.split(" ");
		CraftPlayer player = players.get(words.length > 1 ? words[1] : "");
		if(words[0].equals("join") && words.length > 1) {
			player = new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
			callEvent(event);
			broadcast(event.getJoinMessage());
		} else if(player != null && words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + words[1] + " left the game");
			callEvent(event);
			players.remove(words[1]);
			broadcast(event.getQuitMessage());
		} else if(player != null && words[0].equals("chat") && words.length > 2) {
			String text = line.substring(words[0].length() + words[1].length() + 2);
			if(text.startsWith("/")) {
				String[] arguments = text.substring(1).split(" ");
				PluginCommand command = commands.get(arguments[0]);
				if(command == null) {
					player.sendMessage("Unknown command");
				} else {
					command.execute(player, arguments[0], Arrays.copyOfRange(arguments, 1, arguments.length));
				}
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				callEvent(event);
				// The message goes to every player on the console thread, while Bukkit fires this
				// event asynchronously, honours cancellation and sends only to the event's
				// recipients.
				broadcast(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
			}
		} else {
			System.out.println("Not understood (is the player online?): " + line);
		}
	}

	private void callEvent(Event event) throws Exception {
		for(Listener listener : listeners) {
			// Only public handler methods are found here, and priorities are ignored; Bukkit also
			// calls non-public handlers and orders them by priority.
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	private void broadcast(String message) {
		if(message != null) {
			for(CraftPlayer player : players.values()) {
				player.sendMessage(message);
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}
}
