/*
 * Lists the font choices that TypefaceHelper.applyFont turns into a typeface for a TextView.
 */
package app.font;

public enum FontType {
    No, DinBold, GameFont, YouSheHei
}
