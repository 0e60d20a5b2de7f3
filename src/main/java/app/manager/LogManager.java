/*
 * A lazily created singleton whose init makes one UserApi call and keeps no result or state.
 */
package app.manager;

import app.api2.UserApi;

/**
 * Records the login of the signed-in user with the server.
 */
public class LogManager {
    private static LogManager instance;

    public static LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    public void init() {
        UserApi.updateLoginTime();
    }
}
