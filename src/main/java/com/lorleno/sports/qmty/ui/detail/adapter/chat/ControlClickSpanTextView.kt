package com.lorleno.sports.qmty.ui.detail.adapter.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A chat row's text with clickable spans: a long press is not followed by the click of the span
 * under the finger, so long-pressing a name or message only opens the long-press action.
 */
class ControlClickSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var longPressed = false

    override fun performLongClick(): Boolean {
        longPressed = super.performLongClick()
        return longPressed
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            longPressed = false
        }
        if (longPressed && event.actionMasked == MotionEvent.ACTION_UP) {
            // The press already went to the long-click listener; the span's click is skipped.
            cancelLongPress()
            return true
        }
        return super.onTouchEvent(event)
    }
}
