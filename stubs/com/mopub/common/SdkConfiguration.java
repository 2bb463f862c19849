// Stand-in for the ad SDK, which no registry serves: it never shows an ad.
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {

        /**
         * The ad unit ID is ignored here, while the real builder keeps it.
         */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
