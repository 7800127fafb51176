package com.lorleno.sports.qmty.ui.j.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.qmty.data.QueryOdsBookBeen;

import java.util.List;

import callback.ValueCallback2;

/**
 * The odds companies of the football score settings, one name a row; the row at selIndex is
 * highlighted, and a tap hands the company and its position to the click listener.
 */
public class ScoreFootballSetOddCompanyAdapter extends RecyclerView.Adapter<ScoreFootballSetOddCompanyAdapter.Holder> {
    private static final int SELECTED_COLOR = 0xFFFF7A00;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final List<QueryOdsBookBeen> companies;
    public int selIndex = -1;
    private ValueCallback2<QueryOdsBookBeen, Integer> clickListener;

    public ScoreFootballSetOddCompanyAdapter(List<QueryOdsBookBeen> companies) {
        this.companies = companies;
    }

    public void setClickListenre(ValueCallback2<QueryOdsBookBeen, Integer> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, parent.getResources().getDisplayMetrics());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QueryOdsBookBeen company = companies.get(position);
        holder.text.setText(company.getName());
        holder.text.setTextColor(position == selIndex ? SELECTED_COLOR : NORMAL_COLOR);
        holder.text.setBackgroundColor(position == selIndex ? 0x1AFF7A00 : Color.TRANSPARENT);
        holder.text.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selIndex;
            selIndex = current;
            notifyItemChanged(previous);
            notifyItemChanged(current);
            if (clickListener != null) {
                clickListener.call(companies.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
