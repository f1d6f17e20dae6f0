// Stand-in for the ad SDK's banner: a plain solid placeholder at the ad's size. With no ad server
// here, loadAd only notes the request in the log.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad
{
    private final AdSize size;
    private final String adUnitId;

    public AdView(Activity activity, AdSize size, String adUnitId)
    {
        super(activity);
        this.size = size;
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.GRAY);
    }

    public void loadAd(AdRequest request)
    {
        Log.i("Ads", "banner ad requested for " + adUnitId);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
