/*
 * Wraps one shared Gson instance, built once in the static initializer with the date pattern
 * "yyyy-MM-dd HH:mm:ss", for turning objects into JSON and back. Every reader and writer goes
 * through that instance. fromJsonType and fromJsonGeneric catch parse errors, log them and return
 * null. toJson, fromJson and fromJsonList let Gson's exceptions reach the caller. isJsonObject
 * probes a string by parsing it into a plain Object.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * json解析工具类
 */
public class GsonUtils {
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
    }

    private GsonUtils() {
    }

    /**
     * toJson转换String
     *
     * @param object 对象
     * @return json字符串
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null)
            gsonString = gson.toJson(object);
        return gsonString;
    }


    /**
     * fromJson转换javabean
     *
     * @param cls       javabean类
     * @param gsonString json字符串
     * @return javabean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * fromJson转换javabean list
     *
     * @param gsonString json字符串
     * @return javabean
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        // The list is returned even when nothing is parsed, so callers get an empty list rather
        // than null. Input whose root is not a JSON array makes getAsJsonArray throw, and nothing
        // here catches it.
        List<T> mList = new ArrayList<>();
        if (gson != null) {
            JsonArray array = JsonParser.parseString(gsonString).getAsJsonArray();
            for (final JsonElement elem : array) {
                // Each element is converted on its own with cls, so the list holds real cls
                // instances. Parsing into a raw List class would give untyped maps instead.
                mList.add(gson.fromJson(elem, cls));
            }
        }
        return mList;
    }

    /**
     * fromJson按类型转换
     *
     * @param gsonString json字符串
     * @return javabean
     */
    public static <T> T fromJsonType(String gsonString, TypeToken<T> type) {
        T data = null;
        try {
            if (gson != null) {
                data = gson.fromJson(gsonString, type.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return data;
    }

    public static <T> T fromJsonGeneric(String gsonString, Type type) {
        T data = null;
        try {
            if (gson != null) {
                data = gson.fromJson(gsonString, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return data;
    }

    /***
     * 判断是否是 Json 结构
     * @return
     */
    public static boolean isJsonObject(String content) {
        try {
            // A JSON object parses to a map, so this cast throws and control moves to the catch. A
            // JSON string parses to a String, so the cast succeeds and the result is false.
            String jsonObject = (String) gson.fromJson(content, Object.class);
            return false;
        } catch (Exception e) {
            // Only input that failed above and starts with "{" counts as an object. For example,
            // "[1]" parses to a list, fails the cast, and returns false here.
            if (content.startsWith("{")) {
                return true;
            }
            return false;
        }
    }

    public static <T> List<T> jsonToList(String gsonString, Class<T> cls) {
        return fromJsonList(gsonString, cls);
    }
}
