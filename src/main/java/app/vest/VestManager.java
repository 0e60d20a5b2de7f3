/*
 * Holds one process-wide VestProvider, built by class name through reflection in loadVest; getVest
 * returns null until a load succeeds.
 */
package app.vest;

import vest.VestProvider;

public class VestManager {

    private static final VestManager INSTANCE = new VestManager();

    private VestManager() {
    }

    public static VestManager getInstance() {
        return INSTANCE;
    }

    private VestProvider vest;

    public VestProvider getVest() {
        return vest;
    }

    public void loadVest() {
        try {
            // A missing class or a failed cast is printed and leaves vest unchanged.
            vest = (VestProvider) Class.forName("com.lorvovex.voicefun.vestbag.vest.ShengQu").getConstructor().newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
