// Stand-in for the CraftBukkit 1.8.8 server (see README).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	private final Collection<String> permissions;
	private final EntityPlayer entity;
	private String displayName;

	public CraftPlayer(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		entity = new EntityPlayer(name);
		displayName = name;
	}

	public EntityPlayer getHandle() {
		return entity;
	}

	@Override
	public String getName() {
		return name;
	}

	/** Prints the message as the player receives it. */
	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String node) {
		// Only the nodes given on the join line count here; Bukkit also grants nodes through
		// operator status and permission defaults.
		return permissions.contains(node);
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}
}
