package com.lorvovex.voicefun.event;

/**
 * A post was published; delivered to ActiveListRefreshEvent subscribers, which reload the list.
 */
public class ActivePublishedEvent extends ActiveListRefreshEvent {
}
