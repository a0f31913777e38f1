package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import unnamed.BannerRequest;
import unnamed.BannerSizes;

/**
 * Stand-in for the Google Mobile Ads banner view (AdView): an empty view that loads and shows no ad.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSizes size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the banner for the request; the stand-in loads nothing. */
    public void f2fb6b089c4f66a3a245d8a64c37ac(BannerRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
