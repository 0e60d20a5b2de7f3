/*
 * Posted by WXEntryActivity, where token is null whenever success is false.
 */
package event;

/**
 * Result of the WeChat authorization; token is the code to exchange for a login token.
 */
public class LoginResultEvent {
    public boolean success;
    public String token;

    public LoginResultEvent(boolean success, String token) {
        this.success = success;
        this.token = token;
    }
}
