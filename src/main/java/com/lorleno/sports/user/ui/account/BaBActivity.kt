/*
 * Shows a contact screen with a QQ service number and a service email, both read from shared
 * preferences. The base activity calls initView first to look up the views and fill the two rows,
 * then bindListeners to hook the title bar, which needs titleBar to be set already. The companion
 * start method opens the screen from any Context.
 */
package com.lorleno.sports.user.ui.account

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.lorleno.sports.common.base.SystemBarActivity
import com.lorleno.sports.common.widget.CommonTitleBar
import app.core.prefs.SpUtils
import app.res.ColorRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.core.prefs.StringUtils

class BaBActivity : SystemBarActivity() {

    private var titleBar: CommonTitleBar? = null

    override fun getLayoutId(): Int = LayoutRes2.rsy

    /**
     * Valid only after initView has assigned titleBar; an earlier call throws a
     * NullPointerException.
     */
    override fun getTitleBar(): CommonTitleBar = titleBar!!

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .statusBarColor(ColorRes2.white).navigationBarColor(ColorRes2.white).init()
    }

    override fun initData() {}

    override fun initView() {
        titleBar = findViewById(IdRes2.mw)
        val tvQQ = findViewById<TextView>(IdRes2.b83)
        val tvEmail = findViewById<TextView>(IdRes2.b8z)
        val llQQ = findViewById<FrameLayout>(IdRes2.b8g)
        val llEmail = findViewById<FrameLayout>(IdRes2.b8q)

        // The empty default means a missing key and a blank stored value are handled the same way
        // below.
        val qq = SpUtils.getString("SP_QQ_SERVICE", "")
        val email = SpUtils.getString("SP_EMAIL_SERVICE", "")
        // Contact rows are only shown when a value is stored; otherwise the layout's text stays
        llQQ.visibility = if (StringUtils.isEmpty(qq)) View.GONE else View.VISIBLE
        llEmail.visibility = if (StringUtils.isEmpty(email)) View.GONE else View.VISIBLE
        tvQQ.text = if (StringUtils.isEmpty(qq)) tvQQ.text else qq
        tvEmail.text = if (StringUtils.isEmpty(email)) tvEmail.text else email
    }

    override fun bindListeners() {
        // Title bar events of type 1 or 2 close the screen; other types are ignored.
        titleBar!!.setListener { view, type, content ->
            if (type == 2 || type == 1)
                finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BaBActivity::class.java))
        }
    }
}
