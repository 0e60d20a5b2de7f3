/*
 * Holds a static helper that takes a permission view and a raw list.
 */
package app.room.contract;

import java.util.List;

public final class PersonListBinder {
    public static void bindList(GiftPanelContracts.PermissionView view, List list) {
    }
}
