// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (not served): the base of
// every message body; a type is encoded to bytes and decoded by its (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    /**
     * IMLib's base also carries sender and mention info; here only encode exists.
     */
    public abstract byte[] encode();
}
