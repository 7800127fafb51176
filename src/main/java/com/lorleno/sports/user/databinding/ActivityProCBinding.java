package com.lorleno.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorleno.sports.R;

/**
 * Binding of R.layout.user_activity_pro_c, the member page: the level icon and points, the level
 * gallery, the benefits list and the frame of the task list (member_task_container).
 */
public final class ActivityProCBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView filterImage;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    private ActivityProCBinding(@NonNull View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.user_member_back);
        this.filterImage = root.findViewById(R.id.user_member_level_icon);
        this.text1 = root.findViewById(R.id.user_member_points);
        this.text2 = root.findViewById(R.id.user_member_level_link);
        this.recyclerView1 = root.findViewById(R.id.user_member_benefits);
        this.recyclerView2 = root.findViewById(R.id.user_member_gallery);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityProCBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityProCBinding(inflater.inflate(R.layout.user_activity_pro_c, null, false));
    }
}
