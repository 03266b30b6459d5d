/*
 * Holds the views and bound values for one keyword row built from layout_auto_keyword_item. It
 * keeps the text view, the keyword string and the click listener. The concrete subclass pushes
 * these values into its views. Callers get an instance from inflate and then call the two setters.
 */
package app.databinding;

import ace.jun.imagesearch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AutoKeywordItemBinding extends ViewDataBinding {

    public final AppCompatTextView keywordView;
    public String keyword;
    public View.OnClickListener clickListener;

    public AutoKeywordItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView keywordView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.keywordView = keywordView;
    }

    public static AutoKeywordItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. The cast relies on the library returning
        // the binding class registered for this layout.
        return (AutoKeywordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_auto_keyword_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setKeyword(String Variable);

    public abstract void setClickListener(View.OnClickListener Variable);

}
