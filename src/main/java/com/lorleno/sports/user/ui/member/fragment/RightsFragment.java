package com.lorleno.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorleno.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import java.util.List;

/**
 * The member rights rules: each rule's title over its explanation. The rules come in the
 * "quanyi_lsit" argument.
 */
public class RightsFragment extends Fragment {
    private LinearLayout content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        scroll.addView(content);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        showRules(getArguments() == null ? null : getArguments().<MemberQuanRuleAndShuomingBean>getParcelableArrayList("quanyi_lsit"));
    }

    protected void showRules(@Nullable List<MemberQuanRuleAndShuomingBean> rules) {
        content.removeAllViews();
        if (rules == null) {
            return;
        }
        for (MemberQuanRuleAndShuomingBean rule : rules) {
            TextView title = new TextView(requireContext());
            title.setText(rule.getTitle());
            title.setTextSize(16);
            TextView text = new TextView(requireContext());
            text.setText(rule.getContent());
            text.setPadding(0, 0, 0, (int) (12 * getResources().getDisplayMetrics().density));
            content.addView(title);
            content.addView(text);
        }
    }
}
