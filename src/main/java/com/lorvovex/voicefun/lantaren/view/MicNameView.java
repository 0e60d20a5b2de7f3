/*
 * Horizontal pair of a small square tag and a single-line name, both built in code with sizes in
 * dp and sp. setText paints the name plain white, and setNobleLevelText looks up the noble level's
 * two mic name colours and draws the name through a horizontal gradient between them. setMicInfo
 * hands the tag to AppUtils.setMicTag.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import app.level.LevelConfigCache;
import app.level.resource.NobleLevel;
import app.util2.AppUtils;

/**
 * The label under a mic seat: the seat's number tag (in rooms that show it) and the seated
 * user's name, painted in their noble level's mic name colours (a gradient) when they have them,
 * white otherwise.
 */
public class MicNameView extends LinearLayout {
    private final TextView tagView;
    private final TextView nameView;

    public MicNameView(Context context) {
        this(context, null);
    }

    public MicNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Density turns dp into pixels; for example, 14 dp at density 3 gives a 42-pixel square
        // tag.
        float density = getResources().getDisplayMetrics().density;
        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tagView.setTextColor(Color.WHITE);
        tagView.setGravity(Gravity.CENTER);
        tagView.setVisibility(View.GONE);
        LayoutParams tagParams = new LayoutParams((int) (14 * density), (int) (14 * density));
        tagParams.rightMargin = (int) (2 * density);
        addView(tagView, tagParams);
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        nameView.setTextColor(Color.WHITE);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        // Names longer than about five ems are cut with an ellipsis at the end.
        nameView.setMaxEms(5);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A seat name (or any plain label) in white.
     */
    public void setText(String text) {
        // A shader set on the paint stays there across setText calls, so it must be cleared, or a
        // previous noble gradient would remain on a plain label.
        nameView.getPaint().setShader(null);
        nameView.setText(text);
        nameView.invalidate();
    }

    public void setNobleLevelText(String name, int nobleLevel) {
        NobleLevel info = LevelConfigCache.getInstance().getNobleLevel(nobleLevel);
        String[] colors = info.getMicNickColors();
        Shader shader = null;
        // Both colours must be non-empty for a gradient; otherwise the shader is set to null and
        // the white text colour shows.
        if (name != null && !TextUtils.isEmpty(colors[0]) && !TextUtils.isEmpty(colors[1])) {
            // The gradient spans exactly the measured text width, from colour 0 at the left to
            // colour 1 at the right, and CLAMP holds the end colours beyond that range.
            float width = nameView.getPaint().measureText(name);
            shader = new LinearGradient(0, 0, width, 0, Color.parseColor(colors[0]), Color.parseColor(colors[1]), Shader.TileMode.CLAMP);
        }
        nameView.getPaint().setShader(shader);
        nameView.setText(name);
        nameView.invalidate();
    }

    /**
     * Shows the seat's number tag, coloured as AppUtils.setMicTag does for the edit state.
     */
    public void setMicInfo(boolean editMode, MicInfo micInfo) {
        AppUtils.setMicTag(editMode, tagView, micInfo);
    }
}
