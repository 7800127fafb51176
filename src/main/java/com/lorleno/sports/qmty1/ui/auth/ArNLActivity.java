/*
 * Runs a special identity verification screen. On open it asks the view model for an existing
 * review record: with one, a status panel shows pending, approved or rejected, and the approved
 * and rejected panels offer a button that refills the form from that record; with none, the form
 * is prefilled from the stored user profile. The user enters a name and ID number, adds one ID
 * photo and up to nine extra photos, and confirms the phone number with an SMS code that is sent
 * after a captcha check. Submitting uploads the local files together with the URLs of photos
 * already on the server, and the review status is then shown as pending. The fields `imageBeans`,
 * `areaCode`, `realPhone` and `submitType` carry state between the pickers, the country selector
 * and the submit step.
 */
package com.lorleno.sports.qmty1.ui.auth;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import countdown.PhoneMasker;
import countdown.SmsCodeCountdown;

import app.core.prefs.ImageLoader;
import app.core.prefs.NetworkUtils;
import app.core.prefs.PasswordValidator;
import app.core.prefs.StringUtils;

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

import picker.ImagePickCallback;
import picker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 特殊认证
 */
public class ArNLActivity extends BaseRefreshActivity {

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void launch(@NonNull Context context) {
        context.startActivity(new Intent(context, ArNLActivity.class));
    }

    private RelativeLayout reviewStatusLayout;
    //审核中等界面的控件
    private ImageView statusIconView;
    private TextView statusTextView;
    private TextView statusHintView;
    private Button statusActionButton;

    private TextView titleCenterView;
    private CommonEditText nameEdit;
    private CommonEditText idCardEdit;
    private CommonEditText secondaryEdit;

    private TextView samplePhotoButton;
    private ImageView idPhotoView;
    private RecyclerView photoRecyclerView;
    private TextView areaCodeView;
    private TextView areaNameView;
    private CommonEditText phoneEdit;
    private TextView sendCodeButton;
    private CommonEditText codeEdit;
    private TextView hintTextView;
    private Button submitButton;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    private TextView inputErrorView;
    private TextView photoHintView;
    private TextView codeErrorView;

    private CaptchaVerifier captchaVerifier;
    private InfoSpecialVM viewModel;
    /**
     * Media items from the latest gallery pick. `addPhotos` replaces this list and `removeImage`
     * removes matching items from it by content URI.
     */
    private List<Item> selectedMedia = new ArrayList<>();
    /**
     * The adapter and `imageBeans` make up the photo grid. When the list has fewer than nine
     * entries, its last entry is a placeholder whose path is empty and whose URI is null, and
     * tapping it opens the picker.
     */
    private AuthImgAdapter imageAdapter = new AuthImgAdapter();
    private List<AuthImgBean> imageBeans = new ArrayList<>();
    /**
     * Holds the ID photo. It gets a local path after a pick, or a remote URI when the form is
     * refilled from a review record, and submit needs one of the two.
     */
    private AuthImgBean idPhotoBean = new AuthImgBean("", null);

    /**
     * The review record from the last successful load. `fillReviewForm` reads it and `submitAuth`
     * takes its id from it.
     */
    private SpecialReviewBean reviewBean;
    private CountryCodePicker countryPicker = null;
    /**
     * Drives the resend countdown shown on `sendCodeButton`. It is started before each send and
     * stopped in `onSendCodeFailed`.
     */
    private SmsCodeCountdown loadingDialog = SmsCodeCountdown.Factory.create();
    private List<File> idPhotoFiles = new ArrayList<>();
    private List<File> photoFiles = new ArrayList<>();

