/*
 * Reuses the suggestion row's binding for the saved-keyword layout. It adds an inflate that picks
 * this layout and a setter that takes a KeyWord.
 */
package app.databinding;

import ace.jun.imagesearch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.data.KeyWord;

/**
 * Binding for layout_keyword_item: a saved keyword's text in a card, laid out and bound as a
 * suggestion row is.
 */
public class LayoutKeywordItemBinding extends AutoKeywordItemBindingImpl {

    public LayoutKeywordItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static LayoutKeywordItemBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the layout's mapper returns this class for layout_keyword_item.
        return (LayoutKeywordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyword_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setKeyWord(KeyWord Variable) {
        // A null KeyWord clears the row's text by passing null.
        setKeyword(Variable != null ? Variable.keyWord : null);
    }

}
