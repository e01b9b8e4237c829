// Stand-in for the CraftBukkit 1.8.8 server (see README).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardDisplayObjective implements Packet {

	private final String text;

	public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
		// Only builds a printable line, unlike the server's packet, which stores slot and name for
		// sending.
		text = "DisplayObjective " + objective.name + " slot " + slot;
	}

	@Override
	public String toString() {
		return text;
	}
}
