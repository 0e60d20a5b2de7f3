/*
 * Gives one shared accessor for the ban settings held in StaticResourceManager's global item. Each
 * getSettings call wraps the global item as it stands at that moment in a new Settings, and
 * nothing here caches it.
 */
package setting;

import com.lorvovex.voicefun.common.bean.GlobalItemBean;

import app.config2.StaticResourceManager;
import app.util2.AppUtils;

/**
 * The app settings the server hands out as the "global" static resource.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return new Settings(StaticResourceManager.getInstance().getGlobalItem());
    }

    public static class Settings {
        private final GlobalItemBean global;

        Settings(GlobalItemBean global) {
            this.global = global;
        }

        /**
         * The ban durations offered to choose from: the patrol list for patrol accounts (user
         * type 110), the user list for everyone else.
         */
        public String[] getTimeOptions() {
            // The current user's type alone decides which of the two option strings is used.
            String options = AppUtils.isType110User() ? global.getPatrol_ban_time() : global.getUser_ban_time();
            // getBanTime in GlobalItemBean turns the chosen string into the array of options.
            return global.getBanTime(options);
        }
    }
}
