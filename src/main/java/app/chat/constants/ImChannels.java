/*
 * Names the three channel keys for IM, room and system messages.
 */
package app.chat.constants;

public interface ImChannels {
    String imChannel = "YT:IM";
    String roomChannel = "YT:ROOM";
    String systemChannel = "YT:SYSTEM";
}
