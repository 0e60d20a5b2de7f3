/*
 * Message type with no extra fields; it only passes the JSON text to the superclass.
 */
package app.im.message;

import message.UnilateralMessage;

public class PlainMessage extends UnilateralMessage {


    public PlainMessage(String jsonStr) {
        super(jsonStr);
    }
}
