/*
 * Collects corner, fill, gradient, stroke and elevation settings in fields and turns them into
 * GradientDrawables only when asked. addState snapshots the current settings into a drawable at
 * that moment, so each state is configured first and then kept, and later changes do not touch it.
 * build returns either a single shape from the current settings or a StateListDrawable of the
 * snapshots; into sets it as the view's background and applies elevation. Colors are resolved and
 * dp scaled at build time through the context given to init, otherwise App.appContext.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.lorvovex.voicefun.base.application.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds rounded, filled, stroked or gradient backgrounds for views in code. Colors are color
 * resource ids and sizes are dp. A builder keeps its settings after into(), so one builder can
 * style several views, changing only what differs. Settings can be kept as states (normal,
 * selected, pressed); a builder holding states gives the view a selector.
 */
public class ShapeBuilder {
    /**
     * Set by init; while null, App.appContext is used for colors and density.
     */
    private static Context appContext;

    // top-left, top-right, bottom-right, bottom-left, in dp
    private final float[] radii = new float[4];
    private Integer solidColorRes;
    private Integer strokeColorRes;
    /**
     * -1 means no width was chosen; a stroke with a color then defaults to 1dp.
     */
    private float strokeWidth = -1;
    /**
     * Color chosen by color() and not yet assigned; while set, buildShape fills with it ahead of
     * any solid or gradient color.
     */
    private Integer pendingColorRes;
    private GradientDrawable.Orientation gradientOrientation;
    /**
     * Only used when it holds at least two colors; solidColor clears it and gradient clears
     * solidColorRes, so the later call wins.
     */
    private List<Integer> gradientColorRes;
    private float shadowRadius;
    /**
     * Parallel lists: the state set at index i selects the drawable at index i.
     */
    private final List<int[]> stateSets = new ArrayList<>();
    private final List<Drawable> stateDrawables = new ArrayList<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static ShapeBuilder create() {
        return new ShapeBuilder();
    }

    public static ShapeBuilder newBuilder() {
        return create();
    }

    public static ShapeBuilder builder() {
        return create();
    }

    public static ShapeBuilder getInstance() {
        return create();
    }

