// Stand-in for the CraftBukkit 1.8.8 server (see README).
package org.bukkit.command;

public abstract class Command {
}
