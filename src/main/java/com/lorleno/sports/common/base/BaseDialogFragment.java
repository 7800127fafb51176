package com.lorleno.sports.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog that inflates getLayoutId() and calls the hooks: window setup, views, initData,
 * listeners. The window setters (setOutCancel, setBackCancel, setFullWidth, setShowBottom,
 * setCustomWindow, setFullScreen) are read when the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View rootLayout;
    private boolean outCancel = true;
    private boolean backCancel = true;
    private boolean fullWidth;
    private boolean showBottom;
    private boolean customWindow;
    private boolean fullScreen;
    private Runnable dismissAction;
    private DialogInterface.OnDismissListener dismissListener;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setupDialogWindow();
        rootLayout = inflater.inflate(getLayoutId(), container, false);
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArgs();
        initView();
        initViews();
        initData();
        initListener();
        initListeners();
        bindListeners();
        setListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialog();
    }

    /** Applies the window setters; subclasses may adjust the dialog after super. */
    protected void initDialog() {
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        setCancelable(backCancel);
        Window window = getDialog().getWindow();
        if (window == null || customWindow) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (fullScreen) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (fullWidth) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(params);
    }

    protected void setupDialogWindow() {
    }

    protected void initArgs() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void setListeners() {
    }

    public <T extends View> T findView(@IdRes int id) {
        return rootLayout == null ? null : rootLayout.findViewById(id);
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public Context getHostContext() {
        return getContext();
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialogFragment setBackCancel(boolean backCancel) {
        this.backCancel = backCancel;
        return this;
    }

    public BaseDialogFragment setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        return this;
    }

    public BaseDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseDialogFragment setCustomWindow(boolean customWindow) {
        this.customWindow = customWindow;
        return this;
    }

    public BaseDialogFragment setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public BaseDialogFragment setOnDismissListener(Runnable action) {
        this.dismissAction = action;
        return this;
    }

    public BaseDialogFragment setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.run();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }
}
