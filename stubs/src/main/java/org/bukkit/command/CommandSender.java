// Stand-in for the CraftBukkit 1.8.8 server (see README).
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
