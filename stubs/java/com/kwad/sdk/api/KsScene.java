// Stand-in for the KS ad SDK's KsScene: an ad slot (position id, screen orientation).
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final int screenOrientation;

    private KsScene(Builder builder) {
        posId = builder.posId;
        screenOrientation = builder.screenOrientation;
    }

    public static class Builder {
        private final long posId;
        private int screenOrientation;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder screenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
