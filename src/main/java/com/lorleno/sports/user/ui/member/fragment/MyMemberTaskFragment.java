package com.lorleno.sports.user.ui.member.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.user.widget.PagedList;

import com.lorleno.sports.user.ui.member.adapter.DoneTaskAdapter;
import com.lorleno.sports.user.ui.member.vm.MemberVM;

import java.util.ArrayList;

/**
 * The member tasks still open, with the points each gives. changeDailyTask comes from the
 * member page's "ischangeDailyTask" extra.
 */
public class MyMemberTaskFragment extends Fragment {
    private DoneTaskAdapter adapter;

    public static MyMemberTaskFragment newInstance(boolean changeDailyTask) {
        MyMemberTaskFragment fragment = new MyMemberTaskFragment();
        Bundle args = new Bundle();
        args.putBoolean("changeDailyTask", changeDailyTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adapter = new DoneTaskAdapter(new ArrayList<>(), requireContext());
        RecyclerView list = PagedList.create(requireContext(), adapter, null);
        list.setNestedScrollingEnabled(false);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MemberVM viewModel = new ViewModelProvider(this).get(MemberVM.class);
        viewModel.unDoneTasks.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.isSuccess() && resource.getData() != null
                    && resource.getData().getTasks() != null) {
                adapter.setNewData(new ArrayList<>(resource.getData().getTasks()));
            }
        });
        viewModel.loadUnDoneTasks();
    }
}
