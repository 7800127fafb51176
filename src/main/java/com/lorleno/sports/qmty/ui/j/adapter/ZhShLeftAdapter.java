/*
 * Feeds the company-name column of an odds table, where each row shows one bookmaker's name with
 * striping, summary-row highlighting and a pin control. Static helpers turn an old/new value pair
 * into a red, green or default text color. update is the entry point for new data: it can mark
 * per-field flashing by matching rows on book id against the previous list, then replaces the
 * list, and setindex then works out the selected row from the "bookId" value kept in MmkvUtils.
 * Tapping a pin writes that same stored value, reruns setindex and posts "book" on
 * "KEY_DELETE_INDEX". The stored id is therefore the state that both paths share.
 */
package com.lorleno.sports.qmty.ui.j.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.MultTextView;
import com.lorleno.sports.qmty.data.MatchIndex;

import app.core.prefs.MmkvUtils;

import odds.OddsTypeUtil;

import java.util.List;

import text.TitleTextItem;

import toast.ToastUtils;


import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StyleRes;

public class ZhShLeftAdapter extends IndexSubAdapter {

    private Context context;
    /**
     * Null until the first non-null update; getCount and getItem treat null as empty, but getView
     * reads it directly.
     */
    private List<MatchIndex> list;
    /**
     * Set on every update call, even when the new list is null; when true, getView hides the pin
     * control on every row.
     */
    private boolean isHalf = false;

    /**
     * Values 1 and 3 let getView show the pin control; value 1 also makes update compare the
     * slash-form value instead of the numeric one.
     */
    private int indexType;
    private int matchType;

