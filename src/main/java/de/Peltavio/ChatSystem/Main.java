/*
 * Plugin entry point. Loading the class reads Config.yml into the static cfg before onEnable runs.
 * onEnable then registers the chat, join and quit listeners and calls load. load writes and saves
 * defaults only when the file is missing. After that, onEnable binds the cc and ts command
 * executors. Because ConfigManager copies cfg on first use, load has to finish before any player
 * joins or chats.
 */
package de.Peltavio.ChatSystem;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * The relative path resolves against the server's working directory.
	 */
	public static File file = new File("plugins/ChatSystem", "Config.yml");
	/**
	 * If the file does not exist yet, Bukkit's loader returns an empty configuration, and load
	 * then fills it.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(new ChatSystem(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Join(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Quit(), this);
		// load is called here so the defaults are in memory before any listener touches
		// ConfigManager.
		load();
		// getCommand returns null when the command is not declared in the plugin description, and
		// setExecutor would then throw.
		getCommand("cc").setExecutor(new CMD_ChatClear());
		getCommand("ts").setExecutor(new CMD_TS());
	}
	
	@Override
	public void onDisable() {
		
	}
	
	public static void load() {
		// Defaults are written only when the whole file is absent. A key missing from an existing
		// file stays missing, and ConfigManager's initialization then fails.
		if(!file.exists()) {
			cfg.set("ChatSystem.Config.Prefix", "&f[&cChatSystem&f] ");
			cfg.set("ChatSystem.Config.NoPermission", "&cKeine Rechte!");
			cfg.set("ChatSystem.Config.Message.ChatClear", "&7Der Chat wurde von &e%PLAYER% &7geleert!");
			cfg.set("ChatSystem.Config.Message.TeamSpeak", "&7Unsere TeamSpeak IP lautet: &ets.server.example");
			cfg.set("ChatSystem.Config.Tablist.Header", "&cChatSystem");
			cfg.set("ChatSystem.Config.Tablist.Footer", "&7by ExampleDev");
			cfg.set("ChatSystem.Config.Scoreboard.Name", "&cChatSystem &8| &7by ExampleDev");
			cfg.set("ChatSystem.Config.Scoreboard.Linie0", "&7Server:");
			cfg.set("ChatSystem.Config.Scoreboard.Linie1", "&aLobby");
			cfg.set("ChatSystem.Config.Scoreboard.Linie2", "&7Dein Rang:");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Administrator", "&9Administrator");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Developer", "&bDeveloper");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.SrModerator", "&4SrModerator");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Moderator", "&4Moderator");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Supporter", "&cSupporter");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Builder", "&aBuilder");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.YouTuber", "&5YouTuber");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Premium", "&6Premium");
			cfg.set("ChatSystem.Config.Scoreboard.Linie3.Spieler", "&eSpieler");
			cfg.set("ChatSystem.Config.Scoreboard.Linie4", "&7TeamSpeak:");
			cfg.set("ChatSystem.Config.Scoreboard.Linie5", "&ets.server.example");
			cfg.set("ChatSystem.Config.Chat.Format", "&8: &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Administrator", "&9Administrator &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Developer", "&bDeveloper &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.SrModerator", "&4SrModerator &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Moderator", "&4Moderator &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Supporter", "&cSupporter &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Builder", "&aBuilder &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.YouTuber", "&5YouTuber &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Premium", "&6Premium &8| &7");
			cfg.set("ChatSystem.Config.Chat.Prefix.Spieler", "&eSpieler &8| &7");
			// If saving fails, only the stack trace is printed. The defaults stay in cfg, so the
			// plugin still works for this run but writes them again on the next start.
			try {
				cfg.save(file);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} 
	}

}
