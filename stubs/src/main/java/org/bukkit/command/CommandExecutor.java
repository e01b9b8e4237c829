// Stand-in for the CraftBukkit 1.8.8 server (see README).
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
