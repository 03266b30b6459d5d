/*
 * Sets the activity_main layout through data binding and holds the user agent that both fragments
 * pass to their repositories.
 */
package app.ui

import android.os.Bundle
import ace.jun.imagesearch.R
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.FrameLayoutBinding

/**
 * The launcher activity: activity_main hosts the navigation graph, whose start is the search
 * screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<FrameLayoutBinding>(this, R.layout.activity_main)
    }

    companion object {
        /**
         * The user agent that the repositories send with each request.
         */
        const val USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36"
    }
}
