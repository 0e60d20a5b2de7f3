/*
 * String helpers for phone numbers; formatPhone is an alias of maskPhone.
 */
package app.util2;

import android.text.TextUtils;

/**
 * Phone number texts.
 */
public class PhoneUtils {

    /**
     * Hides the middle digits: "13812345678" gives "138****5678". Numbers shorter than 7 digits
     * are returned as they are.
     */
    public static String maskPhone(String phone) {
        // A 7-digit number shows all its digits, since the 3 kept at the front and 4 at the back
        // cover it: "1234567" gives "123****4567"; null comes back null.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    public static boolean isNumeric(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
    }
}
