/*
 * Shows two Trend records as a single list row holding four ring charts. Each record gets a
 * handicap chart of win, loss and draw counts and a chart of its XDW, XDA and XDD counts. Every
 * chart has a coloured summary line and shows its first count's share as a percentage. update
 * normalises the input so the adapter holds exactly two entries or none. getCount then yields one
 * row or zero, and getView binds entry 0 to the first pair of chart views and entry 1 to the
 * second.
 */
package analysis.adapter;

import app.network.AppConfig;
import app.skin.SkinManager;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleno.sports.baselib.api.entity.Trend;
import com.lorleno.sports.baselib.utils.ContextUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports7.chartlib.view.piechart.PieChart;

import base.BaseListAdapter;
import chart.PieEntry;
import common.DimenUtils;
import display.DensityUtils;
import skin.ResourceUtils;
import resources.R;
import span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class TrendChartAdapter extends BaseListAdapter {

    private String leftTitle;
    private String rightTitle;
    private List<Trend> trends;

    /**
     * Null titles are kept as empty strings.
     */
    public TrendChartAdapter(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        if (this.leftTitle == null) {
            this.leftTitle = "";
        }
        if (this.rightTitle == null) {
            this.rightTitle = "";
        }
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.rzr, parent, false);
    }

    @Override
    public int getCount() {
        // All trends collapse into a single row. That row appears only once update has stored a
        // non-empty list, which always has size two.
        return trends == null || trends.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rh0, parent, false);
            // Column titles are set only when the row is first inflated; a reused row keeps the
            // titles it already has.
            TextView leftTv = convertView.findViewById(R.id.m0g);
            TextView rightTv = convertView.findViewById(R.id.bji);
            if (leftTv != null) {
                leftTv.setText(AppConfig.TREND_FIRST_TITLE);
            }
            if (rightTv != null) {
                rightTv.setText(AppConfig.TREND_SECOND_TITLE);
            }
        }
        // Any exception thrown while binding the four charts is printed, and the row is returned
        // as bound up to that point.
        try {
            bindAsiaChart(convertView.findViewById(R.id.bjj), trends.get(0), true);
            bindWdlChart(convertView.findViewById(R.id.bjk), trends.get(0), true);

            bindAsiaChart(convertView.findViewById(R.id.bjh), trends.get(1), false);
            bindWdlChart(convertView.findViewById(R.id.bjy), trends.get(1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public void update(List<Trend> trends) {
        if (trends == null) {
            trends = new ArrayList<>();
        }

        // 当所有数据为空
        boolean isEmpty = true;
        for (Trend trend : trends) {
            if (trend != null) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            trends = new ArrayList<>();
        }

        // 不是两条数据时清空
        if (trends.size() != 2) {
            if (!trends.isEmpty()) {
                trends.clear();
            }
        }

        this.trends = trends;
        notifyDataSetChanged();
    }

    /**
     * XDW、XDA、XDD 数据饼图
     */
    private void bindWdlChart(View rootView, Trend trend, boolean isPrimary) {
        // A null trend is replaced by a new Trend so the chart is still drawn.
        if (trend == null) {
            trend = new Trend();
        }
        TextView summaryTv = rootView.findViewById(R.id.meu); // 统计
        TextView rateTv = rootView.findViewById(R.id.msx); // 百分比
        PieChart pieChart = rootView.findViewById(R.id.mev);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtils.toPx(rootView.getContext(), 10));
        pieChart.setBackColor(ResourceUtils.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));

        // Slices are ordered XDW, XDA, XDD to match the three colour triples below. The first
        // slice is red, and the other two share a colour that depends on the skin.
        List<PieEntry> items = new ArrayList<>();
        PieEntry entry1 = new PieEntry(NumberUtils.toFloat(trend.getXDW()), "");
        PieEntry entry2 = new PieEntry(NumberUtils.toFloat(trend.getXDA()), "");
        PieEntry entry3 = new PieEntry(NumberUtils.toFloat(trend.getXDD()), "");
        items.add(entry1);
        items.add(entry2);
        items.add(entry3);
        if (SkinManager.getInstance().isDefaultSkin()) {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}});
        } else {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255}});
        }

        pieChart.setData(items, null);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The summary lists XDW, XDD, then XDA, which differs from the slice order. Each count is
        // followed by its own label and colour.
        ssb.append(SpanUtils.colorText(trend.getXDW() + ContextUtils.getString(R.string.nv), 0xffff4343));
        ssb.append("    ");
        ssb.append(SpanUtils.colorText(trend.getXDD() + AppConfig.DRAW_TEXT, 0xff009900));
        ssb.append("    ");
        ssb.append(SpanUtils.colorText(trend.getXDA() + ContextUtils.getString(R.string.nu), 0xff4185ff));
        summaryTv.setText(ssb);

        SpannableStringBuilder rateSsb = new SpannableStringBuilder();
        int total = 0;
        for (PieEntry item : items) {
            total += item.getValue();
        }

        // The percentage is XDW over the sum of all three slices, truncated by the int cast. For
        // example, 3, 1 and 1 give 3 / 5 * 100 = 60%. With all counts zero, 0 / 0 is NaN in float
        // arithmetic, and the cast shows 0%.
        float ratio = NumberUtils.toFloat(trend.getXDW()) / total;
        ratio *= 100f;
        rateSsb.append(SpanUtils.colorText(((int) ratio) + "%", 0xfff26161)).append("\n");
        rateSsb.append(SpanUtils.sizeText(AppConfig.XD_RATE_LABEL, DimenUtils.toPx(8.0F)));
        rateTv.setText(rateSsb);

    }

    /**
     * 亚盘
     */
    private void bindAsiaChart(View rootView, Trend trend, boolean isPrimary) {
        if (trend == null) {
            trend = new Trend();
        }
        TextView summaryTv = rootView.findViewById(R.id.meu);
        TextView rateTv = rootView.findViewById(R.id.msx);
        PieChart pieChart = rootView.findViewById(R.id.mev);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtils.toPx(rootView.getContext(), 10));
        pieChart.setBackColor(ResourceUtils.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));

        // Slices are ordered win, loss, draw, while the summary below lists win, draw, loss. The
        // first slice is red, and the other two share a colour that depends on the skin.
        List<PieEntry> items = new ArrayList<>();
        PieEntry entry1 = new PieEntry(NumberUtils.toFloat(trend.getAsiaAllWin()), "");
        PieEntry entry2 = new PieEntry(NumberUtils.toFloat(trend.getAsiaAllLost()), "");
        PieEntry entry3 = new PieEntry(NumberUtils.toFloat(trend.getAsiaAllDraw()), "");
        items.add(entry1);
        items.add(entry2);
        items.add(entry3);
        if (SkinManager.getInstance().isDefaultSkin()) {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}});
        } else {
            pieChart.setArrColorRgb(new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255}});
        }
        pieChart.setData(items, null);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpanUtils.colorText(trend.getAsiaAllWin() + AppConfig.WIN_TEXT, 0xffff4343));
        ssb.append("    ");
        ssb.append(SpanUtils.colorText(trend.getAsiaAllDraw() + AppConfig.DRAW_TEXT, 0xff009900));
        ssb.append("    ");
        ssb.append(SpanUtils.colorText(trend.getAsiaAllLost() + AppConfig.LOSE_TEXT, 0xff4185ff));
        summaryTv.setText(ssb);

        SpannableStringBuilder rateSsb = new SpannableStringBuilder();
        int total = 0;
        for (PieEntry item : items) {
            total += item.getValue();
        }

        // The percentage is the win count's share of all three counts, cut to an int. For example,
        // 2 wins, 1 loss and 1 draw give 2 / 4 * 100 = 50%.
        float ratio = NumberUtils.toFloat(trend.getAsiaAllWin()) / total;
        ratio *= 100f;
        rateSsb.append(SpanUtils.colorText(((int) ratio) + "%", 0xfff26161)).append("\n");
        rateSsb.append(SpanUtils.sizeText(AppConfig.ASIA_RATE_LABEL, DimenUtils.toPx(8.0F)));
        rateTv.setText(rateSsb);
    }
}
