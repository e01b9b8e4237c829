// Stand-in for the CraftBukkit 1.8.8 server (see README).
package net.minecraft.server.v1_8_R3;

/**
 * Prints each packet that reaches the player, shown by its fields.
 */
public class PlayerConnection {

	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		System.out.println("[" + name + "] " + packet);
	}
}
