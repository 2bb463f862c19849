// Stand-in for the ad SDK, which no registry serves: it never shows an ad.
package com.mopub.common;

import android.content.Context;

public class MoPub {

    /**
     * Empty body, so onInitialized never runs; the real SDK calls back after initializing.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, Runnable onInitialized) {
    }
}
