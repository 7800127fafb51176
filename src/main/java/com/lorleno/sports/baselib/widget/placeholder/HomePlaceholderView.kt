package com.lorleno.sports.baselib.widget.placeholder

import android.content.Context
import android.util.AttributeSet

/**
 * 占位图view
 */
class HomePlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlaceholderView(context, attrs, defStyleAttr) {

}
