/*
 * Shows one non-topic news item as a row with a thumbnail, title, pinned tag, play icon, comment
 * count and share area. The constructors inflate the row layout once and cache its child views.
 * setDetailData then fills them from an InfoNews and can be called again for each new item,
 * because every branch sets both the shown and the hidden state. Thumbnail taps go to the
 * FaceClickListener set through setOnFaceClickListener, and share-area taps open the item's detail
 * page through LoginHelper.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.click.DebouncedClickListener;
import app.core.prefs.ImageLoader;
import app.util.LoginHelper;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.data.InfoNewsImags;

import java.util.List;

import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.DialogStyleRes;


/**
 * 普通视图（非专题）
 */
public class InfoNoSpecialView extends RelativeLayout {

    private View playIconContainer;

    private TextView topTagView;

    private TextView titleView;

    private ImageView thumbView;

    private View shareArea;

    private ImageView commentIcon;

    private TextView commentCountView;

    /**
     * Null until setOnFaceClickListener is called; thumbnail taps do nothing while it is null.
     */
    private FaceClickListener faceClickListener;

    private InfoNews detailData;

    /**
     * Constructor context, kept for the image loader, resource lookups and the detail-page launch.
     */
    private Context context;

    public InfoNoSpecialView(Context context) {
        this(context, null);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoNoSpecialView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews();
    }

    private void initViews() {
        removeAllViews();
        // Inflated with this as parent but not attached, so the XML root's layout params are
        // applied before it is added by hand; removeAllViews first leaves it as the only child.
        View mainView = LayoutInflater.from(getContext()).inflate(LayoutRes.item_info_no_special, this, false);
        addView(mainView);

        playIconContainer=mainView.findViewById(IdRes2.iv_play_container);
        titleView=mainView.findViewById(IdRes2.tv_info_title);
        topTagView=mainView.findViewById(IdRes2.tv_top);
        thumbView=mainView.findViewById(IdRes2.iv_thumb);
        shareArea=mainView.findViewById(IdRes2.share_area);
        commentIcon=mainView.findViewById(IdRes2.iv_comment);
        commentCountView=mainView.findViewById(IdRes2.tv_comment_count);

        //点击缩略图
        thumbView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (faceClickListener != null) {
                    faceClickListener.onFaceClick();
                }
            }
        });

    }

    /**
     * Maps null as well as "" to "", so a missing title shows as blank text.
     */
    private String orEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    public void clear() {

    }

    public void setDetailData(InfoNews item) {
        // A null item leaves the views showing whatever the previous item set.
        if (item==null){
            return;
        }
        detailData=item;
        // Media type 1 marks a video, which shows the play icon, uses the cover image and opens
        // the detail page in video mode.
        int mediaType = item.getMediaType();         //1是视频

        if (mediaType==1){
            playIconContainer.setVisibility(View.VISIBLE);
        }else {
            playIconContainer.setVisibility(View.GONE);
        }

        if (item.isTop()){
            topTagView.setVisibility(View.VISIBLE);
        }else {
            topTagView.setVisibility(View.GONE);
        }

        //设置图片
        String covirUrl=item.getImgUrl();
        String imgUrl = covirUrl;
        // Non-video items use the first thumbnail and fall back to the cover when that URL is
        // empty; with no thumbnails the cover stays. For example, type 2 with thumbnails [""]
        // loads the cover, and with ["a"] it loads "a".
        if (mediaType == 1){
            imgUrl = item.getImgUrl();
        }else {
            List<InfoNewsImags> thums=item.getThumbnails();
            if (thums!=null && thums.size()>0){
                imgUrl=thums.get(0).getImgUrl();
                if (TextUtils.isEmpty(imgUrl)){
                    imgUrl = covirUrl;
                }
            }
        }
        String title=item.getTitle();
        titleView.setText(orEmpty(title));
        // Gray items get the muted title style instead of the normal one.
        if (item.isGray()){
            skin.ResourceUtils.applyTextStyle(titleView, DialogStyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
        }else {
            skin.ResourceUtils.applyTextStyle(titleView, DialogStyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        }
        // Dimensions are resolved to pixels and truncated to int, so the image is requested at the
        // 116 by 65 dp thumbnail size.
        int width = (int) ResourceUtils.getDimension(DimenRes.dp_116);
        int height = (int) ResourceUtils.getDimension(DimenRes.dp_65);
        ImageLoader.loadImage(context,imgUrl,thumbView, DrawableRes.ic_thumb_placeholder,width,height);

        // Replaced on every bind so the listener captures the current item's id and media type.
        shareArea.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                String id=item.getId();
                int type=item.getMediaType();
                LoginHelper.openInfoDetail(context,id,type==1);
            }
        });

        //评论
        int commentCount=item.getCommentCount();
        // 999 or more comments switch to the hot icon and a fixed red text color; below that the
        // skinned gray style is set again, so a reused row does not keep the red.
        if (commentCount>=999){
            commentIcon.setImageResource(DrawableRes.ic_comment_hot);
            commentCountView.setTextColor(context.getResources().getColor(ColorRes.color_ef4d4d));
        }else {
            commentIcon.setImageResource(DrawableRes.ic_comment);
            skin.ResourceUtils.applyTextStyle(commentCountView,DialogStyleRes.skin_text_9BA7BD_66ffffff,ColorRes.skin_9BA7BD_66FFFFFF);
        }
        String comment="评论";
        // Zero or negative counts show only the label; 1200 gives "评论1200" together with the hot
        // icon.
        if (commentCount>0){
            comment="评论"+commentCount;
        }
        commentCountView.setText(comment);
    }


    /**
     * The listener runs on thumbnail clicks; passing null stops them.
     */
    public void setOnFaceClickListener(FaceClickListener listener) {
        this.faceClickListener = listener;
    }

    public interface FaceClickListener{
        public void onFaceClick();
    }

}
