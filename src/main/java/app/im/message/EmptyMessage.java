/*
 * Message type that adds no fields and passes its JSON text to the superclass unchanged.
 */
package app.im.message;

import message.UnilateralMessage;

public class EmptyMessage extends UnilateralMessage {

    public EmptyMessage(String jsonStr) {
        super(jsonStr);
    }
}
