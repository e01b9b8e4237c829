// Stand-in for the CraftBukkit 1.8.8 server (see README).
package net.minecraft.server.v1_8_R3;

public class ScoreboardScore {

	final ScoreboardObjective objective;
	final String name;
	int score;

	/**
	 * The board is unused here; the real score reports its changes to the board.
	 */
	public ScoreboardScore(Scoreboard board, ScoreboardObjective objective, String name) {
		this.objective = objective;
		this.name = name;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
