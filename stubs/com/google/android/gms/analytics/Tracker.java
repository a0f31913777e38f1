package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's tracker: takes the app name, tracking id and hits, and sends
 * nothing anywhere.
 */
public class Tracker {

    public void setAppName(String appName) {
    }

    public void setTrackingId(String trackingId) {
    }

    public void send(Map<String, String> hit) {
    }
}
