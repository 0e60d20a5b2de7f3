/*
 * A span value with containment and overlap tests against a selection [start, end], an anchoring
 * helper and a shift. compareTo orders spans by from alone, so two spans with the same start
 * compare as equal.
 */
package com.lorvovex.voicefun.common.publish.bean;

/**
 * A span [from, to) of text that is edited as a whole (an @mention); ordered by where it starts.
 */
public class RangBean implements Comparable<RangBean> {
    protected int from;
    protected int to;

    public RangBean(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * True when the span lies inside [start, end].
     */
    public boolean isWrapped(int start, int end) {
        return from >= start && to <= end;
    }

    /**
     * True when start or end falls strictly inside the span, that is the selection cuts into it.
     */
    public boolean isCutBy(int start, int end) {
        // Touching an edge is not a cut. For span [3, 8), start 3 or end 8 gives false, while
        // start 5 gives true.
        return (start > from && start < to) || (end > from && end < to);
    }

    /**
     * True when [start, end] lies inside the span.
     */
    public boolean contains(int start, int end) {
        return from <= start && to >= end;
    }

    /**
     * The span edge nearer to value, the end on a tie.
     */
    public int getAnchorPosition(int value) {
        // Compares the distance to from against the distance to to. For [3, 7), value 5 gives 2 -
        // 2 = 0, so the tie returns 7. Value 4 gives 1 - 3 < 0, so it returns 3.
        if ((value - from) - (to - value) >= 0) {
            return to;
        }
        return from;
    }

    /**
     * Moves the span by offset characters.
     */
    public void setOffset(int offset) {
        // Both ends move by the same amount, so the length to - from is kept; a negative offset
        // moves the span left.
        from += offset;
        to += offset;
    }

    @Override
    public int compareTo(RangBean other) {
        return from - other.from;
    }
}
