/*
 * Inflates layout r7y into itself from either constructor, so it works both when built in code and
 * when inflated from XML.
 */
package com.lorleno.sports.qmty.ui.j.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import res.LayoutRes

class ViewIncludeScore : RelativeLayout {
    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        LayoutInflater.from(context)
            .inflate(LayoutRes.r7y, this, true)
    }
}
