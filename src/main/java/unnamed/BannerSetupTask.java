package unnamed;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.cytera.BannerSample;
import com.cytera.R;

/**
 * Sets up tracking and a banner ad for the given activity when run.
 */
public class BannerSetupTask implements Runnable {
    final BannerSample bannerSample;

    public BannerSetupTask(BannerSample sample) {
        this.bannerSample = sample;
    }

    @Override
    public void run() {
        BannerSample.setAdLoader(this.bannerSample, AnalyticsService.getInstance(this.bannerSample.getBaseContext()).newTracker("UA-00000000-0"));
        BannerSample.getAdLoader(this.bannerSample).setAppName("Sudokui");
        BannerSample.getAdLoader(this.bannerSample).setTrackingId("UA-00000000-0");
        BannerSample.getAdLoader(this.bannerSample).send((new HitBuilder()).build());
        // Must come before findViewById, because the container only exists once this layout is
        // inflated.
        this.bannerSample.setContentView(R.layout.samplebanner);
        BannerSample.setAdView(this.bannerSample, new AdView(this.bannerSample.getBaseContext()));
        // Size and unit id are set before the view is added and before the request is passed to
        // it.
        BannerSample.getAdView(this.bannerSample).setAdSize(BannerSizes.STANDARD);
        BannerSample.getAdView(this.bannerSample).setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ((LinearLayout)this.bannerSample.findViewById(R.id.linearLayout)).addView(BannerSample.getAdView(this.bannerSample));
        BannerRequest request = (new BannerRequestBuilder()).build();
        BannerSample.getAdView(this.bannerSample).f2fb6b089c4f66a3a245d8a64c37ac(request);
    }
}
