/*
 * Text field that reports a back key press to an optional listener, along with its current text,
 * before the keyboard handles it. Registering the listener is optional, and the event is
 * dispatched normally either way.
 */
package ace.jun.imagesearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.listener.ImeBackListener;

import com.google.android.material.textfield.TextInputEditText;

public final class KeyboardEditText extends TextInputEditText {
    /**
     * Stays null until set, and in that case back presses are not reported.
     */
    public ImeBackListener imeBackListener;

    public final void setOnEditTextImeBackListener(ImeBackListener listener) {
        this.imeBackListener = listener;
    }

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up is reported, so one back press gives one callback instead of two.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ImeBackListener imeBackListener = this.imeBackListener;
            if (imeBackListener != null) {
                imeBackListener.onImeBack(this, String.valueOf(getText()));
            }
        }

        // The event is dispatched normally afterwards and that result is returned, so reporting to
        // the listener does not swallow the back press.
        return super.dispatchKeyEvent(event);
    }
}
