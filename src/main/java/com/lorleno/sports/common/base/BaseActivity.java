/*
 * Common base for the app's activities. onCreate runs an optional pre-create hook, pushes the
 * activity on ActivityStack, registers a connectivity receiver, and then calls initData and
 * initActivity. initActivity sets the context and density scale, registers a screen-state receiver
 * and inflates the layout from getLayoutId, createContentView or asynchronously. It then runs
 * initAll, which calls initContent, initView, onAfterInitContent and initListener in that order.
 * onDestroy undoes the registrations, and getResources holds the font scale at 1.
 */
package com.lorleno.sports.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.skin.SkinManager;

import display.DensityUtils;


import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.utils.ActivityStack;
import com.lorleno.sports.baselib.utils.DebugUtils;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.dialog.LoadingDialog;
import com.lorleno.sports.common.receiver.NetWorkStateReceiver;

import floating.FloatingMagnetManager;

import toast.ToastUtils;

import screen.ScreenListener;
import screen.ScreenStateReceiver;

import logging.Logger;

import registry.ActivityRegistry;

public abstract class BaseActivity extends AppCompatActivity
        implements View.OnClickListener, NetWorkStateReceiver.NetworkListener, ScreenListener {

    public static boolean sFlag;
    /**
     * Set to true by onConfigurationChanged and reset to false in initActivity.
     */
    protected boolean configChanged = false;
    /**
     * Same object as this, assigned in initActivity; it is still null earlier, for example during
     * initData.
     */
    protected Context context;
    protected float baseScale = 0;
    private LoadingDialog loadingDialog;
    /**
     * Default returned by isEventBusEnabled; nothing in this class changes it.
     */
    private boolean autoRegister = true;
    private NetWorkStateReceiver networkReceiver;
    /**
     * Screen on/off receiver created in initHelper; it stays null if creating it threw.
     */
    private ScreenStateReceiver helper = null;

    /**
     * Last step of async inflation, in the same order as the synchronous branch of initActivity:
     * set the view, call onViewCreated, then initAll.
     */
    private void onViewInflated(@NonNull View view, int layoutResId, @Nullable ViewGroup parent) {
        setContentView(view);
        onViewCreated();
        initAll();
    }

    private boolean useCustomInflater() {
        return false;
    }

    private void installLayoutFactory() {
        LayoutInflaterCompat.setFactory2(createInflater(), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }

            @Override
            public View onCreateView(View parent, String name, Context context,
                    AttributeSet attrs) {
                long now = System.currentTimeMillis();
                View view = getDelegate().createView(parent, name, context, attrs);
                long spend = System.currentTimeMillis() - now;
                Logger.debug(BaseActivity.class.getSimpleName(), name + ", cost=" + spend + "");
                return view;
            }
        });
    }

    public void setPlaceholderText(String text) {
        if (this.getPlaceholderView() != null) {
            this.getPlaceholderView().setText(text);
        }

    }

    public void resetPlaceholder() {
        if (this.getPlaceholderView() != null) {
            this.getPlaceholderView().reset();
        }

    }

    /**
     * The generic return lets callers assign the view to any View subtype; a wrong type fails with
     * ClassCastException at the call site.
     */
    protected <E extends View> E findViewByIdTyped(@IdRes int id) {
        return super.<E>findViewById(id);
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void showErrorToast(String msg) {
        ToastUtils.showError(msg);
    }

    public View createContentView() {
        return null;
    }

    /**
     * Throws NullPointerException if the id is not in the current layout.
     */
    protected void setClickListenerById(int id) {
        this.findViewByIdTyped(id).setOnClickListener(this);
    }

    protected void setClickListener(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside an input field, the keyboard is hidden before the event is
        // dispatched.
        if (this.shouldHideKeyboard() && ev.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtils.isTouchOutsideInput(ev)) {
            KeyboardUtils.hideKeyboard(this);
        }

        // An exception during dispatch is printed, and the event is reported as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected abstract void initView();

    protected void onViewCreated() {
    }

    protected void onBeforeInflate() {
    }

    /**
     * Subclasses that override this must call super, or the screen receiver is never registered
     * and onScreenOn and onScreenOff never arrive.
     */
    protected void initHelper() {
        this.onBeforeHelperInit();

        try {
            this.helper = new ScreenStateReceiver(this);
            this.helper.setListener(this);
            this.helper.register();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected <E extends View> E findViewByIdSafe(@IdRes int id) {
        return this.findViewById(id);
    }

    protected Context getActivityContext() {
        return this;
    }

    protected void initData() {
    }

    protected LayoutInflater createInflater() {
        return LayoutInflater.from(this);
    }

    public abstract int getLayoutId();

    /**
     * Returns null here, so every placeholder helper does nothing unless a subclass overrides
     * this.
     */
    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // The provider is scoped to this activity, so asking for the same class returns the same
        // instance for the activity's lifetime, rotations included.
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(modelClass);
    }

    public void dismissLoading() {
        if (this.loadingDialog != null) {
            // dismissAllowingStateLoss avoids an exception when this is called after state has
            // been saved.
            this.loadingDialog.dismissAllowingStateLoss();
        }

    }

    public void hidePlaceholder() {
        if (this.getPlaceholderView() != null) {
            this.getPlaceholderView().hide();
        }

    }

    protected abstract void initListener();

    protected boolean isEventBusEnabled() {
        return this.autoRegister;
    }

    /**
     * Runs on every onResume while isEventBusEnabled returns true.
     */
    protected void registerEventBus() {
        if (ActivityRegistry.getInstance() != null && this.isEventBusEnabled()) {
            ActivityRegistry.getInstance().register(this);
        }

    }

    protected void onBeforeHelperInit() {
    }

    protected void onAfterInit() {
    }

    protected abstract void initContent();

    @Override
    public void onScreenOn() {
    }

    /**
     * initContent runs before initView, so code in initContent cannot rely on anything initView
     * sets up.
     */
    public void initAll() {
        this.initContent();
        this.initView();
        this.onAfterInitContent();
        this.initListener();
    }

    @Override
    public void onScreenOff() {
    }

    public boolean isLandscape() {
        // Any orientation other than portrait, including undefined, counts as landscape.
        return !this.checkPortrait();
    }

    boolean isPortrait() {
        boolean isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return isPortrait;
    }

    boolean checkPortrait() {
        return isPortrait();
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    // Keeps the layout independent of the system font size setting
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Example: a system font scale of 1.3 is rewritten to 1.0 in the configuration before
            // it is returned, so sp sizes render as they would at the default scale.
            if (configuration != null && configuration.fontScale != 1.0F) {
                configuration.fontScale = 1.0F;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    public void onUserPresent() {
    }

    protected boolean shouldHideKeyboard() {
        return true;
    }

    protected void onAfterInitContent() {
    }

    @Override
    public boolean isChangingConfigurations() {
        SkinManager.getInstance().isSystemNightMode(this.getActivityContext());
        SkinManager.getInstance().isDefaultSkin();

        return super.isChangingConfigurations();
    }

    /**
     * Order matters: initHelper and onAfterInit run before inflation, and initAll runs only once a
     * content view exists. With async inflation, initAll waits until the inflate listener fires.
     */
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        this.context = this;
        this.configChanged = false;
        DensityUtils.initScale(this);
        this.initHelper();
        this.onAfterInit();
        if (this.useAsyncInflate()) {
            this.onBeforeInflate();
            AsyncInflater asyncInflater = new AsyncInflater(this);
            asyncInflater.inflate(this.getLayoutId(), null, new AsyncInflater.OnInflateFinishedListener() {
                @Override
                public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                    BaseActivity.this.onViewInflated(view, resid, parent);
                }
            });
        } else {
            // A layout id of 0 means the subclass supplies its view through createContentView.
            if (this.getLayoutId() != 0) {
                this.setContentView(this.getLayoutId());
            } else {
                this.setContentView(this.createContentView());
            }

            this.onViewCreated();
            this.initAll();
        }

    }

    /**
     * Returning true makes onCreate stop right after super.onCreate, skipping registration and all
     * setup.
     */
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        if (this.useCustomInflater()) {
            this.installLayoutFactory();
        }

        return false;
    }

    protected boolean useAsyncInflate() {
        return false;
    }

    /**
     * Starts a marquee only when the text is at least 90 dp wide in the view's paint; empty or
     * shorter text is left as it is. Example: text measuring 250 px against a 270 px limit (90 dp
     * at 3x density) returns early.
     */
    public void marqueeIfOverflow(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            float strLength = textView.getPaint().measureText(text);
            float strMaxLength = DensityUtils.dp2px(textView.getContext(), 90.0F);
            if (strMaxLength > strLength) {
                return;
            }
            startMarquee(textView);
        }
    }

    protected void onViewClick(View v) {
    }

    @Override
    public void onClick(View v) {
        this.onViewClick(v);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.configChanged = true;
        // Reapplies the theme only when the system night-mode check and the default-skin check
        // disagree.
        if (SkinManager.getInstance().isSystemNightMode(this.getActivityContext()) != SkinManager.getInstance().isDefaultSkin()) {
            SkinManager.getInstance().applyThemeMode(this.getActivityContext());
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        boolean success = false;

        try {
            // If onPreCreate throws, the error is printed and success stays false, so setup still
            // runs.
            success = this.onPreCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            super.onCreate(savedInstanceState);
            if (success) {
                return;
            }

            // Failures while registering are printed, but initData and initActivity still run.
            try {
                // add activity manager
                ActivityStack.push(this);

                if (networkReceiver == null) {
                    networkReceiver = new NetWorkStateReceiver();
                }
                networkReceiver.addListener(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // CONNECTIVITY_ACTION broadcasts reach this activity through the NetworkListener
                // callback; onDestroy removes the listener and unregisters the receiver.
                registerReceiver(networkReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // initData runs before initActivity, so context is still null and no content view
            // exists yet.
            this.initData();
            this.initActivity(savedInstanceState);
        } catch (Exception e) {
            Logger.error(e.toString());
            // the error is only swallowed when DebugUtils.isDebug() is true
            if (!DebugUtils.isDebug()) {
                throw e;
            }
        }

    }

    @Override
    protected void onDestroy() {
        Utils.release(this);
        super.onDestroy();

        // If one step throws, the later steps in this block are skipped and the error is printed.
        try {
            if (this.helper != null) {
                this.helper.unregister();
            }
            if (this.networkReceiver != null) {
                this.networkReceiver.removeListener(this);
                unregisterReceiver(this.networkReceiver);
            }

            ActivityStack.pop(this);
            this.hidePlaceholder();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first.
        this.registerEventBus();
        Logger.info(this.getClass().getSimpleName() + "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // attach
        FloatingMagnetManager.getInstance().attachToActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // detach
        FloatingMagnetManager.getInstance().detachFromActivity(this);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setLandscape(boolean landscape) {
        this.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setTextSafe(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void startMarquee(TextView view) {
        if (view == null) {
            return;
        }
        // -1 repeats the marquee forever. Android only scrolls a marquee on a single-line view
        // that is selected or focused, and this method sets neither.
        view.setMarqueeRepeatLimit(-1);
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void setPageErrorRetryListener(View.OnClickListener onClickListener) {
        if (this.getPlaceholderView() == null) {
            return;
        }
        this.getPlaceholderView().setPageErrorRetryListener(onClickListener);
    }

    public void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }

    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        this.showLoadingDialog("", 0);
    }

    public void showLoadingText(String message) {
        this.showLoadingDialog(message, 0);
    }

    /**
     * The dialog is created once and reused, and setDismissible(false) is applied only when it is
     * created. Example: showLoading passes an empty message and icon 0.
     */
    protected void showLoadingDialog(String message, @DrawableRes int icon) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog();
            this.loadingDialog.setDismissible(false);
        }

        this.loadingDialog.setMessage(message).setIcon(icon).show(this.getSupportFragmentManager());
    }

    public void showPlaceholderLoading() {
        this.showPlaceholderLoadingText("");
    }


    @Override
    public void onNetworkChanged(boolean connected) {
    }

    public void showPlaceholderLoadingText(String text) {
        if (this.getPlaceholderView() != null) {
            this.getPlaceholderView().showLoading(text);
        }

    }

}
