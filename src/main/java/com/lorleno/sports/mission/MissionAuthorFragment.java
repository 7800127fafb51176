/*
 * Creator tab page: shows a list of creator missions or an empty state, plus an apply button that
 * opens a creator application screen by class name. findViews binds the views and the adapter; the
 * activity then pushes data through setAuthors, which redraws the whole state each time.
 */
package com.lorleno.sports.mission;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.common.base.BaseFragment;
import com.lorleno.sports.common.data.bean.MissionAuthorBean;

import java.util.ArrayList;
import java.util.List;

import w8.IdRes;
import w8.LayoutRes;

public class MissionAuthorFragment extends BaseFragment {
    private LinearLayout authorLayout;
    private TextView applyButton;
    private RelativeLayout emptyLayout;
    private RecyclerView authorList;
    private MissionAuthorRecyclerAdapter authorAdapter;

    /**
     * Last list received; updateAuthorState treats null and empty differently.
     */
    private List<MissionAuthorBean> authors;

    private void openAuthorApply() {

        try {
            // Resolved by name at run time; if the class is absent the exception is printed and
            // nothing opens.
            Class<?> clazz = Class.forName("com.lorleno.sports.qmty1.ui.auth.ArNLActivity");
            Intent intent = new Intent(getContext(), clazz);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The g4 view shows whenever a list arrived, even an empty one, while the list itself needs at
     * least one entry. Author status comes from the first entry only: when it reports getAuthor
     * true, g8 is hidden and the description switches to the already-a-creator text.
     */
    private void updateAuthorState() {
        boolean hasContent = authors != null && !authors.isEmpty();

        getViewById(IdRes.g4).setVisibility(authors != null
                ? View.VISIBLE : View.GONE);

        if (hasContent) {
            showAuthorList();
        } else {
            showEmptyState();
        }

        boolean isAuthor = hasContent && authors.get(0).getAuthor();

        getViewById(IdRes.g8).setVisibility(isAuthor
                ? View.GONE : View.VISIBLE);

        TextView descView = (TextView) getViewById(IdRes.gw);

        descView.setText(isAuthor
                ? "只有签约专家可以完成【创作者】任务，你已经是创作者了，赶紧创作内容赚取更多奖励！"
                : "只有签约专家可以完成【创作者】任务，可以点击下面按钮申请成为创作者。");
    }

    public void setAuthors(List<MissionAuthorBean> authors) {
        this.authors = authors;
        updateAuthorState();
    }

    public void showAuthorList() {
        emptyLayout.setVisibility(View.GONE);
        authorLayout.setVisibility(View.VISIBLE);
        authorAdapter.setNewData(authors);
    }

    public void showEmptyState() {
        authorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindListeners() {
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthorApply();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.cm;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void findViews() {
        authorLayout = (LinearLayout) findView(IdRes.gr);
        applyButton = (TextView) findView(IdRes.gf);
        emptyLayout = (RelativeLayout) findView(IdRes.gm);
        authorList = (RecyclerView) findView(IdRes.g0);

        // Starts with an empty list; showAuthorList later replaces it through setNewData.
        authorAdapter = new MissionAuthorRecyclerAdapter(new ArrayList<>());
        authorAdapter.setActivity(getActivity());
        authorList.setAdapter(authorAdapter);
    }
}
