/*
 * Carries one user action's fields and flattens them into EventParams for tracking. Callers take a
 * DefaultBuilder from newBuilder, chain setters that return the concrete builder type through
 * self, and call build, which copies each builder field into a new event. toParams writes the
 * action fields under short keys, then passes the map to the inherited fillParams, which adds the
 * event id and timestamp.
 */
package app.analytics;

import app.tracking.EventParams;

/**
 * 动作事件。
 */
public class ActionEvent extends AnalyticsEvent {

    private String title;

    private String deviceId;

    private String name;

    private String pageValue;

    private String pageName;

    private String sessionId;

    private String message;

    private String connectionType;

    private int brightness;

    /**
     * Runs after the base constructor has checked and stored parts, timestamp and id; the copied
     * fields do not follow later changes to the builder.
     */
    public ActionEvent( ActionBuilder< ? > builder ) {
        super( builder );
        title = builder.title;
        deviceId = builder.deviceId;
        name = builder.name;
        pageValue = builder.pageValue;
        pageName = builder.pageName;
        sessionId = builder.sessionId;
        message = builder.message;
        connectionType = builder.connectionType;
        brightness = builder.brightness;
    }

    public static ActionBuilder< ? > newBuilder() {
        return new DefaultBuilder();
    }

    /**
     * Each call makes a new EventParams, so the results of repeated calls share nothing;
     * fillParams adds the base keys last and returns this same object.
     */
    public EventParams toParams() {
        final EventParams params = new EventParams();

        // 活动信息
        params.put( "en", name );
        params.put( "ti", title );
        params.put( "di", deviceId );
        params.put( "pv", pageValue );
        params.put( "pn", pageName );
        params.put( "si", sessionId );
        params.put( "ms", message );
        params.put( "ect", connectionType );
        // An unset brightness is sent as 0, the builder's default.
        params.putValue( "br", brightness );
        return fillParams( params );
    }

    // 操作事件构建器
    public abstract static class ActionBuilder<T extends ActionBuilder<T>> extends Builder<T> {
        private String name;
        private String title;
        private String deviceId;
        private String pageValue;
        private String pageName;
        private String sessionId;
        private String message;
        private String connectionType;
        private int brightness=0;

        public T setBrightness(int brightness){
            this.brightness = brightness;
            return self();
        }

        public T setName( String name ) {
            this.name = name;
            return self();
        }

        public T setTitle( String title ) {
            this.title = title;
            return self();
        }

        /**
         * Each call builds a new event from the builder's current values, but every event built
         * from one builder holds that builder's same parts list.
         */
        public ActionEvent build() {
            return new ActionEvent( this );
        }

        public T setDeviceId( String deviceId ) {
            this.deviceId = deviceId;
            return self();
        }

        public T setPageValue( String pageValue ) {
            this.pageValue = pageValue;
            return self();
        }

        public T setPageName( String pageName ) {
            this.pageName = pageName;
            return self();
        }

        public T setSessionId( String sessionId ) {
            this.sessionId = sessionId;
            return self();
        }

        public T setMessage( String message ) {
            this.message = message;
            return self();
        }

        public T setConnectionType( String connectionType ) {
            this.connectionType = connectionType;
            return self();
        }

    }

    // 默认构建器
    public static class DefaultBuilder extends ActionBuilder< DefaultBuilder > {
        /**
         * The private constructor leaves newBuilder as the way to get one from outside; self
         * returns this so chained setters keep the DefaultBuilder type.
         */
        private DefaultBuilder() {}

        @Override
        public DefaultBuilder self() {
            return this;
        }

    }

}
