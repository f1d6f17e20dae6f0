// Stand-in for the ad SDK's full-screen ad. With no ad server here, loadAd serves a blank ad at
// once, and show notes in the log that it was shown.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad
{
    private final String adUnitId;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        if (listener != null)
        {
            listener.onReceiveAd(this);
        }
    }

    public void show()
    {
        Log.i("Ads", "interstitial shown for " + adUnitId);
    }
}
