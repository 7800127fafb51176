/*
 * Runs a special verification form for the material library. On start it asks the view model for
 * the current review record, then shows either a status panel (reviewing, passed or failed) or an
 * empty form with the stored user's phone prefilled. The form collects a name, an ID number, an ID
 * photo, up to nine supporting images, bank details and a phone number confirmed by SMS code.
 * Sending the code goes through a captcha dialog, and that dialog's success callback starts the
 * countdown and calls the view model. Submit validates the fields in order and splits the images
 * into local files to upload and remote http URLs joined by commas. LiveData results from the view
 * model then drive the status panel, while areaCode, rawPhone, savedPhone, submitType and
 * reviewBean carry state between the callbacks.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import app.network.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.HapticFeedback;
import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.data.UserAreaNo;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.IdCardValidator;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.qmty1.ui.auth.adapter.AuthImgAdapter;
import com.lorleno.sports.qmty1.ui.auth.data.AuthImgBean;
import com.lorleno.sports.qmty1.ui.auth.data.PhoneCodeGetEvent;
import com.lorleno.sports.qmty1.ui.auth.data.SpecialAuthSubmitBean;
import com.lorleno.sports.qmty1.ui.auth.data.SpecialReviewBean;
import com.lorleno.sports.qmty1.ui.auth.widget.SpecialSamplePhotoDialog;
import com.lorleno.sports.qmty1.widget.GridSpacingItemDecoration;
import com.lorleno.sports.qmty2.model.entity.MaterialMatchSelectParams;
import com.lorleno.sports.qmty2.model.vm.MaterialAuthVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import countdown.SmsCodeCountdown;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import display.DensityUtils;

import country.CountryCodePicker;

import captcha.CaptchaVerifier;

import toast.ToastUtils;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.ImagePickCallback;
import picker.ImagePicker;

/**
 * 素材库-特殊认证
 */
@Route(path = "/INFORMATION/DiscoverActivity")
public class DiscoverActivity extends BaseRefreshActivity {

    /**
     * Starts this screen with a plain explicit intent carrying no extras, so all displayed state
     * comes from the review-status request made afterwards.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DiscoverActivity.class));
    }

    private TextView tipView;
    /**
     * The name and phone error labels are hidden by the text watchers at the moment a field starts
     * changing from empty.
     */
    private TextView nameErrorView;
    private TextView photoHintView;
    private TextView phoneErrorView;
    private TextView samplePhotoView;
    private Button submitButton;
    private ImageView helpIcon;
    private TextView helpText;

    // 审核状态布局
    private RelativeLayout statusLayout;
    private ImageView statusImage;
    private TextView statusText;
    private TextView statusTipView;
    /**
     * This button is made visible only for status 1 (labelled to go publish) and status 2
     * (labelled to reapply); onViewClick picks its action from reviewBean's status.
     */
    private Button statusButton;

    /**
     * Replaced wholesale with the picker's selection in addPickedImages and trimmed in removeImage
     * by matching content URI.
     */
    private List<Item> selectedItems = new ArrayList<>();
    private AuthImgAdapter imageAdapter = new AuthImgAdapter();
    /**
     * Backing list of the image grid. The add and remove paths keep images first, followed by a
     * single trailing placeholder (empty path, null URI) whenever fewer than nine images are
     * present, so the grid always offers an add cell until it is full.
     */
    private List<AuthImgBean> imageBeans = new ArrayList<>();
    /**
     * Holds the ID photo. After a local pick it has a path; after refilling from a review it has
     * only a URI. submitReview accepts either as "photo present".
     */
    private AuthImgBean idPhotoBean = new AuthImgBean("", null);

    // ==================== 数据 ====================
    private SpecialReviewBean reviewBean;
    /**
     * Built in initView. fillUserPhone and fillFormFromReview scan its area list, so it must exist
     * before the review-status response is handled.
     */
    private CountryCodePicker areaPicker = null;

    /**
     * Rebuilt on every submit: the local ID photo file first, if any, then each local grid image
     * in grid order. The whole list is handed to submitAuth.
     */
    private List<File> photoFiles = new ArrayList<>();

    // ==================== ViewModel ====================
    private MaterialAuthVM authViewModel;

