package app.room.contract;

import java.util.List;

public final class PersonListBinder {
    /**
     * Takes a raw list and currently does nothing with it.
     */
    public static void bindList(PermissionContract.PermissionView view, List list) {
    }
}
