/*
 * Adds nothing to LevelChangeMessage; it only forwards the raw data to that constructor.
 */
package app.im.message;

import message.LevelChangeMessage;

public class SimpleMessage extends LevelChangeMessage {

	public SimpleMessage(String data) {
		super(data);
	}

}
