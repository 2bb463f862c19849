// Stand-in for the ad SDK, which no registry serves: it never shows an ad.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * Only NO_FILL exists here; the real enum has many error codes.
     */
    NO_FILL
}
