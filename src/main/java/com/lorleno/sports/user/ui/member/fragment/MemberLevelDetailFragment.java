package com.lorleno.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorleno.sports.user.ui.member.vm.MemberVM;

/**
 * The member level explanation: the rules that MemberVM loads, shown as the rights rules are.
 */
public class MemberLevelDetailFragment extends RightsFragment {

    public static MemberLevelDetailFragment newInstance() {
        return new MemberLevelDetailFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MemberVM viewModel = new ViewModelProvider(this).get(MemberVM.class);
        viewModel.ruleList.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.isSuccess()) {
                showRules(resource.getData());
            }
        });
        viewModel.loadRuleList();
    }
}
