package app.placeholder;

/**
 * 展位类1
 */
public class PlaceholderOne {
}
