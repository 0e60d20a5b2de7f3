/*
 * View2 adds nothing to RoomPlayInfoContract.View; Listener asks for a room's play info by room id
 * and room type.
 */
package contract;

import app.lantaren.contract.RoomPlayInfoContract;

/**
 * Contract of the panel where the room owner writes the room's play description.
 */
public interface RoomPlayContract {

    interface View2 extends RoomPlayInfoContract.View {
    }

    interface Listener {
        void loadPlayInfo(int roomId, String roomType);
    }
}
