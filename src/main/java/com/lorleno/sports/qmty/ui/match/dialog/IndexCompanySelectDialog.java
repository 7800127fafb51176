/*
 * Bottom, full-width dialog fragment with a wheel picker for choosing one CompanyWheel from a
 * list. Callers chain setCompanies, setSelectedCompany and setSelectListener before the dialog is
 * shown, because initData reads those fields once to configure the picker. The picker's text
 * colours follow the current skin, and any company selected earlier is preselected by book id.
 * Confirm hands the wheel's current item to the listener and closes, while cancel just closes.
 */
package com.lorleno.sports.qmty.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.skin.SkinManager;

import com.lorleno.sports.common.base.BaseDialogFragment;
import com.lorleno.sports.common.widget.picker.OptionPickerView;
import com.lorleno.sports.qmty.data.CompanyWheel;

import java.util.List;

import commonres.ColorIds;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

public class IndexCompanySelectDialog extends BaseDialogFragment
{

    private OptionPickerView<CompanyWheel> pickerView;

    private TextView cancelView;
    private TextView confirmView;
    private List<CompanyWheel>        companies;
    private CompanySelectListener     selectListener;
    /**
     * Used only to choose the starting wheel position; confirm reports the picker's current item,
     * not this field.
     */
    private CompanyWheel              selectedCompany;


    @Override
    protected void initView()
    {
        pickerView = (OptionPickerView) findView(IdRes2.option_picker);
        cancelView = (TextView) findView(IdRes2.tv_cancel);
        confirmView = (TextView) findView(IdRes2.tv_confirm);
        setShowBottom(true);
        setFullWidth(true);
    }

    @Override
    protected void initListener()
    {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initData()
    {
        setupPicker();
    }

    private void onCancelClick(View view)
    {
        dismiss();
    }

    private void onConfirmClick(View view)
    {
        // Without a listener a confirm tap only closes the dialog, the same as cancel.
        if (null != selectListener)
        {
            CompanyWheel companyWheel = pickerView.getOpt1SelectedData();
            selectListener.onSelected(companyWheel);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.dialog_index_company_select;
    }

    public IndexCompanySelectDialog setCompanies(List<CompanyWheel> companies)
    {
        this.companies = companies;
        return this;
    }


    public IndexCompanySelectDialog setSelectListener(CompanySelectListener selectListener)
    {
        this.selectListener = selectListener;
        return this;
    }

    public IndexCompanySelectDialog setSelectedCompany(CompanyWheel selectCompanyWheel)
    {
        this.selectedCompany = selectCompanyWheel;
        return this;
    }

    private void setupPicker()
    {
        // With no company list the picker is left unconfigured and empty.
        if (null == companies)
        {
            return;
        }

        pickerView.setData(companies);
        pickerView.setTextSize(16.0F, true);
        pickerView.setAutoFitTextSize(true);
        // The default skin gets the translucent white text colours; any other skin gets the two
        // fixed grey-blue colours.
        if (SkinManager.getInstance().isDefaultSkin())
        {
            pickerView.setSelectedItemTextColorRes(ColorIds.color_ccffffff);
            pickerView.setNormalItemTextColorRes(ColorIds.color_66ffffff);
        }
        else
        {
            pickerView.setSelectedItemTextColorRes(ColorIds.color_505B71);
            pickerView.setNormalItemTextColorRes(ColorIds.color_9BA7BD);
        }
        pickerView.setLineSpacing(16.0F, true);
        pickerView.setVisibleItems(7);
        pickerView.setShowDivider(true);
        pickerView.setDividerColorRes(ColorRes.color_skin_match_line_top);
        pickerView.setDividerHeight(1.0F);
        pickerView.getOptionsWv1().setCyclic(false);
        // With no earlier selection the wheel keeps its default position.
        if (null == selectedCompany)
        {
            return;
        }
        for(int i = 0; i < companies.size(); i++)
        {
            // TextUtils.equals treats two null book ids as equal, and the first matching index
            // wins: for ids A, B, B and a selected id B the wheel starts at index 1. If nothing
            // matches, the default position is kept.
            if (TextUtils.equals(companies.get(i).getBookId(), selectedCompany.getBookId()))
            {
                pickerView.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    public interface CompanySelectListener
    {
        void onSelected(CompanyWheel companyWheel);
    }
}
