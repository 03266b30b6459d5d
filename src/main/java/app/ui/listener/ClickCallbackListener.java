/*
 * Lets one ClickHandler serve several views. Each view gets its own listener holding a fixed
 * number, and every click calls the handler with that number and the view.
 */
package app.ui.listener;

import android.view.View;

/**
 * Hands a click on to its handler together with the number that tells the handler which view it
 * came from.
 */
public final class ClickCallbackListener implements View.OnClickListener {

    public final ClickHandler handler;
    public final int sourceId;

    public ClickCallbackListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }

    public interface ClickHandler {

        void handleClick(int sourceId, View view);
    }
}
