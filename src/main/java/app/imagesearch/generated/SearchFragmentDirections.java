/*
 * Builds the navigation action from the search screen to the image result screen. The Companion
 * factory wraps four strings in SearchFragmentToImageResultFragment. Its getArguments writes them
 * under the same four keys that FrgImageArgs.parseBundle reads, and its getActionId names the
 * action resource. Two actions with equal arguments compare equal, with matching hash codes.
 */
package app.imagesearch.generated;

import ace.jun.imagesearch.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFragmentDirections {
  /**
   * Shared factory instance; the marker argument is unused, so null is passed.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * @return newly created action to the image result fragment
     */
    public final NavDirections actionToImageResultFragment(String keyWord, String url, String detailUrl,
        String searchKind) {
      // No argument is checked here; a null string is stored as it is and would later be rejected
      // by FrgImageArgs.parseBundle.
      return new SearchFragmentToImageResultFragment(keyWord, url, detailUrl, searchKind);
    }
  }

  public static final class SearchFragmentToImageResultFragment implements NavDirections {
    public final String keyWord;

    public final String url;

    public final String detailUrl;

    public final String searchKind;

    public SearchFragmentToImageResultFragment(String keyWord, String url, String detailUrl,
        String searchKind) {
      this.keyWord = keyWord;
      this.url = url;
      this.detailUrl = detailUrl;
      this.searchKind = searchKind;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes a caller makes to it never reach this
      // action's fields.
      Bundle __result = new Bundle();
      // These key strings must match the ones FrgImageArgs.parseBundle looks up, or parsing throws
      // a missing-argument error.
      __result.putString("keyWord", keyWord);
      __result.putString("url", url);
      __result.putString("detailUrl", detailUrl);
      __result.putString("searchKind", searchKind);
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation controller resolves the target destination from this resource id.
      return R.id.search_fragment_to_image_result_fragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SearchFragmentToImageResultFragment)) {
        return false;
      }
      SearchFragmentToImageResultFragment that = (SearchFragmentToImageResultFragment) other;
      // Null-safe comparison: two actions whose fields are both null in the same places are equal.
      return Intrinsics.areEqual((Object) keyWord, (Object) that.keyWord)
          && Intrinsics.areEqual((Object) url, (Object) that.url)
          && Intrinsics.areEqual((Object) detailUrl, (Object) that.detailUrl)
          && Intrinsics.areEqual((Object) searchKind, (Object) that.searchKind);
    }

    @Override
    public int hashCode() {
      // Uses the same 31-multiplier scheme as FrgImageArgs.hashCode, so the same four strings give
      // the same number in both classes.
      int result = 0;
      result = result * 31 + (keyWord != null ? keyWord.hashCode() : 0);
      result = result * 31 + (url != null ? url.hashCode() : 0);
      result = result * 31 + (detailUrl != null ? detailUrl.hashCode() : 0);
      result = result * 31 + (searchKind != null ? searchKind.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      // StringBuilder.append writes "null" for a null field, so toString never throws on unset
      // arguments.
      StringBuilder __result = new StringBuilder("SearchFragmentToImageResultFragment(");
      __result.append("keyWord=");
      __result.append(keyWord);
      __result.append(", url=");
      __result.append(url);
      __result.append(", detailUrl=");
      __result.append(detailUrl);
      __result.append(", searchKind=");
      __result.append(searchKind);
      __result.append(")");
      return __result.toString();
    }
  }
}
