/*
 * Builds the one header view for a news list adapter. It inflates a fresh header layout, fills an
 * auto-scrolling image banner and a flipping row of text messages, then swaps that header in as
 * the adapter's only header. bindHeader runs these steps in order. The banner setup gives
 * MZBannerView a factory lambda that builds a BannerItemHolder, and each holder reports image taps
 * through a listener to onBannerClick, which routes the tapped banner. Message taps go to
 * LoginHelper.handleJump with the jump fields captured when each item was built.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.widget.banner.MZBannerView;
import com.lorleno.sports.common.widget.banner.transformer.ScaleInTransformer;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoNewsListAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.hot.BulletBlocks;
import com.lorleno.sports.qmty1.ui.home.bean.hot.SpecialBlocks;

import app.util.LoginHelper;

import app.core.prefs.BannerRouter;
import display.DensityUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.DimenRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

import banner.BannerHolder;

import dimens.ChatDimens;

import screen.ScreenUtils;

public class HomeHeaderBuilder {

   /**
    * Rebuilds the whole header from scratch on each call. It touches views and adapter state, so
    * it must run on the UI thread.
    */
   public static void bindHeader(
           InfoNewsListAdapter infoNewsListAdapter,
           Context context,
           List<CommonBannerInfo> banners,
           List<BulletBlocks> messages,
           SpecialBlocks commonBlocks) {
      // Any exception below, such as a failed cast or a missing view id, is caught and printed. If
      // it happens before the adapter calls, the previous header stays in place.
      try {
         View headerView = View.inflate(context, LayoutRes.rvn, null);
         setupBanner(context, banners, headerView);
         // The returned flag says whether the message row is shown, and it picks the margin below.
         boolean hasData = setupBulletFlipper(context, messages, headerView);



         // The cast assumes the view with id m7y sits in a LinearLayout. Changing the params
         // object in place is enough, because the header is not attached yet and gets laid out
         // when it is added.
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.findViewById(IdRes2.m7y).getLayoutParams();
         // getDimension returns pixels as a float, which the int cast truncates. The shown row
         // takes dp_m_2 and the hidden row takes dp_4.
         if (hasData) {
            layoutParams.topMargin = (int) context.getResources().getDimension(DimenRes.dp_m_2);
         } else {
            layoutParams.topMargin = (int) context.getResources().getDimension(DimenRes.dp_4);
         }
         // Removing first keeps the adapter at a single header, so repeated calls replace the
         // header instead of stacking copies.
         infoNewsListAdapter.removeAllHeaderView();
         infoNewsListAdapter.addHeaderView(headerView, 0);
         infoNewsListAdapter.notifyDataSetChanged();

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The indicator look is set before the empty check, so it is applied even when the banner ends
    * up hidden.
    */
   private static void setupBanner(Context context, List<CommonBannerInfo> data, View headerView) {
      MZBannerView mAdBannerView = (MZBannerView) headerView.findViewById(IdRes2.bh);
      mAdBannerView.setIndicatorRes(DrawableRes.s6, DrawableRes.dr);
      mAdBannerView.setIndicatorPadding(0, DensityUtils.dp2px(3f),0,0);
      mAdBannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.RIGHT, (int) context.getResources().getDimension(DimenRes.dp_12));


      // Null or empty data hides the banner with GONE, so it takes no space and is never started.
      if (data == null || data.isEmpty()) {
         mAdBannerView.setVisibility(View.GONE);
      } else {
         mAdBannerView.setVisibility(View.VISIBLE);
         mAdBannerView.setDelayedTime(5000);
         // With one page, looping and the indicator are both off. With two or more pages, both are
         // on.
         mAdBannerView.setCanLoop(data.size() > 1);
         mAdBannerView.setIndicatorVisible(data.size() > 1);
         // The lambda leaves holder creation to the banner view. Each holder gets the same list
         // and context, which the click path later uses to look up the tapped item.
         mAdBannerView.setPages(data, () -> createBannerHolder(data, context));
         mAdBannerView.setIndicatorSize((int) context.getResources().getDimension(DimenRes.dp_6),
                 (int) context.getResources().getDimension(DimenRes.dp_6));
         // The transformer gets scale 0.8f and a margin from dp_5. start() comes last, after the
         // pages and transformer are in place.
         mAdBannerView.setViewPagerTransformer(new ScaleInTransformer(0.8f, (int) mAdBannerView.getContext().getResources().getDimension(DimenRes.dp_5)));
         mAdBannerView.start();
      }
   }

   /**
    * Binds one banner page: image and title, forwarding image clicks to the listener.
    */
   static class BannerItemHolder implements BannerHolder<CommonBannerInfo> {
      /**
       * createView sets these views and bindView reads them, so a holder must create its view
       * before binding. A holder keeps only the views from its latest createView.
       */
      private ImageView imageView;
      private TextView titleView;
      private int itemCount;
      /**
       * Read once in the constructor, so a later change in screen size does not update it.
       */
      private int screenWidth;
      /**
       * May be null, in which case image taps do nothing.
       */
      private MZBannerView.BannerPageClickListener clickListener;

      BannerItemHolder(int count, MZBannerView.BannerPageClickListener clicker) {
         this.itemCount = count;
         this.clickListener = clicker;
         this.screenWidth = ScreenUtils.getScreenWidth();
      }


      @Override
      public View createView(Context context, int index) {
         // Inflated with no parent, so the inflater does not apply the layout root's layout
         // params.
         View bannerView = LayoutInflater.from(context).inflate(LayoutRes.xa, null);
         imageView = bannerView.findViewById(IdRes2.r3i);
         titleView = bannerView.findViewById(IdRes2.mdo);
         return bannerView;
      }

      @Override
      public void bindView(Context context, int index, CommonBannerInfo data, View bannerView) {
         // The load size is the screen width minus dp_24, and dp_150 tall. For example, a 1080 px
         // screen with dp_24 at 72 px gives 1008 px wide.
         int width = (int) (screenWidth - ResourceUtils.getDimension(ChatDimens.dp_24 ));
         int height = (int) ResourceUtils.getDimension(ChatDimens.dp_150);
         ImageLoader.loadImage(context, data.getImgUrl(), imageView, DrawableRes.r6j, width, height);
         titleView.setText(data.getTitle());
         // A new listener is set on each bind and replaces the old one, so a tap reports the index
         // of the page bound last.
         imageView.setOnClickListener(clickedView -> onImageClick(index, clickedView));
      }

      /**
       * Passes the holder's imageView field and the page index on to the listener.
       */
      private void onImageClick(int index, View view) {
         if (clickListener != null) {
            clickListener.onPageClick(imageView, index);
         }
      }
   }

   /**
    * index must be a valid position in data, or get throws. context must be an Activity for the
    * cast. This runs on tap, after bindHeader has returned, so bindHeader's catch does not cover
    * it.
    */
   private static void onBannerClick(List<CommonBannerInfo> data, Context context, View clickedView, int index) {
      CommonBannerInfo banner = data.get(index);
      BannerRouter.handleBannerClick((Activity) context, banner);
   }

   /**
    * Wires the holder's listener to onBannerClick, capturing data and context for the later
    * lookup.
    */
   private static BannerHolder createBannerHolder(List<CommonBannerInfo> data, Context context) {
      BannerItemHolder bannerItemHolder = new BannerItemHolder(data.size(), (clickedView, index) -> {
         onBannerClick(data, context, clickedView, index);
      });
      return bannerItemHolder;
   }

   /**
    * Returns true only when at least one message item was added. bindHeader uses the result to
    * choose its margin.
    */
   private static boolean setupBulletFlipper(Context context, List<BulletBlocks> data, View headerView) {
      LinearLayout bulletLayout = (LinearLayout) headerView.findViewById(IdRes2.m7k);
      ViewFlipper bulletFlipper = (ViewFlipper) headerView.findViewById(IdRes2.m7d);
      // Clears the flipper before the empty check, so it holds only the items added below.
      bulletFlipper.removeAllViews();
      if (data == null || data.isEmpty()) {
         bulletLayout.setVisibility(View.GONE);
         return false;
      } else {
         bulletLayout.setVisibility(View.VISIBLE);
         bulletFlipper.requestLayout();

         // Adds one inflated item per message, in list order, each with its own click listener.
         for (BulletBlocks msg : data) {
            String bulletText = msg.getTitle();
            View bulletItemView = View.inflate(context, LayoutRes.x6, null);
            TextView bulletTextView = (TextView) bulletItemView.findViewById(IdRes2.mdl);
            // A null or empty title shows as four dashes, so the row is never blank.
            if (TextUtils.isEmpty(bulletText)) {
               bulletText = "----";
            }
            bulletTextView.setText(bulletText);
            bulletFlipper.addView(bulletItemView);
            String jumpPageId = msg.getJumpId();
            int jumpPageType = msg.getJumpType();
            String jumpPageUrl = msg.getJumpUrl();
            // Parses the same jump id to an int, so the handler gets both its string and numeric
            // forms.
            int leagueId = com.lorleno.sports.baselib.utils.NumberUtils.toInt(msg.getJumpId());
            int sportId = msg.getSportId();
            // The lambda captures the local values read above, so later changes to msg do not
            // reach this click.
            bulletItemView.setOnClickListener(clickedView ->
                    onBulletClick(context, jumpPageType, jumpPageId, jumpPageUrl, leagueId, sportId, clickedView));
         }
         // Flipping starts on its own only with two or more messages. A single message stays
         // still.
         bulletFlipper.setAutoStart(data.size() > 1);

         return true;
      }
   }

   private static void onBulletClick(Context context, int type, String id, String url, int leagueId, int sportId, View view) {
      LoginHelper.handleJump(context, type, id, url, leagueId, sportId);
   }
}
