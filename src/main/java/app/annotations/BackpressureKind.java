/*
 * Enumerates six backpressure categories that a BackpressureSupport annotation carries as its
 * value.
 */
package app.annotations;

public enum BackpressureKind {
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE
}
