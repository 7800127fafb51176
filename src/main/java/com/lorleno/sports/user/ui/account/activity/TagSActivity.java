/*
 * Lets the user pick an avatar from a list of image URLs loaded from the server and save it to the
 * profile. initListener shows the current avatar and loads the list, marking as selected the entry
 * whose URL equals that avatar. Tapping an item moves the selection mark, enables the save button
 * and shows that image in the large avatar view. Saving sends the selected URL as headImg, and on
 * success updates the cached user info, posts update events and closes the screen. selectedUrl,
 * used by preview and save, always holds the last URL passed to loadAvatar.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.STCircleImageView;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.UserIconData;
import com.lorleno.sports.user.ui.account.adapter.UserIconListAdapter;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.prefs.ImageLoader;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.ResourceIds;
import app.res.StringRes;

import router.ArouterHelper;

import app.skin.SkinManager;

/**
 * 选择头像
 */

public class TagSActivity extends SystemBarActivity {
    private UserHttpApi userApi = new UserHttpApi();

    private STCircleImageView avatarImage;
    private CommonTitleBar titleBar;
    /**
     * The adapter starts with an empty list and receives iconList through setNewData once the list
     * request succeeds.
     */
    private UserIconListAdapter iconAdapter = new UserIconListAdapter(new ArrayList<UserIconData>());
    private String selectedUrl; // 当前选中的图片链接
    /**
     * Index of the marked entry in iconList, with -1 meaning nothing is marked.
     */
    private int selectedIndex = -1;
    private TextView saveButton;
    private List<UserIconData> iconList = new ArrayList<>();
    /**
     * The current profile image URL, read at setup and used to find the matching list entry.
     */
    private String avatarUrl;
    private UserHttpApi avatarApi = new UserHttpApi();

    /**
     * Records the URL as the current selection and loads it into the large avatar view at 98 dp in
     * both dimensions.
     */
    private void loadAvatar(String url) {
        selectedUrl = url;
        ImageLoader.loadImage(context, url, avatarImage, (int) ResourceUtils.dpToPx(DimenRes.dp_98), (int) ResourceUtils.dpToPx(DimenRes.dp_98));
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, TagSActivity.class);
        context.startActivity(intent);
    }


    /**
     * Casts the list to ArrayList, so callers must pass an ArrayList. The only caller builds one
     * with a single URL at index 0.
     */
    private void openPreview(Context context, List<String> imgList, int position) {
        ArouterHelper.getInstance().build("/INFORMATION/LikeHistoryActivity")
                .withStringArrayList("IMG_ARRAY", (ArrayList<String>) imgList)
                .withInt("IMG_INDEX", position)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(context);
    }

    /**
     * Sends only headImg. On success it updates the locally cached user info with the same URL so
     * other screens read the new avatar.
     */
    private void saveAvatar(final String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("headImg", url);
        avatarApi.updateUserData(params, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The screen may have been closed while the request ran, so the UI work and the
                // events are skipped then.
                if (!isFinishing()) {
                    dismissLoading();
                    com.lorleno.sports.baselib.data.UserInfo userInfo = UserManager.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setImg(url);
                        UserManager.setUserInfo(userInfo);
                    }
                    // The success text is shown through the same toast method used for errors.
                    showErrorToast(getString(StringRes.avatar_save_success));
                    // Posts a general user info update carrying the new URL, then a dedicated
                    // event whose payload is just the URL.
                    LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", url, ""));

                    // 发射专门的头像更新事件
                    LiveEventBus.get("KEY_UserUpdateAvatar").post(url);

                    finish();

                }
            }

            @Override
            public void onFailed(int code, String error) {
                // An empty server message is replaced with the generic request-failed text before
                // being shown.
                if (TextUtils.isEmpty(error)) {
                    error = ResourceUtils.getString(StringRes.request_failed);
                }
                if (!isFinishing()) {
                    dismissLoading();
                    showErrorToast(error);
                }
            }

        });
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_choose_avatar;
    }

    @Override
    protected void initView() {
        // Opens the full-screen viewer for the current selection, and does nothing before any URL
        // has been loaded.
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && !TextUtils.isEmpty(selectedUrl)) {
                    List<String> imgList = new ArrayList<>();
                    imgList.add(selectedUrl);
                    openPreview(context, imgList, 0);
                }
            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }

            }
        });
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The save button is enabled on the first item tap.
                if (!saveButton.isEnabled()) {
                    saveButton.setEnabled(true);
                }
                // Clears the mark on the previous entry only when the index is still within the
                // adapter's data size, which guards against an index left over from an older list.
                if (selectedIndex != -1 && adapter.getData().size() > selectedIndex) {
                    UserIconData userIconData = iconList.get(selectedIndex);
                    userIconData.setClick(false);
                }

                // For example, with entry 1 marked and entry 3 tapped, entry 1 is unmarked, entry
                // 3 is marked, the whole list redraws and entry 3's URL becomes selectedUrl.
                selectedIndex = position;
                iconList.get(selectedIndex).setClick(true);
                adapter.notifyDataSetChanged();
                loadAvatar(iconList.get(selectedIndex).getStrImage());
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(selectedUrl)) {
                    saveAvatar(selectedUrl);
                }
            }
        });
    }

    @Override
    protected void initSystemBar() {
    }

    @Override
    protected void initListener() {
        com.lorleno.sports.baselib.data.UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            avatarUrl = userInfo.getImg();
            loadAvatar(avatarUrl);
        }


        // Rebuilds iconList from the returned URLs in order. For example, with [a, b, c] and
        // avatarUrl b, only b is marked and selectedIndex becomes 1. With no match, selectedIndex
        // keeps its old value.
        userApi.getUserIconList(new HttpCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> list) {
                iconList.clear();
                for (int i = 0; i < list.size(); i++) {
                    String strImg = list.get(i);
                    UserIconData userIconData = new UserIconData();
                    if (!TextUtils.isEmpty(avatarUrl) && avatarUrl.equals(strImg)) {
                        userIconData.setClick(true);
                        selectedIndex = i;
                    } else {
                        userIconData.setClick(false);
                    }
                    userIconData.setStrImage(strImg);
                    iconList.add(userIconData);
                }
                // Hands the rebuilt list to the adapter, so later setClick changes on iconList
                // entries show after notifyDataSetChanged.
                iconAdapter.setNewData(iconList);
            }

            @Override
            public void onFailed(int code, String error) {
                if (TextUtils.isEmpty(error)) {
                    error = ResourceUtils.getString(StringRes.request_failed);
                }
                if (!isFinishing()) {
                    showErrorToast(error);
                }
            }

        });
    }

    @Override
    protected void initContent() {
        titleBar = findViewById(IdRes2.layout_title_bar);
        // The title bar gets the plain back icon only when the default skin is active.
        if (SkinManager.getInstance().isDefaultSkin()) {
            titleBar.setLeftImageResource(getResources().getDrawable(ResourceIds.ic_title_back));
        }
        avatarImage = findViewById(IdRes2.img_choose_avatar_tag_s);
        RecyclerView iconRecycler = findViewById(IdRes2.rv_choose_avatar_tag_s);

        iconRecycler.setAdapter(iconAdapter);
        saveButton = findViewById(IdRes2.img_save_avatar_tag_s);

    }

    @Override
    protected void onViewClick(View v) {
    }

}
