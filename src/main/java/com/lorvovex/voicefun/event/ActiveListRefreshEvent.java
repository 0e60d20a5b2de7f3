/*
 * Has no fields or methods, so its type is the entire message.
 */
package com.lorvovex.voicefun.event;

public class ActiveListRefreshEvent {
}
