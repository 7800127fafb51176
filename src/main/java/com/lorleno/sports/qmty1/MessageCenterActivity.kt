/*
 * Shows a click-through sequence of images, with the image set picked from the launch extras'
 * type, and closes itself after the last one. start() passes the given bundle as intent extras,
 * and initView() chooses the icon set and steps through it on each tap.
 */
package com.lorleno.sports.qmty1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.lorleno.sports.common.base.SystemBarActivity
import skin.ResourceUtils
import res.DrawableRes
import res.IdRes2
import res.LayoutRes

class MessageCenterActivity : SystemBarActivity() {

    //其他 type 时显示的图标
    private var defaultIcons = arrayOf(DrawableRes.message_center_icon_other_1, DrawableRes.message_center_icon_other_2)

    //type 为 3 时显示的图标
    private var vipIcons = arrayOf(DrawableRes.message_center_icon_type3_1, DrawableRes.message_center_icon_type3_2, DrawableRes.message_center_icon_type3_3)

    //当前显示图标
    private var currentIcons = arrayOf(DrawableRes.message_center_icon_1, DrawableRes.message_center_icon_2, DrawableRes.message_center_icon_3)

    override fun getContentLayoutId(): Int {
        return LayoutRes.activity_message_center
    }

    override fun initView() {
        // A missing type extra counts as 1 and keeps the three current icons. Type 3 switches to
        // vipIcons, and any other value, or no extras at all, switches to the two defaultIcons.
        var isDefault = intent?.extras?.getInt("type", 1) == 1
        if (!isDefault) {
            isDefault = intent?.extras?.getInt("type", 1) == 3
            currentIcons = if (isDefault) vipIcons else defaultIcons
        }
        val iv =findViewById<ImageView>(IdRes2.iv_img)
        // The tag holds the index being shown. It starts as the string "0" and later holds an Int,
        // so every read goes through toString().toInt().
        iv.tag = "0"
        iv.setImageDrawable(ResourceUtils.getDrawable(getActivityContext(), currentIcons[0]))
        iv.setOnClickListener {
            // With vipIcons (size 3), the first two taps show indices 1 and 2, and the third tap
            // finishes the activity.
            if (iv.tag.toString().toInt()< currentIcons.size - 1){
                iv.tag = iv.tag.toString().toInt() + 1
                iv.setImageDrawable(ResourceUtils.getDrawable(getActivityContext(),currentIcons[iv.tag.toString().toInt()]))
            }else{
                finish()
            }
        }

    }

    override fun initListener() {

    }

    override fun initData() {

    }

    companion object Launcher{
        fun start(bundle: Bundle, context: Context){
            context.startActivity(Intent(context, MessageCenterActivity::class.java).putExtras(bundle))
        }
    }
}
