/*
 * Holds one image's metadata as Gson maps it, filling each field from the short JSON key named in
 * its @SerializedName. Nineteen fields are strings and two are floats. The no-argument constructor
 * sets every string to "" and both floats to 0.0f, so when Gson builds the object through this
 * constructor, a key missing from the JSON leaves that starting value in place. toString, hashCode
 * and equals cover all twenty-one fields in declaration order, so instances compare by value.
 */
package app.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ImageMeta {
  /**
   * Gson reads and writes each field under the key in its annotation. A field can therefore be
   * renamed without changing the JSON it maps to, while changing a key changes which JSON value
   * lands in the field.
   */
  @SerializedName("st")
  public final String sourceTitle;
  @SerializedName("tu")
  public final String thumbnailUrl;
  @SerializedName("rt")
  public final String referenceTitle;
  @SerializedName("ru")
  public final String referenceUrl;
  @SerializedName("tw")
  public final String targetWebsite;
  @SerializedName("pt")
  public final String pageTitle;
  @SerializedName("ou")
  public final String originalUrl;
  /**
   * Compared with Float.compare in equals and hashed with Float.hashCode, so NaN equals NaN while
   * 0.0f and -0.0f differ.
   */
  @SerializedName("ow")
  public final float originalWidth;
  @SerializedName("cl")
  public final String color;
  @SerializedName("isu")
  public final String imageSourceUrl;
  @SerializedName("rid")
  public final String resourceId;
  @SerializedName("cr")
  public final String credit;
  @SerializedName("ity")
  public final String imageType;
  @SerializedName("sc")
  public final String score;
  @SerializedName("s")
  public final String size;
  @SerializedName("th")
  public final String thumbnailHeight;
  @SerializedName("rh")
  public final String siteUrl;
  /**
   * Handled the same way as originalWidth: Float.compare in equals and Float.hashCode in hashCode.
   */
  @SerializedName("oh")
  public final float originalHeight;
  @SerializedName("id")
  public final String imageId;
  @SerializedName("itg")
  public final String imageTag;
  @SerializedName("cb")
  public final String copyright;

  /**
   * Every instance this constructor makes equals every other one it makes, and all of them share
   * one hash code.
   */
  public ImageMeta() {
    String sourceTitle="";
    String thumbnailUrl="";
    String referenceTitle="";
    String referenceUrl="";
    String targetWebsite="";
    String pageTitle="";
    String originalUrl="";
    // Only the two original sizes are floats. thumbnailHeight and size are strings, so
    // equals compares them as strings, not numerically.
    float originalWidth=0.0f;
    String color="";
    String imageSourceUrl="";
    String resourceId="";
    String credit="";
    String imageType="";
    String score="";
    String size="";
    String thumbnailHeight="";
    String siteUrl="";
    float originalHeight=0.0f;
    String imageId="";
    String imageTag="";
    String copyright="";
    // The locals above hold the starting values, and each one is copied into its final field
    // exactly once here.
    this.sourceTitle = sourceTitle;
    this.thumbnailUrl = thumbnailUrl;
    this.referenceTitle = referenceTitle;
    this.referenceUrl = referenceUrl;
    this.targetWebsite = targetWebsite;
    this.pageTitle = pageTitle;
    this.originalUrl = originalUrl;
    this.originalWidth = originalWidth;
    this.color = color;
    this.imageSourceUrl = imageSourceUrl;
    this.resourceId = resourceId;
    this.credit = credit;
    this.imageType = imageType;
    this.score = score;
    this.size = size;
    this.thumbnailHeight = thumbnailHeight;
    this.siteUrl = siteUrl;
    this.originalHeight = originalHeight;
    this.imageId = imageId;
    this.imageTag = imageTag;
    this.copyright = copyright;
  }

  @Override
  public String toString() {
    // The labels are the JSON keys rather than the field names, so logged output lines up with the
    // raw JSON.
    return "ImageMeta(st=" + sourceTitle + ", tu=" + thumbnailUrl + ", rt=" + referenceTitle
        + ", ru=" + referenceUrl + ", tw=" + targetWebsite + ", pt=" + pageTitle + ", ou="
        + originalUrl + ", ow=" + originalWidth + ", cl=" + color + ", isu=" + imageSourceUrl
        + ", rid=" + resourceId + ", cr=" + credit + ", ity=" + imageType + ", sc=" + score
        + ", s=" + size + ", th=" + thumbnailHeight + ", rh=" + siteUrl + ", oh="
        + originalHeight + ", id=" + imageId + ", itg=" + imageTag + ", cb=" + copyright + ")";
  }

  @Override
  public int hashCode() {
    String sourceTitle = this.sourceTitle;
    int result = (sourceTitle != null ? sourceTitle.hashCode() : 0);
    String thumbnailUrl = this.thumbnailUrl;
    result =
        result * 31 + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    String referenceTitle = this.referenceTitle;
    result =
        result * 31 + (referenceTitle != null ? referenceTitle.hashCode() : 0);
    String referenceUrl = this.referenceUrl;
    result =
        result * 31 + (referenceUrl != null ? referenceUrl.hashCode() : 0);
    String targetWebsite = this.targetWebsite;
    result =
        result * 31 + (targetWebsite != null ? targetWebsite.hashCode() : 0);
    String pageTitle = this.pageTitle;
    result =
        result * 31 + (pageTitle != null ? pageTitle.hashCode() : 0);
    String originalUrl = this.originalUrl;
    result =
        result * 31 + (originalUrl != null ? originalUrl.hashCode() : 0);
    // Each float is folded in at its declaration position, so reordering the fields changes every
    // hash.
    result = result * 31 + Float.hashCode(this.originalWidth);
    String color = this.color;
    result =
        result * 31 + (color != null ? color.hashCode() : 0);
    String imageSourceUrl = this.imageSourceUrl;
    result =
        result * 31 + (imageSourceUrl != null ? imageSourceUrl.hashCode() : 0);
    String resourceId = this.resourceId;
    result =
        result * 31 + (resourceId != null ? resourceId.hashCode() : 0);
    String credit = this.credit;
    result =
        result * 31 + (credit != null ? credit.hashCode() : 0);
    String imageType = this.imageType;
    result =
        result * 31 + (imageType != null ? imageType.hashCode() : 0);
    String score = this.score;
    result =
        result * 31 + (score != null ? score.hashCode() : 0);
    String size = this.size;
    result =
        result * 31 + (size != null ? size.hashCode() : 0);
    String thumbnailHeight = this.thumbnailHeight;
    result =
        result * 31 + (thumbnailHeight != null ? thumbnailHeight.hashCode() : 0);
    String siteUrl = this.siteUrl;
    result =
        result * 31 + (siteUrl != null ? siteUrl.hashCode() : 0);
    // originalHeight comes eighteenth in the fold, so only the three string fields after it
    // multiply its hash further.
    result = result * 31 + Float.hashCode(this.originalHeight);
    String imageId = this.imageId;
    result =
        result * 31 + (imageId != null ? imageId.hashCode() : 0);
    String imageTag = this.imageTag;
    result =
        result * 31 + (imageTag != null ? imageTag.hashCode() : 0);
    String copyright = this.copyright;
    result =
        result * 31 + (copyright != null ? copyright.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference returns at once, before any field is compared.
    if (this == other) {
      return true;
    }
    // null and objects of any other type fall through to false.
    if (other instanceof ImageMeta) {
      ImageMeta imageMeta = (ImageMeta) other;

      // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal. The two
      // floats use Float.compare, so equals stays consistent with hashCode, and the chain stops at
      // the first field that differs.
      if (Intrinsics.areEqual(this.sourceTitle, imageMeta.sourceTitle)
          && Intrinsics.areEqual(this.thumbnailUrl, imageMeta.thumbnailUrl)
          && Intrinsics.areEqual(this.referenceTitle, imageMeta.referenceTitle)
          && Intrinsics.areEqual(this.referenceUrl, imageMeta.referenceUrl)
          && Intrinsics.areEqual(this.targetWebsite, imageMeta.targetWebsite)
          && Intrinsics.areEqual(this.pageTitle, imageMeta.pageTitle)
          && Intrinsics.areEqual(this.originalUrl, imageMeta.originalUrl)
          && Float.compare(this.originalWidth, imageMeta.originalWidth) == 0
          && Intrinsics.areEqual(this.color, imageMeta.color)
          && Intrinsics.areEqual(this.imageSourceUrl, imageMeta.imageSourceUrl)
          && Intrinsics.areEqual(this.resourceId, imageMeta.resourceId)
          && Intrinsics.areEqual(this.credit, imageMeta.credit)
          && Intrinsics.areEqual(this.imageType, imageMeta.imageType)
          && Intrinsics.areEqual(this.score, imageMeta.score)
          && Intrinsics.areEqual(this.size, imageMeta.size)
          && Intrinsics.areEqual(this.thumbnailHeight, imageMeta.thumbnailHeight)
          && Intrinsics.areEqual(this.siteUrl, imageMeta.siteUrl)
          && Float.compare(this.originalHeight, imageMeta.originalHeight) == 0
          && Intrinsics.areEqual(this.imageId, imageMeta.imageId)
          && Intrinsics.areEqual(this.imageTag, imageMeta.imageTag)
          && Intrinsics.areEqual(this.copyright, imageMeta.copyright)) {
        return true;
      }
    }
    return false;
  }
}
