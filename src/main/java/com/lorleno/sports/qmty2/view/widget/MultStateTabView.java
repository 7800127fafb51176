/*
 * Shows one match prediction as win, draw and lose cells, in one of four included layout variants:
 * a prophecy-only pair and a result pair, each split into play type 2 and play type 1 or 3.
 * setDetailData picks the variant from the prophecy result code and the odds bean's play type, and
 * makes it visible. It then fills that variant through helpers that all write into its
 * TabViewHolder. bindOdds writes the cell texts, showResultIcon, bindResultColors and
 * highlightProphecy set marks and colours, and bindLabel shows the status badge. The holders are
 * built once in initViews and reused on every call.
 */
package com.lorleno.sports.qmty2.view.widget;

import app.network.AppConfig;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleno.sports.qmty2.model.entity.MtlBallType;
import com.lorleno.sports.qmty2.model.entity.MultStateTabBean;
import com.lorleno.sports.qmty2.model.entity.ProphecyOdsVOBean;

import text.TextFormatter;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class MultStateTabView extends RelativeLayout {

    /**
     * Roots of the four included variants; each is hidden in initViews and only made visible by
     * setDetailData.
     */
    private View prophecyType2View;
    private View prophecyType1Or3View;

    private View type2View;
    private View type1Or3View;
    /**
     * One holder per variant root, so the child ids they share resolve inside the right variant.
     */
    private TabViewHolder type2Holder;
    private TabViewHolder type1Or3Holder;
    private TabViewHolder prophecyType1Or3Holder;
    private TabViewHolder prophecyType2Holder;
    /**
     * Kept for the colour lookups through getResources in the binding helpers.
     */
    private Context context;


    public MultStateTabView(Context context) {
        this(context, null);
    }

    /**
     * Children are built during construction, so setDetailData can be called as soon as the view
     * exists, whether it was created from code or XML.
     */
    public MultStateTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clearing first means the view holds exactly the one inflated root as its child.
        removeAllViews();
        // The parent is passed only so the root's XML layout params are applied; the root is then
        // added by hand as the single child.
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes.view_mult_state_tab, this, false);
        this.addView(root);

        type2View = root.findViewById(IdRes2.type2View);
        type1Or3View = root.findViewById(IdRes2.type1Or3View);

        prophecyType1Or3View = root.findViewById(IdRes2.prophecyType1Or3View);
        prophecyType2View = root.findViewById(IdRes2.prophecyType2View);


        // All four variants start GONE, and setDetailData reveals at most one per call.
        type2View.setVisibility(GONE);
        type1Or3View.setVisibility(GONE);

        prophecyType1Or3View.setVisibility(View.GONE);
        prophecyType2View.setVisibility(View.GONE);


        // Each holder constructor also hides that variant's hit, miss and result marks.
        type2Holder = new TabViewHolder(type2View);
        type1Or3Holder = new TabViewHolder(type1Or3View);
        prophecyType1Or3Holder = new TabViewHolder(prophecyType1Or3View);
        prophecyType2Holder = new TabViewHolder(prophecyType2View);

    }

    /**
     * Caches the child views of one variant root. The same ids are looked up under each root, so
     * every variant layout must contain all of them; a missing one yields null and the
     * setVisibility calls below would throw.
     */
    public static class TabViewHolder {
        View root;
        TextView winText;
        ImageView winHitMark;
        ImageView winMissMark;
        ImageView winMark;
        TextView drawText;
        ImageView drawHitMark;
        ImageView drawMissMark;
        ImageView drawMark;
        TextView loseText;
        ImageView loseHitMark;
        ImageView loseMissMark;
        ImageView loseMark;
        View container;
        TextView label;
        RelativeLayout winLayout, drawLayout, loseLayout;

        public TabViewHolder(View root) {
            this.root = root;

            winLayout = root.findViewById(IdRes2.typeWinLayout);
            drawLayout = root.findViewById(IdRes2.typeDrawLayout);
            loseLayout = root.findViewById(IdRes2.typeLoseLayout);


            winText = root.findViewById(IdRes2.typeWinText);
            winHitMark = root.findViewById(IdRes2.typeWinHitMark);
            winMissMark = root.findViewById(IdRes2.typeWinMissMark);
            winMark = root.findViewById(IdRes2.typeWinMark);
            // Marks start INVISIBLE, which keeps their space in the layout, until showResultIcon
            // or bindResultColors turns one on.
            winHitMark.setVisibility(View.INVISIBLE);
            winMissMark.setVisibility(View.INVISIBLE);
            winMark.setVisibility(View.INVISIBLE);


            drawHitMark = root.findViewById(IdRes2.typeDrawHitMark);
            drawMissMark = root.findViewById(IdRes2.typeDrawMissMark);
            drawText = root.findViewById(IdRes2.typeDrawText);
            drawMark = root.findViewById(IdRes2.typeDrawMark);

            drawMark.setVisibility(View.INVISIBLE);
            drawHitMark.setVisibility(View.INVISIBLE);
            drawMissMark.setVisibility(View.INVISIBLE);

            loseText = root.findViewById(IdRes2.typeLoseText);
            loseHitMark = root.findViewById(IdRes2.typeLoseHitMark);
            loseMissMark = root.findViewById(IdRes2.typeLoseMissMark);
            loseMark = root.findViewById(IdRes2.typeLoseMark);
            loseHitMark.setVisibility(View.INVISIBLE);
            loseMissMark.setVisibility(View.INVISIBLE);
            loseMark.setVisibility(View.INVISIBLE);

            // container and label form the status badge that bindLabel fills.
            container = root.findViewById(IdRes2.prophecyRoot);
            label = root.findViewById(IdRes2.prophecyText);

        }
    }


    /**
     * Returns ptResult-style comparison of the second argument against the first by calling equals
     * on the second argument, so that one must be non-null; bindResultColors passes ptResult in
     * that position.
     */
    private boolean isEqual(String ptResult, String result) {
        return result.equals(ptResult);
    }


    //显示结果对勾
    private void showResultIcon(String result, boolean hasDraw, TabViewHolder holder) {
        // A null or empty result leaves all marks as they are. Only the cell matching the actual
        // result gets its mark, and an unknown value changes nothing.
        if (!TextUtils.isEmpty(result)) {
            if (MtlBallType.PreResultType.WIN.equals(result)) {
                holder.winMark.setVisibility(View.VISIBLE);
            } else if (MtlBallType.PreResultType.DRAW.equals(result)) {
                // Without a draw option (hasDraw false, as for play types 1 and 3), a DRAW result
                // keeps the draw mark hidden.
                if (hasDraw) {
                    holder.drawMark.setVisibility(View.VISIBLE);
                } else {
                    holder.drawMark.setVisibility(View.INVISIBLE);
                }

            } else if (MtlBallType.PreResultType.LOSE.equals(result)) {
                holder.loseMark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets text, text colour and background, and makes the container visible.
     */
    private void bindCell(View container, TextView label, String text, int containerBackgroundResId, int labelColor, TabViewHolder viewHolder) {
        container.setVisibility(View.VISIBLE);
        label.setText(text);
        label.setTextColor(labelColor);
        container.setBackgroundResource(containerBackgroundResId);
    }


    /**
     * Colours only the predicted cell by whether the prediction matched the actual result: a red
     * background with light text on a match, a grey background with dark text otherwise. The other
     * cells are not touched. An empty result does nothing, and the RUN result instead applies the
     * orange prediction highlight.
     */
    private void bindResultColors(String result, String ptResult, TabViewHolder holder, boolean hasDraw) {
        if (!TextUtils.isEmpty(result)) {
            if (result.equals(MtlBallType.ResultType.RUN)) {
                //走的情况，预言结果高亮
                highlightProphecy(ptResult, holder, hasDraw);

            } else {
                // Example: result WIN with ptResult WIN gives true, so the win cell turns bg_red;
                // result LOSE with ptResult WIN gives false, so the win cell turns grey.
                boolean equal = isEqual(result, ptResult);
                if (MtlBallType.PreResultType.WIN.equals(ptResult)) {
                    //主胜
                    if (equal) {

                        holder.winHitMark.setVisibility(View.VISIBLE);

                        holder.winHitMark.setVisibility(View.GONE);
                        holder.winLayout.setBackgroundResource(DrawableRes.bg_red);
                        holder.winText.setTextColor(context.getResources().getColor(ColorRes.color_ffa4a4));
                    } else {
                        holder.winMissMark.setVisibility(View.VISIBLE);

                        holder.winMissMark.setVisibility(View.GONE);
                        holder.winLayout.setBackgroundResource(DrawableRes.bg_666666_rc2);
                        holder.winText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
                    }
                } else if (MtlBallType.PreResultType.DRAW.equals(ptResult)) {
                    // Layouts without a draw option skip a DRAW prediction entirely.
                    if (!hasDraw) {
                        return;
                    }
                    //平局
                    if (equal) {

                        holder.drawHitMark.setVisibility(View.VISIBLE);

                        holder.drawHitMark.setVisibility(View.GONE);
                        holder.drawLayout.setBackgroundResource(DrawableRes.bg_red);
                        holder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_ffa4a4));
                    } else {
                        holder.drawMissMark.setVisibility(View.VISIBLE);

                        holder.drawMissMark.setVisibility(View.GONE);
                        holder.drawLayout.setBackgroundResource(DrawableRes.bg_666666_rc2);
                        holder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
                    }
                } else if (MtlBallType.PreResultType.LOSE.equals(ptResult)) {
                    //客胜
                    if (equal) {

                        holder.loseHitMark.setVisibility(View.VISIBLE);

                        holder.loseHitMark.setVisibility(View.GONE);
                        holder.loseLayout.setBackgroundResource(DrawableRes.bg_red);
                        holder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_ffa4a4));
                    } else {
                        holder.loseMissMark.setVisibility(View.VISIBLE);

                        holder.loseMissMark.setVisibility(View.GONE);
                        holder.loseLayout.setBackgroundResource(DrawableRes.bg_666666_rc2);
                        holder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
                    }
                }
            }
        }
    }

    //预言结果高亮显示(背景 & 字)
    private void highlightProphecy(String ptResult, TabViewHolder holder, boolean hasDraw) {
        // An empty ptResult leaves the cells unchanged. Otherwise every cell is first reset to the
        // grey background and text, and then the predicted cell is repainted orange. The reset has
        // to come first, or it would overwrite the orange. The draw cell is only reset when
        // hasDraw is true.
        if (!TextUtils.isEmpty(ptResult)) {
            holder.winLayout.setBackgroundResource(DrawableRes.bg_999999_rc2);
            if (hasDraw) {
                holder.drawLayout.setBackgroundResource(DrawableRes.bg_999999_rc2);
                holder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_999999));
            }
            holder.loseLayout.setBackgroundResource(DrawableRes.bg_999999_rc2);

            holder.winText.setTextColor(context.getResources().getColor(ColorRes.color_999999));
            holder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_999999));
            if (MtlBallType.PreResultType.WIN.equals(ptResult)) {
                //主胜
                holder.winLayout.setBackgroundResource(DrawableRes.bg_ff6b00_rc2);
                holder.winText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
            } else if (MtlBallType.PreResultType.DRAW.equals(ptResult)) {

                //平局
                holder.drawLayout.setBackgroundResource(DrawableRes.bg_ff6b00_rc2);
                holder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
            } else if (MtlBallType.PreResultType.LOSE.equals(ptResult)) {

                //客胜
                holder.loseLayout.setBackgroundResource(DrawableRes.bg_ff6b00_rc2);
                holder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
            }
        }

    }

    /**
     * Maps the prophecy result code to a badge. "1" and "2" use the hit and half-hit labels with a
     * red outline. "3" and "4" use the miss and half-miss labels with a dark outline. "5" uses a
     * fixed label with a green outline.
     */
    private void bindLabel(String valueResult, TabViewHolder viewHolder) {

        // The badge is hidden first, so null or any code outside 1 to 5 leaves no badge; only
        // bindCell makes it visible again.
        viewHolder.container.setVisibility(View.GONE);

        if ("1".equals(valueResult)) {
            bindCell(viewHolder.container, viewHolder.label, AppConfig.hitLabel, DrawableRes.bg_red_stroke, context.getResources().getColor(ColorRes.color_fa4e4e), viewHolder);
        } else if ("2".equals(valueResult)) {
            bindCell(viewHolder.container, viewHolder.label, AppConfig.halfHitLabel, DrawableRes.bg_red_stroke, context.getResources().getColor(ColorRes.color_fa4e4e), viewHolder);
        } else if ("3".equals(valueResult)) {
            bindCell(viewHolder.container, viewHolder.label, AppConfig.missLabel, DrawableRes.bg_333333_stroke, context.getResources().getColor(ColorRes.color_1e1e1e), viewHolder);
        } else if ("4".equals(valueResult)) {
            bindCell(viewHolder.container, viewHolder.label, AppConfig.halfMissLabel, DrawableRes.bg_333333_stroke, context.getResources().getColor(ColorRes.color_1e1e1e), viewHolder);
        } else if ("5".equals(valueResult)) {
            bindCell(viewHolder.container, viewHolder.label, "走", DrawableRes.bg_green_stroke, context.getResources().getColor(ColorRes.color_559b05), viewHolder);
        }
    }

    /**
     * Writes the three odds texts according to the bean's play type, passing each value through
     * TextFormatter.formatOdds. Type 2 prefixes all three cells with fixed labels. Type 1 prefixes
     * only the outer two and shows the draw odds bare. Type 3 uses the BIG and SMALL heads and
     * takes the middle value from getHp instead of getDraw. A null bean, an empty play type or any
     * other value leaves the texts unchanged.
     */
    private void bindOdds(MultStateTabBean detail, TabViewHolder viewHolder) {

        ProphecyOdsVOBean prophecyOdsVOBean = detail.getProphecyOdsVOBean();
        if (prophecyOdsVOBean != null) {
            String playType = prophecyOdsVOBean.getPlayType();
            if (!TextUtils.isEmpty(playType)) {
                if ("2".equals(playType)) {
                    ProphecyOdsVOBean proVO = detail.getProphecyOdsVOBean();
                    if (proVO == null) {
                        return;
                    }
                    String win = proVO.getWin();
                    String hp = proVO.getDraw();
                    String lose = proVO.getLose();
                    viewHolder.winText.setText("胜 " + TextFormatter.formatOdds(win));
                    viewHolder.drawText.setText("平 " + TextFormatter.formatOdds(hp));
                    viewHolder.loseText.setText("负 " + TextFormatter.formatOdds(lose));
                } else if ("1".equals(playType)) {
                    ProphecyOdsVOBean proVO = detail.getProphecyOdsVOBean();
                    if (proVO == null) {
                        return;
                    }
                    String win = proVO.getWin();
                    String hp = proVO.getDraw();
                    String lose = proVO.getLose();
                    viewHolder.winText.setText("主 " + TextFormatter.formatOdds(win));
                    viewHolder.drawText.setText(TextFormatter.formatOdds(hp));
                    viewHolder.loseText.setText("客 " + TextFormatter.formatOdds(lose));
                } else if ("3".equals(playType)) {//大小球
                    ProphecyOdsVOBean proVO = detail.getProphecyOdsVOBean();
                    if (proVO == null) {
                        return;
                    }
                    String win = proVO.getWin();
                    String hp = proVO.getHp();
                    String lose = proVO.getLose();
                    viewHolder.winText.setText(MtlBallType.HeadType.BIG + TextFormatter.formatOdds(win));
                    viewHolder.drawText.setText(TextFormatter.formatOdds(hp));
                    viewHolder.loseText.setText(MtlBallType.HeadType.SMALL + TextFormatter.formatOdds(lose));

                }
            }
        }
    }


    /**
     * Codes "6" and "0" show a prophecy-only variant: the odds plus the orange highlight on the
     * predicted cell, with no result mark or badge. Any other code shows the result variant, which
     * adds the result mark, the status badge and the match or miss colours. Play type "2" is bound
     * with hasDraw true, and "1" and "3" with hasDraw false.
     */
    public void setDetailData(MultStateTabBean detail) {

        String plyResult = detail.getProphecyResult();
        String result = detail.getResult();
        String ptResult = detail.getPtResult();
        // Defaults to empty, so a missing odds bean matches no branch below and no variant is
        // shown.
        String playType = "";
        ProphecyOdsVOBean prophecyOdsVOBean = detail.getProphecyOdsVOBean();
        if (prophecyOdsVOBean != null) {
            playType = prophecyOdsVOBean.getPlayType();
        }
        if ("6".equals(plyResult) || "0".equals(plyResult)) {
            if (playType.equals("2")) {
                prophecyType2View.setVisibility(View.VISIBLE);
                bindOdds(detail, prophecyType2Holder);
                highlightProphecy(ptResult, prophecyType2Holder, true);
            } else if (playType.equals("1") || playType.equals("3")) {
                prophecyType1Or3View.setVisibility(View.VISIBLE);
                bindOdds(detail, prophecyType1Or3Holder);
                highlightProphecy(ptResult, prophecyType1Or3Holder, false);
            }
        } else {
            if (playType.equals("2")) {
                type2View.setVisibility(View.VISIBLE);
                showResultIcon(result, true, type2Holder);
                bindOdds(detail, type2Holder);
                bindLabel(plyResult, type2Holder);
                bindResultColors(result, ptResult, type2Holder, true);
            } else if (playType.equals("1") || playType.equals("3")) {
                type1Or3View.setVisibility(View.VISIBLE);
                showResultIcon(result, false, type1Or3Holder);
                bindOdds(detail, type1Or3Holder);
                bindLabel(plyResult, type1Or3Holder);
                bindResultColors(result, ptResult, type1Or3Holder, false);
            }
        }
    }

}
