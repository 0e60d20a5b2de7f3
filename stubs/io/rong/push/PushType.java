// Stand-in for RongCloud push's io.rong.push.PushType (not served): the channel a push came
// through. Push does nothing here, so no push ever names one.
package io.rong.push;

/**
 * Empty here; IMLib's PushType lists its channels.
 */
public enum PushType {
}
