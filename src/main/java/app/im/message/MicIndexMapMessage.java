/*
 * Parses two JSON objects keyed by mic index, "microphoneIndexFireMap" and
 * "microphoneIndexGiftMap", into integer-to-integer maps. Both maps are created before parsing, so
 * they are never null, even when a key is missing or the JSON is malformed.
 */
package app.im.message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import message.UnilateralMessage;

public class MicIndexMapMessage extends UnilateralMessage {

    /**
     * For example, "microphoneIndexFireMap":{"1":5,"3":0} gives {1=5, 3=0}.
     */
    public Map<Integer, Integer> fireIndexMap;

    public Map<Integer, Integer> giftIndexMap;

    private static final String FIRE_MAP_KEY = "microphoneIndexFireMap";
    private static final String GIFT_MAP_KEY = "microphoneIndexGiftMap";

    public MicIndexMapMessage(String jsonStr) {
        super(jsonStr);
        fireIndexMap = new HashMap<>();
        giftIndexMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(FIRE_MAP_KEY)) {
                JSONObject fire = jsonObject.optJSONObject(FIRE_MAP_KEY);
                // optJSONObject returns null when the value is not an object, and this check skips
                // the map in that case instead of failing.
                if (fire != null) {
                    Iterator<String> iterator = fire.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        // optInt yields 0 for a value that is not numeric, so a bad value cannot
                        // be told apart from a real 0.
                        int value = fire.optInt(index);
                        // Keys are parsed as decimal integers, so "01" and "1" both map to 1, and
                        // the later one overwrites the earlier one.
                        fireIndexMap.put(Integer.valueOf(index), value);
                    }
                }
            }
            if (jsonObject.has(GIFT_MAP_KEY)) {
                JSONObject gift = jsonObject.optJSONObject(GIFT_MAP_KEY);
                if (gift != null) {
                    Iterator<String> iterator = gift.keys();
                    while (iterator.hasNext()) {
                        String index = iterator.next();
                        int value = gift.optInt(index);
                        giftIndexMap.put(Integer.valueOf(index), value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
