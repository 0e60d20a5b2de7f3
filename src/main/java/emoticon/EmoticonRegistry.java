package emoticon;

import java.util.LinkedHashMap;

/**
 * Insertion order is kept. Lookups use the full bracketed tag as matched by the emoticon pattern;
 * ids of 0 or less are skipped when rendering.
 */
public class EmoticonRegistry {
    /**
     * Emoticon tag mapped to its emoticon id.
     */
    public static final LinkedHashMap<String, Integer> emoticons = new LinkedHashMap<>();
}
