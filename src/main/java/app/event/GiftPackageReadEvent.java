/*
 * Constructing an instance writes its boolean argument to a stored preference flag; the object
 * itself keeps no fields.
 */
package app.event;

import app.util2.AppPrefs;

public class GiftPackageReadEvent {
    public GiftPackageReadEvent(boolean changeRead) {
        if (changeRead){
            AppPrefs.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
        }else {
            AppPrefs.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", false);
        }
    }
}
