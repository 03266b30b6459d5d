/*
 * Image view whose height comes from its measured width divided by aspectRatio, capped at its max
 * height. setAspectRatio stores a new ratio and asks for a new layout, so onMeasure applies it.
 */
package ace.jun.imagesearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class AutoHeightImageView extends AppCompatImageView {

    /**
     * Width divided by height. The default of 1 gives a square.
     */
    public float aspectRatio = 1f;

    public AutoHeightImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public AutoHeightImageView(Context context) {
        this(context, null, 0);
    }

    public AutoHeightImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // Example: width 600 with ratio 1.5 gives a height of 400, but with a max height of 300
        // the height becomes 300. The width is kept as measured.
        setMeasuredDimension(
            measuredWidth,
            (int) (measuredWidth / aspectRatio) > getMaxHeight() ? getMaxHeight() : (int) (measuredWidth / aspectRatio)
        );
    }

    public final void setAspectRatio(float ratio) {
        this.aspectRatio = ratio;
        // Without requestLayout, the old height would stay until some other change triggered a
        // layout.
        requestLayout();
    }
}
