package com.lorleno.sports.qmty2.view.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.qmty2.entity.MaterialMatch;
import com.lorleno.sports.qmty2.entity.OdsBean;


import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.lorleno.sports.baselib.utils.NumberUtils;

import res.ColorRes;
import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

import shape.ShapeBuilder;

public class MaterialMatchSelectAdapter extends BaseQuickAdapter<MaterialMatch, BaseViewHolder> {

    /**
     * Formats the match time in convert; it is built once with the device's default locale.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Corner radius of the league tag, 2dp converted to pixels in the constructor.
     */
    private float spacing = 0;
    /**
     * Measures team names off screen at the sp_14 text size, so widths can be compared with
     * sevenCharWidth.
     */
    private Paint textPaint;
    // 以七个汉字的宽度作为队名是否需要截断的判断依据
    private int sevenCharWidth = -1;

    /**
     * When false, every row's check box is GONE; the item's selected state is still pushed to it.
     */
    private boolean selectable;

    /**
     * Sets up the paint and the seven-character reference width once, so each bind only measures
     * the team names.
     */
    public MaterialMatchSelectAdapter() {
        super(LayoutRes.rqq);
        spacing = ViewUtils.INSTANCE.dp2px(2f);
        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenRes.sp_14));
        sevenCharWidth = (int) textPaint.measureText("啊啊啊啊啊啊啊");
    }

    /**
     * Skips all text binding when the item is null, but still registers the check box click so the
     * row stays tappable.
     */
    @Override
    protected void convert(BaseViewHolder helper, MaterialMatch item, int position) {
        ImageView ivCheck = helper.itemView.findViewById(IdRes2.mri);
        ivCheck.setVisibility(selectable ? View.VISIBLE : View.GONE);
        if (item != null) {
            ivCheck.setSelected(item.isSelected());
        }
        if (item != null) {
            setTextById(helper.itemView, IdRes2.mrr, DateUtils3.formatTime(item.getMatchTime(), timeFormat));
            setTextById(helper.itemView, IdRes2.mro, item.getJcRound());

            // Cleans the league name and keeps at most 4 characters before it is drawn on the
            // coloured tag.
            setTextById(helper.itemView, IdRes2.mrl, StringUtils.truncate(StringUtils.cleanText(item.getLeagueName()), 4));
            // Shape type 0 with four equal radii gives a rounded rectangle, filled with the league
            // colour; grey_bb is passed to parseColor as the fallback.
            new ShapeBuilder().setShapeType(0)
                    .setTopLeftRadius(spacing)
                    .setTopRightRadius(spacing)
                    .setBottomLeftRadius(spacing)
                    .setBottomRightRadius(spacing)
                    .setSolidColor(ShapeBuilder.parseColor(item.getLeagueColor(), ContextCompat.getColor(helper.itemView.getContext(), ColorRes.grey_bb)))
                    .applyTo(helper.itemView.findViewById(IdRes2.mrl));

            // An empty label makes the view INVISIBLE rather than GONE, so the row layout does not
            // shift.
            String infoCount = buildInfoLabel(item.getInformationCount());
            setTextById(helper.itemView, IdRes2.mr4, infoCount);
            setViewVisible(helper.itemView, IdRes2.mr4, !TextUtils.isEmpty(infoCount));

            bindHostTeam(item, helper.itemView);
            bindGuestTeam(item, helper.itemView);
            bindOdds(item.getOds(), helper.itemView);
        }

        // 选择框点击事件
        helper.addOnClickListener(IdRes2.mri);
    }


    /**
     * Changes check box visibility for all rows at once through a full rebind.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    /**
     * A count of 3 gives "有料3"; zero or a negative count gives "", which hides the view in
     * convert.
     */
    private String buildInfoLabel(int infoCount) {
        if (infoCount > 0) {
            return "有料" + infoCount;
        }
        return "";
    }

    /**
     * Does nothing when the id is missing or is not a TextView; null text is shown as empty.
     */
    private void setTextById(View itemView, int id, String text) {
        if (itemView != null) {
            View view = itemView.findViewById(id);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(StringUtils.nullToEmpty(text));
            }
        }
    }

    /**
     * Uses INVISIBLE, not GONE, so hidden views keep their space.
     */
    public void setViewVisible(View itemView, int id, boolean visible) {
        View zhifu = itemView.findViewById(id);
        if (zhifu != null) {
            zhifu.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Only names longer than 7 characters are checked. If such a name's measured width differs
     * from sevenCharWidth by more than 5 px, the mr0 image is shown and the text is cut by
     * ellipsizeToWidth. Otherwise the image is GONE and the full name stays.
     */
    private void bindHostTeam(MaterialMatch item, View itemView) {
        if (item != null) {
            TextView tvHomeTeam = itemView.findViewById(IdRes2.mrt);
            ImageView ivHomeTeam = itemView.findViewById(IdRes2.mr0);
            TextView tvHomeRank = itemView.findViewById(IdRes2.mrw);

            String hostTeamName = StringUtils.cleanText(item.getHostTeamName());
            tvHomeTeam.setText(hostTeamName);

            if (!TextUtils.isEmpty(hostTeamName) && hostTeamName.length() > 7) {
                float nameWidth = textPaint.measureText(hostTeamName);
                if (sevenCharWidth > 0 && nameWidth > 0 && Math.abs(sevenCharWidth - nameWidth) > 5) {
                    ivHomeTeam.setVisibility(View.VISIBLE);
                    String nameEnds = ellipsizeToWidth(textPaint, sevenCharWidth, hostTeamName);
                    tvHomeTeam.setText(nameEnds);
                } else {
                    ivHomeTeam.setVisibility(View.GONE);
                }
            } else {
                ivHomeTeam.setVisibility(View.GONE);
            }

            // A rank "3" is shown as "[3]"; a null or empty rank hides the rank view and clears
            // its text.
            String orderHome = StringUtils.nullToEmpty(item.getHostTeamRank());
            String textHome = "";
            if (TextUtils.isEmpty(orderHome)) {
                tvHomeRank.setVisibility(View.GONE);
            } else {
                tvHomeRank.setVisibility(View.VISIBLE);
                textHome = "[" + orderHome + "]";
            }
            tvHomeRank.setText(textHome);
        }
    }

    /**
     * Mirrors bindHostTeam for the guest side, using the mr8 image and the mrm and mrf text views.
     */
    private void bindGuestTeam(MaterialMatch item, View itemView) {
        if (item != null) {
            TextView tvAwayTeam = itemView.findViewById(IdRes2.mrm);
            ImageView ivAwayTeam = itemView.findViewById(IdRes2.mr8);
            TextView tvAwayRank = itemView.findViewById(IdRes2.mrf);

            String guestTeamName = StringUtils.cleanText(item.getGuestTeamName());
            tvAwayTeam.setText(guestTeamName);

            if (!TextUtils.isEmpty(guestTeamName) && guestTeamName.length() > 7) {
                float nameWidth = textPaint.measureText(guestTeamName);
                if (sevenCharWidth > 0 && nameWidth > 0 && Math.abs(sevenCharWidth - nameWidth) > 5) {
                    ivAwayTeam.setVisibility(View.VISIBLE);
                    String nameEnds = ellipsizeToWidth(textPaint, sevenCharWidth, guestTeamName);
                    tvAwayTeam.setText(nameEnds);
                } else {
                    ivAwayTeam.setVisibility(View.GONE);
                }
            } else {
                ivAwayTeam.setVisibility(View.GONE);
            }

            String orderAway = StringUtils.nullToEmpty(item.getGuestTeamRank());
            String textAway = "";
            if (TextUtils.isEmpty(orderAway)) {
                tvAwayRank.setVisibility(View.GONE);
            } else {
                tvAwayRank.setVisibility(View.VISIBLE);
                textAway = "[" + orderAway + "]";
            }
            tvAwayRank.setText(textAway);
        }
    }

    /**
     * Cuts text to about maxWidth pixels, allowing 5 px of slack. Text of 7 characters or fewer
     * comes back unchanged.
     */
    private String ellipsizeToWidth(Paint paint, int maxWidth, String text) {
        if (paint == null || TextUtils.isEmpty(text)) return text;

        if (text.length() <= 7) {
            return text;
        }
        // Starts from the first seven characters. If they already reach within 5 px of maxWidth or
        // exceed it, they are returned as they are.
        String normStart = StringUtils.takeFirst(text, 7);

        float textLength = paint.measureText(normStart);
        if (Math.abs(textLength - maxWidth) <= 5 || textLength > maxWidth) {
            return normStart;
        }

        String newName = normStart;
        try {
            // Adds the widths of the following characters one at a time. With maxWidth 200 and a
            // running width of 190, a 12 px character gives 202, so the name built so far is
            // returned without that character.
            for (int index = 7; index < text.length(); index++) {
                String charString = "" + text.charAt(index);
                float charLength = paint.measureText(charString);

                textLength += charLength;
                if (Math.abs(textLength - maxWidth) <= 5 || textLength > maxWidth) {
                    return newName;
                } else {
                    newName += charString;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached only when every character fits, so the full text is returned.
        return text;
    }

    /**
     * Hides all three odds views first, so a recycled row with no usable odds shows nothing stale.
     */
    private void bindOdds(List<OdsBean> ods, View itemView) {
        setViewVisible(itemView, IdRes2.mrx, false);
        setViewVisible(itemView, IdRes2.mrb, false);
        setViewVisible(itemView, IdRes2.mrc, false);
        if (ods != null && !ods.isEmpty()) {
            OdsBean odsBean = null;
            // Only the first non-null entry in the list is shown; later entries are ignored.
            for (OdsBean bean : ods) {
                if (bean != null) {
                    odsBean = bean;
                    break;
                }
            }

            if (odsBean != null) {
                String strNumber = "";
                odsBean.getOvalueNum();
                // The middle value is filled only for type ids 1 and 13. For other types it stays
                // "" but its view is still made visible.
                if (odsBean.getTypeId() == 1 || odsBean.getTypeId() == 13) {
                    strNumber = odsBean.getOvalueNum() + "";
                    strNumber = StringUtils.formatNumber(strNumber);
                }
                setTextById(itemView, IdRes2.mrx, NumberUtils.formatValue(odsBean.getValueForType1()));
                setTextById(itemView, IdRes2.mrb, strNumber);
                setTextById(itemView, IdRes2.mrc, NumberUtils.formatValue(odsBean.getValueForType2()));
                setViewVisible(itemView, IdRes2.mrx, true);
                setViewVisible(itemView, IdRes2.mrb, true);
                setViewVisible(itemView, IdRes2.mrc, true);
            }
        }
    }
}
