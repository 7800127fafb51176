package com.lorleno.sports.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the bank of the card to bind from the banks the server offers; closing it without a pick
 * tells the listener onCancel.
 */
public class WdBindBankCardDialog extends Dialog {
    private final List<String> banks = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnBankSelectListener listener;

    public interface OnBankSelectListener {
        void onSelected(String name);

        /** The dialog was closed without a pick. */
        void onCancel();
    }

    public WdBindBankCardDialog(Context context) {
        super(context);
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnBankSelectListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> names) {
        banks.clear();
        if (names != null) {
            banks.addAll(names);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择银行");
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, banks);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelected(banks.get(position));
            }
            dismiss();
        });
        setContentView(list);
    }
}
