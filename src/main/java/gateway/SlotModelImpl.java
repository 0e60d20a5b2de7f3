/*
 * Sends picture-slot changes straight to UserApi2 by slot index; the observer gets the result.
 */
package gateway;

import app.api2.UserApi2;
import app.contract2.SlotContract;
import app.net.subscriber.ApiObserver;

/**
 * Picture slots of the user's profile: move a picture to another slot, or delete it.
 */
public class SlotModelImpl implements SlotContract.SlotModel {
    @Override
    public void movePic(int picIndex, int picToIndex, ApiObserver<Object> obs) {
        // Goes to UserApi2.updateUserPic with the source and target slot indexes.
        UserApi2.updateUserPic(picIndex, picToIndex, obs);
    }

    @Override
    public void deletePic(int picIndex, ApiObserver<Object> obs) {
        // Goes to UserApi2.deleteUserPic for the slot at picIndex.
        UserApi2.deleteUserPic(picIndex, obs);
    }
}
