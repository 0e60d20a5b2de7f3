/*
 * Immutable triple of a value, a timestamp and its TimeUnit, with equality and hashing based on
 * all three. Only the unit is checked for null at construction; value is not checked, and equals
 * and hashCode both accept a null value.
 */
package app.schedulers;

import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Represents a value with a time unit attached to it.
 *
 *
 * @param <T> the value type
 */
public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public long getTimeIn(@NonNull TimeUnit unit) {
        // TimeUnit.convert truncates toward zero, so a time of 1500 stored in MILLISECONDS read in
        // SECONDS gives 1, and overflow saturates at Long.MAX_VALUE or Long.MIN_VALUE.
        return unit.convert(time, this.unit);
    }

    @NonNull
    public TimeUnit getUnit() {
        return unit;
    }

    @NonNull
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Timed) {
            @SuppressWarnings("rawtypes")
            Timed o = (Timed)other;

            return ObjectHelper.equals(value, o.value)
                    && time == o.time
                    && ObjectHelper.equals(unit, o.unit)
            ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        // Folds the 64-bit time into an int by XORing it with itself shifted right 31 bits and
        // casting, then chains with factor 31 as in value + time + unit.
        h = h * 31 + (int)((time >>> 31) ^ time);
        return h * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + time
                + ", unit=" + unit
                + ", value=" + value + "]";
    }
}
