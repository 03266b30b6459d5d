/*
 * On a tap, copies the record's keyWord text into the view model's query, stores its length and
 * hides the keyboard. These are the same steps AutoKeywordClickListener takes for a plain string.
 */
package app.adapter;

import android.view.View;

import app.imagesearch.binding.BindingAdapters;
import app.data.KeyWord;

public final class KeywordClickListener implements View.OnClickListener {

    public final KeywordViewHolder holder;
    public final KeyWord item;

    public KeywordClickListener(KeywordViewHolder holder, KeyWord item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        holder.searchVM.getQuery().setValue(item.keyWord);
        holder.searchVM.setKeyWordLength(item.keyWord.length());
        BindingAdapters.hideKeyboard(view);
    }
}
