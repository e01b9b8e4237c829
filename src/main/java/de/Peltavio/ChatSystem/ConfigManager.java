/*
 * Snapshots every configured text as a static string with '&' already turned into '§'. Java fills
 * all fields together the first time the class is used. In the shown code that is the first join
 * or chat, after Main.load has written the defaults. Later edits to Main.cfg do not reach these
 * fields. If any key is missing, getString returns null and the replace call throws inside class
 * initialization. The class then fails to initialize, and every later use fails too.
 */
package de.Peltavio.ChatSystem;

public class ConfigManager {
	
	public static String prefix = Main.cfg.getString("ChatSystem.Config.Prefix").replace("&", "§");
	/**
	 * These chat rank prefixes use the same keys that ChatSystem reads directly from Main.cfg.
	 */
	public static String admin = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Administrator").replace("&", "§");
	public static String dev = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Developer").replace("&", "§");
	public static String srmod = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.SrModerator").replace("&", "§");
	public static String mod = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Moderator").replace("&", "§");
	public static String sup = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Supporter").replace("&", "§");
	public static String builder = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Builder").replace("&", "§");
	public static String yt = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.YouTuber").replace("&", "§");
	public static String premium = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Premium").replace("&", "§");
	public static String spieler = Main.cfg.getString("ChatSystem.Config.Chat.Prefix.Spieler").replace("&", "§");
	/**
	 * This separator goes between the display name and the message in ChatSystem's chat format,
	 * for example "&8: &7" by default.
	 */
	public static String format = Main.cfg.getString("ChatSystem.Config.Chat.Format").replace("&", "§");
	public static String cc = Main.cfg.getString("ChatSystem.Config.Message.ChatClear").replace("&", "§");
	public static String ts = Main.cfg.getString("ChatSystem.Config.Message.TeamSpeak").replace("&", "§");
	public static String noPerm = Main.cfg.getString("ChatSystem.Config.NoPermission").replace("&", "§");
	public static String scoreboardname = Main.cfg.getString("ChatSystem.Config.Scoreboard.Name").replace("&", "§");
	/**
	 * These Linie3 values are the rank line of the sidebar; Join.setBoard picks one of them by the
	 * player's rang.* permission.
	 */
	public static String sadmin = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Administrator").replace("&", "§");
	public static String sdev = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Developer").replace("&", "§");
	public static String ssrmod = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.SrModerator").replace("&", "§");
	public static String smod = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Moderator").replace("&", "§");
	public static String ssup = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Supporter").replace("&", "§");
	public static String sbuilder = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Builder").replace("&", "§");
	public static String syt = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.YouTuber").replace("&", "§");
	public static String spremium = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Premium").replace("&", "§");
	public static String sspieler = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie3.Spieler").replace("&", "§");
	/**
	 * These are the fixed sidebar rows around the rank row: Linie0 to Linie2 sit above it, and
	 * Linie4 and Linie5 below it.
	 */
	public static String linie0 = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie0").replace("&", "§");
	public static String linie1 = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie1").replace("&", "§");
	public static String linie2 = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie2").replace("&", "§");
	public static String linie4 = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie4").replace("&", "§");
	public static String linie5 = Main.cfg.getString("ChatSystem.Config.Scoreboard.Linie5").replace("&", "§");
	/**
	 * The tab list header and footer are sent to each player on join.
	 */
	public static String tabheader = Main.cfg.getString("ChatSystem.Config.Tablist.Header").replace("&", "§");
	public static String tabfooter = Main.cfg.getString("ChatSystem.Config.Tablist.Footer").replace("&", "§");
	
	

}
