/*
 * Shows a chat message list through two item providers, one of them a chat message adapter created
 * at setup. Construction calls finishInitialize, which registers the providers; the setters then
 * pass listeners on to that chat provider, and its image-load callback redraws the affected row.
 */
package com.lorleno.sports.qmty.ui.detail.adapter.chat

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.lorleno.sports.baselib.data.live.ChatMsgBody
import chatroom.ChatEventListener
import chatroom.ChatListener
import provider.LiveChatEvent
import java.util.LinkedList

open class LiveChatHolder(data: LinkedList<ChatMsgBody>, private val activity: Activity, private val roomId: String?) : MultipleItemRvAdapter<ChatMsgBody, BaseViewHolder>(data) {
    private var retryListener: OnRetryListener? = null
    private var msgListener: ChatListener? = null
    /**
     * Must stay declared above the init block, or its null initializer would run after
     * registration and drop the provider.
     */
    private var chatManager: ChatMsgAdapter? = null

    init {
        finishInitialize()
    }

    // The chat provider is created once and reused on later registrations.
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(LiveChatEvent())
        if (chatManager == null) {
            chatManager = ChatMsgAdapter(activity, roomId).apply {
                setImageLoadCallback {
                    // The callback passes a row position, so only that row rebinds once its image
                    // has loaded.
                    onItemChanged(it)
                }
            }
        }
        mProviderDelegate.registerProvider(chatManager)
    }

    private fun onItemChanged(integer: Int) {
        notifyItemChanged(integer)
    }

    /**
     * Every message gets view type 0, so whichever registered provider reports that type draws it.
     */
    override fun getViewType(t: ChatMsgBody): Int = 0

    fun setChatListener(listener: ChatEventListener) {
        chatManager?.setLongClickListener(listener)
    }

    open fun setMsgListener(listener: ChatListener) {
        msgListener = listener
        chatManager?.setSpanClickListener(listener)
    }

    open fun setMsgOnRetryListener(onRetryListener: OnRetryListener) {
        retryListener = onRetryListener
        chatManager?.setOnRetryListener(onRetryListener)
    }

    /**
     * Unlike setMsgOnRetryListener, this accepts null, which clears the stored and forwarded
     * listener.
     */
    public fun setOnRetryListener(listener: OnRetryListener?) {
        this.retryListener = listener
        chatManager?.setOnRetryListener(listener)
    }

    interface OnRetryListener {
        fun onRetry(body: ChatMsgBody)
    }

}
