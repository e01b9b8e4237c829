/*
 * Gives each chatting player a rank prefix in front of their name and rebuilds the chat line
 * format around it. The first chat.* permission matched, checked from chat.admin down to
 * chat.premium, picks the config key; a player with none of them gets the Spieler prefix. Unlike
 * ConfigManager, this reads Main.cfg again on every message.
 */
package de.Peltavio.ChatSystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatSystem implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Order decides ties: a player with both chat.mod and chat.premium gets the Moderator
		// prefix, because the chain stops at the first match.
		if(p.hasPermission("chat.admin")) {
			// The prefix comes first and the account name follows it, with '&' turned into '§'
			// color codes. A key missing from the loaded config makes getString return null, and
			// replace then throws.
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Administrator").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.dev")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Developer").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.srmod")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.SrModerator").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.mod")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Moderator").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.sup")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Supporter").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.builder")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Builder").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.yt")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.YouTuber").replace("&", "§")+p.getName());
		} else if(p.hasPermission("chat.premium")) {
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Premium").replace("&", "§")+p.getName());
		} else {
			// This is the fallback for players without any chat.* permission.
			p.setDisplayName(Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Spieler").replace("&", "§")+p.getName());
		}
		// the message is inserted through its format placeholder so '%' in chat text is not parsed
		e.setFormat(p.getDisplayName()+ConfigManager.format+"%2$s");
	}

}
