/*
 * Hosts the game activity and lays AdMob ads over it. Its public static methods post their view
 * work to the UI thread. onCreate must run first: it stores the activity, stacks two full-screen
 * linear layouts (one centering its children, one pinning them to the bottom center) and sets the
 * two ad unit IDs. An interstitial shows itself once loaded, through onReceiveAd. If it fails to
 * load, a medium-rectangle banner is added to the centered layout instead.
 */
package com.dornetor.CopBike;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.haxe.nme.GameActivity;

public class MainActivity extends GameActivity implements AdListener
{
    static InterstitialAd interstitial;
    static AdView admob;
    static AdView main_admob;
    static LinearLayout layout;
    static LinearLayout mainlayout;
    /**
     * Set in onCreate; every static method dereferences it, so calling any of them before onCreate
     * throws NullPointerException.
     */
    static MainActivity activity;
    static String id_banner;
    static String id_interstitial;
    
    @Override protected void onCreate(Bundle state)
    {
        super.onCreate(state);
        activity = this;
        
        layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        mainlayout = new LinearLayout(activity);
        mainlayout.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // Added after the centered layout, so this bottom-aligned layout is drawn above it. Both
        // fill the screen.
        activity.addContentView(mainlayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        id_banner = "YOUR_BANNER_AD_UNIT_ID";
        id_interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
    
    @Override protected void onStart()
    {
        super.onStart();
    }
    
    /**
     * Loads an interstitial with this activity as its listener and, reusing the same request, a
     * medium-rectangle banner in the bottom layout; each call adds another banner view without
     * removing earlier ones.
     */
    public static void showAD()
    {
        activity.runOnUiThread(new Runnable(){
            public void run()
            {
                interstitial = new InterstitialAd(activity, id_interstitial);
                interstitial.setAdListener(activity);
                AdRequest request = new AdRequest();
                interstitial.loadAd(request);
                main_admob = new AdView(activity, AdSize.IAB_MRECT, id_banner);
                mainlayout.addView(main_admob);
                main_admob.loadAd(request);
            }
        });
    }
    
    public static void hideAD()
    {
        activity.runOnUiThread(new Runnable(){
            public void run()
            {
                // main_admob is set only by showAD or showMainAD, so before either has run this
                // does nothing.
                if (main_admob != null)
                {
                    mainlayout.removeAllViews();
                    // Clearing the centered layout also drops any fallback banners added by
                    // onFailedToReceiveAd.
                    layout.removeAllViews();
                    main_admob.loadAd(new AdRequest());
                }
            }
        });
    }
    
    public static void showMainAD()
    {
        activity.runOnUiThread(new Runnable(){
            public void run()
            {
                // Masking screenLayout keeps only the size bits, so large and xlarge screens get
                // the 300x250 medium rectangle and smaller ones the standard banner.
                if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                {
                    main_admob = new AdView(activity, AdSize.IAB_MRECT, id_banner);
                }
                else
                {
                    main_admob = new AdView(activity, AdSize.BANNER, id_banner);
                }
                mainlayout.addView(main_admob);
                main_admob.loadAd(new AdRequest());
            }
        });
    }
    
    public static void hideMainAD()
    {
        activity.runOnUiThread(new Runnable(){
            public void run()
            {
                if (main_admob != null)
                {
                    // Unlike hideAD, this leaves the centered layout and its fallback banners in
                    // place.
                    mainlayout.removeAllViews();
                    main_admob.loadAd(new AdRequest());
                }
            }
        });
    }
    
    public static void showMarket()
    {
        // Runs on the calling thread rather than being posted to the UI thread; if no app handles
        // the market URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
    }
    
    public void onDismissScreen(Ad ad){}
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error)
    {
        // The interstitial registers this activity as its listener, so a failed interstitial is
        // replaced by a new medium-rectangle banner; each failure adds one more.
        activity.runOnUiThread(new Runnable(){
            public void run()
            {
                admob = new AdView(activity, AdSize.IAB_MRECT, id_banner);
                layout.addView(admob);
                admob.loadAd(new AdRequest());
            }
        });
        
    }
    public void onLeaveApplication(Ad ad){}
    public void onPresentScreen(Ad ad){}
    
    public void onReceiveAd(Ad ad)
    {
        // Compared by reference, so only the most recently created interstitial is shown, as soon
        // as it finishes loading.
        if (ad == interstitial)
        {
            interstitial.show();
        }
    }
}
