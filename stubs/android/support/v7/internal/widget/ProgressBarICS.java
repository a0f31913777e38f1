/*
 * Stand-in for appcompat's internal android.support.v7.internal.widget.ProgressBarICS, which no
 * registry serves under this name. It holds only the two static members that
 * unnamed.ProgressUpdateTask calls; nothing in the app creates a ProgressBarICS, so they do nothing.
 */
package android.support.v7.internal.widget;

public class ProgressBarICS {
    public static void f2fb6b089c4f66a3a245d8a64c37ac(ProgressBarICS bar, int start, int end, boolean animate, boolean callBack) {
    }

    public static void f2fb6b089c4f66a3a245d8a64c37ac(ProgressBarICS bar, Runnable task) {
    }
}
