// Stand-in for RongCloud push's io.rong.push.pushconfig.PushConfig (not served): the vendor push
// channels to register; push does nothing here, so the settings are only accepted.
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            return this;
        }

        /**
         * Returns an empty config because the enable calls ignore their arguments, unlike
         * RongCloud's builder, which records them.
         */
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