    /**
     * Puts every setting back to its initial value: a plain rectangle with no fill, stroke or
     * states.
     */
    public ShapeBuilder applyDefaults() {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = 0;
        }
        solidColorRes = null;
        strokeColorRes = null;
        strokeWidth = -1;
        pendingColorRes = null;
        gradientOrientation = null;
        gradientColorRes = null;
        shadowRadius = 0;
        stateSets.clear();
        stateDrawables.clear();
        return this;
    }

    public ShapeBuilder shape() {
        return this;
    }

    /**
     * Starts a selector: states kept before are dropped.
     */
    public ShapeBuilder beginSelector() {
        // Only the kept states are reset, not the shape settings, so the next state starts from
        // whatever was last configured.
        stateSets.clear();
        stateDrawables.clear();
        return this;
    }

    // ---- corners ----

    public ShapeBuilder radius(float radius) {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
        return this;
    }

    public ShapeBuilder setRadius(float radius) {
        return radius(radius);
    }

    public ShapeBuilder setCornerRadius(float radius) {
        return radius(radius);
    }

    public ShapeBuilder cornerRadius(float radius) {
        return radius(radius);
    }

    public ShapeBuilder corner(float radius) {
        return radius(radius);
    }

    public ShapeBuilder withRadius(float radius) {
        return radius(radius);
    }

    public ShapeBuilder setStrokeRadius(float radius) {
        return radius(radius);
    }

    public ShapeBuilder topLeftRadius(float radius) {
        radii[0] = radius;
        return this;
    }

    public ShapeBuilder topRightRadius(float radius) {
        radii[1] = radius;
        return this;
    }

    public ShapeBuilder bottomRightRadius(float radius) {
        radii[2] = radius;
        return this;
    }

    public ShapeBuilder bottomLeftRadius(float radius) {
        radii[3] = radius;
        return this;
    }

    public ShapeBuilder setTopLeftRadius(float radius) {
        return topLeftRadius(radius);
    }

    public ShapeBuilder setTopRightRadius(float radius) {
        return topRightRadius(radius);
    }

    public ShapeBuilder setTopRadius(float radius) {
        return topLeftRadius(radius).topRightRadius(radius);
    }

    public ShapeBuilder setBottomRadius(float radius) {
        return bottomLeftRadius(radius).bottomRightRadius(radius);
    }

    // ---- fill ----

    public ShapeBuilder solidColor(int colorRes) {
        solidColorRes = colorRes;
        gradientColorRes = null;
        return this;
    }

    public ShapeBuilder setSolidColor(int colorRes) {
        return solidColor(colorRes);
    }

    public ShapeBuilder solid(int colorRes) {
        return solidColor(colorRes);
    }

    /**
     * Chooses a color for the next fill() / solid() / border(); if none follows, it fills.
     */
    public ShapeBuilder color(int colorRes) {
        pendingColorRes = colorRes;
        return this;
    }

    public ShapeBuilder setColor(int colorRes) {
        return color(colorRes);
    }

    public ShapeBuilder withColor(int colorRes) {
        return color(colorRes);
    }

    public ShapeBuilder fill() {
        if (pendingColorRes != null) {
            // Moves the pending color into the solid fill, which also drops any gradient.
            solidColor(pendingColorRes);
            pendingColorRes = null;
        }
        return this;
    }

    public ShapeBuilder solid() {
        return fill();
    }

    public ShapeBuilder border() {
        if (pendingColorRes != null) {
            // The stroke width is left as is, so a border without strokeWidth draws at the 1dp
            // default.
            strokeColorRes = pendingColorRes;
            pendingColorRes = null;
        }
        return this;
    }

    public ShapeBuilder setGradient(GradientDrawable.Orientation orientation, int startColorRes, int endColorRes) {
        List<Integer> colors = new ArrayList<>();
        colors.add(startColorRes);
        colors.add(endColorRes);
        return gradient(orientation, colors);
    }

    public ShapeBuilder setGradientColors(GradientDrawable.Orientation orientation, List<Integer> colorRes) {
        return gradient(orientation, colorRes);
    }

    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, List<Integer> colorRes) {
        gradientOrientation = orientation;
        // The list is copied, so later changes to the caller's list do not alter the gradient.
        gradientColorRes = new ArrayList<>(colorRes);
        solidColorRes = null;
        return this;
    }

    // ---- stroke ----

    public ShapeBuilder setStroke(float width, int colorRes) {
        strokeWidth = width;
        strokeColorRes = colorRes;
        return this;
    }

    public ShapeBuilder stroke(float width, int colorRes) {
        return setStroke(width, colorRes);
    }

    public ShapeBuilder strokeColor(int colorRes) {
        strokeColorRes = colorRes;
        return this;
    }

    public ShapeBuilder strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public ShapeBuilder setStrokeWidth(float width) {
        return strokeWidth(width);
    }

    /**
     * Lifts the view by this many dp, so the system draws its shadow.
     */
    public ShapeBuilder setShadowRadius(float radius) {
        shadowRadius = radius;
        return this;
    }

    // ---- states ----

    public ShapeBuilder addNormalState() {
        // An empty state set matches every state, which is how build recognises the normal entry.
        return addState(new int[]{});
    }

    public ShapeBuilder normalState() {
        return addNormalState();
    }

    public ShapeBuilder asNormal() {
        return addNormalState();
    }

    public ShapeBuilder asNormalState() {
        return addNormalState();
    }

    public ShapeBuilder addSelectedState() {
        return addState(new int[]{android.R.attr.state_selected});
    }

    public ShapeBuilder selectedState() {
        return addSelectedState();
    }

    public ShapeBuilder selected() {
        return addSelectedState();
    }

    public ShapeBuilder asSelected() {
        return addSelectedState();
    }

    public ShapeBuilder asSelectedState() {
        return addSelectedState();
    }

    public ShapeBuilder pressed() {
        return addState(new int[]{android.R.attr.state_pressed});
    }

    private ShapeBuilder addState(int[] stateSet) {
        stateSets.add(stateSet);
        // The shape is built now from the current settings, so changing a setting after this call
        // affects only later states and build().
        stateDrawables.add(buildShape());
        return this;
    }

    // ---- output ----

    public void into(View view) {
        if (view == null) {
            return;
        }
        view.setBackground(build());
        // Elevation is only ever raised here; a radius of 0 leaves whatever elevation the view
        // already had.
        if (shadowRadius > 0) {
            view.setElevation(dp(shadowRadius));
        }
    }

    public void applyTo(View view) {
        into(view);
    }

    public void apply(View view) {
        into(view);
    }

    public void intoSelector(View view) {
        into(view);
    }

    public void applySelectorTo(View view) {
        into(view);
    }

    /**
     * The current settings as one shape, or, once states were kept, a selector of them. Specific
     * states are matched before the normal one; without a normal state the first kept one stands
     * in for it.
     */
    public Drawable build() {
        if (stateSets.isEmpty()) {
            return buildShape();
        }
        StateListDrawable selector = new StateListDrawable();
        Drawable normal = null;
        for (int i = 0; i < stateSets.size(); i++) {
            // Each build makes fresh drawables from the kept ones' constant state, so styling
            // several views does not hand one drawable instance to all of them.
            Drawable state = stateDrawables.get(i).getConstantState().newDrawable();
            if (stateSets.get(i).length == 0) {
                // If several normal states were kept, the last one wins.
                normal = state;
            } else {
                selector.addState(stateSets.get(i), state);
            }
        }
        // The catch-all entry is added last because StateListDrawable uses the first matching set
        // and an empty set matches everything; added earlier it would hide the specific states.
        selector.addState(new int[]{}, normal != null ? normal
                : stateDrawables.get(0).getConstantState().newDrawable());
        return selector;
    }

    private GradientDrawable buildShape() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes an x and a y radius per corner, so each dp value is written twice,
        // in the order top-left, top-right, bottom-right, bottom-left; radius 8 at density 3 gives
        // 24 px each.
        drawable.setCornerRadii(new float[]{
                dp(radii[0]), dp(radii[0]), dp(radii[1]), dp(radii[1]),
                dp(radii[2]), dp(radii[2]), dp(radii[3]), dp(radii[3])});
        // A pending color left by color() without fill() or border() overrides the solid color and
        // also suppresses the gradient below.
        Integer fill = pendingColorRes != null ? pendingColorRes : solidColorRes;
        // A gradient list with a single color is skipped, and since gradient() cleared the solid
        // color, that shape then has no fill unless a color is pending.
        if (gradientColorRes != null && gradientColorRes.size() > 1 && pendingColorRes == null) {
            int[] colors = new int[gradientColorRes.size()];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = resolveColor(gradientColorRes.get(i));
            }
            drawable.setOrientation(gradientOrientation);
            drawable.setColors(colors);
        } else if (fill != null) {
            drawable.setColor(resolveColor(fill));
        }
        if (strokeColorRes != null) {
            // Example: stroke width 0.5 at density 3 is 1.5 px, rounded to 2.
            float width = strokeWidth < 0 ? 1 : strokeWidth;
            drawable.setStroke(Math.round(dp(width)), resolveColor(strokeColorRes));
        }
        return drawable;
    }

    private static Context context() {
        return appContext != null ? appContext : App.appContext;
    }

    private static int resolveColor(int colorRes) {
        return context().getResources().getColor(colorRes);
    }

    private static float dp(float value) {
        // Not rounded, so corner radii and elevation keep fractional pixels; only the stroke width
        // is rounded.
        return value * context().getResources().getDisplayMetrics().density;
    }
}