    /**
     * Sent with each submission. It stays "save" until the status panel shows an approved or
     * rejected record, and then becomes "update" so that submit includes the existing record id.
     */
    private String submitType = "save";

    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";
    /**
     * Cleared before each ID photo pick, so the picker opens only while the list is empty.
     */
    List<String> missingPermissions = new ArrayList<>();
    /**
     * Dialing code without the plus sign. It is used for code length filtering, phone validation
     * and `sendCode`, and it changes when a country is picked or a profile or review is loaded.
     */
    private String areaCode = "86";
    /**
     * The unmasked number from the user profile. Any field text that contains "*" is treated as
     * the masked display and replaced by this value before sending or submitting.
     */
    private String realPhone;
    /**
     * Set by `sendVerifyCode` before the captcha is shown, because the captcha success callback
     * sends the code to this number later.
     */
    private String phoneToSend;


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_special_auth;
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The view model serves the review load, the code send and the submit. Its three live data
        // streams are observed in `initListener`.
        viewModel = getViewModel(InfoSpecialVM.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView() {
        nameEdit = (CommonEditText) findViewById(IdRes2.et_name);
        idCardEdit = (CommonEditText) findViewById(IdRes2.et_id_card);
        secondaryEdit = (CommonEditText) findViewById(IdRes2.et_secondary);
        idPhotoView = (ImageView) findViewById(IdRes2.iv_id_photo);
        photoRecyclerView = (RecyclerView) findViewById(IdRes2.rv_photos);
        areaNameView = (TextView) findViewById(IdRes2.tv_area_name);
        areaCodeView = (TextView) findViewById(IdRes2.tv_area_code);
        phoneEdit = (CommonEditText) findViewById(IdRes2.et_phone);
        sendCodeButton = (TextView) findViewById(IdRes2.tv_send_code);
        codeEdit = (CommonEditText) findViewById(IdRes2.et_code);
        hintTextView = (TextView) findViewById(IdRes2.tv_hint);
        submitButton = (Button) findViewById(IdRes2.btn_submit);
        inputErrorView = (TextView) findViewById(IdRes2.tv_input_error);
        photoHintView = (TextView) findViewById(IdRes2.tv_photo_hint);
        codeErrorView = (TextView) findViewById(IdRes2.tv_code_error);
        samplePhotoButton = (TextView) findViewById(IdRes2.tv_sample_photo);
        reviewStatusLayout = (RelativeLayout) findViewById(IdRes2.layout_review_status);
        statusIconView = (ImageView) findViewById(IdRes2.iv_status_icon);
        statusTextView = (TextView) findViewById(IdRes2.tv_status_text);
        statusHintView = (TextView) findViewById(IdRes2.tv_status_hint);
        statusActionButton = (Button) findViewById(IdRes2.btn_status_action);

        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        // Both calls replace the same header, so the header from `getRefreshConfig` is the one
        // left in place.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshHeader(getRefreshConfig());
        initRefreshLayout();
        // Pull-to-refresh reloads the review record through `onPullRefresh`. Load-more is turned
        // off because the page is a single form.
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);

        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);

