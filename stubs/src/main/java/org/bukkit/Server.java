// Stand-in for the CraftBukkit 1.8.8 server (see README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	Collection<? extends Player> getOnlinePlayers();
}
