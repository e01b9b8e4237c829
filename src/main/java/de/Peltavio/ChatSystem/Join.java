/*
 * Handles player joins by hiding the join broadcast, sending the tab list texts, and drawing a
 * per-player sidebar. The sidebar is built from NMS scoreboard objects that exist only to fill
 * packets. Those packets go straight to the one player's connection, so the server's own
 * scoreboards never hold it. The two join handlers do not depend on each other.
 */
package de.Peltavio.ChatSystem;

import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A null join message stops the server from broadcasting the join line.
		e.setJoinMessage(null);
		TitleAPI.sendTablist(p, ConfigManager.tabheader, ConfigManager.tabfooter);
	}
	
	/**
	 * Builds a nine-row sidebar from the configured lines, with the rank row chosen by permission,
	 * then sends it to this player only. Calling it again replaces the previous board, because the
	 * packet order starts by removing the objective named "ad".
	 */
	public static void setBoard(Player p) {

        // This is a fresh, throwaway board; nothing keeps it after the method returns, and the
        // client only learns of it through the packets below.
        Scoreboard board = new Scoreboard();
        // The client matches the create, display, remove and score packets to each other by the
        // objective name "ad".
        ScoreboardObjective obj = board.registerObjective("ad", IScoreboardCriteria.b);
        obj.setDisplayName(ConfigManager.scoreboardname);
        
        // Mode 0 of this packet creates the objective on the client with the configured title.
        PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(obj, 0);
 
        // This packet shows the objective in display slot 1.
        PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);
        
        // The spacer rows "§8 ", "§0 " and "§1 " differ only by color code. Scores are keyed by
        // entry name, so identical blank names would collapse into one row. The same merging
        // happens if two configured lines have the same text.
        ScoreboardScore score1 = new ScoreboardScore(board, obj, "§8 ");
        ScoreboardScore score2 = new ScoreboardScore(board, obj, ConfigManager.linie0);
        ScoreboardScore score3 = new ScoreboardScore(board, obj, ConfigManager.linie1);
        ScoreboardScore score4 = new ScoreboardScore(board, obj, "§0 ");
        ScoreboardScore score5 = new ScoreboardScore(board, obj, ConfigManager.linie2);
        ScoreboardScore score6 = null;
		// The rank row uses rang.* permissions, separate from the chat.* ones, so the sidebar rank
		// and the chat prefix can differ. As in chat, the first match from admin downward wins.
		if(p.hasPermission("rang.admin")) {
       	score6 = new ScoreboardScore(board, obj, ConfigManager.sadmin);
        } else
           if(p.hasPermission("rang.dev")) {
       	score6 = new ScoreboardScore(board, obj, ConfigManager.sdev);
           } else
            if(p.hasPermission("rang.srmod")) {
       	score6 = new ScoreboardScore(board, obj, ConfigManager.ssrmod);
            } else
             if(p.hasPermission("rang.mod")) {
       	 score6 = new ScoreboardScore(board, obj, ConfigManager.smod);
             } else
              if(p.hasPermission("rang.sup")) {
       	  score6 = new ScoreboardScore(board, obj, ConfigManager.ssup);
              } else
               if(p.hasPermission("rang.builder")) {
       	   score6 = new ScoreboardScore(board, obj, ConfigManager.sbuilder);
               } else
                if(p.hasPermission("rang.yt")) {
       	    score6 = new ScoreboardScore(board, obj, ConfigManager.syt);
                } else
                 if(p.hasPermission("rang.premium")) {
       	     score6 = new ScoreboardScore(board, obj, ConfigManager.spremium);
                 } else
                 {
       	      // Players without any rang.* permission get the Spieler line.
       	      score6 = new ScoreboardScore(board, obj, ConfigManager.sspieler);
                 }
        ScoreboardScore score7 = new ScoreboardScore(board, obj, "§1 ");
        ScoreboardScore score8 = new ScoreboardScore(board, obj, ConfigManager.linie4);
        ScoreboardScore score9 = new ScoreboardScore(board, obj, ConfigManager.linie5);
        // The sidebar sorts by descending score, so the 8-to-0 values fix the row order. The "§8 "
        // spacer at 8 is on top, the rank row at 3 sits in the middle, and Linie5 at 0 is at the
        // bottom.
        score1.setScore(8);
        score2.setScore(7);
        score3.setScore(6);
        score4.setScore(5);
        score5.setScore(4);
        score6.setScore(3);
        score7.setScore(2);
        score8.setScore(1);
        score9.setScore(0);
 
        // Mode 1 is the removal form of the same objective. It is sent first so a repeated
        // setBoard does not stack a second "ad" objective.
        PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(obj, 1);
        PacketPlayOutScoreboardScore pa = new PacketPlayOutScoreboardScore(score1);
        PacketPlayOutScoreboardScore pa1 = new PacketPlayOutScoreboardScore(score2);
        PacketPlayOutScoreboardScore pa2 = new PacketPlayOutScoreboardScore(score3);
        PacketPlayOutScoreboardScore pa3 = new PacketPlayOutScoreboardScore(score4);
        PacketPlayOutScoreboardScore pa4 = new PacketPlayOutScoreboardScore(score5);
        PacketPlayOutScoreboardScore pa5 = new PacketPlayOutScoreboardScore(score6);
        PacketPlayOutScoreboardScore pa6 = new PacketPlayOutScoreboardScore(score7);
        PacketPlayOutScoreboardScore pa7 = new PacketPlayOutScoreboardScore(score8);
        PacketPlayOutScoreboardScore pa8 = new PacketPlayOutScoreboardScore(score9);
 
        // Order matters here: remove, then create, then display, then scores. Each score packet
        // names an objective, and the client must already know it.
        sendPacket(p, removePacket);
        sendPacket(p, createPacket);
        sendPacket(p, display);
        sendPacket(p, pa);
        sendPacket(p, pa1);
        sendPacket(p, pa2);
        sendPacket(p, pa3);
        sendPacket(p, pa4);
        sendPacket(p, pa5);
        sendPacket(p, pa6);
        sendPacket(p, pa7);
        sendPacket(p, pa8);
 
    }
 
    /**
     * The cast assumes the CraftBukkit player class of this server build. The packet goes only to
     * this player's connection.
     */
    static void sendPacket(Player p, Packet packet) {
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
    }
	
	@EventHandler
	public void onJoinBoard(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The board is built on every join, so reconnecting players get a fresh one that reflects
		// their current permissions.
		setBoard(p);
	}

}
