// Stand-in for the CraftBukkit 1.8.8 server (see README).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardObjective implements Packet {

	private final String text;

	/** Mode 0 creates the objective, 1 removes it. */
	public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
		text = "Objective " + objective.name + " '" + objective.displayName + "' mode " + mode;
	}

	@Override
	public String toString() {
		return text;
	}
}
