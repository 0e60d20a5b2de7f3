package event;

/**
 * The function button of the room toolbar was tapped; delivered to FuncRefreshEvent subscribers,
 * which open the room function panel.
 */
public class ShowToolbarPanelEvent extends FuncRefreshEvent {
}
