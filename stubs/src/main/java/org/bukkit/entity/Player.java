// Stand-in for the CraftBukkit 1.8.8 server (see README).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getDisplayName();

	void setDisplayName(String name);
}
