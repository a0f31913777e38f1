/*
 * Checks for Play services, then either posts an ad setup task to the UI thread when a network is
 * connected, or shows the rating dialog when none is. The ad view and tracker are private; the
 * task and other helpers reach them through static getters and setters that take the instance as
 * an argument. The lifecycle methods resume, pause and destroy the ad view once it has been set.
 */
package com.cytera;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import unnamed.BannerSetupTask;
import unnamed.PlayServicesChecker;

public class BannerSample extends Activity {
     HashMap<String, String> extras = new HashMap<String, String>();
    private Tracker tracker;
    private AdView adView;
    
    
    public static AdView getAdView(BannerSample sample){
    	return sample.adView;
    }

    public static AdView setAdView(BannerSample sample,AdView v){
    	sample.adView = v;
    	return v;
    }


    public static Tracker getTracker(BannerSample sample){
    	return sample.tracker;
    }

    public static Tracker setTracker(BannerSample sample,Tracker a){
    	sample.tracker = a;
    	return a;
    }
   
    
    @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         
        if(PlayServicesChecker.checkAvailability(getApplicationContext()) != 0){
        finish();
        }
         if (isNetworkAvailable(this)) {
         try{
         // Any exception thrown while posting the task is swallowed, and the activity carries on.
         runOnUiThread(new BannerSetupTask(this));
         }catch (final Exception ex)
         {
         }

         } else {
             AppRater.showRatingDialog(this, null);
         }
         
				return;
     }

  
	
     /** Called when returning to the activity */
     @Override
     public void onResume() {
         super.onResume();
     // adView stays null until something sets it, so every lifecycle call is guarded.
     if(adView != null){
         adView.resume();
     }
     }



     /** Called when leaving the activity */
     @Override
     public void onPause() {
     if(adView != null){
         adView.pause();
     }
         super.onPause();
     }



     /** Called before the activity is destroyed */
     @Override
     public void onDestroy() {
     	if(adView != null){
         adView.destroy();
     }
         
         super.onDestroy();
     }


     
     /**
      * Returns true only when an active network exists, is available and is connected. Any
      * exception, such as a null manager, yields false.
      */
     public boolean isNetworkAvailable(Context activity) {
         
     	try{   
     	ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
         
         if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()){
         
         	return true;
         }

     }catch (final Exception ex)
         {
         
         }
      return false;
     }

    }
