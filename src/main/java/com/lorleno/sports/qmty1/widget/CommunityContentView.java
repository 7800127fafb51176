/*
 * Renders one community post as a card: author header, expandable text, either a video preview or
 * a nine-image grid, then an optional vote, circle tag and latest reply, and finally the like and
 * reply counters. Child views are found once at construction. bindPost sets the visibility and top
 * margin of every section explicitly, so rebinding the same view to another post leaves nothing
 * from the previous post showing. The host reaches the player container, prepare view and vote
 * view through getters.
 */
package com.lorleno.sports.qmty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.lorleno.sports.baselib.utils.TextFormatter;
import com.lorleno.sports.common.widget.multiview.NineGridAdapter;
import com.lorleno.sports.common.widget.multiview.NineGridImage;
import com.lorleno.sports.common.widget.multiview.NineGridView;
import com.lorleno.sports.common.widget.textview.ExpandableTextView;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.InfoFunctionItemData;
import com.lorleno.sports.qmty1.data.UserInfoData;

import app.core.prefs.DateFormatter;
import app.core.prefs.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import callback.FaceClickListener;
import resources.ChatDimens;
import resources.IdRes2;
import resources.LayoutRes2;

public class CommunityContentView extends LinearLayout {
  
  private UserInfoView userInfoView;
  private ExpandableTextView contentText;
  private CardView videoCard;
  private FrameLayout playerContainer;
  private NewsPrepareView newsPrepareView;
  private NineGridAdapter imageGridAdapter;
  private NineGridView imageGrid;
  private CircleTag circleTag;
  private CommunityReplyView replyView;
  private InfoFunctionView infoFunctionView;
  private VoteLayout voteLayout;
  private FaceClickListener faceClickListener;
  /**
   * Every constructor sets this to true; while it is true, bindPost also hands the whole post to
   * the ExpandableTextView.
   */
  private boolean autoExpand;
  
  public CommunityContentView(Context context) {
    super(context);
    autoExpand = true;
    initViews();
  }
  
