// Stand-in for jaygoo RangeSeekBar (not served): the value of one thumb.
package com.jaygoo.widget;

public class SeekBarState {
    public float value;
}
