/*
 * Shows a BallView as the whole screen and starts a FinishWatcherThread holding this activity;
 * each touch-down calls notify on that thread object.
 */
package com.cytera;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import unnamed.BallView;
import unnamed.FinishWatcherThread;

/**
 * Intro screen that shows a BallView. FinishWatcherThread finishes it; each touch wakes that
 * thread.
 */
public class Zanim extends Activity {
    private FinishWatcherThread watcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new BallView(this));
        watcher = new FinishWatcherThread(this);
        watcher.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // notify needs the watcher's monitor held, or it throws IllegalMonitorStateException.
            synchronized (watcher) {
                watcher.notify();
            }
        }
        // Every action is consumed, not only touch-down.
        return true;
    }
}