  public CommunityContentView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    autoExpand = true;
    initViews();
  }
  
  public CommunityContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    autoExpand = true;
    initViews();
  }
  
  private void initViews() {
    // Any existing children are cleared before inflating, so the layout is attached to this view
    // only once.
    removeAllViews();
    // With this view as root, inflate returns this view itself, so lookups on view and the final
    // lookup on this search the same tree.
    View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_community_content, this);
    userInfoView = (UserInfoView) view.findViewById(IdRes2.user_info_view);
    voteLayout = (VoteLayout) view.findViewById(IdRes2.vote_layout);
    contentText = (ExpandableTextView) view.findViewById(IdRes2.content_text);
    videoCard = (CardView) view.findViewById(IdRes2.video_card);
    playerContainer = (FrameLayout) view.findViewById(IdRes2.player_container);
    newsPrepareView = (NewsPrepareView) view.findViewById(IdRes2.news_prepare_view);
    imageGrid = (NineGridView) view.findViewById(IdRes2.nine_grid_view);
    circleTag = (CircleTag) view.findViewById(IdRes2.circle_tag);
    replyView = (CommunityReplyView) view.findViewById(IdRes2.reply_view);
    infoFunctionView = (InfoFunctionView) findViewById(IdRes2.info_function_view);
  }
  
  /**
   * Visibility is applied before the try, so it still takes effect when the layout params are null
   * or are not LinearLayout.LayoutParams. In that case the exception is printed and the margin
   * stays as it was.
   */
  private void setVisibilityAndTopMargin(View targetView, int visibility, int topMargin) {
    targetView.setVisibility(visibility);
    try {
      LinearLayout.LayoutParams layoutParams = (LayoutParams) targetView.getLayoutParams();
      layoutParams.topMargin = topMargin;
      targetView.setLayoutParams(layoutParams);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void setPost(CommunityPost post) {
    // Passing null makes bindPost build the header from the post's own user fields.
    bindPost(post, null);
  }
  
  /**
   * 绑定贴子
   *
   * @param post      貼子
   * @param tempOther 貼子用戶信息
   */
  public void bindPost(CommunityPost post, UserInfoData tempOther) {
    // When the caller supplies no user info, the header is built from the post, with postDate
    // formatted by DateFormatter.
    UserInfoData other = tempOther;
    if (tempOther == null) {
      String date_time = DateFormatter.format(post.postDate);
      other = new UserInfoData(post.userId, post.nickname, post.headImgUrl, date_time);
    }
    userInfoView.setData(other);
    if (autoExpand) {
      contentText.bindPost(post);
    }
    // Text made only of whitespace, such as "   ", counts as empty, so the content is cleared and
    // the text view is hidden.
    if (!TextUtils.isEmpty(post.getContent()) && !TextUtils.isEmpty(post.getContent().trim())) {
      contentText.setContent(post.getContent());
      contentText.setVisibility(VISIBLE);
    } else {
      contentText.setContent("");
      contentText.setVisibility(GONE);
    }
    
    // A video takes precedence: when videoUrl is set, the image grid is hidden even if the post
    // also has images.
    if (!TextUtils.isEmpty(post.videoUrl)) {
      ImageView videoImg = (ImageView) newsPrepareView.findViewById(IdRes2.thumb);
      newsPrepareView.setThumbURL(post.getImgUrl());
      // This callback lets the prepare view load a thumbnail through ImageLoader whenever it
      // requests one. The next line loads the post's thumbnail once, right away.
      newsPrepareView.setOnLoadThumbCallback((thumb, url) -> ImageLoader.loadThumbnail(CommunityContentView.this.getContext(), url, thumb));
      ImageLoader.loadThumbnail(getContext(), post.getImgUrl(), videoImg);
      setVisibilityAndTopMargin(videoCard, VISIBLE, (int) getResources().getDimension(ChatDimens.dp_5));
      setVisibilityAndTopMargin(imageGrid, GONE, 0);
    } else if (post.getPostImgLists() != null && !post.getPostImgLists().isEmpty()) {
      List<NineGridImage> imageList = new ArrayList<>();
      for (int i = 0; i < post.getPostImgLists().size(); ++i) {
        NineGridImage data = new NineGridImage();
        data.thumbnailUrl = post.getPostImgLists().get(i);
        imageList.add(data);
      }
      // A new adapter is built on each bind and receives whatever listener is held at that moment.
      // setOnFaceClickListener must therefore be called before bindPost for the grid to get it.
      imageGridAdapter = new NineGridAdapter(getContext(), imageList);
      imageGridAdapter.setListener(faceClickListener);
      imageGrid.setAdapter(imageGridAdapter);
      setVisibilityAndTopMargin(videoCard, GONE, 0);
      setVisibilityAndTopMargin(imageGrid, VISIBLE, (int) getResources().getDimension(ChatDimens.dp_5));
    } else {
      setVisibilityAndTopMargin(imageGrid, GONE, 0);
      setVisibilityAndTopMargin(videoCard, GONE, 0);
    }
    
    //投票
    if (post.vote != null) {
      setVisibilityAndTopMargin(voteLayout, VISIBLE, (int) getResources().getDimension(ChatDimens.dp_10));
      voteLayout.bindVote(post.vote);
    } else {
      setVisibilityAndTopMargin(voteLayout, GONE, 0);
    }
    
    //圈子tag
    if (!TextUtils.isEmpty(post.circleName)) {
      circleTag.setData(post.circleName, post.circleIcon);
      setVisibilityAndTopMargin(circleTag, VISIBLE, (int) getResources().getDimension(ChatDimens.dp_10));
    } else {
      circleTag.setVisibility(GONE);
      setVisibilityAndTopMargin(circleTag, GONE, 0);
    }
    
    //最新回复
    if (post.latestPost != null && post.latestPost.likeCount > 0) {
      replyView.setData(new CommunityReplyView.ReplyData(post.latestPost.nickname, post.latestPost.headImgUrl,
          String.valueOf(post.latestPost.likeCount), post.latestPost.content, post.latestPost.getPostImgLists(),
          TextFormatter.format(post.latestPost.content), post.latestPost.webShareUrl, post.latestPost.videoUrl, post.latestPost.getImgUrl(), post.latestPost.id));
      setVisibilityAndTopMargin((View) replyView.getParent(), VISIBLE, (int) getResources().getDimension(ChatDimens.dp_10));
    } else {
      setVisibilityAndTopMargin((View) replyView.getParent(), GONE, 0);
    }
    
    InfoFunctionItemData data = new InfoFunctionItemData(post.sonNum, post.likeCount, 0, post.isLike);
    infoFunctionView.setData(data);
  }
  
  public void clearInfoFunction() {
    // If the info function view was not found, this does nothing.
    if (infoFunctionView != null) {
      infoFunctionView.clear();
    }
  }
  
  public NewsPrepareView getNewsPrepareView() {
    return newsPrepareView;
  }
  
  public FrameLayout getPlayerContainer() {
    return playerContainer;
  }
  
  public VoteLayout getVoteView() {
    return voteLayout;
  }
  
  public void setOnFaceClickListener(FaceClickListener listener) {
    faceClickListener = listener;
  }
}
