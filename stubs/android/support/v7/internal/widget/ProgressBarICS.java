/*
 * Stand-in for appcompat's internal android.support.v7.internal.widget.ProgressBarICS, which no
 * registry serves under this name. It holds only the two static members that
 * unnamed.ProgressUpdateTask calls; nothing in the app creates a ProgressBarICS, so they do nothing.
 */
package android.support.v7.internal.widget;

public class ProgressBarICS {
    public static void doRefreshProgress(ProgressBarICS bar, int id, int progress, boolean fromUser, boolean callBackToApp) {
    }

    public static void setRefreshProgressRunnable(ProgressBarICS bar, Runnable task) {
    }
}
