/*
 * Stand-in for the Google Mobile Ads native ad type (no served play-services-ads with this class
 * resolves here). The app only holds one and destroys it; no ad is ever loaded.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