        initCountryPicker();
        // Creates the captcha only once. Its success callback starts the countdown and sends the
        // code to the number `sendVerifyCode` stored in `phoneToSend`.
        if (captchaVerifier == null) {
            captchaVerifier = new CaptchaVerifier(this, new CaptchaVerifier.BindListener() {
                @Override
                public void onSuccess() {
                    loadingDialog.startCountdown(sendCodeButton, phoneEdit, getResources());
                    viewModel.sendCode(phoneToSend, areaCode);
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                }
            });
        }
    }

    /**
     * Shows the page loading state and requests the review record. The result reaches the
     * `reviewLiveData` observer, and `dismissLoading` ends the loading there.
     */
    protected void reloadData() {
        showPageLoading();
        viewModel.loadReview();
    }

    @Override
    protected RefreshHeader getRefreshConfig() {
        return super.getRefreshConfig();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void setupData() {
        // The grid must hold its placeholder before data loads, because `fillReviewForm` and
        // `addPhotos` rebuild `imageBeans` around that placeholder convention.
        initPhotoList();
        reloadData();
    }

    @Override
    protected void onPullRefresh() {
        reloadData();
    }

    /**
     * Action code 2 from the title bar closes the screen the same way as Back, after posting the
     * auth event.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finishWithSuccess();
        }
    }

    private void onRetryClick(View v) {
        reloadData();
    }

    private void initPhotoList() {
        // Three columns with 2dp spacing. The `false` flag is passed through to the decoration as
        // given.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        photoRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp(2.0F), false));
        photoRecyclerView.setAdapter(imageAdapter);

        // Starts with a single placeholder, so an empty grid shows only the add slot.
        imageBeans.add(new AuthImgBean("", null));
        imageAdapter.setNewData(imageBeans);

        imageAdapter.setOnItemClickListener(this::onImageClick);
        // Each call to `setOnItemClickListener` replaces the listener set before it, so taps go to
        // `removeImage`.
        imageAdapter.setOnItemClickListener(this::removeImage);
    }

    /**
     * Removes the tapped photo from both `selectedMedia` and `imageBeans`. The media item is
     * matched by comparing its content URI with the bean's URI, and when nothing matches only the
     * bean is removed.
     */
    private void removeImage(List data, int position) {
        //先移除media中的item
        AuthImgBean toRemove = (AuthImgBean) data.get(position);
        Uri uri = toRemove.getUri();
        int removePos = -1;
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (selectedMedia.get(i).getContentUri().equals(uri)) {
                removePos = i;
                break;
            }
        }
        if (removePos > -1) {
            selectedMedia.remove(removePos);
        }

        //再移除img
        imageBeans.remove(toRemove);
        //如果没有占位按钮则添加一个
        if (imageBeans.size() == 8 && imageBeans.get(7).getUri() != null) {
            // A full grid of nine photos has no placeholder. After one removal there are eight
            // entries with a real URI in the last slot, so the add slot is restored at index 8.
            imageBeans.add(new AuthImgBean("", null));
        }
        imageAdapter.setNewData(imageBeans);
    }

    /**
     * Opens the gallery only when the tapped item is the last one and it is the placeholder. Taps
     * on real photos do nothing here.
     */
    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        int last = imageBeans.size() - 1;
        if (position == last && imageBeans.get(position).getUri() == null) {
            //最后一个添加图片按钮
            onEmptySlotClick();
        }
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (IdRes2.btn_submit == id) {
            //提交审核
            submitAuth();
        } else if (IdRes2.iv_id_photo == id) {
            //身份证正面照
            onIdPhotoClick();
        } else if (IdRes2.tv_area_code == id || IdRes2.tv_area_name == id) {
            // Both the code label and the name label open the same country dropdown, anchored
            // under the view that was tapped.
            countryPicker.showAsDropDown(v);
        } else if (IdRes2.tv_send_code == id) {
            sendVerifyCode();
        } else if (IdRes2.tv_sample_photo == id) {
            showSamplePhoto();
        } else if (IdRes2.btn_status_action == id) {
            // Switches from the status panel back to the form and refills it from `reviewBean`.
            // This button is visible only for approved or rejected records, so `reviewBean` has
            // been loaded by then.
            reviewStatusLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            fillReviewForm();
        }
    }

    /**
     * 横竖屏切换时，刷新图片验证码
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaVerifier != null) {
            captchaVerifier.onConfigurationChanged(newConfig);
        }
    }

    /**
     * 释放图片验证码资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (captchaVerifier != null) {
            captchaVerifier.release();
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // Stops early when there is no network. Otherwise it clears the old code error, strips
        // spaces from the number and swaps a masked number for `realPhone`, then checks the number
        // against `areaCode` before anything is sent.
        if (!NetworkUtils.isConnected()) {
            showErrorTip(getString(StringRes.network_unavailable));
            return;
        }
        codeErrorView.setText("");
        phoneToSend = phoneEdit.getText().toString().replace(" ", "");
        if (!TextUtils.isEmpty(phoneToSend) && phoneToSend.contains("*")) {
            phoneToSend = realPhone;
        }
        if (PasswordValidator.isValidPhone(areaCode, phoneToSend)) {
            // With a captcha present, the send happens in its success callback. If the captcha
            // fails, nothing is sent and the countdown does not start.
            if (captchaVerifier != null) {
                captchaVerifier.show();
            } else {
                //发送验证码
                loadingDialog.startCountdown(sendCodeButton, phoneEdit, getResources());
                viewModel.sendCode(phoneToSend, areaCode);
            }
        } else {
            ToastUtils.show(getString(StringRes.phone_invalid));
        }
    }

    private void showSamplePhoto() {
        // Shows a dialog with the sample photo. Nothing on the form changes.
        SpecialSamplePhotoDialog dialog = new SpecialSamplePhotoDialog(this);
        dialog.show();
    }

    /**
     * Used when the load returns no review record. It shows the form and fills the country and
     * phone number from the stored profile, but only when the profile's area code matches an entry
     * in the picker list. When nothing matches, the labels and the phone field keep their current
     * values.
     */
    private void fillUserInfo() {
        refreshLayout.setVisibility(View.VISIBLE);
        reviewStatusLayout.setVisibility(View.GONE);
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            areaCode = UserManager.getAreaCode();
            List<UserAreaNo> areaNoList = countryPicker.getAreaList();
            int selected = -1;
            for (int i = 0; i < areaNoList.size(); i++) {
                UserAreaNo entry = areaNoList.get(i);
                // Entries hold their code as an int and `areaCode` is a string, so each entry's
                // code is converted to text before comparing. For example, stored "855" matches an
                // entry whose code is 855.
                if (areaCode.equals(String.valueOf(entry.getStateCode()))) {
                    selected = i;
                    break;
                }
            }
            if (selected > -1) {
                UserAreaNo areaNo = areaNoList.get(selected);
                String zhName = areaNo.getZhName();
                // This local int shadows the `areaCode` field. The field keeps the string that was
                // read from `UserManager`.
                int areaCode = areaNo.getStateCode();
                realPhone = userInfo.getMobile();
                // The field shows the masked form of the number. `realPhone` keeps the digits for
                // `sendVerifyCode` and `submitAuth`.
                phoneEdit.setText(PhoneMasker.mask(realPhone));
                areaNameView.setText(zhName);
                areaCodeView.setText("+" + areaCode);
                applyCodeLengthFilter(areaCode + "");
            }
        }
    }

    /**
     * Refills the form from `reviewBean`. The ID photo is shown from its remote URL, and that URL
     * is stored as the URI of `idPhotoBean` so submit can send it back without a local file.
     */
    private void fillReviewForm() {
        titleCenterView.setText(ResourceUtils.getString(StringRes.review_form_title));
        nameEdit.setText(reviewBean.getName());
        idCardEdit.setText(reviewBean.getIdCard());
        ImageLoader.load(this, reviewBean.getIdUrl(), idPhotoView);
        idPhotoBean.setUri(Uri.parse(reviewBean.getIdUrl()));

        String photos = reviewBean.getImgUrl();
        // The list is rebuilt only when the URL string contains a comma. It is cut at nine
        // entries, and a placeholder is added when fewer than nine remain. For example, "a,b,c"
        // gives three photos and an add slot.
        if (!TextUtils.isEmpty(photos) && photos.contains(",")) {
            String[] photokUrlArr = photos.split(",");
            int length = photokUrlArr.length;
            length = length > 9 ? 9 : length;
            if (length > 0) {
                imageBeans.clear();
                for (int i = 0; i < length; i++) {
                    String url = photokUrlArr[i];
                    AuthImgBean imgBean = new AuthImgBean("", Uri.parse(url));
                    imageBeans.add(imgBean);
                }
                if (imageBeans.size() < 9) {
                    imageBeans.add(new AuthImgBean("", null));
                }
                imageAdapter.setNewData(imageBeans);
            }
        }

        // Sets the country labels and length filter the same way as `fillUserInfo`. The phone
        // number is then taken from the review record as is, without masking.
        if (UserManager.getUserInfo() != null) {
            areaCode = UserManager.getAreaCode();
            List<UserAreaNo> areaNoList = countryPicker.getAreaList();
            int selected = -1;
            for (int i = 0; i < areaNoList.size(); i++) {
                UserAreaNo entry = areaNoList.get(i);
                if (areaCode.equals(String.valueOf(entry.getStateCode()))) {
                    selected = i;
                    break;
                }
            }
            if (selected > -1) {
                UserAreaNo areaNo = areaNoList.get(selected);
                String zhName = areaNo.getZhName();
                int areaCode = areaNo.getStateCode();
                areaNameView.setText(zhName);
                areaCodeView.setText("+" + areaCode);
                applyCodeLengthFilter(areaCode + "");
            }
        }
        phoneEdit.setText(reviewBean.getPhoneNum());
    }

    /**
     * 根据区号限制输入长度
     */
    private void applyCodeLengthFilter(String areacode) {
        // Cases match on the code string with no plus sign. For example, "63" allows 10 digits,
        // "86" allows 11 and "60" allows 12, and any code not listed allows 22. Each call replaces
        // every filter on the field.
        switch (areacode) {
            case philippinesCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case chinaCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case cambodiaCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case malaysiaCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case hongKongCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Hides the form and shows the status panel. 0 is pending, 1 is approved and 2 is rejected,
     * and any other value changes only the title and the panel visibility.
     */
    private void showReviewStatus(int status) {
        titleCenterView.setText(ResourceUtils.getString(StringRes.review_status_title));
        reviewStatusLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        switch (status) {
            case 0:
                statusIconView.setImageResource(DrawableRes.ic_review_pending);
                statusTextView.setText(ResourceUtils.getString(StringRes.review_pending_text));
                statusHintView.setVisibility(View.VISIBLE);
                statusActionButton.setVisibility(View.GONE);
                break;
            case 1:
                // Once a record has been reviewed, later submissions update that record instead of
                // saving a new one.
                submitType = "update";
                statusIconView.setImageResource(DrawableRes.ic_review_approved);
                statusTextView.setText(ResourceUtils.getString(StringRes.review_approved_text));
                statusHintView.setVisibility(View.GONE);
                statusActionButton.setVisibility(View.VISIBLE);
                // Approval also posts the special-auth event, the same one that is posted when the
                // screen closes.
                statusActionButton.setText(ResourceUtils.getString(StringRes.review_approved_button));
                //发送通知
                LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
                break;
            case 2:
                submitType = "update";
                statusIconView.setImageResource(DrawableRes.ic_review_rejected);
                statusTextView.setText(ResourceUtils.getString(StringRes.review_rejected_text));
                statusHintView.setVisibility(View.GONE);
                statusActionButton.setVisibility(View.VISIBLE);
                statusActionButton.setText(ResourceUtils.getString(StringRes.review_rejected_button));
                break;
            default:
                break;
        }
    }

    /**
     * The list is cleared just before it is checked, so the ID photo picker always opens.
     */
    private void onIdPhotoClick() {
        missingPermissions.clear();
        if (missingPermissions.size() <= 0) {
            pickIdPhoto();
        }
    }

    private void onEmptySlotClick() {
        pickPhotos();
    }

    /**
     * Opens the gallery with a limit of nine per pick and passes the result to `addPhotos`.
     * Canceling leaves the grid as it is.
     */
    private void pickPhotos() {
        int selectCount = 9;
        List<AuthImgBean> imgBeans = imageBeans;
        if (imgBeans != null) {
            boolean hasEmptySlot = false;
            int selected = 0;
            for (AuthImgBean img : imgBeans) {
                if (TextUtils.isEmpty(img.getPath()) && img.getUri() == null) {
                    hasEmptySlot = true;
                    break;
                }
            }
            if (hasEmptySlot) {
                selected = imgBeans.size();
            }
            selectCount = 10 - selected;
        }
        ImagePicker.pick(this, 9, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> imgFiles, ArrayList<Uri> uris, List<Item> selected) {
                addPhotos(imgFiles, uris, selected);
            }
            @Override
            public void cancel() {

            }
        });
    }

    private void pickIdPhoto() {
        // Picks a single image for the ID photo. Only the file paths are used, through
        // `setIdPhoto`.
        ImagePicker.pick(this, 1, new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> imgFiles, ArrayList<Uri> uris, List<Item> selected) {
                setIdPhoto(imgFiles);
            }
            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1001 belongs to the photo grid and 1002 to the ID photo. A single denied
        // permission in the results shows the warning, and otherwise the matching picker opens
        // again.
        if (requestCode == 1001) {
            boolean forbid = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    forbid = true;
                }
            }
            if (forbid) {
                showWarnTip(getString(StringRes.permission_denied));
            } else {
                pickPhotos();
            }
        } else if (requestCode == 1002) {
            boolean forbid = false;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    forbid = true;
                }
            }
            if (forbid) {
                showWarnTip(getString(StringRes.permission_denied));
            } else {
                pickIdPhoto();
            }
        }
    }

    /**
     * Keeps only the first path, and only if that file exists on disk. The remote URI from a
     * refilled review stays on the bean, but the local path takes precedence at submit.
     */
    private void setIdPhoto(List<String> path) {
        if (path == null || path.size() == 0) {
            return;
        }
        String s = path.get(0);
        File file = new File(s);
        if (file.exists()) {
            idPhotoBean.setPath(s);
            // Hides the "photo required" hint once an ID photo has been chosen.
            photoHintView.setVisibility(View.GONE);
            //加载
            ImageLoader.load(this, s, idPhotoView);
        }
    }

    /**
     * Merges a gallery pick into the grid. It drops the placeholder, keeps only photos whose URI
     * starts with "http", appends the new picks until there are nine, and then restores the
     * placeholder if there is room. For example, with 3 remote photos and 8 picks, 6 picks are
     * added and no placeholder is added.
     */
    private void addPhotos(List<String> path, List<Uri> uris, List<Item> selected) {
        // This is set even when the pick is empty, so `removeImage` always matches against the
        // latest selection.
        selectedMedia = selected;
        if (uris == null || uris.size() == 0 || path == null || path.size() == 0) {
            return;
        }
        //先移除占位按钮
        List<AuthImgBean> imgBeans = imageBeans;
        // The first entry with an empty path and a null URI is the placeholder.
        AuthImgBean toRemove = null;
        if (imgBeans != null) {
            for (AuthImgBean item : imgBeans) {
                if (TextUtils.isEmpty(item.getPath()) && item.getUri() == null) {
                    toRemove = item;
                    break;
                }
            }
        }
        if (toRemove != null && imageBeans != null) {
            imageBeans.remove(toRemove);
        }

        //过滤出已经上传的网络图片
        List<AuthImgBean> networkImgs = new ArrayList<>();
        // Local photos from earlier picks are dropped here. Only server URLs carry over, and new
        // local photos come from this pick.
        if (!imageBeans.isEmpty()) {
            for (int i = 0; i < imageBeans.size(); i++) {
                AuthImgBean imgBean = imageBeans.get(i);
                Uri iuri = imgBean.getUri();
                if (iuri != null && iuri.toString().startsWith("http")) {
                    networkImgs.add(imgBean);
                }
            }
        }
        imageBeans = networkImgs;

        //填充新图片
        for (int i = 0; i < uris.size(); i++) {
            // The index is shared, so `path.get(i)` assumes that the path list is at least as long
            // as the URI list.
            if (imageBeans.size() < 9) {
                imageBeans.add(new AuthImgBean(path.get(i), uris.get(i)));
            }
        }
        //填充占位符
        if (imageBeans.size() < 9) {
            imageBeans.add(new AuthImgBean("", null));
        }
        imageAdapter.setNewData(imageBeans);
    }

    /**
     * Checks the name, ID number, ID photo, phone and code in that order, showing a toast and
     * stopping at the first one that fails. It then builds a new review record and sends the local
     * files along with it.
     */
    private void submitAuth() {
        //判断名字
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(StringRes.name_required));
            return;
        }

        //判断证件号
        String id = idCardEdit.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show(getString(StringRes.id_card_required));
            return;
        }

        if (!IdCardValidator.isValid(idCardEdit.getText().toString().trim())) {
            ToastUtils.show(getString(StringRes.id_card_invalid));
            return;
        }

        //判断身份证照
        String idImg = idPhotoBean.getPath();
        // Either a newly picked local file or the remote URL from a refilled review satisfies this
        // check.
        if (TextUtils.isEmpty(idImg) && idPhotoBean.getUri() == null) {
            ToastUtils.show(getString(StringRes.id_photo_required));
            return;
        }

        idPhotoFiles.clear();
        //准备图片参数
        idImg = idPhotoBean.getPath();
        if (!TextUtils.isEmpty(idImg)) {
            idPhotoFiles.add(new File(idImg));
        }

        // The placeholder adds nothing here, because its path is empty and its URI is null.
        StringBuilder stringBuilder = new StringBuilder();
        if (!imageBeans.isEmpty()) {
            for (AuthImgBean bean : imageBeans) {
                if (!TextUtils.isEmpty(bean.getPath())) {
                    idPhotoFiles.add(new File(bean.getPath()));
                }
                Uri iuri = bean.getUri();
                if (iuri != null && iuri.toString().startsWith("http")) { //标识已经上传过
                    stringBuilder.append(iuri.toString()).append(",");
                }
            }
        }

        //判断手机号是否为空
        String phoneInput = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneInput)) {
            ToastUtils.show(getString(StringRes.phone_required));
            return;
        }
        //判断验证码是否为空
        String code = codeEdit.getText().toString().trim();
        // A code that fails the format check also clears the field, so the user has to enter the
        // code again.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(StringRes.code_required));
            return;
        }
        //是否合法
        if (!PasswordValidator.isValid(code)) {
            ToastUtils.show(getString(StringRes.code_invalid));
            codeEdit.setText("");
            return;
        }
        // This local variable shadows the `reviewBean` field. The field is read only for the id of
        // the record being updated.
        SpecialReviewBean reviewBean = new SpecialReviewBean();
        // The ID URL is sent only when there is no local ID file, which means the remote URL from
        // the review record is reused.
        if (TextUtils.isEmpty(idImg)) {
            reviewBean.setIdUrl(idPhotoBean.getUri().toString());
        }
        reviewBean.setImgUrl(stringBuilder.toString());
        if ("update".equals(submitType)) {
            if (this.reviewBean != null) {
                reviewBean.setId(this.reviewBean.getId());
            }
        }
        reviewBean.setSubmitType(submitType);
        reviewBean.setName(nameEdit.getText().toString());
        reviewBean.setIdCard(idCardEdit.getText().toString());
        // Uses the same unmasking rule as `sendVerifyCode`, so a masked profile number is
        // submitted as `realPhone`.
        String phone = phoneEdit.getText().toString().trim().replace(" ", "");
        if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
            phone = realPhone;
        }
        reviewBean.setPhoneNum(phone);
        reviewBean.setCode(codeEdit.getText().toString());

        //提交审核
        showLoadingDialog();
        // On success, the `submitLiveData` observer shows the pending status.
        viewModel.submitAuth(idPhotoFiles, reviewBean);
    }

    private void initCountryPicker() {
        // Picking a country updates `areaCode` and the length filter, and also clears the phone
        // and code fields, since any code already sent belongs to the old number.
        countryPicker = new CountryCodePicker.Builder(this, new CountryCodePicker.OnCountrySelectListener() {
            @Override
            public void onCountrySelected(UserAreaNo areaNo) {
                areaCode = "" + areaNo.getStateCode();
                applyCodeLengthFilter(areaCode);

                areaNameView.setText(areaNo.getZhName());
                areaCodeView.setText("+" + areaCode);

                // 清空手机号
                phoneEdit.setText("");
                // 清空验证码
                codeEdit.setText("");
            }
        }).setNormalColor(ContextCompat.getColor(this, ColorRes.grey_99))
                .setSelectedColor(ContextCompat.getColor(this, ColorRes.color_ff3683FF))
                .setTitle(getString(StringRes.area_picker_title)).build();
    }

    /**
     * Resets the code input and the send button after a failed send. The button is enabled again
     * only when the phone field holds text. The message from the server is shown when it has one,
     * and a default message is shown otherwise.
     */
    public void onSendCodeFailed(String msg) {
        ToastUtils.show(TextUtils.isEmpty(msg) ? getString(StringRes.send_code_failed) : msg);
        codeEdit.setText("");
        if (!StringUtils.isBlank(phoneEdit.getText().toString().trim())) {
            setSendCodeEnabled(true);
        }
        sendCodeButton.setText(getString(StringRes.get_code));
        loadingDialog.stopCountdown();
    }

    /**
     * The colour shows whether the send button is enabled.
     */
    private void setSendCodeEnabled(boolean isEnable) {
        if (isEnable) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorRes.login_server_info_color));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorRes.grey_66));
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the auth event and finishes before the default back handling runs.
        finishWithSuccess();
        super.onBackPressed();
    }

    private void finishWithSuccess() {
        //发送通知
        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
        // Anything that observes the special-auth event is told each time this screen closes.
        finish();
    }

    @Override
    protected void initListener() {
        areaCodeView.setOnClickListener(this);
        areaNameView.setOnClickListener(this);
        idPhotoView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        samplePhotoButton.setOnClickListener(this);
        statusActionButton.setOnClickListener(this);

        // The send button starts enabled, and the number is checked only when it is tapped.
        setSendCodeEnabled(true);
        findViewById(IdRes2.btn_submit).setOnClickListener(this);
        // The title text view must be fetched here, because `showReviewStatus` and
        // `fillReviewForm` set the title through it.
        titleCenterView = ((CommonTitleBar) findViewById(IdRes2.title_bar)).getCenterTextView();
        ((CommonTitleBar) findViewById(IdRes2.title_bar)).setListener(this::onTitleBarAction);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        // A non-null record means one was submitted before, so its status is shown. A null record
        // means a new user, so the form is prefilled from the profile.
        viewModel.reviewLiveData.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(SpecialReviewBean data) {
                dismissLoading();
                if (data != null) {
                    reviewBean = data;
                    showReviewStatus(data.getReviewStatus());
                } else {
                    fillUserInfo();
                }
            }
        });

        // After a successful submit the form is replaced by the pending status, with no data
        // reload.
        viewModel.submitLiveData.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean data) {
                dismissLoading();
                showReviewStatus(0);
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // `beforeTextChanged` receives the old text, so the error is hidden when typing
                // starts in a field that was empty.
                if (TextUtils.isEmpty(s)) {
                    inputErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    inputErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    codeErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    codeErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // State 0 means the code was sent and -1 means it failed. Any other state, or null data,
        // leaves the countdown running and shows nothing.
        viewModel.phoneCodeLiveData.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onError(int code, String msg) {
                onSendCodeFailed(msg);
            }

            @Override
            public void onSuccess(PhoneCodeGetEvent data) {
                if (data != null) {
                    int i = data.getState();
                    if (i == 0) {
                        ToastUtils.show(ResourceUtils.getString(StringRes.code_sent));
                    } else if (-1 == i) {
                        onSendCodeFailed(data.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * Ends all three loading states together: the submit dialog, the page loader and the
     * pull-to-refresh.
     */
    public void dismissLoading() {
        hideLoadingDialog();
        showPageContent();
        finishRefresh();
    }
}
