package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's client configuration (the SDK is not served here).
 */
public final class PushConfig {
    public final boolean agreePrivacyStatement;

    PushConfig(Builder builder) {
        this.agreePrivacyStatement = builder.agreePrivacyStatement;
    }

    public static final class Builder {
        private boolean agreePrivacyStatement;

        public Builder agreePrivacyStatement(boolean agree) {
            this.agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
