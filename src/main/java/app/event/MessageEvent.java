package app.event;

import event.KeyboardShowEvent;

/**
 * The message button of the mic toolbar was tapped; delivered to KeyboardShowEvent subscribers,
 * which open the message input.
 */
public class MessageEvent extends KeyboardShowEvent {
}
