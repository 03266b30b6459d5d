/*
 * Holds a search keyword with a url and a long date. KeyWordDaoImpl stores it in the keyword table
 * and sorts by date, largest first, while equals and hashCode cover all three fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class KeyWord {
  public final String keyWord;
  public final String url;
  public final long date;

  public KeyWord(String keyWord, String url, long date) {
    this.keyWord = keyWord;
    this.url = url;
    this.date = date;
  }

  public final String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "KeyWord(keyWord=" + keyWord + ", url=" + url + ", date=" + date + ")";
  }

  @Override
  public int hashCode() {
    String keyWord = this.keyWord;
    // For example, with keyWord and url null and date 5, the result goes 0, then 0*31+0, then
    // 0*31+5, so hashCode is 5.
    int result = (keyWord != null ? keyWord.hashCode() : 0);
    String url = this.url;
    result =
        result * 31 + (url != null ? url.hashCode() : 0);
    result = result * 31 + Long.hashCode(date);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof KeyWord) {
      KeyWord keyWord = (KeyWord) other;

      if (Intrinsics.areEqual(this.keyWord, keyWord.keyWord)
          && Intrinsics.areEqual(this.url, keyWord.url)
          && this.date == keyWord.date) {
        return true;
      }
    }
    return false;
  }
}
