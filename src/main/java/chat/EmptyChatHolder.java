/*
 * Declares no fields or methods, so only its type carries any meaning.
 */
package chat;

public class EmptyChatHolder {
}