    public ZhShLeftAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public void cancelAllTimers() {

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    /**
     * Returns red when after parses higher than before, green when lower, and the skin default
     * otherwise. "-" is mapped to "", and Float.valueOf throws on "" or other non-numeric text, so
     * the catch returns the default color. Example: before "1.85" and after "1.90" gives red.
     */
    public static int getColor(String before, String after) {
        try {
            if ("".equals(before) || "-".equals(before)) {
                before = "";
            }
            if ("".equals(after) || "-".equals(after)) {
                after = "";
            }
            float beforeValue = Float.valueOf(before);
            float afterValue = Float.valueOf(after);

            if (afterValue > beforeValue) {
                //红
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_ff6060);
            } else if (afterValue < beforeValue) {
                //绿
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_fff16a854);
            } else {
                return getDefaultColor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getDefaultColor();
    }

    /**
     * Resolves the neutral text color through the skin ResourceUtils with the app context, so it
     * follows the active skin.
     */
    private static int getDefaultColor() {
        return skin.ResourceUtils.getColor(ResourceUtils.getContext(), ColorRes.skin_4a4a4a_e6ffffff);
    }

    /**
     * Works like getColor but for handicap lines, which may be one number or a split "a/b" line;
     * each side becomes one float with its sign flipped before the same red/green/default
     * comparison.
     */
    public static int getRateColor(String before, String after) {
        try {
            if ("".equals(before) || "-".equals(before)) {
                before = "";
            }
            if ("".equals(after) || "-".equals(after)) {
                after = "";
            }

            // 形如 "a/b" 的盘口取两者的平均值
            float beforeValue;
            // A leading "-" marks the whole pair as negative. Every "-" is stripped before
            // splitting, so "-0.5/1" becomes (0.5 + 1) / 2 = 0.75, then -0.75, and the pair is then
            // negated like a plain value before comparing.
            if (before.contains("/")) {
                boolean negative = before.startsWith("-");
                before = before.replace("-", "");
                beforeValue = Float.parseFloat(before.split("/")[0]) + Float.parseFloat(before.split("/")[1]);
                if (negative) beforeValue = 0 - beforeValue;
                beforeValue /= -2;
            } else {
                // A plain value is only negated, so "0.5" becomes -0.5 and "0.5/1" becomes -0.75,
                // which puts both forms on one scale; the "" that "-" was mapped to fails to parse
                // and ends in the default color.
                beforeValue = -Float.valueOf(before);
            }
            float afterValue;
            if (after.contains("/")) {
                boolean negative = after.startsWith("-");
                after = after.replace("-", "");
                afterValue = Float.parseFloat(after.split("/")[0]) + Float.parseFloat(after.split("/")[1]);
                if (negative) afterValue = 0 - afterValue;
                afterValue /= -2;
            } else {
                afterValue = -Float.valueOf(after);
            }

            // The comparison uses the sign-flipped values: before "0.5" (-0.5) and after "0.25"
            // (-0.25) gives after > before, so red; before "0.25" and after "0.5" gives green.
            if (afterValue > beforeValue) {
                //红
                Log.d("tempStr1tempStr2", before + "," + after + "," + "red");
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_ff6060);
            } else if (afterValue < beforeValue) {
                //绿
                Log.d("tempStr1tempStr2", before + "," + after + "," + "green");
                return ResourceUtils.getApplication().getResources().getColor(ColorRes.color_fff16a854);
            } else {
                return getDefaultColor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getDefaultColor();
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // Inflates the header only when no recycled view is passed in; the title item is set again
        // on every call either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.r3b, parent, false);
        }
        MultTextView textView = convertView.findViewById(IdRes2.bnt);

        // Sets a single title column, 90dp wide, with text size from IndexStrategy and a skin text
        // color.
        textView.setTexts(
            new TitleTextItem("公司").width(IndexStrategy.dp_90).textColor(skin.ResourceUtils.getColor(context, ColorRes.skin_2c2a29_e6ffffff)).textSize(IndexStrategy.dp_11)
        );
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // View-holder reuse: the three child views are looked up once per inflated row and cached
        // in the tag, so reused rows skip those lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.rh1, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(IdRes2.ex);
            viewHolder.ivBack = convertView.findViewById(IdRes2.rap);
            viewHolder.iv_radio = convertView.findViewById(IdRes2.bh5);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Stripes by parity, so position 3 gets the F6F7F9 skin color and position 4 the white
        // one.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(skin.ResourceUtils.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(skin.ResourceUtils.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_05ffffff));
        }

        MatchIndex data = list.get(position);
        ImageView back = convertView.findViewById(IdRes2.rap);
        // Rows for the max, min or average book replace the stripe with a highlight color, so this
        // check has to come after the parity one. Their back image is made INVISIBLE rather than
        // GONE, so it still takes up its space.
        if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
            convertView.setBackgroundColor(skin.ResourceUtils.getColor(ResourceUtils.getContext(), ColorRes.skin_E1EFFE_20242D));
            back.setVisibility(View.INVISIBLE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
        viewHolder.textView.setText(data.getBookName());
        // Summary rows are also recognised by their name text; for them the pin is hidden whatever
        // the indexType, while other rows get the muted text style.
        if (data.getBookName().contains("最高") || data.getBookName().contains("最低") || data.getBookName().contains("平均")) {
            viewHolder.iv_radio.setVisibility(View.GONE);
            skin.ResourceUtils.applyTextStyle(viewHolder.textView, StyleRes.skin_text_505B71_ccffffff, ColorRes.skin_505B71_ccffffff);
        } else {
            skin.ResourceUtils.applyTextStyle(viewHolder.textView, StyleRes.skin_text_9BA7BD_66ffffff, ColorRes.skin_9BA7BD_66ffffff);
            // The pin is offered only for index types 1 and 3 outside the half view; indexType 2,
            // or isHalf true, hides it.
            if ((indexType == 1 || indexType == 3) && !isHalf) {
                viewHolder.iv_radio.setVisibility(View.VISIBLE);

            } else {
                viewHolder.iv_radio.setVisibility(View.GONE);
            }
        }

        ImageView imageView = data.isSelected ? viewHolder.iv_radio : viewHolder.iv_radio;
        // The icon follows isSelected, which setindex turns on for at most one row.
        imageView.setImageResource(data.isSelected ? DrawableRes.c5 : DrawableRes.c7);

        // A new listener is set on each bind and captures this row's data, so a recycled view acts
        // on the item it currently shows.
        viewHolder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unpinning stores an empty id, which setindex treats as no selection; pinning
                // stores this row's book id and replaces any earlier pin.
                String bookId = "";
                if (data.isSelected) {
                    ToastUtils.show("已取消置顶聊天室");
                } else {
                    ToastUtils.show("已置顶聊天室");
                    bookId = data.getBookId();
                }
                MmkvUtils.putString("bookId", bookId);
                // setindex runs before notifyDataSetChanged so that the redraw sees the new
                // isSelected flags; the event then tells subscribers of "KEY_DELETE_INDEX" about
                // the change.
                setindex();
                notifyDataSetChanged();
                LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
            }
        });

        return convertView;
    }

    /**
     * Clears isSelected on every row, then marks the row whose book id equals the stored "bookId".
     * The loop does not stop at a match, so with duplicate ids the last one wins. A null or empty
     * stored id leaves no row selected, and a null or empty list changes nothing.
     */
    public void setindex() {

        int index = -1;
        String bookId = MmkvUtils.getString("bookId");
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                list.get(j).isSelected = false;

                if (!TextUtils.isEmpty(bookId)) {
                    if (list.get(j).getBookId().equals(bookId)) {
                        index = j;
                    }
                }
            }
        }
        if (index != -1) {
            list.get(index).isSelected = true;
        }
    }

    @Override
    public void update(List<MatchIndex> now, boolean isScoreChange, boolean isHalf) {
        // isHalf is stored before the null check, so a null list still changes pin visibility
        // while the old rows stay and no refresh is requested.
        this.isHalf = isHalf;
        if (now == null) return;

        // 与上一次的数据对比，有变化的项标记闪烁
        if (isScoreChange && this.list != null && this.list.size() > 0 && now.size() > 0) {
            for (MatchIndex current : now) {
                // prepare is applied to each new item, inside this branch only, before its values
                // are read.
                OddsTypeUtil.prepare(current);
                MatchIndex previous = null;
                //按BookId查找上一次的赔率
                for (MatchIndex old : list) {
                    if (current.getBookId().equals(old.getBookId())) {
                        previous = old;
                        break;
                    }
                }

                if (previous != null) {
                    // Field 1 compares the slash-form value for indexType 1 and the numeric form
                    // otherwise; fields 2 and 3 compare getValueForType1 and getValueForType2.
                    if (indexType == 1) {
                        if (!current.getOvalueSlash().equals(previous.getOvalueSlash())) {
                            current.flashing1 = true;
                            // startTime is set 3000 ms ahead and is shared by all three flags, so
                            // any changed field moves it to the same point.
                            current.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            current.flashing1 = false;
                        }
                    } else {
                        if (current.getOvalueNum() != previous.getOvalueNum()) {
                            current.flashing1 = true;
                            current.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            current.flashing1 = false;
                        }
                    }

                    if (!current.getValueForType1().equals(previous.getValueForType1())) {
                        current.flashing2 = true;
                        current.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        current.flashing2 = false;
                    }
                    if (!current.getValueForType2().equals(previous.getValueForType2())) {
                        current.flashing3 = true;
                        current.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        current.flashing3 = false;
                    }
                } else {
                    // A book missing from the previous list flashes each field whose value is not
                    // "-"; for example, values "0.5", "-" and "1.9" flash fields 1 and 3.
                    if (indexType == 1) {
                        if (!"-".equals(current.getOvalueSlash())) {
                            current.flashing1 = true;
                            current.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            current.flashing1 = false;
                        }
                    } else {
                        if (!"-".equals(current.getOvalueNum())) {
                            current.flashing1 = true;
                            current.startTime = System.currentTimeMillis() + 3000;
                        } else {
                            current.flashing1 = false;
                        }
                    }
                    if (!"-".equals(current.getValueForType1())) {
                        current.flashing2 = true;
                        current.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        current.flashing2 = false;
                    }
                    if (!"-".equals(current.getValueForType2())) {
                        current.flashing3 = true;
                        current.startTime = System.currentTimeMillis() + 3000;
                    } else {
                        current.flashing3 = false;
                    }
                }
            }
        }
        // The old list is replaced only after the comparison, because the loop reads the previous
        // rows; setindex then reapplies the stored pin to the new objects before the refresh.
        this.list = now;
        setindex();
        notifyDataSetChanged();
    }

    public interface OnCompanyClick {

        void onClick(View view);

    }

    static class ViewHolder {

        TextView textView;
        ImageView iv_radio;
        ImageView ivBack;

    }

}
