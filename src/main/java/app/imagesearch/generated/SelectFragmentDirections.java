/*
 * Builds the navigation action from the select screen to the image select screen. The Companion
 * factory packs keyWord, url, detailUrl and searchKind into SelectFragmentToImageSelectFragment.
 * getArguments writes them under the keys that FrgImageArgs.parseBundle expects, and getActionId
 * returns the action resource id. Equality and hashing cover all four strings.
 */
package app.imagesearch.generated;

import ace.jun.imagesearch.R;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectFragmentDirections {
  /**
   * Single shared companion; its constructor takes and ignores a marker, so null is passed.
   */
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * @return newly created action to the image select fragment
     */
    public final NavDirections actionToImageSelectFragment(String keyWord, String url, String detailUrl,
        String searchKind) {
      // The factory passes its arguments through unchecked, so null values reach the Bundle, where
      // FrgImageArgs.parseBundle would reject them.
      return new SelectFragmentToImageSelectFragment(keyWord, url, detailUrl, searchKind);
    }
  }

  public static final class SelectFragmentToImageSelectFragment implements NavDirections {
    public final String keyWord;

    public final String url;

    public final String detailUrl;

    public final String searchKind;

    public SelectFragmentToImageSelectFragment(String keyWord, String url, String detailUrl,
        String searchKind) {
      this.keyWord = keyWord;
      this.url = url;
      this.detailUrl = detailUrl;
      this.searchKind = searchKind;
    }

    @Override
    public Bundle getArguments() {
      // Each call returns a fresh Bundle, so the receiver can change it without affecting this
      // action.
      Bundle __result = new Bundle();
      // The keys must stay identical to those in FrgImageArgs.parseBundle, since that parser
      // throws for any key it cannot find.
      __result.putString("keyWord", keyWord);
      __result.putString("url", url);
      __result.putString("detailUrl", detailUrl);
      __result.putString("searchKind", searchKind);
      return __result;
    }

    @Override
    public int getActionId() {
      // The action resource id that the navigation graph maps to the image select destination.
      return R.id.select_fragment_to_image_select_fragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SelectFragmentToImageSelectFragment)) {
        return false;
      }
      SelectFragmentToImageSelectFragment that = (SelectFragmentToImageSelectFragment) other;
      // Intrinsics.areEqual compares null fields without throwing, and two nulls count as equal.
      return Intrinsics.areEqual((Object) keyWord, (Object) that.keyWord)
          && Intrinsics.areEqual((Object) url, (Object) that.url)
          && Intrinsics.areEqual((Object) detailUrl, (Object) that.detailUrl)
          && Intrinsics.areEqual((Object) searchKind, (Object) that.searchKind);
    }

    @Override
    public int hashCode() {
      // Starting from 0, each field's hash, or 0 for null, is added after multiplying the running
      // value by 31, so all-null fields yield 0.
      int result = 0;
      result = result * 31 + (keyWord != null ? keyWord.hashCode() : 0);
      result = result * 31 + (url != null ? url.hashCode() : 0);
      result = result * 31 + (detailUrl != null ? detailUrl.hashCode() : 0);
      result = result * 31 + (searchKind != null ? searchKind.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      // A null field is printed as "null", because StringBuilder.append accepts null strings.
      StringBuilder __result = new StringBuilder("SelectFragmentToImageSelectFragment(");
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
