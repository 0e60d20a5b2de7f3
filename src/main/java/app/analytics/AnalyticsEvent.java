/*
 * Holds what every analytics event shares: a parts list, a millisecond timestamp and an event id,
 * all fixed at construction from a self-typed builder. Subclass builders implement self so that
 * setters chain with their own type, and subclasses call fillParams to append the id and timestamp
 * to their own params.
 */
package app.analytics;

import app.common.IdGenerator;
import app.common.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.tracking.EventPart;
import app.tracking.EventParams;

/**
 * 分析事件
 */
public class AnalyticsEvent {

    public final List<EventPart> parts;
    public final long            timestamp;
    public final String          eventId;

    public AnalyticsEvent( Builder< ? > builder ) {
        Preconditions.checkNotNull( builder.parts );
        Preconditions.checkNotNull( builder.eventId );
        Preconditions.checkArgument( !builder.eventId.isEmpty(), "eventId cannot be empty" );

        // The builder's list is stored as is, not copied, while getParts makes a copy on each
        // read.
        this.parts = builder.parts;
        this.timestamp = builder.timestamp;
        this.eventId = builder.eventId;
    }

    public EventParams fillParams( EventParams params ) {
        params.put( "ei", getEventId() );
        params.put( "ts", Long.toString( getTimestamp() ) );

        return params;
    }

    /**
     * 返回部件列表的副本。
     */
    public List<EventPart> getParts() {
        return new ArrayList<EventPart>( parts );
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * 所有子类的基本构建。
     * 这个构建器使用了一个递归的泛型参数，以便能够允许方法链接，
     * 甚至在子类中也可以使用。
     *
     * @param <T> Concrete type of builder
     */
    public abstract static class Builder<T extends Builder<T>> {
        private List<EventPart> parts     = new LinkedList<>();
        /**
         * Defaults are set when the builder is created, so the timestamp is the builder's creation
         * time, not the build time, unless setTimestamp overrides it.
         */
        private long            timestamp = System.currentTimeMillis();
        private String          eventId   = IdGenerator.newId();

        public abstract T self();

        /**
         * 覆盖默认的时间戳。
         */
        public T setTimestamp( long timestamp ) {
            this.timestamp = timestamp;
            return self();
        }

    }

}
