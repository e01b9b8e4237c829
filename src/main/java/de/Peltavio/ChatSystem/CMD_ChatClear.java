/*
 * Clears the chat of every online player for a sender holding chat.clear, by sending each player
 * 100 blank lines and then a notice naming the sender; a sender without the node gets only the
 * no-permission message.
 */
package de.Peltavio.ChatSystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_ChatClear implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("chat.clear")) {
			sender.sendMessage(ConfigManager.prefix+ConfigManager.noPerm);
			return true;
		}
		for(Player all : Bukkit.getOnlinePlayers()) {
			// The client keeps 100 lines of chat.
			for(int i = 0; i < 100; i++) {
				all.sendMessage("");
			}
			all.sendMessage(ConfigManager.prefix+ConfigManager.cc.replace("%PLAYER%", sender.getName()));
		}
		return true;
	}

}
