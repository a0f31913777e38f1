/*
 * Runs once for the activity. It creates an analytics tracker, stores it on the activity through a
 * static setter and sends one screen-view hit. It then installs the activity's layout, inserts a
 * banner AdView into its linear layout and requests an ad. The tracker and ad view are held by the
 * activity, and this method reads them back through its static getters.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.cytera.BannerSample;
import com.cytera.R;

public class BannerSetupTask implements Runnable {
    final BannerSample bannerSample;

    public BannerSetupTask(BannerSample sample) {
        this.bannerSample = sample;
    }

    @Override
    public void run() {
        BannerSample.setTracker(this.bannerSample, GoogleAnalytics.getInstance(this.bannerSample.getBaseContext()).newTracker("UA-00000000-0"));
        BannerSample.getTracker(this.bannerSample).setAppName("Sudokui");
        BannerSample.getTracker(this.bannerSample).setTrackingId("UA-00000000-0");
        BannerSample.getTracker(this.bannerSample).send((new HitBuilders.ScreenViewBuilder()).build());
        // setContentView must come before the findViewById call below, or the linear layout the
        // banner is added to is not found.
        this.bannerSample.setContentView(R.layout.samplebanner);
        BannerSample.setAdView(this.bannerSample, new AdView(this.bannerSample.getBaseContext()));
        BannerSample.getAdView(this.bannerSample).setAdSize(AdSize.BANNER);
        BannerSample.getAdView(this.bannerSample).setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ((LinearLayout)this.bannerSample.findViewById(R.id.linearLayout)).addView(BannerSample.getAdView(this.bannerSample));
        AdRequest request = (new AdRequest.Builder()).build();
        // Size and ad unit id are set before loadAd, which the Mobile Ads SDK requires.
        BannerSample.getAdView(this.bannerSample).loadAd(request);
    }
}
