package missiondata;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.common.data.bean.MissionAuthorBean;

import base.BaseListAdapter;

/**
 * The one row of a creator mission: its title with the progress, marked done once the count
 * reaches the goal; a user who is not a creator sees it greyed.
 */
public class AuthorAdapter extends BaseListAdapter {

    private final Activity activity;
    private boolean author;
    private CharSequence title;
    private MissionAuthorBean bean;

    public AuthorAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setAuthor(boolean author) {
        this.author = author;
        notifyDataSetChanged();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public void setBean(MissionAuthorBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return title == null ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return bean;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView
                : new TextView(activity != null ? activity : parent.getContext());
        boolean done = bean != null && bean.getValue() >= bean.getTotalNumberOfGoals();
        row.setText(done ? new StringBuilder(title).append("  已完成") : title);
        row.setEnabled(author);
        return row;
    }
}
