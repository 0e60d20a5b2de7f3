/*
 * Inflates a track image and a knob image and colours them with drawables made in code. It keeps a
 * checked flag that applyState mirrors into the track colour, the knob's side and the selected
 * state. setChecked is the single path for changes: it ignores calls that change nothing, then
 * notifies every listener. toggle and the built-in click listener both go through it.
 */
package com.lorvovex.voicefun.userCenter.view.swtich;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.SwitchViewBinding;

/**
 * On/off switch: a rounded track with a round knob that sits left when off and right when on.
 * A click toggles it (unless the caller installs its own click listener and toggles by hand);
 * every change of state, from a click or from setChecked, is reported to the listeners.
 */
public class RMSwitch extends RelativeLayout {
    private static final int COLOR_CHECKED = 0xFF00B51C;
    private static final int COLOR_UNCHECKED = 0xFFDDDDDD;

    private final SwitchViewBinding binding;
    private final GradientDrawable trackDrawable = new GradientDrawable();
    private final List<OnCheckedChangeListener> listeners = new ArrayList<>();
    private boolean checked;

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SwitchViewBinding.inflate(LayoutInflater.from(context), this, true);
        // A radius larger than half the track height rounds its ends fully.
        trackDrawable.setCornerRadius(1000f);
        binding.rmSwitchViewBkg.setImageDrawable(trackDrawable);
        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(0xFFFFFFFF);
        binding.rmSwitchViewToggle.setImageDrawable(knob);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        // Needed for the initial unchecked look, because setChecked(false) would return early and
        // never apply it.
        applyState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Calls that keep the same state neither redraw nor notify, so listeners hear only real
        // changes.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        applyState();
        // Looping over a copy lets a listener add or remove listeners during the callback without
        // a ConcurrentModificationException.
        for (OnCheckedChangeListener listener : new ArrayList<>(listeners)) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void addOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Null and duplicate listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Replaces all listeners with this one (null removes them all).
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        listeners.clear();
        addOnCheckedChangeListener(listener);
    }

    private void applyState() {
        trackDrawable.setColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rmSwitchViewToggle.getLayoutParams();
        // The opposite rule must go first, because with both parent-left and parent-right
        // alignment the knob would stretch across the track.
        params.removeRule(checked ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
        params.addRule(checked ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
        // Setting the params again requests a new layout, which moves the knob.
        binding.rmSwitchViewToggle.setLayoutParams(params);
        binding.rmSwitchViewBkg.setSelected(checked);
        binding.rmSwitchViewToggle.setSelected(checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RMSwitch switchView, boolean isChecked);
    }
}
