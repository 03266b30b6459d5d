// Stand-in for the Google Mobile Ads SDK's AdView, which no package registry here serves. It shows
// a plain grey placeholder labelled "Ad" at the ad size. Loading an ad takes about a second, as a
// network load would, then tells the listener set at that time, on the main thread, that the ad
// loaded; a load made before the earlier one has reported replaces it, so only the newest reports,
// once. It reaches no ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {

    /** How long a load takes, as a network request would. */
    private static final long LOAD_MILLIS = 1000;

    private AdListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = () -> {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    };
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored and nothing checks that the ad size and unit id were set, unlike
        // the SDK, which throws when they are missing.
        handler.removeCallbacks(report);
        handler.postDelayed(report, LOAD_MILLIS);
    }
}
