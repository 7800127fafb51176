package com.lorleno.sports.qmty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.baselib.api.entity.CusDataBean;
import com.lorleno.sports.qmty.ui.detail.adapter.CompanyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own page of the company customisation: the companies handed to it by the company
 * list page, one per book id, in the order they came. The list page takes a picked company out of
 * its pool with removeCusData (it comes here) and gives a cleared one back with addCusData.
 */
public class MyCompanyFragment extends Fragment implements CusDataSource {
    private final List<CusDataBean> companies = new ArrayList<>();
    private CompanyAdapter adapter;

    public static MyCompanyFragment newInstance() {
        return new MyCompanyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CompanyAdapter(companies);
        list.setAdapter(adapter);
        return list;
    }

    private int indexOf(CusDataBean bean) {
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).getBookId() != null && companies.get(i).getBookId().equals(bean.getBookId())) {
                return i;
            }
        }
        return -1;
    }

    private void redraw() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeCusData(CusDataBean cusDataBean) {
        if (cusDataBean != null && indexOf(cusDataBean) < 0) {
            companies.add(cusDataBean);
            redraw();
        }
    }

    @Override
    public void addCusData(CusDataBean cusDataBean) {
        if (cusDataBean != null && indexOf(cusDataBean) > -1) {
            companies.remove(indexOf(cusDataBean));
            redraw();
        }
    }

    @Override
    public void clearData() {
        companies.clear();
        redraw();
    }

    @Override
    public List<CusDataBean> getData() {
        return companies;
    }

    @Override
    public boolean hasData() {
        return !companies.isEmpty();
    }
}
