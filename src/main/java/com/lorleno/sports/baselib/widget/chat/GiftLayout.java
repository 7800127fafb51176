package com.lorleno.sports.baselib.widget.chat;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorleno.sports.baselib.data.Gift;
import com.lorleno.sports.baselib.data.match.LivePackData;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel of a live chat: a grid of gifts (a tap picks one), the viewer's packs, and a bottom bar
 * with the ticket and diamond balances (a tap opens their top-up) and the send button, which hands the
 * picked gift to the {@link OnGiftSendListener}. After a send the button turns into "连击" (combo) while
 * selected, and the spent amount flashes beside the balances.
 */
public class GiftLayout extends LinearLayout {

    public interface OnTkClickListener {
        void onClick();
    }

    public interface OnMoneyClickListener {
        void onClick();
    }

    public interface OnGiftSendListener {
        void onSend(Gift gift);
    }

    private final List<Gift> gifts = new ArrayList<>();
    private final ArrayAdapter<Gift> giftAdapter;
    private final LinearLayout rlPack;
    private final LinearLayout packRow;
    private final TextView tkView;
    private final TextView moneyView;
    private TextView costView;
    private final TextView sendButton;
    private Gift selectedGift;
    private int tk;
    private double money;
    private OnTkClickListener onTkClickListener;
    private OnMoneyClickListener onMoneyClickListener;
    private OnGiftSendListener onGiftSendListener;

    public GiftLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE6000000);
        int pad = dp(10);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setVerticalSpacing(pad);
        giftAdapter = new ArrayAdapter<Gift>(context, 0, gifts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return giftCell(getItem(position), convertView);
            }
        };
        grid.setAdapter(giftAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            selectedGift = gifts.get(position);
            setSendBtSelected(false);
            giftAdapter.notifyDataSetChanged();
        });
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(180)));

        rlPack = new LinearLayout(context);
        HorizontalScrollView packScroll = new HorizontalScrollView(context);
        packRow = new LinearLayout(context);
        packScroll.addView(packRow);
        rlPack.addView(packScroll);
        addView(rlPack);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        tkView = text(13, 0xFFFFFFFF);
        tkView.setOnClickListener(v -> {
            if (onTkClickListener != null) {
                onTkClickListener.onClick();
            }
        });
        bar.addView(tkView);
        moneyView = text(13, 0xFFFFFFFF);
        moneyView.setPadding(pad, 0, 0, 0);
        moneyView.setOnClickListener(v -> {
            if (onMoneyClickListener != null) {
                onMoneyClickListener.onClick();
            }
        });
        bar.addView(moneyView);
        costView = text(13, 0xFFFA494F);
        costView.setPadding(pad, 0, 0, 0);
        bar.addView(costView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = text(14, 0xFFFFFFFF);
        sendButton.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        sendButton.setOnClickListener(v -> {
            if (onGiftSendListener != null && selectedGift != null) {
                onGiftSendListener.onSend(selectedGift);
            }
        });
        bar.addView(sendButton);
        addView(bar);
        setTk("0");
        setMoney("0");
        setSendBtSelected(false);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View giftCell(Gift gift, View convertView) {
        LinearLayout cell = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
        if (cell == null) {
            cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.addView(new ImageView(getContext()), new LayoutParams(dp(40), dp(40)));
            cell.addView(text(11, 0xFFFFFFFF));
        }
        Glide.with(this).load(gift.getImgUrl()).into((ImageView) cell.getChildAt(0));
        String cost = gift.getType() == 1 ? gift.getIntegral() + "球票" : formatPrice(gift.getPrice()) + "球钻";
        ((TextView) cell.getChildAt(1)).setText(gift.getName() + "\n" + cost);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(dp(6));
        frame.setStroke(dp(1), gift == selectedGift ? 0xFFE3AC72 : 0x00000000);
        cell.setBackground(frame);
        return cell;
    }

    private static String formatPrice(String cents) {
        try {
            return String.valueOf(Double.parseDouble(cents) / 100);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public void setGiftsData(List<Gift> list) {
        gifts.clear();
        if (list != null) {
            gifts.addAll(list);
        }
        if (!gifts.contains(selectedGift)) {
            selectedGift = gifts.isEmpty() ? null : gifts.get(0);
        }
        giftAdapter.notifyDataSetChanged();
    }

    public void setPacksData(List<LivePackData> list) {
        packRow.removeAllViews();
        if (list != null) {
            for (LivePackData pack : list) {
                TextView item = text(12, pack.isSelected() ? 0xFFE3AC72 : 0xFFFFFFFF);
                item.setPadding(dp(10), dp(4), dp(10), dp(4));
                item.setText(pack.getName() + " x" + pack.getCount());
                packRow.addView(item);
            }
        }
    }

    /** The packs' area. */
    public View getRlPack() {
        return rlPack;
    }

    public int getTk() {
        return tk;
    }

    public void setTk(String value) {
        try {
            tk = (int) Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            tk = 0;
        }
        tkView.setText("球票 " + tk);
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(String value) {
        try {
            money = Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            money = 0;
        }
        moneyView.setText("球钻 " + value);
    }

    /** Flashes the spent amount (type 1 tickets, else diamonds) for a moment. */
    public void showCost(String cost, int type) {
        costView.setText(cost + (type == 1 ? "球票" : "球钻"));
        costView.setVisibility(VISIBLE);
        costView.removeCallbacks(hideCost);
        costView.postDelayed(hideCost, 1500);
    }

    private final Runnable hideCost = () -> costView.setVisibility(INVISIBLE);

    /** Selected: the button offers a combo ("连击") of the gift just sent. */
    public void setSendBtSelected(boolean selected) {
        sendButton.setSelected(selected);
        sendButton.setText(selected ? "连击" : "赠送");
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? 0xFFFA494F : 0xFFE3AC72);
        sendButton.setBackground(background);
    }

    /** The send button of special gifts, which have no combo. */
    public void setSendGiftProBtSelected(boolean selected) {
        setSendBtSelected(false);
        sendButton.setSelected(selected);
    }

    public void setOnTkClickListener(OnTkClickListener listener) {
        this.onTkClickListener = listener;
    }

    public void setOnMoneyClickListener(OnMoneyClickListener listener) {
        this.onMoneyClickListener = listener;
    }

    public void setGiftSendClickListener(OnGiftSendListener listener) {
        this.onGiftSendListener = listener;
    }
}
