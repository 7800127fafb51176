package com.lorleno.sports.user.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.CatalogListBean;
import com.lorleno.sports.user.data.SendReportBean;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.ui.report.ReportTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;
import toast.ToastUtils;

/**
 * Feedback: pick the types that apply (from the server's catalog), describe the problem and send
 * it.
 */
public class ReportFragment extends Fragment {
    private final UserHttpApi api = new UserHttpApi();
    private ReportTypeAdapter typeAdapter;
    private EditText contentInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        RecyclerView types = new RecyclerView(requireContext());
        types.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        typeAdapter = new ReportTypeAdapter();
        types.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            CatalogListBean.CatalogListItemBean item = typeAdapter.getItem(position);
            item.setStatus(!item.isStatus());
            typeAdapter.notifyItemChanged(position);
        });
        contentInput = new EditText(requireContext());
        contentInput.setHint("请描述您遇到的问题");
        contentInput.setMinLines(4);
        Button submit = new Button(requireContext());
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        root.addView(types);
        root.addView(contentInput);
        root.addView(submit);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        api.getCatalogList(new HttpCallback<CatalogListBean>(this) {
            @Override
            public void onSuccess(CatalogListBean data) {
                if (data != null && data.getRecords() != null) {
                    typeAdapter.setNewData(new ArrayList<>(data.getRecords()));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void submit() {
        List<Long> types = new ArrayList<>();
        for (CatalogListBean.CatalogListItemBean item : typeAdapter.getData()) {
            if (item.isStatus()) {
                types.add(item.getId());
            }
        }
        String content = contentInput.getText().toString().trim();
        if (types.isEmpty() || TextUtils.isEmpty(content)) {
            ToastUtils.show("请选择问题类型并填写描述");
            return;
        }
        api.sendReportDetails(new SendReportBean(UserManager.getUserId(), types, content, new ArrayList<>()), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("提交成功");
                typeAdapter.clearSelection();
                contentInput.setText("");
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
