package app.adapter;

import ace.jun.imagesearch.R;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Ad callbacks for one ad row, holding that row's holder and the ad view to place into its card.
 */
public final class HistoryAdListener extends AdListener {

    public final HistoryAdViewHolder holder;
    public final AdView adView;

    public HistoryAdListener(HistoryAdViewHolder holder, AdView adView) {
        this.holder=holder;
        this.adView=adView;
    }

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdFailedToLoad(int errorCode) {
        View view = holder.binding.getRoot();
        // A failed ad takes no space in the list.
        view.setVisibility(View.GONE);
    }

    // Places the ad into the card, shows the row and slides it in.
    @Override
    public void onAdLoaded() {
        // The shared ad view leaves the card it is still in, which may be this one, since addView
        // throws for a view that already has a parent.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        holder.binding.cardView.addView(adView);
        View view = holder.binding.getRoot();
        // Undoes a GONE left by an earlier failed load.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_left);
        adView.startAnimation(animation);
    }

    @Override
    public void onAdOpened() {}
    @Override
    public void onAdLeftApplication() {}
    @Override
    public void onAdClicked() {}
}
