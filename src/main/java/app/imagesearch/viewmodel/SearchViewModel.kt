/*
 * Holds the state of an image search screen as LiveData and supplies the listeners its views bind
 * to. Focus, keyboard-back and back-press events switch the focused, empty, history and suggestion
 * flags. Typing starts a delayed IO job that fetches suggestions, and each new keystroke cancels
 * the job before it. A search action hands the query and a URL built from searchSuffix to
 * SearchActionDone, and the kind buttons set that suffix. Swipes on the history and keyword lists
 * delete the swiped row through the matching repository.
 */
package app.imagesearch.viewmodel

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import ace.jun.imagesearch.R
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat.getSystemService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.ImageRepo
import app.data.KeyWord
import app.data.SearchRepository
import app.imagesearch.binding.BindingAdapters
import ace.jun.imagesearch.widget.KeyboardEditText
import app.listener.ImeBackListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.jsoup.nodes.Document

class SearchViewModel(
    private val keywordRepo: SearchRepository,
    private val imageRepo: ImageRepo
): ViewModel() {

    /**
     * Private mutable backing for the read-only getters below, so only this class and the
     * runnables it posts can change them.
     */
    private val searchOpenFlag = MutableLiveData<Boolean>()
    private val focusedFlag = MutableLiveData<Boolean>()
    private val unfocusedFlag = MutableLiveData<Boolean>()
    /**
     * These three are internal rather than private, so code in this package can write them
     * directly.
     */
    internal val suggestionsVisibleFlag = MutableLiveData<Boolean>()
    internal val emptyFlag = MutableLiveData<Boolean>()
    private val historyVisibleFlag = MutableLiveData<Boolean>()
    private val loadingFlag = MutableLiveData<Boolean>()
    private val searchKindId = MutableLiveData<Int>()
    internal val suggestionList = MutableLiveData<ArrayList<String>>()
    private val keyWordLengthState = MutableLiveData<Int>()

    /**
     * query is left mutable. The search action reads it as the keyword, and every focus change
     * resets it to an empty string.
     */
    val query = MutableLiveData<String>()
    val searchOpen: LiveData<Boolean> get() = searchOpenFlag
    val focused: LiveData<Boolean> get() = focusedFlag
    val unfocused: LiveData<Boolean> get() = unfocusedFlag
    val suggestionsVisible: LiveData<Boolean> get() = suggestionsVisibleFlag
    val emptyVisible: LiveData<Boolean> get() = emptyFlag
    val historyVisible: LiveData<Boolean> get() = historyVisibleFlag
    val loading: LiveData<Boolean> get() = loadingFlag
    val searchKind: LiveData<Int> get() = searchKindId
    val suggestions: LiveData<ArrayList<String>> get() = suggestionList
    val keyWordLength: LiveData<Int> get() = keyWordLengthState

    /**
     * The swipe helpers index these lists by adapter position, so the bound adapters must show
     * them in the same order.
     */
    val keywordItems = keywordRepo.getAllKeyWords()
    val historyItems = imageRepo.getPlacedImages()

    /**
     * focused, emptyVisible, suggestionsVisible, searchOpen and keyWordLength get no value here,
     * so their observers receive nothing until the first event sets them.
     */
    init {
        suggestionList.value = arrayListOf()
        unfocusedFlag.value = true
        historyVisibleFlag.value = true
        loadingFlag.value = false
        // searchKind holds a string resource id, not an index, and each kind button replaces it.
        searchKindId.value = R.string.search_kind_basic
    }

    /**
     * Holds the pending two-second loading timer, so that the next tv_search_kind click can cancel
     * it before starting a new one.
     */
    var kindJob: Job? = null

    /**
     * Stores the ad only after its load has started. adView is lateinit, so reading it before this
     * call throws.
     */
    fun loadAd(ad: AdView){
        ad.setAdSize(AdSize.BANNER)
        ad.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        ad.loadAd(AdRequest.Builder().build())
        adView = ad
    }

    /**
     * Gaining focus shows the empty state and hides history, and losing focus does the reverse.
     * Both hide suggestions and clear the query.
     */
    val focusListener = View.OnFocusChangeListener { _, focus ->
        focusedFlag.value = focus
        unfocusedFlag.value = !focus
        emptyFlag.value = focus
        historyVisibleFlag.value = !focus
        suggestionsVisibleFlag.value = false
        query.value = ""
    }

    val editorActionListener = TextView.OnEditorActionListener { view, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val keyword = query.value ?: ""
                // The URL uses whatever searchSuffix the last kind click left, and the page index
                // 0.
                val url = BindingAdapters.buildSearchUrl(keyword, searchSuffix, 0)
                val now = System.currentTimeMillis()
                // A blank keyword skips the launch, yet the action still returns true. The key
                // press is consumed, but the keyboard stays open and nothing is saved.
                if (keyword.isNotBlank()) viewModelScope.launch(Dispatchers.Main) {
                    // Both children start together, so the keyboard hides without waiting for the
                    // insert. SearchActionDone opens the result screen and saves the keyword.
                    launch {
                        SearchActionDone(this@SearchViewModel, keyword, url, view, now)(this)
                    }
                    launch(Dispatchers.Main) {
                        val imm = getSystemService(view.context, InputMethodManager::class.java)
                        view.clearFocus()
                        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * Back from the keyboard leaves the search box, as backCallback's first press does.
     */
    val imeBackListener = object : ImeBackListener {
        // Unlike focusListener, this leaves unfocused, emptyVisible, historyVisible and query as
        // they were. Only focused and the suggestions drop.
        override fun onImeBack(editText: KeyboardEditText, text: String) {
            focusedFlag.value = false
            suggestionsVisibleFlag.value = false
        }
    }

    /**
     * The drag directions are 0 and the swipe directions are LEFT or RIGHT, so only a swipe either
     * way triggers an action, and that action is a delete.
     */
    val historyTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            viewModelScope.launch(Dispatchers.IO) {
                // The row is looked up when the coroutine runs. If the LiveData has no value yet,
                // nothing is deleted.
                val item = historyItems.value?.get(viewHolder.adapterPosition)
                if (item != null) imageRepo.delete(item)
            }
        }
    })

    val keywordTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            viewModelScope.launch(Dispatchers.IO) {
                val item = keywordItems.value?.get(viewHolder.adapterPosition)
                if (item != null) keywordRepo.delete(item)
            }
        }
    })

    val scrollListener: RecyclerView.OnScrollListener = ScrollListener()

    /**
     * The callback is created enabled and never disabled here, so it handles every back press.
     * With focus, the first press only leaves the search box, and the next press sets searchOpen.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (focusedFlag.value == true) {
                focusedFlag.value = false
                suggestionsVisibleFlag.value = false
            } else searchOpenFlag.value = true
        }
    }

    val textWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Cancelling first means only the last input within 500 ms fetches. For example,
            // typing "ca" and then "cat" 200 ms later cancels the "ca" job during its delay, and
            // only "cat" is requested.
            suggestJob?.cancel()
            when {
                // Whitespace-only and empty text both show the empty state and start no fetch.
                s.toString().isBlank() || s.isEmpty() -> {
                    emptyFlag.value = true
                    suggestionsVisibleFlag.value = false
                }
                else -> s.toString().let { suggestion ->
                    viewModelScope.launch {
                        suggestJob = launch(Dispatchers.IO) {
                            delay(500L)
                            // Uri.encode escapes the raw text so that spaces and symbols survive
                            // in the q parameter.
                            fetchSuggestions("http://suggestqueries.google.com/complete/search?output=firefox&q=${Uri.encode(suggestion)}")
                        }
                    }
                }
            }
        }
    }

    /**
     * A kind button sets its resource id and suffix, then clears loading 100 ms later. Example:
     * clicking tv_search_kind at 0 s and GIF at 0.5 s clears loading at 0.6 s, and kindJob still
     * posts false at 2 s, because kind picks do not cancel it.
     */
    val kindClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_search_basic -> with(it) {
                searchKindId.value = R.string.search_kind_basic
                searchSuffix = ""
                postDelayed(ResetLoadingRunnable(0, this@SearchViewModel), 100L)
            }
            R.id.tv_search_latest -> with(it) {
                searchKindId.value = R.string.search_kind_latest
                // The suffix only shapes the next search action's URL. Searches already launched
                // keep the URL they were built with.
                searchSuffix = "qdr:w"
                postDelayed(ResetLoadingRunnable(1, this@SearchViewModel), 100L)
            }
            R.id.tv_search_gif -> with(it) {
                searchKindId.value = R.string.search_kind_gif
                searchSuffix = "itp:animated"
                postDelayed(ResetLoadingRunnable(2, this@SearchViewModel), 100L)
            }
            R.id.tv_search_hd -> with(it) {
                searchKindId.value = R.string.search_kind_hd
                searchSuffix = "isz:l"
                postDelayed(ResetLoadingRunnable(3, this@SearchViewModel), 100L)
            }
            R.id.tv_search_product -> with(it) {
                searchKindId.value = R.string.search_kind_product
                searchSuffix = "ircm:p"
                postDelayed(ResetLoadingRunnable(4, this@SearchViewModel), 100L)
            }
            R.id.tv_search_kind -> {
                // The flag is set true at once on the main thread, and the timer below turns it
                // off unless a kind pick does so sooner.
                loadingFlag.value = true
                kindJob?.cancel()
                viewModelScope.launch {
                    kindJob = launch(Dispatchers.Default) {
                        delay(2000L)
                        // postValue is used because this runs on Dispatchers.Default, off the main
                        // thread.
                        loadingFlag.postValue(false)
                    }
                }
            }
            else -> return@OnClickListener
        }
    }

    /**
     * fetchDocument yields either a Document or an Exception, and any other result is ignored. The
     * body text is read as a JSON array whose element 1 lists the suggestions. For example,
     * ["cat",["cat","cats"]] yields cat and cats, while an array of length 1 or less shows the
     * empty state.
     */
    suspend fun fetchSuggestions(request: String) {
        val document = BindingAdapters.fetchDocument(request, keywordRepo.userAgent, "http://suggestqueries.google.com/")
        when(document) {
            is Document -> {
                val suggestions = ArrayList<String>()
                val result = JSONArray(document.text())
                if (result.length() > 1) {
                    with(result.getJSONArray(1)) {
                        for (i in 0 until length()) {
                            suggestions.add(getString(i))
                        }
                    }
                    // a newer input has cancelled this request
                    if (!currentCoroutineContext().isActive) return
                    suggestionList.postValue(suggestions)
                    emptyFlag.postValue(false)
                    suggestionsVisibleFlag.postValue(true)
                } else {
                    emptyFlag.postValue(true)
                    suggestionsVisibleFlag.postValue(false)
                }
            }
            is Exception -> {
                // The failure is only logged, and the screen falls back to the empty state unless
                // a newer input has already cancelled this job.
                document.printStackTrace()
                if (!currentCoroutineContext().isActive) return
                emptyFlag.postValue(true)
                suggestionsVisibleFlag.postValue(false)
            }
            else -> return
        }
    }

    /**
     * Suspends on the caller's dispatcher with no switch of its own, and stores the keyword, URL
     * and time as one KeyWord.
     */
    suspend fun insertKeyWord(keyWord: String, url: String, time: Long) {
        keywordRepo.insert(KeyWord(keyWord, url, time))
    }

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    fun setKeyWordLength(length: Int) {
        keyWordLengthState.value = length
    }

    /**
     * Assigned only in loadAd.
     */
    lateinit var adView: AdView

    /**
     * An empty suffix means a basic search. The editor action reads this value at the moment of
     * the search.
     */
    internal var searchSuffix = ""
    /**
     * The pending suggestion fetch, which the next text change cancels.
     */
    var suggestJob: Job? = null
}
