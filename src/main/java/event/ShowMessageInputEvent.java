package event;

/**
 * The message button of the room toolbar was tapped; delivered to KeyboardShowEvent subscribers,
 * which open the message input.
 */
public class ShowMessageInputEvent extends KeyboardShowEvent {
}
