/*
 * Static helpers that wrap the SdkTypes constructors for one or three strings and forward initSdk
 * to SdkCore.init; the diamond infers the generic types, and the results are returned as raw
 * types.
 */
package app.sdk;

import sdkcore.SdkCore;
import sdkcore.SdkTypes;

public class SdkFactory {

    public static SdkTypes.ThreeArgType createThreeArgType(String first, String second, String third) {
        return new SdkTypes.ThreeArgType<>(first, second, third);
    }

    public static SdkTypes.FirstType createFirstType(String value) {
        return new SdkTypes.FirstType<>(value);
    }

    public static void initSdk() {
        SdkCore.init();
    }


    public static SdkTypes.ThirdType createThirdType(String value) {
        return new SdkTypes.ThirdType<>(value);
    }


    public static SdkTypes.SecondType createSecondType(String value) {
        return new SdkTypes.SecondType<>(value);
    }

}
