package app.data

import app.imagesearch.binding.BindingAdapters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageRepo private constructor(private val imageDao: ImageDao, private val userAgent: String) {

    suspend fun getImageDocument(query: String): Document? {
        return withContext(Dispatchers.IO) {
            // The query is appended unchanged after '?', so callers must pass an already encoded
            // query string.
            BindingAdapters.fetchDocument("https://www.google.com/search?" + query, userAgent, "https://www.google.com/")
        }
    }

    suspend fun getSelectDocument(url: String): Document? {
        return withContext(Dispatchers.IO) {
            BindingAdapters.fetchDocument(url, userAgent, "https://www.google.com/")
        }
    }

    companion object {
        @Volatile
        private var instance: ImageRepo? = null
        /**
         * Only the first call's dao and user agent are kept. Later arguments are ignored.
         */
        fun getInstance(imageDao: ImageDao, userAgent: String) = instance ?: synchronized(this) {
            instance ?: ImageRepo(imageDao, userAgent).also { instance = it }
        }
    }
}
