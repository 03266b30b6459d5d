/*
 * Sits between callers and both the image DAO and network fetches. Its two suspend calls fetch a
 * document on the IO dispatcher with a fixed Google referer. Another call exposes the stored
 * images as LiveData, and another deletes one. A single shared instance is created lazily with
 * double-checked locking.
 */
package app.data

import androidx.lifecycle.LiveData
import app.imagesearch.binding.BindingAdapters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageRepo private constructor(val imageDao: ImageDao, private val userAgent: String) {

    suspend fun getImageDocument(query: String): Any {
        return withContext(Dispatchers.IO) {
            // The query is appended unchanged after the question mark, so the caller must already
            // have encoded it.
            BindingAdapters.fetchDocument("https://www.google.com/search?" + query, userAgent, "https://www.google.com/")
        }
    }

    suspend fun getSelectDocument(url: String?): Any {
        return withContext(Dispatchers.IO) {
            BindingAdapters.fetchDocument(url, userAgent, "https://www.google.com/")
        }
    }

    fun getPlacedImages(): LiveData<List<Image>> = imageDao.getAllImages()

    /**
     * Writes on the calling thread; every stored row with the image's originalUrl goes.
     */
    fun delete(image: Image) {
        ImageDeleteTask(imageDao, image).call()
    }

    companion object {
        @Volatile
        private var instance: ImageRepo? = null
        /**
         * The DAO and user agent from the first call are kept. Later calls ignore their arguments
         * once instance is set.
         */
        fun getInstance(imageDao: ImageDao, userAgent: String) = instance ?: synchronized(this) {
            instance ?: ImageRepo(imageDao, userAgent).also { instance = it }
        }
    }
}
