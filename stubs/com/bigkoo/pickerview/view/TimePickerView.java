// Stand-in for Android-PickerView by Bigkoo (not served): a date/time picker of NumberPicker wheels
// under a bar with cancel and submit, shown at the bottom of the activity (or in a dialog); submit
// hands the picked date, kept within the range, to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final FrameLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        float density = options.context.getResources().getDisplayMetrics().density;
        rootView = new FrameLayout(options.context);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        content.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = button(options.textContentCancel, options.textColorCancel, density);
        final TextView submit = button(options.textContentConfirm, options.textColorConfirm, density);
        TextView title = new TextView(options.context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        content.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View divider = new View(options.context);
        // Here this colour paints one line under the bar; in the real picker it colours the lines
        // around each wheel's selected item.
        divider.setBackgroundColor(options.dividerColor);
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Content size and colour take effect only from Android 10 here; the real picker's own
            // wheels use them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent, options.context.getResources().getDisplayMetrics()));
                wheel.setTextColor(options.textColorOut);
            }
            if (!options.isCenterLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    fillWheels();
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel);
            if (options.isCenterLabel) {
                TextView labelView = new TextView(options.context);
                labelView.setText(label);
                labelView.setTextColor(options.textColorOut);
                wheelRow.addView(labelView);
            }
        }
        content.addView(wheelRow);

        if (options.isDialog) {
            rootView.addView(content);
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.cancelable);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (options.cancelable) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readWheels();
                options.timeSelectListener.onTimeSelect(date.getTime(), submit);
                dismiss();
            }
        });
        setDate(Calendar.getInstance());
    }

    private TextView button(String text, int color, float density) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        fillWheels();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup decorView = (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
            decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void readWheels() {
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                date.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (wheels[2] != null) {
            date.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Keeps the date within the range, then sets each wheel's bounds and value from it.
     */
    private void fillWheels() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min = i == 1 || i == 2 ? 1 : 0;
            int max = i == 1 ? 12 : i == 2 ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (i == 0) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }
}
