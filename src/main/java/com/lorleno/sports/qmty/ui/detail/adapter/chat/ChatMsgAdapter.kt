/*
 * Binds one chat message row in a list: convert picks the identity icon, the send-status views and
 * the row background and height, then builds one SpannableStringBuilder of badge image spans, a
 * clickable name and a clickable message body for a single TextView. Each text piece goes through
 * buildClickableText, so a tap reaches the ChatListener with the item, the position and a target
 * code, while a long press goes to the ChatEventListener. For another user's row, the badges wait
 * on WealthImageLoader. When the wealth image is not cached yet, the load starts and its position
 * is later passed to the image load callback so the row can be bound again. The contentColor field
 * is rewritten on every bind and read afterwards by resolveContentColor.
 */
package com.lorleno.sports.qmty.ui.detail.adapter.chat

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import badge.NobleLevelUtils
import badge.WealthImageLoader
import com.chad.library.adapter.base.BaseViewHolder
import com.lorleno.sports.baselib.data.live.ChatMsgBody
import com.lorleno.sports.baselib.utils.DisplayUtils
import com.lorleno.sports.baselib.utils.NumberUtils
import com.lorleno.sports.baselib.utils.StringUtils
import com.lorleno.sports.baselib.utils.Utils
import com.lorleno.sports.baselib.utils.ViewUtils
import com.lorleno.sports.common.baserx.ResultCallback
import com.lorleno.sports.common.manager.UserManager
import chatroom.ChatEventListener
import chatroom.ChatListener
import logging.Logger
import com.chad.library.adapter.base.provider.BaseItemProvider
import res.ColorRes
import res.DimenRes
import res.DrawableRes
import res.IdRes2
import res.LayoutRes
import skin.ResourceUtils
import app.skin.SkinManager
import span.SpanUtils

/**
 * Item provider with view type 0. The listeners and the image callback can be set at any time, and
 * each is checked for null when it fires.
 */
class ChatMsgAdapter : BaseItemProvider<ChatMsgBody, BaseViewHolder> {
    private var mSpanClickListener: ChatListener? = null
    private var mLongClickListener: ChatEventListener? = null
    private var imageLoadCallback: Utils.Callback<Int>? = null
    private val imageLoader: WealthImageLoader
    private val mActivity: Activity
    /**
     * Passed as the text of every image span this class creates. The plain space below follows
     * each icon.
     */
    private val halfSpace = "　"
    private val space = " "
    /**
     * Default body text colour. convert overwrites it on every bind before resolveContentColor
     * reads it.
     */
    private var contentColor = -15658735
    /**
     * Pixel sizes are resolved once from the activity's resources and then reused for every badge
     * bound.
     */
    private val emotionSize: Int
    private val imagesize: Int
    private val imageheight: Int
    private val imagewidth: Int
    private var selfUserId: String? = null
    private var mOnRetryListener: LiveChatHolder.OnRetryListener? = null
    /**
     * Forwards only the loaded row's position to imageLoadCallback, if one is set. The result
     * carries the position that appendPrefix passed in when it started the load.
     */
    private val imageLoadResultObserver: ResultCallback<WealthImageLoader.ImageLoadResult> = ResultCallback { result ->
        Logger.log("callback-->" + "callback")
        if (imageLoadCallback != null) {
            imageLoadCallback!!.onCall(result.position)
        }
    }

    /**
     * selfUserId is compared in appendPrefix, which calls selfUserId!!, so binding a row throws if
     * it was given as null.
     */
    constructor(activity: Activity, selfUserId: String?) : super() {
        mActivity = activity
        emotionSize = activity.getResources().getDimension(DimenRes.dp_16).toInt()
        this.selfUserId = selfUserId
        imagesize = activity.getResources().getDimension(DimenRes.dp_22).toInt()
        imageheight = activity.getResources().getDimension(DimenRes.dp_24).toInt()
        imagewidth = activity.getResources().getDimension(DimenRes.dp_51).toInt()
        imageLoader = WealthImageLoader(activity)
    }

