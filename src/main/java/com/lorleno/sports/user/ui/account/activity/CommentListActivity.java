/*
 * Lists the user's bound payout accounts of one kind, chosen by the bindType extra. A value of 1
 * means Alipay accounts and any other value means bank cards, and the value sets the title, the
 * add-button text and which bind screen opens. loadData shows a placeholder loading state and
 * requests the list, whose result either fills the adapter or shows the error or empty
 * placeholder. Unbinding goes through a confirmation dialog, then a request built from the row's
 * account, then removal of the remembered row position once unbindResult reports success. Bus
 * events for an Alipay or bank bind success each trigger a reload, and tapping a row opens
 * WdConsumerPurseActivity with the type and account.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.adapter.WdAccountListAdapter;
import com.lorleno.sports.user.data.WdAccount;
import com.lorleno.sports.user.data.WdAccountReqBody;
import com.lorleno.sports.user.ui.account.activity.vm.AliPayAccountListVM;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.List;

import resource.Resource;

import toast.ToastUtils;

public class CommentListActivity extends SystemBarActivity {

    private CommonTitleBar titleBar; //标题栏
    private PlaceholderView placeholderView; //占位图
    private WdAccountListAdapter accountAdapter; //列表适配器
    private Button addButton; //新增

    private AliPayAccountListVM viewModel;

    /**
     * A value of 1 means Alipay and any other value means bank card; bindViews overwrites it from
     * the intent, with 1 as the default.
     */
    private int bindType = 1; //绑定类型
    /**
     * Row index of the account being unbound; it is set on the delete tap and used to remove that
     * row once unbindResult succeeds, and stays -1 until a delete is tapped.
     */
    private int pendingPosition = -1;

    /**
     * A bindType of 1 opens QrCActivity; any other value opens the bank-card bind screen with
     * fromWallet false, so a successful bind there just finishes back to this list.
     */
    private void openBindPage() {
        if (1 == bindType)
            QrCActivity.start(getContext());
        else CirDetailActivity.start(this, false);
    }

    private void onTitleBarClick(View view, int action, String title) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
    }

    /**
     * Unbinding starts only from onConfirm, while cancel only dismisses; both callbacks dismiss
     * the dialog before anything else.
     */
    private void confirmDelete(WdAccount data) {
        CommonDialog commonDialog = new CommonDialog(this, "", ResourceUtils.getString(StringRes.unbind_confirm));
        commonDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) commonDialog.dismiss();
                unbindAccount(data);
            }

            @Override
            public void cancel() {
                if (commonDialog != null) commonDialog.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getString(StringRes.unbind_button));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_account_list;
    }

    /**
     * The int parameter is stored as the bindType extra, which bindViews reads.
     */
    public static void start(Context context, int loginType) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("bindType", loginType);
        context.startActivity(intent);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * ============================================================================================================
     *                                                  生命周期
     * ============================================================================================================
     */

    @Override
    public void initViewModel() {
        viewModel = createViewModel(AliPayAccountListVM.class);
    }

    @Override
    protected void bindViews() {
        titleBar = findView(IdRes2.account_title_bar);
        placeholderView = findView(IdRes2.placeholder_view);
        addButton = findView(IdRes2.btn_add);
        RecyclerView accountList = findView(IdRes2.recycler_view);
        accountList.setAdapter(accountAdapter = new WdAccountListAdapter());
        // bindType is read here because the title and button text set just below depend on it.
        Intent intent = getIntent();
        if (intent != null)
            bindType = intent.getIntExtra("bindType", 1);

        titleBar.setCenterTitle(ResourceUtils.getString(1 == bindType ? StringRes.alipay_account_title : StringRes.bank_card_title));
        addButton.setText(ResourceUtils.getString(1 == bindType ? StringRes.add_alipay_account : StringRes.add_bank_card));
    }

    @Override
    protected void loadData() {
        showPlaceholderLoading();
        viewModel.loadAccountList(bindType);
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        titleBar.setListener(this::onTitleBarClick);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开绑定页面
                openBindPage();
            }
        });
        // Only the btn_action child is handled, as a delete; exceptions from the row lookup are
        // caught and printed rather than thrown.
        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    int viewId = view.getId();
                    WdAccount wdAccount = accountAdapter.getItem(position);
                    if (wdAccount == null) return;
                    // 删除操作
                    if (viewId == IdRes2.btn_action) {
                        pendingPosition = position;
                        confirmDelete(wdAccount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Passes the current bindType and the tapped row's account number to the purse
                // screen.
                WdConsumerPurseActivity.start(CommentListActivity.this, bindType, accountAdapter.getData().get(position).getAccount());
            }
        });

        // A null result is ignored. A failure shows the error placeholder, whose retry reruns
        // loadData. A null or empty list shows the empty placeholder. Otherwise the list replaces
        // the adapter data.
        viewModel.accountListResult.observe(this, new Observer<Resource<List<WdAccount>>>() {
            @Override
            public void onChanged(Resource<List<WdAccount>> result) {
                hideLoadingDialog();
                if (result == null)
                    return;
                if (!result.isSuccess()) {
                    showError("");
                    return;
                }
                List<WdAccount> data = result.getData();
                if (data == null || data.isEmpty()) {
                    showEmpty("");
                    return;
                }
                accountAdapter.setNewData(data);
            }
        });

        // On success, removes the row at the pendingPosition recorded when the delete was tapped;
        // on failure, shows the server message and keeps the row.
        viewModel.unbindResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                hideLoading();
                if (result == null)
                    return;
                if (!result.isSuccess()) {
                    ToastUtils.show(result.getMessage());
                    return;
                }
                ToastUtils.show(ResourceUtils.getString(StringRes.unbind_success));
                accountAdapter.remove(pendingPosition);
            }
        });

        // Either bind-success event reloads the list with the current bindType, so returning from
        // a bind screen shows the newly added account.
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.loadAccountList(bindType);
                    }
                });
        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.loadAccountList(bindType);
                    }
                });
    }

    @Override
    protected void onEmptyRetryClick(View view) {

    }

    //解绑账户----------------------------------------------------------------------------------------------------
    private void unbindAccount(WdAccount account) {
        // The request copies the row's stored fields and id, and the code field is sent empty.
        WdAccountReqBody wdAccountReqBody = new WdAccountReqBody();
        wdAccountReqBody.setAccount(account.getAccount());
        wdAccountReqBody.setBankName(account.getBankName());
        wdAccountReqBody.setBankType(account.getBankType());
        wdAccountReqBody.setCode("");
        wdAccountReqBody.setId(account.getId());
        wdAccountReqBody.setIdCard(account.getIdCard());
        wdAccountReqBody.setName(account.getName());
        showLoadingDialog();
        viewModel.unbindAccount(wdAccountReqBody);
    }

}
