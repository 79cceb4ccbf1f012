// Stand-in for the Jivo SDK chat config: the welcome message string resource.
package com.jivosite.sdk.support.builders;

public final class Config {
    public final int welcomeMessage;

    private Config(int welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public static final class Builder {
        private int welcomeMessage;

        public Builder setWelcomeMessage(int resId) {
            welcomeMessage = resId;
            return this;
        }

        public Config build() {
            return new Config(welcomeMessage);
        }
    }
}
