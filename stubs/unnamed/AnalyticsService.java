package unnamed;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's entry point (the analytics instance that makes trackers); it
 * talks to no server.
 */
public class AnalyticsService {

    public static AnalyticsService getInstance(Context context) {
        return new AnalyticsService();
    }

    public AdLoader newTracker(String trackingId) {
        return new AdLoader();
    }
}
