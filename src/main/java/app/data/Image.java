/*
 * Holds one image record as twelve public final fields, set once by the constructor and never
 * changed afterwards. ImageDao writes and reads these fields in this same order, as the twelve
 * columns of the images table. toString, hashCode and equals each cover every field, so two
 * instances built from the same values are equal and hash alike, even when one comes from a fresh
 * database read.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Image {
  public final String originalUrl;
  public final String encryptedUrl;
  public final String keyWord;
  public final String title;
  public final String detailUrl;
  public final String sourceUrl;
  public final String siteUrl;
  public final int page;
  public final float width;
  public final float height;
  /**
   * ImageDao sorts its query results on this value, largest first.
   */
  public final long date;
  public final int type;

  public Image(String originalUrl, String encryptedUrl, String keyWord, String title,
      String detailUrl, String sourceUrl, String siteUrl, int page, float width, float height,
      long date, int type) {
    this.originalUrl = originalUrl;
    this.encryptedUrl = encryptedUrl;
    this.keyWord = keyWord;
    this.title = title;
    this.detailUrl = detailUrl;
    this.sourceUrl = sourceUrl;
    this.siteUrl = siteUrl;
    this.page = page;
    this.width = width;
    this.height = height;
    this.date = date;
    this.type = type;
  }

  @Override
  public String toString() {
    return "Image(originalUrl=" + originalUrl + ", encryptedUrl=" + encryptedUrl + ", keyWord="
        + keyWord + ", title=" + title + ", detailUrl=" + detailUrl + ", sourceUrl=" + sourceUrl
        + ", siteUrl=" + siteUrl + ", page=" + page + ", width=" + width + ", height=" + height
        + ", date=" + date + ", type=" + type + ")";
  }

  @Override
  public int hashCode() {
    String originalUrl = this.originalUrl;
    // A null field adds 0, and each later field multiplies the running total by 31 before adding
    // its own hash, so field order matters. For example, if all seven strings are null, page is 2
    // and every later field is zero, the result is 2 after page, then 62, 1922, 59582 and 1847042.
    int result = (originalUrl != null ? originalUrl.hashCode() : 0);
    String encryptedUrl = this.encryptedUrl;
    result =
        result * 31 + (encryptedUrl != null ? encryptedUrl.hashCode() : 0);
    String keyWord = this.keyWord;
    result =
        result * 31 + (keyWord != null ? keyWord.hashCode() : 0);
    String title = this.title;
    result =
        result * 31 + (title != null ? title.hashCode() : 0);
    String detailUrl = this.detailUrl;
    result =
        result * 31 + (detailUrl != null ? detailUrl.hashCode() : 0);
    String sourceUrl = this.sourceUrl;
    result =
        result * 31 + (sourceUrl != null ? sourceUrl.hashCode() : 0);
    String siteUrl = this.siteUrl;
    result =
        result * 31 + (siteUrl != null ? siteUrl.hashCode() : 0);
    result = result * 31 + Integer.hashCode(this.page);
    // Float.hashCode hashes the bit pattern, which agrees with Float.compare in equals: NaN
    // matches itself, while 0.0f and -0.0f differ.
    result = result * 31 + Float.hashCode(this.width);
    result = result * 31 + Float.hashCode(this.height);
    result = result * 31 + Long.hashCode(this.date);
    result = result * 31 + Integer.hashCode(this.type);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference returns at once, before any field is compared.
    if (this == other) {
      return true;
    }
    // null and objects of any other type fall through to false.
    if (other instanceof Image) {
      Image image = (Image) other;

      // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the chain stops
      // at the first field that differs.
      if (Intrinsics.areEqual(this.originalUrl, image.originalUrl)
          && Intrinsics.areEqual(this.encryptedUrl, image.encryptedUrl)
          && Intrinsics.areEqual(this.keyWord, image.keyWord)
          && Intrinsics.areEqual(this.title, image.title)
          && Intrinsics.areEqual(this.detailUrl, image.detailUrl)
          && Intrinsics.areEqual(this.sourceUrl, image.sourceUrl)
          && Intrinsics.areEqual(this.siteUrl, image.siteUrl)
          && this.page == image.page
          && Float.compare(this.width, image.width) == 0
          && Float.compare(this.height, image.height) == 0
          && this.date == image.date
          && this.type == image.type) {
        return true;
      }
    }
    return false;
  }
}
