/*
 * Holds the single card view of the history ad layout, which binds no variables. inflate is the
 * entry point that returns the concrete binding for this layout.
 */
package app.databinding;

import ace.jun.imagesearch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class HistoryAdBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public HistoryAdBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialCardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

    public static HistoryAdBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // The cast relies on the library returning a HistoryAdBinding subclass for
        // layout_history_ad.
        return (HistoryAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_history_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
