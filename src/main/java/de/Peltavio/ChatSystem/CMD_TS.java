/*
 * Replies only to the sender, with the ConfigManager prefix followed by its ts text, whatever the
 * arguments.
 */
package de.Peltavio.ChatSystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_TS implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage(ConfigManager.prefix+ConfigManager.ts);
		return true;
	}

}
