/*
 * Declares one callback that a host screen can invoke on the profile page it shows.
 */
package app.contract2;

/**
 * Calls the screens hosting the user's profile page make on it.
 */
public interface UserManager {

    interface UserInfoCallback {
        /**
         * Brings the page back to its top, e.g. when its tab is tapped again.
         */
        void scrollToTop();
    }
}
