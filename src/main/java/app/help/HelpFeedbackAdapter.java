/*
 * Feeds a two-level help list into a StickyExpandListview. Each ProblemData is a group row with a
 * title and an arrow, and each of its ItemData entries is a child row with a question and an
 * answer. setProblems replaces the backing list and triggers a redraw; the list view then pulls
 * groups, children and counts through accessors that return null or zero instead of indexing past
 * the list. The pinned header gets its state from getHeaderState and is bound by configureHeader,
 * which uses the same logic as getGroupView.
 */
package app.help;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.StickyExpandListview;
import com.lorleno.sports.user.data.ProblemData;
import com.lorleno.sports.user.ui.account.activity.HelpFeedbackActivity;

import app.res.IdRes2;
import app.res.LayoutRes2;
import res.StringRes2;

import java.util.ArrayList;
import java.util.List;

public class HelpFeedbackAdapter extends BaseExpandableListAdapter
        implements StickyExpandListview.HeaderAdapter {

    private List<ProblemData> problemList;
    /**
     * Each group's expanded state is read from this list view, so the arrows follow the list
     * rather than the isExpanded argument.
     */
    private StickyExpandListview stickyListView;

    public HelpFeedbackAdapter(StickyExpandListview listView) {
        this.stickyListView = listView;
    }



    /**
     * Only the first occurrence of the localized link text is split out; later occurrences stay
     * plain inside the tail. Example: content "Tap here now" with link text "here" gives "Tap " +
     * span("here") + " now". Content without the link text is copied unchanged.
     */
    private SpannableStringBuilder buildLinkedText(String rawContent) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        int linkTextRes = StringRes2.help_feedback_link;

        if (rawContent.contains(ResourceUtils.getString(linkTextRes))) {
            // 分割出链接文字前后的内容
            String before = rawContent.substring(0, rawContent.indexOf(ResourceUtils.getString(linkTextRes)));

            String after = rawContent.substring(
                    before.length() + ResourceUtils.getString(linkTextRes).length());

            result.append(before);
            SpannableString linkSpan = new SpannableString(ResourceUtils.getString(linkTextRes));
            // The clickable span and the color span both cover the whole link string. The
            // clickable span only receives taps because getChildView sets LinkMovementMethod on
            // the answer view.
            linkSpan.setSpan(new FeedbackLinkSpan(), 0, ResourceUtils.getString(linkTextRes).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            linkSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(res.ColorRes.color_theme_color)),
                    0, ResourceUtils.getString(linkTextRes).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.append(linkSpan);
            result.append(after);
        } else result.append(rawContent);

        return result;
    }

    /**
     * A null list is replaced with an empty one, so later calls never see a null list from here.
     */
    public void setProblems(List<ProblemData> newList) {
        this.problemList = newList != null ? newList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void configureHeader(View headerView, int groupPosition, int screenPosition, int scrollToHeaderY) {
        // Returns early for a negative group position or a missing header view, leaving the header
        // as it was.
        if (groupPosition <= -1 || headerView == null) return;

        TextView headerTitle = headerView.findViewById(IdRes2.tv_group_title);
        ImageView arrow = headerView.findViewById(IdRes2.iv_group_arrow);

        // 旋转箭头
        boolean isExpanded = stickyListView.isGroupExpanded(groupPosition);
        // The arrow is turned 180 degrees when the group is expanded and 0 when collapsed, the
        // same as in getGroupView.
        arrow.setRotation(isExpanded ? 180f : 0f);

        ProblemData group = (ProblemData) getGroup(groupPosition);
        if (group != null) {
            headerTitle.setText(group.getProblemTitle());
        }
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        // Returns null for an unset list or an out-of-range group. A child index at or beyond the
        // group's size also gives null.
        if (problemList == null || problemList.size() <= groupPos || groupPos < 0)
            return null;

        List<ProblemData.ItemData> children = problemList.get(groupPos).getItemData();
        if (children != null && children.size() > childPos)
            return children.get(childPos);

        return null;
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        // Ids are plain positions within the group.
        return childPos;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes2.item_problem_child, parent, false);
        }

        TextView question = convertView.findViewById(IdRes2.tv_child_title);
        TextView answer = convertView.findViewById(IdRes2.tv_child_desc);

        ProblemData.ItemData item = (ProblemData.ItemData) getChild(groupPos, childPos);
        if (item != null) {
            question.setText(item.getTitle());

            // Without this movement method, the ClickableSpan in the answer would not react to
            // taps.
            answer.setMovementMethod(LinkMovementMethod.getInstance());
            answer.setText(buildLinkedText(item.getDesc()));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPos) {
        // Returns 0 for a negative or out-of-range group, a null or empty list, a null group
        // entry, or a null child list.
        if (groupPos < 0 || problemList == null || problemList.isEmpty() || problemList.size() <= groupPos)
            return 0;

        if (problemList.get(groupPos) != null) {
            List<ProblemData.ItemData> children = problemList.get(groupPos).getItemData();
            if (children != null)
                return children.size();
            else return 0;
        }
        return 0;


    }

    @Override
    public Object getGroup(int groupPos) {
        // Returns null when the list is unset or the index is at or past its end.
        if (problemList != null && problemList.size() > groupPos)
            return problemList.get(groupPos);
        return null;
    }

    @Override
    public int getGroupCount() {
        return problemList == null ? 0 : problemList.size();
    }

    @Override
    public long getGroupId(int groupPos) {
        return groupPos;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes2.item_problem_group, parent, false);
        }

        TextView headerTitle = convertView.findViewById(IdRes2.tv_group_title);
        ImageView arrow = convertView.findViewById(IdRes2.iv_group_arrow);

        boolean expanded = stickyListView.isGroupExpanded(groupPos);
        arrow.setRotation(expanded ? 180f : 0f);

        ProblemData group = (ProblemData) getGroup(groupPos);
        if (group != null) {
            headerTitle.setText(group.getProblemTitle());
        }

        return convertView;
    }

    /**
     * Traced for a group with 3 children: childPos 2 returns 2, childPos -1 on a collapsed group
     * returns 0, and any other position returns 1. For a group with no children, childPos -1
     * equals childCount - 1, so it returns 2 before the collapsed check is reached.
     */
    @Override
    public int getHeaderState(int groupPos, int childPos) {
        int childCount = getChildrenCount(groupPos);
        // Group -1 gives 0 whatever the child position; getChildrenCount already returned 0 for it
        // above without failing.
        if (groupPos == -1) return 0;
        if (childPos == childCount - 1) return 2;
        if (childPos == -1 && !stickyListView.isGroupExpanded(groupPos)) return 0;
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        return true;
    }

    /**
     * Link span used in answers; a tap opens the feedback screen using the tapped view's context.
     */
    private class FeedbackLinkSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View v) {
            HelpFeedbackActivity.start(v.getContext());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Removes the underline that the superclass turns on. The theme color comes from the
            // separate ForegroundColorSpan.
            ds.setUnderlineText(false);
        }
    }
}
