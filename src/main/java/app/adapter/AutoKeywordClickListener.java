/*
 * On a tap, puts the captured keyword into the view model's query, records its length and hides
 * the keyboard. The holder is used only to reach its SearchViewModel.
 */
package app.adapter;

import android.view.View;

import app.imagesearch.binding.BindingAdapters;

public final class AutoKeywordClickListener implements View.OnClickListener {

    public final AutoKeywordViewHolder holder;
    public final String keyWord;

    public AutoKeywordClickListener(AutoKeywordViewHolder holder, String keyWord) {
        this.holder = holder;
        this.keyWord = keyWord;
    }

    @Override
    public final void onClick(View view) {
        holder.searchVM.getQuery().setValue(keyWord);
        holder.searchVM.setKeyWordLength(keyWord.length());
        BindingAdapters.hideKeyboard(view);
    }
}
