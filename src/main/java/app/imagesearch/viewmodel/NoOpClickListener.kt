/*
 * Shared click listener that accepts taps and does nothing.
 */
package app.imagesearch.viewmodel

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
