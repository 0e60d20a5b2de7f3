/*
 * Single-method callback taking an IM Message; both message handlers implement it.
 */
package app.message2;

import io.rong.imlib.model.Message;

public interface MessageListener {

    void onMessage(Message message);
}
