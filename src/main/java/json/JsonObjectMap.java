package json;

import java.util.HashMap;

/**
 * A JSON object read without a bean: keys to Gson's generic values (numbers come back as Double).
 */
public class JsonObjectMap extends HashMap<String, Object> {
}
