/*
 * Builds a request signature. sign sorts the parameters by key, joins them as key=value pairs with
 * no separators, appends the app secret, and returns the MD5 of that text as lowercase hex.
 */
package app.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtil {

    public static String md5(String str) {
        String md5 = null;
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] bytes = md.digest(str.getBytes());

            StringBuffer result = new StringBuffer();
            for (byte b : bytes) {

                // Masking turns the signed byte into 0 to 255, and values below 16 get a leading 0
                // so every byte becomes two hex digits. For example, -1 gives ff and 10 gives 0a.
                int temp = b & 0xff;

                if (temp < 16) {
                    result.append(0);
                }
                result.append(Integer.toHexString(temp));
            }

            md5 = result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null only when the MD5 algorithm is unavailable.
        return md5;
    }

    public static String sign(Map<String, String> requestParams, String appSecret) {
        // TreeMap orders keys in natural String order, so {b=2, a=1} with secret s hashes a=1b=2s.
        // A null value is appended as the text null.
        Set<Map.Entry<String, String>> paramsSet = new TreeMap<String, String>(requestParams).entrySet();

        StringBuilder paramsSb = new StringBuilder();
        for (Map.Entry<String, String> param : paramsSet) {
            paramsSb.append(param.getKey()).append("=").append(param.getValue());
        }
        paramsSb.append(appSecret);

        return md5(paramsSb.toString());
    }
}
