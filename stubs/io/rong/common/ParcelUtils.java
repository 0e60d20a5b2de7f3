// Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils (not served): writes a presence flag
// before each value, so null survives the round trip.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(1);
            out.writeString(value);
        } else {
            out.writeInt(0);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value != null) {
            out.writeInt(1);
            out.writeInt(value);
        } else {
            out.writeInt(0);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : null;
    }
}
