package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner sizes; only the standard banner is named.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
