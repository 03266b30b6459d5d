package app.data;

/**
 * Immutable metadata record. Each annotation string matches the label toString prints for that
 * field, so a renamed field keeps its old key in both places.
 */
public final class ImageMeta {
  @h.c.c.b0.c("st")
  public final String sourceTitle;
  @h.c.c.b0.c("tu")
  public final String targetUrl;
  @h.c.c.b0.c("rt")
  public final String referenceTitle;
  @h.c.c.b0.c("ru")
  public final String referenceUrl;
  @h.c.c.b0.c("tw")
  public final String targetWebsite;
  @h.c.c.b0.c("pt")
  public final String pageTitle;
  @h.c.c.b0.c("ou")
  public final String originalSiteUrl;
  @h.c.c.b0.c("ow")
  public final float originalWidth;
  @h.c.c.b0.c("cl")
  public final String color;
  @h.c.c.b0.c("isu")
  public final String imageSourceUrl;
  @h.c.c.b0.c("rid")
  public final String resourceId;
  @h.c.c.b0.c("cr")
  public final String credit;
  @h.c.c.b0.c("ity")
  public final String imageType;
  @h.c.c.b0.c("sc")
  public final String score;
  @h.c.c.b0.c("s")
  public final String size;
  @h.c.c.b0.c("th")
  public final String thumbnailHeight;
  @h.c.c.b0.c("rh")
  public final String resizedHeight;
  @h.c.c.b0.c("oh")
  public final float originalHeight;
  @h.c.c.b0.c("id")
  public final String imageId;
  @h.c.c.b0.c("itg")
  public final String imageTag;
  @h.c.c.b0.c("cb")
  public final String copyright;

  /**
   * This constructor sets every string to "" and both sizes to 0.0f, so an instance built here has
   * no null field. equals and hashCode still handle nulls.
   */
  public ImageMeta() {
    String sourceTitle="";
    String targetUrl="";
    String referenceTitle="";
    String referenceUrl="";
    String targetWebsite="";
    String pageTitle="";
    String originalSiteUrl="";
    // Only the two original sizes are floats. thumbnailHeight, resizedHeight and size are strings,
    // so equals compares them as strings, not numerically.
    float originalWidth=0.0f;
    String color="";
    String imageSourceUrl="";
    String resourceId="";
    String credit="";
    String imageType="";
    String score="";
    String size="";
    String thumbnailHeight="";
    String resizedHeight="";
    float originalHeight=0.0f;
    String imageId="";
    String imageTag="";
    String copyright="";
    this.sourceTitle = sourceTitle;
    this.targetUrl = targetUrl;
    this.referenceTitle = referenceTitle;
    this.referenceUrl = referenceUrl;
    this.targetWebsite = targetWebsite;
    this.pageTitle = pageTitle;
    this.originalSiteUrl = originalSiteUrl;
    this.originalWidth = originalWidth;
    this.color = color;
    this.imageSourceUrl = imageSourceUrl;
    this.resourceId = resourceId;
    this.credit = credit;
    this.imageType = imageType;
    this.score = score;
    this.size = size;
    this.thumbnailHeight = thumbnailHeight;
    this.resizedHeight = resizedHeight;
    this.originalHeight = originalHeight;
    this.imageId = imageId;
    this.imageTag = imageTag;
    this.copyright = copyright;
  }

  /**
   * Labels are the short annotation keys, not the field names, for example "ow=0.0" for
   * originalWidth.
   */
  @Override
  public String toString() {
    return "ImageMeta(st=" + sourceTitle + ", tu=" + targetUrl + ", rt=" + referenceTitle
        + ", ru=" + referenceUrl + ", tw=" + targetWebsite + ", pt=" + pageTitle + ", ou="
        + originalSiteUrl + ", ow=" + originalWidth + ", cl=" + color + ", isu=" + imageSourceUrl
        + ", rid=" + resourceId + ", cr=" + credit + ", ity=" + imageType + ", sc=" + score
        + ", s=" + size + ", th=" + thumbnailHeight + ", rh=" + resizedHeight + ", oh="
        + originalHeight + ", id=" + imageId + ", itg=" + imageTag + ", cb=" + copyright + ")";
  }

  /**
   * Folds all 21 fields in declaration order with multiplier 31, and a null string counts as 0.
   * The two floats enter at their declared places between the strings. Keep this in step with
   * equals.
   */
  @Override
  public int hashCode() {
    String sourceTitle = this.sourceTitle;
    int result = (sourceTitle != null ? sourceTitle.hashCode() : 0);
    String targetUrl = this.targetUrl;
    result =
        result * 31 + (targetUrl != null ? targetUrl.hashCode() : 0);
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
    String originalSiteUrl = this.originalSiteUrl;
    result =
        result * 31 + (originalSiteUrl != null ? originalSiteUrl.hashCode() : 0);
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
    String resizedHeight = this.resizedHeight;
    result =
        result * 31 + (resizedHeight != null ? resizedHeight.hashCode() : 0);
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

  /**
   * Compares all 21 fields. The floats go through Float.compare, so NaN equals NaN and 0.0f
   * differs from -0.0f, matching Float.hashCode above.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // null or another type is never equal.
    if (other instanceof ImageMeta) {
      ImageMeta imageMeta = (ImageMeta) other;

      if (i.p.c.g_2.a(this.sourceTitle, imageMeta.sourceTitle)
          && i.p.c.g_2.a(this.targetUrl, imageMeta.targetUrl)
          && i.p.c.g_2.a(this.referenceTitle, imageMeta.referenceTitle)
          && i.p.c.g_2.a(this.referenceUrl, imageMeta.referenceUrl)
          && i.p.c.g_2.a(this.targetWebsite, imageMeta.targetWebsite)
          && i.p.c.g_2.a(this.pageTitle, imageMeta.pageTitle)
          && i.p.c.g_2.a(this.originalSiteUrl, imageMeta.originalSiteUrl)
          && Float.compare(this.originalWidth, imageMeta.originalWidth) == 0
          && i.p.c.g_2.a(this.color, imageMeta.color)
          && i.p.c.g_2.a(this.imageSourceUrl, imageMeta.imageSourceUrl)
          && i.p.c.g_2.a(this.resourceId, imageMeta.resourceId)
          && i.p.c.g_2.a(this.credit, imageMeta.credit)
          && i.p.c.g_2.a(this.imageType, imageMeta.imageType)
          && i.p.c.g_2.a(this.score, imageMeta.score)
          && i.p.c.g_2.a(this.size, imageMeta.size)
          && i.p.c.g_2.a(this.thumbnailHeight, imageMeta.thumbnailHeight)
          && i.p.c.g_2.a(this.resizedHeight, imageMeta.resizedHeight)
          && Float.compare(this.originalHeight, imageMeta.originalHeight) == 0
          && i.p.c.g_2.a(this.imageId, imageMeta.imageId)
          && i.p.c.g_2.a(this.imageTag, imageMeta.imageTag)
          && i.p.c.g_2.a(this.copyright, imageMeta.copyright)) {
        return true;
      }
    }
    return false;
  }
}
