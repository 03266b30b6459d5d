/*
 * Runs an image search screen in one of two modes. With an empty detailUrl it fetches the
 * keyword's search pages, and with a non-empty one it fetches that page once and collects its
 * related images. The repository supplies each HTML document, which is parsed into Image objects.
 * These are appended to one shared list that is then re-posted to observers. A scroll listener
 * requests the next page near the end of the grid, and uses busyState, pageIndex and hasMore to
 * avoid duplicate or useless requests. Nullable Boolean LiveData flags drive the loading, failure,
 * refresh and permission UI.
 */
package app.imagesearch.viewmodel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.data.Image
import app.data.ImageMeta
import app.data.ImageRepo
import ace.jun.imagesearch.R
import app.imagesearch.binding.BindingAdapters
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.nodes.Document

/**
 * imageUrl is used only to pick the database row that selectedImage observes; detailUrl being
 * empty or not fixes the mode for the object's whole life.
 */
class ImageVM(
    private val imageRepo: ImageRepo,
    private val keyWord: String,
    imageUrl: String,
    private val detailUrl: String,
    private val searchKindKey: String
) : ViewModel() {
    /**
     * Init sets every flag here except loadingState to false, so the scroll listener's busyState!!
     * read never sees null; loadingState is only set in keyword mode.
     */
    private val loadingState = MutableLiveData<Boolean?>()
    private val failedState = MutableLiveData<Boolean?>()
    private val refreshingState = MutableLiveData<Boolean?>()
    private val storageNeededState = MutableLiveData<Boolean?>()
    private val emptyStateLive = MutableLiveData<Boolean?>()
    private val refreshVisibleLive = MutableLiveData<Boolean?>()
    private val busyState = MutableLiveData<Boolean?>()

    /**
     * Parsers mutate this one list in place on IO threads, and the same instance is re-posted
     * after each fetch to notify observers.
     */
    private val images = MutableLiveData<ArrayList<Image>?>()
    private val permissionMessageLive = MutableLiveData<String?>()
    private val placeholderLive = MutableLiveData<Int?>()

    /**
     * Next search page to request; only parseImageMeta advances it, and only when a page yields
     * results.
     */
    private var pageIndex: Int = 0
    /**
     * Cleared when a page has one or no metadata elements, which stops further scroll-triggered
     * loads.
     */
    private var hasMore: Boolean = true
    /**
     * Last fully visible position seen; starting at -100 means the first scroll event never
     * matches it.
     */
    private var lastScrollPosition = -100

    /**
     * One budget shared by every requestImage call and never refilled, so at most three retries
     * happen over the object's life.
     */
    private var retriesLeft = 3

    init {
        this.refreshingState.setValue(false)
        this.storageNeededState.setValue(false)
        this.emptyStateLive.setValue(false)
        this.refreshVisibleLive.setValue(false)
        this.failedState.setValue(false)
        this.busyState.setValue(false)

        this.images.setValue(ArrayList<Image>())
        // Keyword mode shows the animated progress placeholder; detail mode marks busy so
        // scrolling cannot start a page load before the first fetch ends.
        if (detailUrl.isEmpty()) {
            this.loadingState.setValue(true)
            this.placeholderLive.setValue(R.drawable.anim_progress)
        } else {
            this.busyState.setValue(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (detailUrl.isEmpty()) {
                requestImage(keyWord, 0)
            } else {
                requestImageByUrl(detailUrl)
                busyState.postValue(false)
            }
        }
    }

    fun getBusyState(): LiveData<Boolean?> {
        return busyState
    }

    fun getLoadingState(): LiveData<Boolean?> {
        return loadingState
    }

    fun getFailedState(): LiveData<Boolean?> {
        return failedState
    }

    fun getRefreshingState(): LiveData<Boolean?> {
        return refreshingState
    }

    fun getStorageNeededState(): LiveData<Boolean?> {
        return storageNeededState
    }

    fun getEmptyStateLive(): LiveData<Boolean?> {
        return emptyStateLive
    }

    fun getRefreshVisibleLive(): LiveData<Boolean?> {
        return refreshVisibleLive
    }

    fun getPermissionMessageLive(): LiveData<String?> {
        return permissionMessageLive
    }

    fun getPlaceholderLive(): LiveData<Int?> {
        return placeholderLive
    }

    fun getImages(): LiveData<ArrayList<Image>?> {
        return images
    }

    val selectedImage: LiveData<Image?> =
        imageRepo.imageDao.getImageByUrl(imageUrl)


    private val hideRunnable = Runnable {
        updateLoadingState(false)
    }

    /**
     * Sets the refresh, refresh-visible and empty flags together; the storage flag is touched only
     * below Android 10. setValue requires the main thread.
     */
    private fun updateLoadingState(value: Boolean) {
        refreshingState.setValue(value)
        refreshVisibleLive.setValue(value)
        emptyStateLive.setValue(value)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storageNeededState.setValue(value)
        }
    }

    fun getRefreshClickListener(): View.OnClickListener {
        return View.OnClickListener { view: View? ->
            view!!.removeCallbacks(hideRunnable)
            // Because pending hides are removed first, repeated taps restart the 2000 ms window
            // instead of hiding early.
            updateLoadingState(true)
            view.postDelayed(hideRunnable, 2000)
        }
    }

    fun getOpenClickListener(): View.OnClickListener {
        return View.OnClickListener { view: View? ->
            val context = view!!.context
            // Null while the selected image has not arrived from the database; the tap then does
            // nothing.
            val url = selectedImage.value?.sourceUrl ?: return@OnClickListener
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }

    fun getNoOpClickListener(): View.OnClickListener {
        return NoOpClickListener
    }

    fun getScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast assumes a staggered grid; the positions array holds one entry per span,
                // and last() takes the final span's.
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPositions(null).last()
                // load the next page once the last visible item is within 40 of the end
                if (!busyState.getValue()!! && lastVisibleItem > itemCount - 40) {
                    // Skipping a position equal to the previous one stops repeated scroll events
                    // at the same spot from requesting the same page twice.
                    if (hasMore && lastScrollPosition != lastVisibleItem) {
                        // Related-images mode never pages.
                        if (detailUrl.isEmpty()) {
                            // Set here on the main thread, so the next scroll event already sees it.
                            busyState.setValue(true)
                            viewModelScope.launch(Dispatchers.IO) {
                                requestImage(keyWord, pageIndex)
                                busyState.postValue(false)
                            }
                        }
                    }
                }
                // Values of 0 or below, including -1 when no item is fully visible, are not
                // recorded.
                if (lastScrollPosition != lastVisibleItem && lastVisibleItem > 0) {
                    lastScrollPosition = lastVisibleItem
                }
            }
        }
    }

    /**
     * The intent is built on an IO thread, and the chooser is started on the main thread; a null
     * intent means nothing is shown.
     */
    fun shareImage(view: View, imageUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val context = view.context
            val intent = BindingAdapters.shareIntent(context, imageUrl)
            if (intent != null) {
                withContext(Dispatchers.Main) {
                    context.startActivity(Intent.createChooser(intent, "Image Share"))
                }
            }
        }
    }

    /**
     * More than one matching element counts as a page with results. pageIndex is incremented
     * before the loop, so each Image stores the new value. Example: from pageIndex 0, a page with
     * 20 elements sets pageIndex to 1, and all 20 images carry 1.
     */
    private fun parseImageMeta(document: Document, selector: String) {
        val elements = document.select(selector)
        if (elements.size > 1) {
            hasMore = true
            ++pageIndex
            for (element in elements) {
                val jsonText = element.text()
                // Each element's text is parsed as JSON into ImageMeta; the detail URL below is
                // assembled from the encoded keyword, image id, resource id, original URL and
                // reference URL.
                val metaJson = jsonText?.let { Gson().fromJson(it, ImageMeta::class.java) }
                images.getValue()
                    ?.add(
                        Image(
                            metaJson!!.originalUrl,
                            metaJson.thumbnailUrl,
                            keyWord,
                            metaJson.pageTitle,
                            "https://www.google.com/async/imgvl?q=" + (Uri.encode(keyWord) + "&tbm=" + Uri.encode(
                                "isch"
                            )) + "&async=" + (Uri.encode("_fmt:html") + "&mode=" + Uri.encode("col")) + "&tbnid=" + (Uri.encode(
                                metaJson.imageId
                            ) + "&imgdii=" + Uri.encode(metaJson.imageId)) + ("&docid=" + Uri.encode(
                                metaJson.resourceId
                            )) + "&imgurl=" + (Uri.encode(
                                metaJson.originalUrl
                            ) + "&imgrefurl=" + Uri.encode(metaJson.referenceUrl)),
                            metaJson.referenceUrl,
                            metaJson.siteUrl,
                            pageIndex,
                            metaJson.originalWidth, metaJson.originalHeight,
                            System.currentTimeMillis(), 1
                        )
                    )
            }
        } else {
            hasMore = false
        }
    }

    /**
     * Each matched element's data attributes supply the image fields; page index is always 0,
     * since this mode does not page. data-ow and data-oh must be numeric, or toFloat throws.
     */
    private fun parseRelatedImages(document: Document) {
        for (element in document.getElementsByClass("isv-ri isv-r")) {
            val referenceUrl =
                ("https://www.google.com/async/imgvl?q=" + (Uri.encode(keyWord) + "&tbm=" + Uri.encode(
                    "isch"
                ))) + "&async=" + (Uri.encode("_fmt:html") + "&mode=" + Uri.encode("col")) + "&tbnid=" + (element.attr(
                    "data-tbnid") + "&imgdii=" + element.attr("data-tbnid")) + ("&docid=" + element.attr(
                    "data-docid"
                )) + "&imgurl=" + (element.attr(
                    "data-ou"
                ) + "&imgrefurl=" + element.attr("data-ru"))
            images.getValue()
                ?.add(
                    Image(
                        element.attr("data-ou"),
                        element.getElementsByClass("islir").attr("src"),
                        keyWord,
                        element.attr("data-pt"),
                        referenceUrl,
                        element.attr("data-ru"),
                        element.attr("data-st"),
                        0,
                        element.attr("data-ow").toFloat(),
                        element.attr("data-oh").toFloat(),
                        System.currentTimeMillis(), 1
                    )
                )
        }
    }

    /**
     * Suspending DAO insert; the caller must be inside a coroutine.
     */
    suspend fun insertImage(image: Image?) {
        imageRepo.imageDao.insert(image)
    }

    /**
     * Called on the main thread because of setValue. Without write-storage permission, the
     * permission name is posted for the UI to act on, and nothing is saved.
     */
    fun saveImage(view: View, imageUrl: String) {
        if (ContextCompat.checkSelfPermission(
                view.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionMessageLive.setValue(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val context = view.context
                BindingAdapters.saveImageTo(context, imageUrl)
            }
        }
    }

    /**
     * The pageIndex parameter shadows the field. An empty list retries from page 0, while an
     * exception retries the same page. Both use retriesLeft with a 500 ms pause. Example: if the
     * first call parses nothing, three more calls at page 0 follow, and then failedState becomes
     * true. Later pages leave the list non-empty, so they never trigger an empty-result retry.
     */
    suspend fun requestImage(keyword: String?, pageIndex: Int) {
        val imageUrl =
            BindingAdapters.buildSearchUrl(keyword, searchKindKey, pageIndex)
        imageRepo.getImageDocument(imageUrl).let { result ->
            when (result) {
                is Document -> {
                    parseImageMeta(result, "div.rg_meta")
                    // Re-posting the same list instance is what tells observers that items were
                    // appended.
                    images.postValue(images.getValue())
                    if (images.getValue()?.isEmpty() == true) {
                        // retry from the first page a limited number of times
                        if (retriesLeft > 0) {
                            retriesLeft--
                            delay(500)
                            requestImage(keyword, 0)
                            return
                        } else {
                            failedState.postValue(true)
                        }
                    }
                    // Reached after a successful parse or after retries are used up; both end the
                    // initial loading display.
                    loadingState.postValue(false)
                    placeholderLive.postValue(0)
                }

                is Exception -> {
                    result.printStackTrace()
                    // Draws on the same retry budget as an empty result, and fetches the same page
                    // again.
                    if (retriesLeft > 0) {
                        retriesLeft--
                        delay(500)
                        requestImage(keyword, pageIndex)
                        return
                    } else {
                        failedState.postValue(true)
                        loadingState.postValue(false)
                        placeholderLive.postValue(0)
                    }
                }
            }
        }
    }

    /**
     * Fetches once with no retries. An exception, or a parse that leaves the list empty, sets
     * failedState, and busy is cleared in both cases.
     */
    suspend fun requestImageByUrl(url: String?) {
        busyState.postValue(true)
        imageRepo.getSelectDocument(url).let { result ->
            when (result) {
                is Document -> {
                    parseRelatedImages(result)
                    images.postValue(images.getValue())
                    if (images.getValue()?.isEmpty() == true) {
                        failedState.postValue(true)
                    }
                }

                is Exception -> {
                    result.printStackTrace()
                    failedState.postValue(true)
                }
            }
        }
        busyState.postValue(false)
    }
}
