/*
 * Adds no methods of its own; Model inherits everything from RoomUserContract.Model.
 */
package contract;

import app.lantaren.contract.RoomUserContract;

/**
 * Contract of the mic list model; the room user presenter drives it.
 */
public interface MicListContract {

    interface Model extends RoomUserContract.Model {
    }
}
