package app.event;

import event.ShowPanelEvent;

/**
 * The emoji button of the mic toolbar was tapped; delivered to ShowPanelEvent subscribers, which
 * open the emoji panel.
 */
public class EmojiEvent extends ShowPanelEvent {
}
