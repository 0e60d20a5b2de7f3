/*
 * Pairs a Bitmap with integer x and y coordinates. All three fields are public and mutable.
 */
package state;

import android.graphics.Bitmap;

public class PointBitmap {
    public int posX;
    public int posY;
    public Bitmap bitmap;

    public PointBitmap(int x, int y, Bitmap bitmap) {
        this.posX = x;
        this.posY = y;
        this.bitmap = bitmap;
    }
}