    // ==================== 页面滚动布局相关 ====================
    private RecyclerView imageRecycler;
    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    private TextView titleCenterView;
    private CommonEditText nameInput;
    private CommonEditText idCardInput;
    private ImageView idPhotoView;
    private CommonEditText bankCardInput;
    private CommonEditText bankNameInput;
    private CommonEditText extraInput;
    private TextView areaNameView;
    private TextView areaCodeView;
    private CommonEditText phoneInput;
    /**
     * Doubles as the countdown label. onSendCodeFailed restores its text, re-enables it and stops
     * the countdown.
     */
    private TextView sendCodeView;
    private CommonEditText verifyCodeInput;
    private SmartRefreshLayout refreshLayout;
    // ==================== ID图和凭证图片相关 ====================
    private static final int REQUEST_PERMISSIONS_CODE = 1001;
    /**
     * Request code whose permission result opens the single-image picker for the ID photo rather
     * than the grid picker.
     */
    private static final int REQUEST_ID_PHOTO_CODE = 1002;
    /**
     * Cap of nine images, used three ways: as the count requested from the picker, as the limit
     * when appending picks, and as the cut-off when refilling URLs from a review.
     */
    private static final int COLLECTION_MAX_SIZE = 9;
    List<String> mSelectedMatchImages = new ArrayList<>();
    /**
     * Captcha dialog created once in initView. Its success callback is the only place besides the
     * else branch of sendVerifyCode that requests an SMS. Configuration changes and destruction
     * are forwarded to it.
     */
    private CaptchaVerifier popupHelper;
    /**
     * Created eagerly. startCountdown receives the send label, the phone input and the resources;
     * stopCountdown is called when sending fails.
     */
    private SmsCodeCountdown countdownHelper = SmsCodeCountdown.Factory.create();
    // ==================== 业务相关的数据 ====================
    /**
     * 国际区号
     */
    private String areaCode = "86";
    /**
     * 手机号
     */
    private String rawPhone;
    /**
     * 保存的手机号
     */
    private String savedPhone;
    private List<File> pendingFiles = new ArrayList<>();
    // 标记提交类型：save（新增） / update（编辑原数据）
    private String submitType = "save";

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in initView, or the later listener setup
        // fails on a null view.
        return LayoutRes.activity_discover;
    }

    /**
     * Binds all views and enables pull-to-refresh with load-more off, then builds the area picker
     * and the captcha dialog. Nothing is loaded here; loading starts from setupData and the
     * refresh callback.
     */
    @Override
    protected void initView() {
        // 帮助图标
        helpIcon = (ImageView) findView(IdRes2.iv_help);
        helpText = (TextView) findView(IdRes2.tv_help);

        nameInput = findViewById(IdRes2.et_name);
        idCardInput = findViewById(IdRes2.et_id_card);
        bankCardInput = findViewById(IdRes2.et_bank_card);
        // The bank card hint comes from a shared config constant rather than the layout.
        bankCardInput.setHint(AppConfig.BANK_CARD_HINT);
        bankNameInput = findViewById(IdRes2.et_bank_name);
        extraInput = findViewById(IdRes2.et_extra);
        idPhotoView = findViewById(IdRes2.iv_id_photo);
        imageRecycler = findViewById(IdRes2.rv_images);
        areaNameView = findViewById(IdRes2.tv_area_name);
        areaCodeView = findViewById(IdRes2.tv_area_code);
        phoneInput = findViewById(IdRes2.et_phone);
        sendCodeView = findViewById(IdRes2.tv_send_code);
        verifyCodeInput = findViewById(IdRes2.et_code);
        tipView = findViewById(IdRes2.tv_tip);
        submitButton = findViewById(IdRes2.btn_submit);
        nameErrorView = findViewById(IdRes2.tv_name_error);
        photoHintView = findViewById(IdRes2.tv_photo_hint);
        phoneErrorView = findViewById(IdRes2.tv_phone_error);
        samplePhotoView = findViewById(IdRes2.tv_sample_photo);
        statusLayout = findViewById(IdRes2.layout_status);
        statusImage = findViewById(IdRes2.iv_status);
        statusText = findViewById(IdRes2.tv_status);
        statusTipView = findViewById(IdRes2.tv_status_tip);
        statusButton = findViewById(IdRes2.btn_status);

        // 设置刷新参数
        refreshLayout = findViewById(IdRes2.refresh_layout);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshHeader(getRefreshConfig());
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);

        // 占位布局初始化
        placeholderView = findViewById(IdRes2.placeholder_view);

        // Built here so that the area list is ready before any status response is handled, since
        // both phone-filling paths read it.
        initAreaPicker();

        // The null check keeps a single dialog per activity instance.
        if (popupHelper == null) {
            popupHelper = new CaptchaVerifier(this,
                    new CaptchaVerifier.BindListener() {
                        @Override
                        public void onSuccess() {
                            // 启动倒计时
                            countdownHelper.startCountdown(sendCodeView, phoneInput,
                                    getResources());
                            // Uses rawPhone rather than the field text, so a masked number has
                            // already been swapped for savedPhone by sendVerifyCode before the
                            // dialog opened.
                            authViewModel.sendPhoneCode(rawPhone, areaCode);
                        }

                        // On captcha failure nothing happens: no countdown starts and no code is
                        // requested, so the send label stays usable.
                        @Override
                        public void onFailed(int code, String msg) {
                        }
                    });
        }
    }

    /**
     * Routes clicks from the help, area, ID photo, send-code, sample, submit and status views into
     * onViewClick, attaches the text watchers and registers the three LiveData observers.
     * authViewModel must already be set when this runs, or the observe calls fail.
     */
    @Override
    protected void initListener() {
        // 帮助信息
        helpIcon.setOnClickListener(this);
        helpText.setOnClickListener(this);
        // 地区
        areaCodeView.setOnClickListener(this);
        areaNameView.setOnClickListener(this);
        // 身份证照片
        idPhotoView.setOnClickListener(this);
        // 获取验证码
        sendCodeView.setOnClickListener(this);
        // 示例照片
        samplePhotoView.setOnClickListener(this);
        // 提交审核
        submitButton.setOnClickListener(this);
        // 状态页按钮
        statusButton.setOnClickListener(this);

        // The send-code label starts enabled with its active colour; onSendCodeFailed re-enables
        // it the same way.
        setSendCodeEnabled(true);
        // 姓名输入框文本变化监听
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    nameErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 身份证号输入框文本变化监听
        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    nameErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 银行卡号输入框文本变化监听
        bankCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 银行名称输入框文本变化监听
        bankNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 手机号输入框文本变化监听
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    phoneErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 验证码输入框文本变化监听
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    phoneErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        titleBar = findViewById(IdRes2.title_bar);
        titleCenterView = titleBar.getCenterTextView();
        // Title bar events are forwarded as view, action and extra; onTitleBarAction acts on a
        // single action value only.
        titleBar.setListener((view, action, extra) -> onTitleBarAction(view, action, extra));
        // The retry button on the error placeholder reloads the review status exactly as a
        // pull-to-refresh does.
        placeholderView.setPageErrorRetryListener(view -> onRetryClick(view));
        // 监听审核状态
        authViewModel.reviewStatusData.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(SpecialReviewBean data) {
                dismissLoading();
                if (data != null) {
                    // Stored for the status button and for fillFormFromReview. The status button
                    // branch in onViewClick reads it, and submit sends its id once submitType is
                    // "update".
                    reviewBean = data;
                    // 已有审核记录，展示对应状态
                    showReviewStatus(data.getReviewStatus());
                } else {
                    // 首次填写，回填手机号
                    fillUserPhone();
                }
            }
        });

        // 监听提交结果
        authViewModel.submitResultData.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean data) {
                dismissLoading();
                // 提交成功，展示等待审核
                showReviewStatus(0);
            }
        });

        // Reports the outcome of sending the SMS code. A transport error and a reply whose state
        // is -1 both go to onSendCodeFailed, which undoes the countdown. State 0 only shows a
        // toast; null data and any other state change nothing.
        authViewModel.phoneCodeData.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onError(int code, String msg) {
                // 发送验证码失败
                onSendCodeFailed(msg);
            }

            @Override
            public void onSuccess(PhoneCodeGetEvent data) {
                // 发送验证码结果
                if (data != null) {
                    int state = data.getState();
                    if (state == 0) {
                        // 获取验证码成功
                        ToastUtils.show(ResourceUtils.getString(StringRes.auth_code_sent));
                    } else if (-1 == state) {
                        // 获取验证码失败
                        onSendCodeFailed(data.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * 首次加载数据
     */
    @Override
    protected void setupData() {
        // 初始化图片列表
        initImageList();
        // 加载审核状态
        loadReviewStatus();
    }

    /**
     * 下拉刷新–处理加载网络接口
     */
    @Override
    protected void onRefreshData() {
        // A pull-to-refresh repeats the status query, and dismissLoading ends the spinner through
        // finishRefresh.
        loadReviewStatus();
    }

    /**
     * 页面的空白页布局
     *
     * @return PlaceholderView
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * 获取刷新布局控件 // 获取SmartRefreshLayout控件
     *
     * @return SmartRefreshLayout
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected RefreshHeader getRefreshConfig() {
        return super.getRefreshConfig(); // 使用默认配置
    }

    @Override
    public void initViewModel() {
        // Must run before initListener and before the captcha callback fires, since both call
        // methods on authViewModel.
        authViewModel = getViewModel(MaterialAuthVM.class);
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }


    /**
     * 请求审核状态接口
     */
    private void loadReviewStatus() {
        // The page loader shown here is hidden by dismissLoading in either branch of the status
        // observer.
        showPageLoading();
        // Passes 2 to the status query; submitReview sets the same value as the type of the
        // submission.
        authViewModel.getReviewStatus(2);
    }


    /**
     * 单选图片
     */
    private void pickSingleImage() {
        // Asks the picker for one image. Only the paths list is used, and it goes to setIdPhoto.
        ImagePicker.pick(this, 1, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uri, List<Item> selected) {
                setIdPhoto(paths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 点击身份证图片
     */
    private void pickIdPhoto() {
        mSelectedMatchImages.clear();
        if (mSelectedMatchImages.size() <= 0) {
            pickSingleImage();
        }
    }

    /**
     * Takes only the first path. An empty or null result, or a path whose file does not exist,
     * returns early and leaves any earlier photo in place. On success the path is stored, so
     * submit uploads it as a file and no longer sends the review's idUrl.
     */
    private void setIdPhoto(ArrayList<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }

        // 本地图片不存在则不处理
        String idPhotoFile = paths.get(0);
        File localFile = new File(idPhotoFile);
        if (localFile.exists() == false) {
            return;
        }
        idPhotoBean.setPath(idPhotoFile);
        //显示
        photoHintView.setVisibility(View.GONE);
        // The photo hint is hidden before loading, so the preview replaces the hint once a valid
        // local file was chosen.
        ImageLoader.load(this, idPhotoFile, idPhotoView);

    }

    /**
     * 空白处跟添加图片的处理
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击的条目是空白占位，调用添加照片
        int last = imageBeans.size() - 1;
        // Only the last cell with a null URI counts as the add placeholder. For example, with
        // three images plus the placeholder the size is 4, so only position 3 opens the add flow;
        // taps on image cells do nothing here.
        if (position == last && imageBeans.get(position).getUri() == null) {
            onAddImageClick();
        }
    }
    /**
     * 移除某一张图片
     *
     * @param adapter
     * @param position
     */
    private void removeImage(List adapter, int position) {
        // 从已选列表里面去掉
        Uri currentUri = ((AuthImgBean) adapter.get(position)).getUri();
        // 遍历已选列表，找到对应的Item
        int currentPosition = -1;
        // Linear search of the picker selection by content URI. A grid entry with no matching Item
        // leaves currentPosition at -1, so only the grid entry is removed.
        for (int i = 0; i < selectedItems.size(); i++) {
            Item next = selectedItems.get(i);
            if (next.getContentUri().equals(currentUri)) {
                currentPosition = i;
                break;
            }
        }
        // 从已选列表里面移除
        if (currentPosition > -1) {
            selectedItems.remove(currentPosition);
        }
        List<AuthImgBean> imgBeans = adapter;
        // 找到对应数据，进行删除
        AuthImgBean itemBean = imgBeans.get(position);
        // Removes the same bean object taken from the adapter's list at that position.
        imageBeans.remove(itemBean);


        // Restores the add cell when a full grid of nine images drops to eight: size 8 with a real
        // image at index 7 means no placeholder is left. For example, seven images plus a
        // placeholder minus one image gives size 7, so nothing is added.
        if (imageBeans.size() == 8 && imageBeans.get(7).getUri() != null) {
            imageBeans.add(new AuthImgBean("", null));
        }

        imageAdapter.setNewData(imageBeans);
    }

    private void onAddImageClick() {
        // Requests the image-read permission that matches the API level: the media-images
        // permission from API 33, external storage below that. The answer arrives in
        // onRequestPermissionsResult, which opens the grid picker.
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.os.Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"}, REQUEST_PERMISSIONS_CODE);
    }

    private void pickImages() {
        if (imageBeans != null) {
            boolean isMatchImagePlaceholder = false;
            for (AuthImgBean bean : imageBeans) {
                if (TextUtils.isEmpty(bean.getPath()) && bean.getUri() == null) {
                    isMatchImagePlaceholder = true;
                    break;
                }
            }
            if (isMatchImagePlaceholder) {
                imageBeans.size();
            }
        }
        // Always asks the picker for up to nine images, whatever the grid already holds;
        // addPickedImages enforces the real cap when merging.
        ImagePicker.pick(this, COLLECTION_MAX_SIZE, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uri, List<Item> selected) {
                addPickedImages(paths, uri, selected);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 选择的图片展示
     *
     * @param paths    选中图片的路径
     * @param uri      选中图片的uri
     * @param selected 选中图片的Item集合
     */
    private void addPickedImages(ArrayList<String> paths, ArrayList<Uri> uri, List<Item> selected) {
        // 更新已选列表，将已选列表置为最新值
        selectedItems = selected;
        // 图片列表
        if (uri != null && uri.size() != 0 && paths != null && paths.size() != 0) {
            // When both lists are non-empty, the merge drops the placeholder, keeps only earlier
            // remote (http) images, appends new picks up to nine, then re-adds a placeholder if
            // there is room. Earlier local picks are replaced by the new selection. For example,
            // two remote images plus eight picks give 2 + 7 = 9 cells: the eighth pick is skipped
            // and no placeholder is added.
            AuthImgBean lastAuthImgBean = null;
            // 上一个占位是否存在
            if (imageBeans != null) {
                for (AuthImgBean bean : imageBeans) {
                    if (TextUtils.isEmpty(bean.getPath()) && bean.getUri() == null) {
                        lastAuthImgBean = bean;
                        break;
                    }
                }
            }
            // 干掉占位
            if (lastAuthImgBean != null && imageBeans != null) {
                imageBeans.remove(lastAuthImgBean);
            }

            // 保留网络图片
            List<AuthImgBean> copyList = new ArrayList<>();
            if (!imageBeans.isEmpty()) {
                for (int i = 0; i < imageBeans.size(); i++) {
                    AuthImgBean bean = imageBeans.get(i);
                    // 插入网络图
                    Uri itemImageUri = bean.getUri();
                    // The startsWith check also matches https; it is how remote review images are
                    // told apart from locally picked URIs.
                    if (itemImageUri != null && itemImageUri.toString().startsWith("http")) {
                        copyList.add(bean);
                    }
                }
            }
            // A fresh list replaces imageBeans, and the adapter receives it through setNewData
            // below.
            imageBeans = copyList;

            // paths and uri are read by the same index, so paths must hold at least as many
            // entries as uri.
            for (int i = 0; i < uri.size(); i++) {

                if (imageBeans.size() < COLLECTION_MAX_SIZE) {
                    imageBeans.add(new AuthImgBean(paths.get(i), uri.get(i)));
                }
            }

            // 数量控制最多9张
            if (imageBeans.size() < COLLECTION_MAX_SIZE) {
                imageBeans.add(new AuthImgBean("", null));
            }
            imageAdapter.setNewData(imageBeans);
        }
    }


    /**
     * 提交审核
     */
    private void submitReview() {
        // Checks run in a fixed order: name, ID number (empty, then format), ID photo, phone, then
        // code. The first failure shows a toast and returns without calling the view model.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_name_empty));
            return;
        }

        String idCard = idCardInput.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_id_card_empty));
            return;
        }
        // Format validation of the ID number comes from the shared validator; an empty value has
        // already been rejected above.
        if (!IdCardValidator.isValid(idCard)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_id_card_invalid));
            return;
        }

        /** 身份证照片 必传 */
        if (TextUtils.isEmpty(idPhotoBean.getPath()) && idPhotoBean.getUri() == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_id_photo_empty));
            return;
        }

        // 图片
        photoFiles.clear();
        // A local path means the ID photo travels as an uploaded file. With no path it must be the
        // URI from a refilled review, which is sent as idUrl instead.
        String idImg = idPhotoBean.getPath();
        if (!TextUtils.isEmpty(idImg)) {
            // 身份证照片
            photoFiles.add(new File(idImg));
        }

        // Remote grid URLs are each followed by a comma, so two remote images give "a,b,". Local
        // images go to photoFiles instead, and the placeholder adds nothing to either.
        StringBuilder imgUrl = new StringBuilder();

        if (!imageBeans.isEmpty()) {
            for (int i = 0; i < imageBeans.size(); i++) {
                AuthImgBean authImgBean = imageBeans.get(i);
                String imgPath = authImgBean.getPath();
                if (!TextUtils.isEmpty(imgPath)) {
                    File imgFile = new File(imgPath);
                    photoFiles.add(imgFile);
                }
                Uri uri = authImgBean.getUri();
                if (uri != null) {
                    String itemImageUri = uri.toString();
                    if (itemImageUri.startsWith("http")) {
                        imgUrl.append(itemImageUri);
                        imgUrl.append(",");
                    }
                }
            }
        }
        // 手机号
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_phone_empty));
            return;
        }
        // 手机验证码
        String code = verifyCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_code_empty));
            return;
        }
        // A code that fails the validator is cleared from the field, so the user must type it
        // again.
        boolean isCodeValid = PasswordValidator.isValidCode(code);
        if (!isCodeValid) {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_code_invalid));
            verifyCodeInput.setText("");
            return;
        }
        // 构造提交数据
        final SpecialReviewBean specialAuthSubmitBean = new SpecialReviewBean();
        // 身份证照片地址
        if (TextUtils.isEmpty(idImg)) {
            // Reached only when there is no local path. The earlier photo check then guarantees
            // the URI is non-null, so toString is safe to call.
            Uri uri = idPhotoBean.getUri();
            String idUrl = uri.toString();
            specialAuthSubmitBean.setIdUrl(idUrl);
        }
        // 选中的图片地址
        specialAuthSubmitBean.setImgUrl(imgUrl.toString());
        // 编辑态需要传ID
        if ("update".equals(submitType) && reviewBean != null) {
            specialAuthSubmitBean.setId(reviewBean.getId());
        }
        // submitType stays "save" until showReviewStatus sees status 1 or 2; only "update" sends
        // the existing record's id.
        specialAuthSubmitBean.setSubmitType(submitType);
        // 姓名
        specialAuthSubmitBean.setName(nameInput.getText().toString());
        // 身份证号
        specialAuthSubmitBean.setIdCard(idCardInput.getText().toString());
        // 银行卡号
        specialAuthSubmitBean.setBankCard(bankCardInput.getText().toString().trim());
        // 银行名称
        specialAuthSubmitBean.setBankName(bankNameInput.getText().toString().trim());
        // Type 2 matches the value passed to getReviewStatus in loadReviewStatus.
        specialAuthSubmitBean.setType(2);
        // Spaces are removed before the mask check, so a number entered with spaces is sent
        // without them.
        String mobile = phoneInput.getText().toString().trim().replace(" ", "");
        // 脱敏手机号则沿用已保存手机号
        if (!TextUtils.isEmpty(mobile) && mobile.contains("*")) {
            mobile = savedPhone;
        }
        specialAuthSubmitBean.setPhoneNum(mobile);
        String verifyCode = verifyCodeInput.getText().toString();
        specialAuthSubmitBean.setCode(verifyCode);

        // 提交
        showLoadingDialog();
        // The dialog shown just above is closed by dismissLoading in either branch of the submit
        // observer.
        authViewModel.submitAuth(photoFiles, specialAuthSubmitBean);
    }

    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        // 网络
        if (!NetworkUtils.isConnected()) {
            // Stops before any phone handling when there is no connection, so no countdown starts.
            showErrorMessage(ResourceUtils.getString(StringRes.network_unavailable));
            return;
        }
        // Clears any earlier phone error text before the new attempt.
        phoneErrorView.setText("");
        String phone = phoneInput.getText().toString().replace(" ", "");
        // 脱敏手机号则使用已保存手机号
        if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
            phone = savedPhone;
        }
        // 验证手机号
        rawPhone = phone;
        // rawPhone is stored before validation because the captcha success callback reads it
        // later. Validation uses the current areaCode, and an invalid number only shows a toast.
        if (PasswordValidator.isValidPhone(areaCode, rawPhone)) {
            if (popupHelper != null) {
                // 弹出验证
                popupHelper.show();
            } else {
                // 无需验证，直接发送
                countdownHelper.startCountdown(sendCodeView, phoneInput, getResources());
                authViewModel.sendPhoneCode(rawPhone, areaCode);
            }
        } else {
            ToastUtils.show(ResourceUtils.getString(StringRes.auth_phone_invalid));
        }
    }

    /**
     * 发送验证码失败回调
     */
    public void onSendCodeFailed(String msg) {
        // Falls back to a generic failure text when the message is empty. The label is re-enabled
        // only if the phone field still has text, and the countdown is stopped after the label
        // text is restored.
        String text = TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringRes.auth_code_send_failed) : msg;
        ToastUtils.show(text);
        verifyCodeInput.setText("");
        String mobilePhone = phoneInput.getText().toString().trim();

        if (!StringUtils.isEmpty(mobilePhone)) {
            setSendCodeEnabled(true);
        }
        sendCodeView.setText(ResourceUtils.getString(StringRes.auth_get_code));
        // 停止倒计时
        countdownHelper.stopCountdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code checks every result; one denied entry blocks the picker and shows a
        // message. An empty result array leaves the flag false and opens the picker.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean isPermissionDenied = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isPermissionDenied = true;
                }
            }
            if (!isPermissionDenied) {
                pickImages();
            } else {
                showMessage(ResourceUtils.getString(StringRes.permission_denied));
            }
        } else if (requestCode == REQUEST_ID_PHOTO_CODE) {
            boolean isPermissionDenied = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isPermissionDenied = true;
                }
            }
            if (!isPermissionDenied) {
                pickSingleImage();
            } else {
                showMessage(ResourceUtils.getString(StringRes.permission_denied));
            }
        }
    }

    /**
     * 展示审核状态
     *
     * @param status 0=等待审核 1=审核通过 2=审核失败
     */
    private void showReviewStatus(int status) {
        // Shows the status panel by hiding the refresh layout that holds the form. Statuses 1 and
        // 2 switch submitType to "update", so a later resubmission carries reviewBean's id. Any
        // other value shows the panel without changing its image or text.
        titleCenterView.setText(ResourceUtils.getString(StringRes.auth_status_title));
        statusLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        switch (status) {
            case 0:
                statusImage.setImageResource(DrawableRes.ic_auth_reviewing);
                statusText.setText(ResourceUtils.getString(StringRes.auth_status_reviewing));
                statusTipView.setVisibility(View.VISIBLE);
                statusButton.setVisibility(View.GONE);
                break;
            case 1:
                // 标记为编辑态
                submitType = "update";
                statusImage.setImageResource(DrawableRes.ic_auth_passed);
                statusText.setText(ResourceUtils.getString(StringRes.auth_status_passed));
                statusTipView.setVisibility(View.GONE);
                statusButton.setVisibility(View.VISIBLE);
                statusButton.setText(ResourceUtils.getString(StringRes.auth_go_publish));
                break;
            case 2:
                // 标记为编辑态
                submitType = "update";
                statusImage.setImageResource(DrawableRes.ic_auth_failed);
                statusText.setText(ResourceUtils.getString(StringRes.auth_status_failed));
                statusTipView.setVisibility(View.GONE);
                statusButton.setVisibility(View.VISIBLE);
                statusButton.setText(ResourceUtils.getString(StringRes.auth_reapply));
                break;
            default:
                break;
        }
    }

    /**
     * 填充表单（已有审核记录，展示给用户看）
     */
    private void fillFormFromReview() {
        // Needs a non-null reviewBean. The same idUrl is both displayed and stored as
        // idPhotoBean's URI, so an untouched photo is resubmitted as idUrl.
        titleCenterView.setText(ResourceUtils.getString(StringRes.auth_form_title));

        nameInput.setText(reviewBean.getName());
        idCardInput.setText(reviewBean.getIdCard());
        bankCardInput.setText(reviewBean.getBankCard());
        bankNameInput.setText(reviewBean.getBankName());

        ImageLoader.load(this, reviewBean.getIdUrl(), idPhotoView);
        idPhotoBean.setUri(Uri.parse(reviewBean.getIdUrl()));
        String imgStr = reviewBean.getImgUrl();
        // Images are refilled only when the stored string contains a comma. For example, "u1,u2,"
        // splits into two URLs because split drops trailing empty strings, giving two cells plus a
        // placeholder. A single URL stored without a comma is not shown, and more than nine URLs
        // are cut to nine.
        if (!TextUtils.isEmpty(imgStr) && imgStr.contains(",")) {
            String[] url = imgStr.split(",");
            int cnt = url.length;
            if (cnt > COLLECTION_MAX_SIZE) {
                cnt = COLLECTION_MAX_SIZE;
            }
            if (cnt > 0) {
                // 回显
                imageBeans.clear();
                AuthImgBean bean = null;
                for (int i = 0; i < cnt; i++) {
                    String s = url[i];
                    bean = new AuthImgBean("", Uri.parse(s));
                    imageBeans.add(bean);
                }
                // 数量控制最多9张
                if (imageBeans.size() < COLLECTION_MAX_SIZE) {
                    imageBeans.add(new AuthImgBean("", null));
                }
                imageAdapter.setNewData(imageBeans);
            }
        }

        // 手机号回显，区号从本地取
        // 国际区号设置
        UserInfo currentUser = UserManager.getUserInfo();
        // The area code comes from the stored user rather than the review. The picker list is
        // scanned for a matching state code to set the labels and the length filter; with no match
        // only areaCode changes.
        if (currentUser != null) {
            areaCode = UserManager.getAreaCode();
            // 根据国际区号找到对应的item
            List<UserAreaNo> areaNoList = areaPicker.getAreaList();
            int index = -1;
            for (int i = 0; i < areaNoList.size(); i++) {
                UserAreaNo item = areaNoList.get(i);
                if (areaCode.equals(String.valueOf(item.getStateCode()))) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                UserAreaNo areaNo = areaNoList.get(index);
                String name = areaNo.getZhName();
                int code = areaNo.getStateCode();
                areaNameView.setText(name);
                areaCodeView.setText("+" + code);
                applyPhoneLengthFilter(code + "");
            }

        }

        // The phone comes from the review record unmasked, so submit and send use it as typed
        // instead of savedPhone.
        phoneInput.setText(reviewBean.getPhoneNum());
    }

    /**
     * 标题栏点击，action为2时关闭页面
     */
    private void onTitleBarAction(View view, int action, String extra) {
        // Only action 2 closes the page; other title bar actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * 重试，重新拉取审核状态
     *
     * @param view
     */
    private void onRetryClick(View view) {
        // Same path as the first load, with the page loader shown again.
        loadReviewStatus();
    }


    /**
     * 展示示例照片
     */
    private void showSamplePhotoDialog() {
        // Opens a new dialog instance on every tap.
        new SpecialSamplePhotoDialog(this).show();
    }

    /**
     * Shows the form and hides the status panel. When a user exists and an area entry matches, the
     * stored mobile goes into savedPhone and a masked copy is shown in the field. With no match,
     * the phone field stays empty.
     */
    private void fillUserPhone() {
        // 国际区号设置
        refreshLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);
        UserInfo currentUser = UserManager.getUserInfo();
        if (currentUser != null) {
            areaCode = UserManager.getAreaCode();
            // 根据国际区号找到对应的item
            List<UserAreaNo> areaNoList = areaPicker.getAreaList();
            int index = -1;
            for (int i = 0; i < areaNoList.size(); i++) {
                UserAreaNo item = areaNoList.get(i);
                if (areaCode.equals(String.valueOf(item.getStateCode()))) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                UserAreaNo areaNo = areaNoList.get(index);
                String name = areaNo.getZhName();
                int code = areaNo.getStateCode();
                // 获取并保存手机号
                savedPhone = currentUser.getMobile();
                // Submit and send swap any phone text containing '*' for savedPhone, so the real
                // number is used even though the masked one is displayed.
                phoneInput.setText(StringUtils.maskPhone(savedPhone));
                areaNameView.setText(name);
                areaCodeView.setText("+" + code);
                applyPhoneLengthFilter(code + "");
            }
        }
    }

    /**
     * 初始化选择器
     */
    private void initAreaPicker() {
        // Picking an area stores its state code as text, updates the length filter and the labels,
        // and clears the phone and code fields. A number typed for one area is never reused under
        // another, and any masked prefill is gone after a switch.
        areaPicker = new CountryCodePicker.Builder(this, new CountryCodePicker.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(UserAreaNo data) {
                areaCode = data.getStateCode() + "";
                applyPhoneLengthFilter(areaCode);
                areaNameView.setText(data.getZhName());
                areaCodeView.setText("+" + areaCode);
                // 切换区域重置以下信息
                phoneInput.setText("");
                verifyCodeInput.setText("");
            }
        })
                .setNormalColor(ContextCompat.getColor(this, ColorRes.grey_99))
                .setSelectedColor(ContextCompat.getColor(this, ColorRes.color_ff3683FF))
                .setTitle(getString(StringRes.area_picker_title))
                .setSubtitle(getString(StringRes.area_picker_subtitle))
                .setCancelable(false)
                .build();
    }

    /**
     * 根据区号设置手机号最大长度（不含区号）
     */
    private void applyPhoneLengthFilter(String code) {
        // Each call replaces all filters on the phone field. Code 86 allows 11 digits, 852, 63 and
        // 855 allow 10, 60 allows 12, and any other code allows 22.
        switch (code) {
            case "86":
                // 中国大陆
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "852":
                // 香港
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "63":
                // 菲律宾
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "855":
                // 柬埔寨
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "60":
                // 马来西亚
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }


    /**
     * 隐藏loading及进度框
     */
    public void dismissLoading() {
        // One call covers all three loading indicators, so each request path can end with it
        // whatever it showed.
        hidePageLoading();
        hideLoadingDialog();
        finishRefresh();
    }

    /**
     * 设置验证码按钮是否可用
     *
     * @param enabled 是否可用
     */
    private void setSendCodeEnabled(boolean enabled) {
        // Enabled state and colour change together, so the label never looks active while
        // disabled.
        if (enabled) {
            sendCodeView.setEnabled(true);
            sendCodeView.setTextColor(ContextCompat.getColor(this, ColorRes.color_67B6FF));
        } else {
            sendCodeView.setEnabled(false);
            sendCodeView.setTextColor(ContextCompat.getColor(this, ColorRes.grey_66));
        }
    }

    private void initImageList() {
        // Three-column grid with 2dp spacing; the initial single placeholder makes the first cell
        // the add cell.
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(2.0F), false));
        imageRecycler.setAdapter(imageAdapter);
        imageBeans.add(new AuthImgBean("", null));
        imageAdapter.setNewData(imageBeans);
        // Item taps go to onImageItemClick, which reacts only to the trailing placeholder.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        // 移除处理
        imageAdapter.setOnItemClickListener((adapter, position) -> removeImage(adapter, position));
    }

    @Override
    protected void onViewClick(View v) {
        // Single click dispatcher for every view registered in initListener; submit and send-code
        // also vibrate first.
        int id = v.getId();
        if (IdRes2.btn_submit == id) {
            // 提交审核
            HapticFeedback.INSTANCE.vibrate();
            submitReview();
        } else if (IdRes2.iv_id_photo == id) {
            // 选择身份证照片
            pickIdPhoto();
        } else if (IdRes2.tv_area_code == id
                || IdRes2.tv_area_name == id) {
            // The area list drops down anchored to whichever of the two area views was tapped.
            areaPicker.showAsDropDown(v);
        } else if (IdRes2.tv_send_code == id) {
            // 发送验证码
            HapticFeedback.INSTANCE.vibrate();
            sendVerifyCode();
        } else if (IdRes2.tv_sample_photo == id) {
            // 样张示例
            showSamplePhotoDialog();
        } else if (IdRes2.btn_status == id) {
            // 审核通过跳转发布，否则回显表单重新申请
            if (1 == reviewBean.getReviewStatus()) {
                // A passed review opens the publish screen with the publish flag set and closes
                // this one. Otherwise the form reappears filled from the old record for a new
                // application.
                MaterialMatchSelectParams params = new MaterialMatchSelectParams();
                params.setPublish(true);
                MatLibTDetailActivity.start(this, params);
                finish();
            } else {
                statusLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                fillFormFromReview();
            }
        } else if (IdRes2.iv_help == id
                || IdRes2.tv_help == id) {
            // Both help views open the same screen.
            MainNActivity.start(this);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the captcha dialog can adapt while it is open.
        if (popupHelper != null) {
            popupHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha dialog after the base teardown.
        if (popupHelper != null) {
            popupHelper.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the base class; image picks here arrive through the ImagePickCallback
        // objects instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
