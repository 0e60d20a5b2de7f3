/*
 * File-name patterns for wealth-level images, each filled with a level number.
 */
package fensaria;

public class WealthResourceNames {
    public static final String iconFileFormat = "grade_wealth_icon_%d.png";
    public static final String bgFileFormat = "grade_wealth_bg_%d.pag";
}
