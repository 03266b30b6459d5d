/*
 * Carries the four string arguments of an image-screen navigation destination and rebuilds them
 * from a Bundle. fromBundle hands the Bundle to Companion.parseBundle, which checks keyWord, url,
 * detailUrl and searchKind in that order and throws IllegalArgumentException on the first one that
 * is absent or null. A parsed instance therefore has four non-null fields, while the public
 * constructor checks nothing. equals, hashCode and toString compare, hash and print by those four
 * values.
 */
package app.imagesearch.generated;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FrgImageArgs implements NavArgs {
  /**
   * One shared Companion instance; its constructor ignores the marker, so null is passed.
   */
  public static final Companion Companion = new Companion(null);

  public final String keyWord;

  public final String url;

  public final String detailUrl;

  public final String searchKind;

  public FrgImageArgs(String keyWord, String url, String detailUrl, String searchKind) {
    this.keyWord = keyWord;
    this.url = url;
    this.detailUrl = detailUrl;
    this.searchKind = searchKind;
  }

  /**
   * The Bundle must not be null, since parseBundle calls setClassLoader on it before reading any
   * key.
   */
  public static final FrgImageArgs fromBundle(Bundle bundle) {
    return Companion.parseBundle(bundle);
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof FrgImageArgs)) return false;
    FrgImageArgs that = (FrgImageArgs) other;
    // Intrinsics.areEqual treats two nulls as equal, so instances built directly with null fields
    // still compare by value.
    return Intrinsics.areEqual(this.keyWord,that.keyWord) && Intrinsics.areEqual(this.url,that.url) && Intrinsics.areEqual(this.detailUrl,that.detailUrl) && Intrinsics.areEqual(this.searchKind,that.searchKind);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and then adds the next field's hash, with null counting as 0;
    // four null fields give 0.
    int result = 0;
    result = result * 31 + (keyWord != null ? keyWord.hashCode() : 0);
    result = result * 31 + (url != null ? url.hashCode() : 0);
    result = result * 31 + (detailUrl != null ? detailUrl.hashCode() : 0);
    result = result * 31 + (searchKind != null ? searchKind.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("FrgImageArgs(");
    builder.append("keyWord=" + keyWord + ", ");
    builder.append("url=" + url + ", ");
    builder.append("detailUrl=" + detailUrl + ", ");
    builder.append("searchKind=" + searchKind);
    builder.append(")");
    return builder.toString();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * @param bundle bundle that should hold the four arguments
     * @return newly created FrgImageArgs
     */
    public final FrgImageArgs parseBundle(Bundle bundle) {
      // The class loader is set before any read, so values unparcelled from the Bundle resolve
      // against this app's classes.
      bundle.setClassLoader(FrgImageArgs.class.getClassLoader());
      // containsKey separates a missing key from a key stored with a null value; both are
      // rejected, but with different messages.
      if(!bundle.containsKey("keyWord")) {
        throw new IllegalArgumentException("Required argument \"keyWord\" is missing and does not have an android:defaultValue");
      }
      String keyWordVal;
      // Bundle.getString also returns null when the stored value is not a String, so a wrongly
      // typed value fails the null check below.
      keyWordVal = bundle.getString("keyWord");
      if(keyWordVal == null) {
        throw new IllegalArgumentException("Argument \"keyWord\" is marked as non-null but was passed a null value.");
      }
      String urlVal;
      if(!bundle.containsKey("url")) {
        throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
      }
      urlVal = bundle.getString("url");
      if(urlVal == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      String detailUrlVal;
      if(!bundle.containsKey("detailUrl")) {
        throw new IllegalArgumentException("Required argument \"detailUrl\" is missing and does not have an android:defaultValue");
      }
      detailUrlVal = bundle.getString("detailUrl");
      if(detailUrlVal == null) {
        throw new IllegalArgumentException("Argument \"detailUrl\" is marked as non-null but was passed a null value.");
      }
      String searchKindVal;
      if(!bundle.containsKey("searchKind")) {
        throw new IllegalArgumentException("Required argument \"searchKind\" is missing and does not have an android:defaultValue");
      }
      searchKindVal = bundle.getString("searchKind");
      if(searchKindVal == null) {
        throw new IllegalArgumentException("Argument \"searchKind\" is marked as non-null but was passed a null value.");
      }
      // Reached only after all four keys passed both checks, so every argument here is non-null.
      return new FrgImageArgs(keyWordVal, urlVal, detailUrlVal, searchKindVal);
    }
  }
}
