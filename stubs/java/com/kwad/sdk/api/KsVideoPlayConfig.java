// Stand-in for the KS ad SDK's KsVideoPlayConfig: how an ad video would play (landscape or not).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean showLandscape;

    private KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}
