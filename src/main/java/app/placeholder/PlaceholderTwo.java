package app.placeholder;

/**
 * 展位类2
 */
public class PlaceholderTwo {
}