    fun setSpanClickListener(listener: ChatListener?) {
        mSpanClickListener = listener
    }

    fun setLongClickListener(longClickListener: ChatEventListener?) {
        this.mLongClickListener = longClickListener
    }

    fun setImageLoadCallback(imageLoadCallback: Utils.Callback<Int>) {
        this.imageLoadCallback = imageLoadCallback
    }

    override fun layout(): Int {
        return LayoutRes.rdh
    }

    override fun viewType(): Int {
        return 0
    }

    /**
     * Rebinds a possibly recycled row. Every view state is set here, except where a case below
     * leaves one untouched.
     */
    override fun convert(helper: BaseViewHolder, item: ChatMsgBody?, position: Int) {
        if (item == null) return
        var message = item.content
        val identityType = item.userType
        var resId = DrawableRes.ej
        // userType "1" and "2" get their own icons. Any other value, null or empty keeps the
        // default resource.
        if (!identityType.isNullOrEmpty()) {
            when (identityType) {
                "1" -> resId = DrawableRes.e3
                "2" -> resId = DrawableRes.eg
            }
        }
        val type = helper.getView<ImageView>(IdRes2.bym)
        type?.setImageResource(resId)
        // The retry click hands the bound item to the retry listener, which is looked up when the
        // click happens.
        helper.setOnClickListener(IdRes2.byf, View.OnClickListener {
            if (mOnRetryListener != null) {
                mOnRetryListener!!.onRetry(item)
            }
        })
        val sendStatusLayout = helper.getView<RelativeLayout>(IdRes2.by8)
        val failView = helper.getView<ImageView>(IdRes2.byf)
        val pbBar = helper.getView<ProgressBar>(IdRes2.byx)
        // Status 0 shows the progress bar, 1 hides the whole status area, and 2 shows the fail
        // icon. Any other value leaves the visibility from the previous bind of this recycled
        // view.
        when (item.status) {
            0 -> {
                sendStatusLayout?.setVisibility(View.VISIBLE)
                failView?.setVisibility(View.GONE)
                pbBar?.setVisibility(View.VISIBLE)
            }
            1 -> {
                sendStatusLayout?.setVisibility(View.GONE)
                failView?.setVisibility(View.GONE)
                pbBar?.setVisibility(View.GONE)
            }
            2 -> {
                sendStatusLayout?.setVisibility(View.VISIBLE)
                failView?.setVisibility(View.VISIBLE)
                pbBar?.setVisibility(View.GONE)
            }
        }
        val llContent = helper.getView<ViewGroup>(IdRes2.mv)
        // Background is chosen by the first case that matches: msgType 13, 15 or 11, then noble or
        // wealth badges, then a message whose linked nickname equals the logged-in user's.
        // Otherwise it stays transparent.
        var bgColor: Int = Color.TRANSPARENT
        if (13 == item.msgType) {
            bgColor = -788481
        } else if (15 == item.msgType) {
            bgColor = -1579009
        } else if (11 == item.msgType) {
            val botColor = item.colorBarrageBotColor
            // Colour 11 uses the server-given colour string. An empty string keeps transparent,
            // and a string Color.parseColor rejects falls back to transparent after logging.
            if (!TextUtils.isEmpty(botColor)) {
                bgColor = try {
                    Color.parseColor(botColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Color.TRANSPARENT
                }
            }
        } else if (hasNobleLevel(item) || hasWealthImage(item)) {
            bgColor = -1804
        } else if (UserManager.getUserInfo() != null) {
            val loginUser = UserManager.getUserInfo()
            bgColor = if (loginUser != null && loginUser!!.nickName == item.linkNickName) -1443107 else Color.TRANSPARENT
        }
        llContent.setBackgroundColor(bgColor)
        // On the default skin the colour just set is replaced by the transparent resource. The
        // height and margin choice below still uses the computed bgColor.
        if (SkinManager.getInstance().isDefaultSkin()) {
            llContent.setBackgroundColor(ResourceUtils.getColor(mContext, ColorRes.transparent))
        }
        // Tinted rows get a taller minimum (dp_33) and dp_2 top and bottom margins. Transparent
        // rows get dp_28 and no margins, so a recycled view loses the margins set for an earlier
        // message.
        if (bgColor != Color.TRANSPARENT) {
            llContent.setMinimumHeight(DisplayUtils.getDimension(DimenRes.dp_33).toInt())
            setVerticalMargins(llContent, DisplayUtils.getDimension(DimenRes.dp_2).toInt())
        } else {
            llContent.setMinimumHeight(DisplayUtils.getDimension(DimenRes.dp_28).toInt())
            setVerticalMargins(llContent, 0)
        }
        val tvContent = helper.getView<TextView>(IdRes2.fy) as ControlClickSpanTextView
        // Stays 0 when no one is logged in, so the self comparison below compares against "0".
        var myuid: Long = 0
        val loginUser = UserManager.getUserInfo()
        if (loginUser != null) {
            myuid = loginUser!!.uid
        }
        ViewUtils.getColor(ColorRes.color_333333)
        // Name colour: a null fontColor gives color_4185ff. Otherwise the sender's own messages
        // get color_FC8E3E and others get colorPrimary.
        val msgFontColor = if (item!!.fontColor != null) if (item!!.userId == myuid.toString()) ViewUtils.getColor(ColorRes.color_FC8E3E) else ViewUtils.getColor(ColorRes.colorPrimary) else ViewUtils.getColor(ColorRes.color_4185ff)
        val builder = SpannableStringBuilder()
        // Badge icons go first, then the name with ": " and a trailing space. The name is
        // clickable with target code 0.
        appendPrefix(builder, item, position)
        builder.append(buildUserNameText(item!!.nickName + ": " + " ", msgFontColor, item, position))
        // The field is set for the current skin on every bind.
        if (SkinManager.getInstance().isDefaultSkin()) {
            contentColor = -419430401
        } else {
            contentColor = -15658735
        }
        val messageSpanStr: SpannableString
        // Each message type writes its own lead-in into builder and yields the body span. Types
        // 14, 8 and 9 use fixed colours, and the other types use resolveContentColor.
        when (item.msgType) {
            14 -> {
                // Type 14 appends fixed text that embeds item.multiple, then shows qzNum followed
                // by a fixed unit as the body.
                builder.append(buildActionText("通过赠送返奖礼物，获得" + item.multiple + "倍返奖", contentColor, item, position))
                message = item.qzNum.toString() + "球钻"
                messageSpanStr = buildActionText(message, -2577050, item, position)
            }
            8, 9 -> {
                builder.append(buildActionText("送给主播" + " " + "", contentColor, item, position))
                // Example: content "Rose" with count 3 gives "Rose x3".
                message = item.content + " " + "x" + item.count
                messageSpanStr = buildActionText(message, -93952, item, position)
            }
            0 -> {
                // A plain message with a linked user adds an @name span ahead of the body and
                // strips that mention from the body text, so the name does not show twice.
                if (item.linkUserId != null && item.linkUserId.length > 0) {
                    val atColor = Color.parseColor("#4171e3")
                    val responseColor = Color.parseColor("#3aa02c")
                    // Sender nickname equals the logged-in user's nickname: "&nbsp;" is turned
                    // into spaces before "@linkNickName" is removed from the text.
                    if (UserManager.getUserInfo() != null && UserManager.getUserInfo()!!.nickName == item.nickName) {
                        val replyUserName = "@" + item.linkNickName
                        message = message.replace("&nbsp;".toRegex(), " ")
                        builder.append(buildUserNameText(replyUserName, atColor, item, position))
                        message = message.replace(replyUserName, "")
                    } else {
                        val replyUserName = item.linkNickName
                        val replyUserId = item.linkUserId
                        if (replyUserId.length > 0) {
                            builder.append(buildUserNameText("@" + replyUserName, responseColor, item, position))
                            builder.append(" ")
                            message = message.replace("@" + replyUserName, "")
                        }
                    }
                }
                // Reads the contentColor field, which is why the skin check above has to run
                // before this line.
                messageSpanStr = buildActionText(message, resolveContentColor(item), item, position)
            }
            else -> messageSpanStr = buildActionText(message, resolveContentColor(item), item, position)
        }
        builder.append(messageSpanStr)
        builder.append(" ")
        tvContent.setText(builder)
        // LinkMovementMethod is what lets the ClickableSpans in the text receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        // The long press always returns true, so it is consumed even when no listener is set. The
        // event code is 0.
        tvContent.setOnLongClickListener(View.OnLongClickListener {
            if (mLongClickListener != null) {
                mLongClickListener!!.onChatEvent(item, 0, position)
                clearTextHighlight(tvContent)
            }
            true
        })
    }

    /**
     * Changes only views whose params are RecyclerView.LayoutParams, which extend
     * MarginLayoutParams. Other parent types keep their margins. A null target throws.
     */
    private fun setVerticalMargins(target: View?, margin: Int) {
        //设置上下间距
        val linearLayoutParams = target!!.getLayoutParams()
        if (linearLayoutParams is RecyclerView.LayoutParams) {
            val layoutParams = target!!.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            target!!.setLayoutParams(layoutParams)
        }
    }

    fun setOnRetryListener(retryListener: LiveChatHolder.OnRetryListener?) {
        this.mOnRetryListener = retryListener
    }

    /**
     * Only msgType 15 gets this icon, sized imagewidth by imagesize. Other types return an empty
     * builder.
     */
    private fun buildMsgTypeIcon(msgType: Int): SpannableStringBuilder? {
        val build = SpannableStringBuilder()
        if (msgType == 15) {
            val drawableTemp = mContext.getResources().getDrawable(DrawableRes.rjs)
            if (drawableTemp != null) {
                drawableTemp.setBounds(0, 0, imagewidth, imagesize)
                build.append(SpanUtils.createImageSpan(halfSpace, drawableTemp))
                build.append(space)
            }
        }
        return build
    }

    /**
     * Codes 1 to 3 map to icons at twice emotionSize in width. Any other code returns an empty
     * builder.
     */
    private fun buildUserTypeIcon(userType: Int): SpannableStringBuilder? {
        val build = SpannableStringBuilder()
        var resIDIconUserType: Int = -1
        when (userType) {
            1 -> resIDIconUserType = DrawableRes.r7h
            2 -> resIDIconUserType = DrawableRes.r7j
            3 -> resIDIconUserType = DrawableRes.r7k
        }
        if (resIDIconUserType != -1) {
            val drawable = mActivity.getResources().getDrawable(resIDIconUserType)
            drawable.setBounds(0, 0, (emotionSize * 2).toFloat().toInt(), emotionSize)
            build.append(SpanUtils.createImageSpan(halfSpace, drawable))
            build.append(space)
        }
        return build
    }

    /**
     * msgType 17 and 18 share one icon, a dp_20 square.
     */
    private fun buildMedalIcon(msgType: Int): SpannableStringBuilder? {
        val build = SpannableStringBuilder()
        if (msgType == 17 || msgType == 18) {
            val drawable = mContext.getResources().getDrawable(DrawableRes.du)
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtils.getDimension(DimenRes.dp_20).toInt(), DisplayUtils.getDimension(DimenRes.dp_20).toInt())
                build.append(SpanUtils.createImageSpan(halfSpace, drawable))
                build.append(space)
            }
        }
        return build
    }

    /**
     * Levels 1 to 9 each have their own drawable, and every other level, including 0 and
     * negatives, uses one fallback. Width is imagesize × 2.25. For example, 66 px gives 148 px
     * after truncation.
     */
    private fun buildExperienceIcon(experienceLevel: Int): SpannableStringBuilder? {
        val build = SpannableStringBuilder()
        var drawableTemp: Drawable? = null
        when (experienceLevel) {
            1 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rf8)
            2 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rff)
            3 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rfx)
            4 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rfb)
            5 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rfc)
            6 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rfi)
            7 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rf9)
            8 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rf1)
            9 -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rf2)
            else -> drawableTemp = mContext.getResources().getDrawable(DrawableRes.rfm)
        }
        drawableTemp!!.setBounds(0, 0, (imagesize * 2.25f).toInt(), imageheight)
        build.append(SpanUtils.createImageSpan(halfSpace, drawableTemp))
        build.append(space)
        return build
    }

    /**
     * nobleLevel is parsed by NumberUtils.parseInt, and only a result above 0 whose icon resource
     * loads adds a badge.
     */
    private fun buildNobleBadge(item: ChatMsgBody?, position: Int): SpannableStringBuilder? {
        val build = SpannableStringBuilder()
        val nobleType = NumberUtils.parseInt(item!!.nobleLevel)
        if (nobleType > 0) {
            val drawableTemp = DisplayUtils.getDrawable(NobleLevelUtils.getNobleIconRes(nobleType))
            if (drawableTemp != null) {
                drawableTemp.setBounds(0, 0, imagesize, imagesize)
                build.append(SpanUtils.createImageSpan(halfSpace, drawableTemp))
                // The click span covers just the image, so the space appended after it is not
                // clickable. Taps report target code 1.
                build.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (spanClickListener != null) {
                            spanClickListener!!.onItemClick(item, 1, position)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(0)
                        ds.setUnderlineText(false)
                    }
                }, 0, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                build.append(space)
            }
        }
        return build
    }

    /**
     * A null drawable yields an empty builder. Otherwise it uses the same 2.25 × imagesize by
     * imageheight box as the experience icon.
     */
    private fun buildWealthBadge(drawable: Drawable?): SpannableStringBuilder? {
        val build = SpannableStringBuilder()
        if (drawable != null) {
            drawable.setBounds(0, 0, (imagesize * 2.25f).toInt(), imageheight)
            build.append(SpanUtils.createImageSpan(halfSpace, drawable))
            build.append(space)
        }
        return build
    }

    /**
     * msgType 10 always gets a fixed colour. An empty colour or either spelling of the default
     * grey falls back to a noble or wealth colour, or else to the field. An unparsable colour also
     * falls back to the field.
     */
    private fun resolveContentColor(body: ChatMsgBody?): Int {
        val contentColor = this.contentColor
        var msgFontColor = body!!.contentColor
        if (10 == body!!.msgType) {
            return -12796724
        }
        if (TextUtils.isEmpty(msgFontColor) || "#32343a".equals(msgFontColor, ignoreCase = true) || "#ff32343a".equals(msgFontColor, ignoreCase = true)) {
            if (hasNobleLevel(body) || hasWealthImage(body)) {
                return -700911
            }
            return contentColor
        }
        return try {
            Color.parseColor(msgFontColor)
        } catch (e: Exception) {
            e.printStackTrace()
            contentColor
        }
    }

    /**
     * 如果是TextView,就去掉长按出现的背景色
     */
    private fun clearTextHighlight(view: View?) {
        // Clears the selection highlight that a long press or a span click leaves behind.
        if (view is TextView) {
            view.setHighlightColor(ViewUtils.getContext().getResources().getColor(android.R.color.transparent))
        }
    }

    private fun isSameUser(userIdOne: String?, userIdother: String?): Boolean {
        // Empty or null first ids never match, even if the second id is empty too.
        return !TextUtils.isEmpty(userIdOne) && userIdOne == userIdother
    }

    private fun hasNobleLevel(item: ChatMsgBody?): Boolean {
        // A level counts only if NobleLevelUtils maps its parsed value to a non-zero icon
        // resource.
        return item != null && !TextUtils.isEmpty(item!!.nobleLevel) && NobleLevelUtils.getNobleIconRes(NumberUtils.parseInt(item!!.nobleLevel)) != 0
    }

    private fun hasWealthImage(body: ChatMsgBody?): Boolean {
        return body != null && !TextUtils.isEmpty(body!!.wealthImgUrl)
    }

    /**
     * The sender's own row always gets its icons at once, with user-type code 3 and no noble or
     * wealth badge.
     */
    private fun appendPrefix(builder: SpannableStringBuilder?, item: ChatMsgBody?, position: Int) {
        val userId = item!!.userId
        if (isSameUser(selfUserId!!, userId)) {
            builder!!.append(buildExperienceIcon(item!!.experienceLevel)).append(buildMedalIcon(item!!.msgType)).append(buildUserTypeIcon(3))
                    .append(buildMsgTypeIcon(item!!.msgType))
        } else {
            // The size 282 × 108 is only sent when the image is not cached, on the branch below.
            val requests: MutableList<WealthImageLoader.ImageRequest?>? = ArrayList<WealthImageLoader.ImageRequest?>()
            requests!!.add(WealthImageLoader.ImageRequest(item!!.wealthImgUrl, 282, 108))
            val drawable = imageLoader.getCachedDrawable(item.wealthImgUrl)
            Logger.log("callback-->" + "callback ,drawable = " + drawable)
            // With no cached image and a non-empty URL, this bind appends no icons at all. The row
            // shows its full badge set only after the callback causes a rebind.
            if (drawable == null && !TextUtils.isEmpty(item.wealthImgUrl)) {
                // 财富图标未缓存时先异步加载,加载完成后通过imageLoadCallback通知刷新
                imageLoader.loadImages(requests, WealthImageLoader.ImageLoadResult(position), imageLoadResultObserver)
            } else {
                // A cached image or an empty URL builds the full icon row. With an empty URL the
                // wealth badge is simply left out, because the drawable is null.
                builder!!.append(buildExperienceIcon(item.experienceLevel)).append(buildMedalIcon(item.msgType)).append(buildUserTypeIcon(NumberUtils.parseInt(item.identity))).append(buildMsgTypeIcon(item.msgType)).append(buildNobleBadge(item, position)).append(buildWealthBadge(drawable))
            }
        }
    }

    /**
     * Target code 3 marks taps on message or action text.
     */
    fun buildActionText(text: String, color: Int, item: ChatMsgBody, position: Int): SpannableString {
        return buildClickableText(text, color, item, position, 3)
    }

    /**
     * Target code 0 marks taps on a user name.
     */
    fun buildUserNameText(text: String, color: Int, item: ChatMsgBody, position: Int): SpannableString {
        return buildClickableText(text, color, item, position, 0)
    }

    fun buildClickableText(text: String, color: Int, item: ChatMsgBody, position: Int, targetType: Int): SpannableString {
        // The text is passed through StringUtils.toDisplayText first. If the result is empty, no
        // span is added.
        val spanText = SpannableString(StringUtils.toDisplayText(text))
        if (spanText.length > 0) {
            // The span covers the whole text and sets its colour through updateDrawState, which
            // also removes the default link underline.
            spanText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (spanClickListener != null) {
                        spanClickListener!!.onItemClick(item, targetType, position)
                    }
                    clearTextHighlight(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(color)
                    ds.setUnderlineText(false)
                }
            }, 0, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanText
    }

    /**
     * Read at click time by every span, so a listener set after binding still receives taps.
     */
    val spanClickListener: ChatListener?
        get() = mSpanClickListener
}
