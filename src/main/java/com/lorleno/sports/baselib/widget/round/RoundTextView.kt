/*
 * Text view whose rounded corners come from a RoundViewDelegate built from its XML attributes; its
 * layout and measure passes check the delegate's circle and square flags.
 */
package com.lorleno.sports.baselib.widget.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import q9.RoundViewDelegate

/**
 * 矩形圆角
 */
class RoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    val delegate: RoundViewDelegate =
        RoundViewDelegate(this, context, attrs)


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Height is final only after layout, so a circle's radius is set to half of it, e.g. 40 px
        // tall gives 20; otherwise resetRadius is called.
        when {
            delegate.isCircle -> {
                delegate.setRadius(height / 2)
            }
            else -> {
                delegate.resetRadius()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This reads the size from the previous layout, so the first pass measures normally; later
        // passes force the larger side on both axes, e.g. 80×50 becomes exactly 80×80.
        if (delegate.isSquare && width > 0 && height > 0) {
            val newSize: Int = Math.max(width, height)
            val newMeasureSpec = MeasureSpec.makeMeasureSpec(
                newSize,
                MeasureSpec.EXACTLY
            )
            super.onMeasure(newMeasureSpec, newMeasureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setStrokeColor(colorId: Int) {
        delegate.setStrokeColor(colorId)
    }

}
