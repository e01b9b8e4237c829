// Stand-in for the CraftBukkit 1.8.8 server (see README).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardScore implements Packet {

	private final String text;

	public PacketPlayOutScoreboardScore(ScoreboardScore score) {
		// Only builds a printable line, unlike the server's packet, which stores these fields for
		// sending.
		text = "Score " + score.objective.name + " '" + score.name + "' " + score.score;
	}

	@Override
	public String toString() {
		return text;
	}
}
