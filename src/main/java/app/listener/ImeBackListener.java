/*
 * Passes the box, and the text it holds at that moment, to a single callback.
 */
package app.listener;

import ace.jun.imagesearch.widget.KeyboardEditText;

/**
 * Told when Back reaches the search box before the keyboard handles it.
 */
public interface ImeBackListener {

    void onImeBack(KeyboardEditText editText, String text);
}
