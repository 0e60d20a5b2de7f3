package app.event;

import event.FuncRefreshEvent;

/**
 * The function button of the mic toolbar was tapped; delivered to FuncRefreshEvent subscribers,
 * which open the room function panel.
 */
public class ToolbarEvent extends FuncRefreshEvent {
}
