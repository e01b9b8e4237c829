/*
 * Builds the tab-list packet from the header, writes the footer into the packet's private field b
 * by reflection, and hands the packet to Join.sendPacket; if the reflection fails, the trace is
 * printed and the packet goes out with no footer.
 */
package de.Peltavio.ChatSystem;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.entity.Player;

public class TitleAPI {
	
	public static void sendTablist(Player p, String header, String footer) {
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(new ChatComponentText(header));
		try {
			// The packet takes only the header; the footer is its private field "b".
			Field b = packet.getClass().getDeclaredField("b");
			b.setAccessible(true);
			b.set(packet, new ChatComponentText(footer));
		} catch(Exception e) {
			e.printStackTrace();
		}
		Join.sendPacket(p, packet);
	}

}
