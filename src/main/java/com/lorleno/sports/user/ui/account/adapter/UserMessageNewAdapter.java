/*
 * Binds message-category rows with an unread badge, title, relative time, preview text and a type
 * icon. Taps come from three places, the whole row, the title and the count area, and each one
 * switches on the item's integer type. The count area can defer to handleJump, which reads its
 * route parameters from the item's string map. Row taps and count taps that navigate post the type
 * on the read-message event. In convert, listeners are bound before setTypeIcon, because setting a
 * click listener makes a view clickable and setClickableState then has to override that for each
 * type.
 */
package com.lorleno.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.user.data.UserMessageListBeen;
import com.lorleno.sports.user.ui.account.activity.PubComActivity;

import app.res.ResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;

import login.LoginChecker;
import router.ArouterHelper;

import java.util.List;

public class UserMessageNewAdapter extends BaseQuickAdapter<UserMessageListBeen, BaseViewHolder> {
    /**
     * Navigation source for every route started from this adapter.
     */
    private Context context;

    public UserMessageNewAdapter(Context context,@Nullable List<UserMessageListBeen> data) {
        super(LayoutRes2.itemUserMessageNew, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageListBeen item, int pos) {
        // The badge is hidden for zero or negative counts; otherwise it shows the item's
        // preformatted text rather than the raw count.
        if (item.getUnreadCount() > 0) {
            TextView num=helper.getView(IdRes2.tvUnreadCount);
            num.setText(item.getUnReadNumText());
            num.setVisibility(View.VISIBLE);
        } else {
            helper.getView(IdRes2.tvUnreadCount).setVisibility(View.GONE);

        }
        //标题
        helper.setText(IdRes2.tvTitle, item.getTitle());
        //时间
        helper.setText(IdRes2.tvTime, item.getDifferText());
        //内容
        helper.setText(IdRes2.tvMessageContent, item.getContent());
        // This must run before setTypeIcon: attaching the listeners marks the views clickable,
        // which would undo the clickable flags set there if the order were reversed.
        bindListeners(helper, item);
        //图标
        setTypeIcon(helper, item);
    }

    //设置item点击跳转
    public void handleJump(UserMessageListBeen item) {
        // A null map ends here without navigating. The switch uses the map's "type" string, which
        // is separate from the item's integer type.
        if (item.map == null) return;
        String type = item.map.get("type");
        switch (type) {
            case "1": { //跳转文章或论坛说说评论详情
                String newsType = item.map.get("newsType");
                String newsId = item.map.get("newsId");
                String path;
                // A newsType of "1" opens the news detail, "0" opens the post page, and any other
                // value returns without navigating.
                if ("1".equals(newsType)) {//0说说类型  1新闻类型
                    path = "/INFORMATION/InformationDetailActivity";
                } else if ("0".equals(newsType)) { //0说说类型  1新闻类型
                    path = "/INFORMATION/UMyPubActivity";
                } else {
                    return;
                }
                openNews(path, newsId);
                break;
            }
            case "2": //跳转论坛说说详情
            {
                String mainPostId = item.map.get("mainPostId");
                ArouterHelper.getInstance().build("/INFORMATION/VersionInfoActivity")
                        .withString("topicId", mainPostId)
                        .withBoolean("isToFirst", true)
                        .navigation(context);
                break;
            }
            case "3"://首页说说评论详情
            {
                // Integer.valueOf throws on a missing or non-numeric id; the catch prints the
                // error and skips navigation.
                try {
                    String mainCommentId = item.map.get("mainCommentId");
                    String commentId = item.map.get("commentId");
                    String newsId = item.map.get("newsId");
                    String newsType = item.map.get("newsType");
                    ArouterHelper.getInstance().build("/INFORMATION/BeautyFilterActivity")
                            .withInt("MAIN_COMMENT_ID", Integer.valueOf(commentId))
                            .withInt("COMMENT_ID", Integer.valueOf(mainCommentId))
                            .withInt("COMMENT_TYPE", 1)
                            .withString("NEWS_ID", newsId)
                            .withString("COMMENT_NEWS_TYPE", newsType)
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "4"://首页话题详情
            {
                String mainPostId = item.map.get("mainPostId");
                String postId = item.map.get("postId");
                // This reads the same "type" key the switch matched, so within this case
                // TOPIC_TYPE is always 4.
                String topicType = item.map.get("type");
                try {
                    ArouterHelper.getInstance().build("/INFORMATION/AbUsActivity")
                            .withInt("MAIN_TOPIC_ID", Integer.valueOf(postId))
                            .withInt("TOPIC_ID", Integer.valueOf(mainPostId))
                            .withInt("TOPIC_TYPE", Integer.valueOf(topicType))
                            .navigation(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Attaches all three click targets for the row; each lambda captures the item from this bind.
     */
    private void bindListeners(BaseViewHolder helper, UserMessageListBeen item) {
        //最外层
        bindItemClick(helper, item);
        bindTitleClick(helper, item);
        bindCountClick(helper, item);
    }

    public void bindTitleClick(BaseViewHolder helper, UserMessageListBeen item) {
        //点击跳转（赞了我、关注、回复我）
        View rlTitle = helper.getView(IdRes2.tvTitle);
        rlTitle.setOnClickListener(v ->
        {
            onTitleClick(item, v);
        });
    }

    //绑定点赞图标
    public void bindCountClick(BaseViewHolder helper, UserMessageListBeen item) {
        //数字点击事件
        helper.getView(IdRes2.layoutCount).setOnClickListener(v -> {
            onCountClick(item, v);
        });
    }

    private void bindItemClick(BaseViewHolder helper, UserMessageListBeen item) {
        //最外层
        helper.itemView.setOnClickListener(v -> onItemClicked(item, helper, v));
    }

    /**
     * Types 1, 2, 3, 5, 9, 10, 11 and 12 open the message list screen with the title, type and
     * sender; types 7 and 8 open the discover screen. Any other type clears the row's listener and
     * returns before the read event is posted.
     */
    private void onItemClicked(UserMessageListBeen item, BaseViewHolder helper, View v) {
        switch (item.getType()) {
            case 1: //0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制
            case 2://点赞
            case 3: //3 回复我的
            case 5: //@我的
            case 9://跳论坛说说回复评论
            case 10://跳站推动态
            case 11://跳账号公告
            case 12://免费订阅
            {
                PubComActivity.start(context, item.getTitle(), item.getType(), item.senderUserId);
                break;
            }
            case 7://推荐
            case 8://专属定制
            {
                ArouterHelper.getInstance().build("/INFORMATION/DiscoverActivity").navigation(context);
                break;
            }
            default:
                // With the listener cleared, later taps on this row do nothing until it is bound
                // again.
                helper.itemView.setOnClickListener(null);
                return;
        }
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
    }

    /**
     * Only types 2, 4 and 6 react: after a login check they open the sender's message page. No
     * read event is posted from here.
     */
    private void onTitleClick(UserMessageListBeen item, View v) {
        switch (item.getType()) {
            case 2://0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制
            case 4://点赞评论
            case 6://关注我
            {
                if (!LoginChecker.checkLogin())
                    return;
                ArouterHelper.getInstance().build("/USER/UMyMesActivity")
                        .withString("userId", String.valueOf(item.senderUserId))
                        .withInt("type", 0)
                        .navigation(context);
                break;
            }
            case 1: //0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属 11订阅
            case 3: //3 回复我的
            case 5: //@我的
            case 7://推荐
            case 8://专属定制
            default: //9公告和系统消息  禁止点击
                break;
        }
    }

    /**
     * Type 2 opens the like list, type 4 follows handleJump, and type 6 opens the sender's page
     * when logged in. All other types return early, so only these three reach the read event.
     */
    private void onCountClick(UserMessageListBeen item, View v) {
        //0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制
        switch (item.getType()) {
            case 2: //点赞我的
            {
                PubComActivity.start(context, "点赞列表", item.getType(), item.senderUserId);
                break;
            }
            case 4://点赞回复的
            {
                try {
                    // Wrapped so that an exception inside handleJump, such as one from an
                    // unexpected map value, is printed rather than thrown from the click handler.
                    handleJump(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 6://关注我的
            {
                // Without login the method returns and the read event is not posted.
                if (!LoginChecker.checkLogin())
                    return;
                ArouterHelper.getInstance().build("/USER/UMyMesActivity")
                        .withString("userId", String.valueOf(item.senderUserId))
                        .withInt("type", 0)
                        .navigation(context);
                break;
            }
            case 1: //0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制
            case 3: //3 回复我的
            case 5: //@我的
            case 7://推荐
            case 8://专属定制
            case 9://公告和系统消息  禁止点击
            default:
                return;
        }
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
    }

    /**
     * Sets an icon for each type and, through setClickableState, decides whether the title, count
     * area and background accept clicks. Types 2, 4, 6 and unlisted types stay clickable; types 1,
     * 3, 5 and 7 to 12 are made non-clickable.
     */
    private void setTypeIcon(BaseViewHolder helper, UserMessageListBeen item) {
        //0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制
        switch (item.getType()) {
            case 1: //0 文本 1免费订阅 2点赞 3回复我的 4联赞 5@我的 6关注我的 7推荐 8专属定制
                //免费订阅t 点击背景禁止
                setClickableState(helper, item, true);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageDefault);
                break;
            case 2: //点赞我的
                setClickableState(helper, item, false);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageLike);
                break;
            case 3: //3 回复我的
                setClickableState(helper, item, true);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageReply);
                break;
            case 4:
                setClickableState(helper, item, false);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageLikeReply);
                break;
            case 5: //@我的
                setClickableState(helper, item, true);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageAt);
                break;
            case 6: //关注我的
                setClickableState(helper, item, false);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageFollow);
                break;
            case 7://推荐
            case 8://专属定制
            case 12://免费订阅
                setClickableState(helper, item, true);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageDefault);
                break;
            case 9:
            case 10:
            case 11:
                setClickableState(helper, item, true);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageSystem);
                break;
            default:
                setClickableState(helper, item, false);
                helper.setImageResource(IdRes2.ivIcon, ResourceIds.icMessageDefault);
                break;
        }
    }

    /**
     * The flag is inverted: true disables clicks on the three views and false enables them.
     */
    private void setClickableState(BaseViewHolder helper, UserMessageListBeen item, boolean b) {
        helper.getView(IdRes2.tvTitle).setClickable(!b);
        helper.getView(IdRes2.layoutCount).setClickable(!b);
        helper.getView(IdRes2.layoutBackground).setClickable(!b);
    }
/**
 * Opens the given news route with the news id, the news-type flag set to true and the review flag
 * set to the string "2".
 */
protected void openNews(String path, String newsId) {

    ArouterHelper.getInstance().build(path)
            .withString("NEWS_ID", newsId)
            .withBoolean("NEWS_TYPE", true)
            .withString("IS_REVIEW", "2")
            .navigation(context);
}

}
