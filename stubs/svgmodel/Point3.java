// Stand-in for SVGAPlayer's SVGAPoint (com.opensource.svgaplayer.utils; the library is not served):
// a point with a value, as svgpath.SvgPath uses it.
package svgmodel;

public class Point3 {

    private final float x;
    private final float y;
    /**
     * This value has no getter here, unlike SVGAPoint's value.
     */
    private final float value;

    public Point3(float x, float y, float value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
