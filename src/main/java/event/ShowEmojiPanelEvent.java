package event;

/**
 * The emoji button of the room toolbar was tapped; delivered to ShowPanelEvent subscribers, which
 * open the emoji panel.
 */
public class ShowEmojiPanelEvent extends ShowPanelEvent {
}
