/*
 * Feeds a ViewPager carousel of up to six matches. Whenever any match exists, getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position onto the list with a modulo. Each
 * page is inflated fresh, kept in viewsByPosition until destroyItem removes it, and bound with the
 * time, league, team names passed through StringUtils.truncate, logos, and one odds value chosen
 * by buildPrimaryOdds. Because getItemPosition returns POSITION_NONE, calling setMatches, which
 * calls notifyDataSetChanged, makes the pager rebuild its pages.
 */
package com.lorleno.sports.qmty2.view.ui.adapter;

import app.network.AppConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.core.prefs.ImageLoader;

import dialog.DialogHelper;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.qmty2.entity.OdsBean;
import com.lorleno.sports.qmty2.model.entity.MatchItemWholeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.TextFormatter;

import res.DimenRes;
import res.IdRes2;
import res.LayoutRes;

public class AZPagerNewAdapter extends PagerAdapter {

    private List<MatchItemWholeBean> matches;
    private Map<Integer, View> viewsByPosition;
    /**
     * A pixel size read from the dp_24 dimension, used as both width and height for the two team
     * logos.
     */
    private int logoSize;

    public AZPagerNewAdapter() {
        viewsByPosition = new HashMap<>();
        matches = new ArrayList<>();
        logoSize = (int) ResourceUtils.getDimension(DimenRes.dp_24);
    }

    // Effectively endless paging; positions wrap around the match list
    @Override
    public int getCount() {
        // A null or empty list yields 0 pages, so instantiateItem never takes a modulo by zero.
        return matches == null || matches.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is identified by its own root view, which instantiateItem returns.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to recreate all pages after
        // notifyDataSetChanged, so replaced matches appear.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // The view is looked up by page position, dropped from the map and detached; any
            // exception is printed.
            View view = viewsByPosition.remove(position);
            container.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // The page is inflated without attaching and then added to the container explicitly below.
        View view = inflater.inflate(LayoutRes.item_match_pager, container, false);
        try {
            viewsByPosition.put(position, view);
            container.addView(view);

            // With 6 matches, page 13 gives 13 % 6 = 1 and shows the second match.
            int realPosition = position % matches.size();
            MatchItemWholeBean item = null;
            if (realPosition < matches.size()) {
                item = matches.get(realPosition);
            }

            if (item != null) {
                MatchItemWholeBean finalItem = item;
                // A tap opens DialogHelper with the match id, 1 and a fixed label.
                view.findViewById(IdRes2.match_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(finalItem != null) {
                            DialogHelper.show(v.getContext(),finalItem.getMatchId(),1,"有料");
                        }
                    }
                });

                TextView tv_time = view.findViewById(IdRes2.match_time);
                TextView league_name = view.findViewById(IdRes2.league_name);
                TextView oracleCount = view.findViewById(IdRes2.information_count);
                TextView team1 = view.findViewById(IdRes2.host_team_name);
                TextView team2 = view.findViewById(IdRes2.guest_team_name);
                ImageView team1_logo = view.findViewById(IdRes2.host_team_logo);
                ImageView team2_logo = view.findViewById(IdRes2.guest_team_logo);
                TextView oddsZC = view.findViewById(IdRes2.odds_value);

                // matchTime is turned into text, and formatTime parses it back as epoch
                // milliseconds.
                String time = formatTime(item.getMatchTime() + "");
                tv_time.setText(time);

                league_name.setText(item.getLeagueName());
                // The count view is hidden when the count is 0 or less, but its text is still set.
                oracleCount.setVisibility(item.getInformationCount() > 0 ? View.VISIBLE : View.GONE);
                oracleCount.setText("有料" + item.getInformationCount());

                String team1Name = item.getHostTeamName();
                String team2Name = item.getGuestTeamName();
                team1.setText(StringUtils.truncate(team1Name, 4));
                team2.setText(StringUtils.truncate(team2Name, 4));

                String url1 = item.getHostTeamLogo();
                // Both logos load at logoSize by logoSize.
                ImageLoader.loadResized(view.getContext(), url1, team1_logo, logoSize, logoSize);

                String url2 = item.getGuestTeamLogo();
                ImageLoader.loadResized(view.getContext(), url2, team2_logo, logoSize, logoSize);

                // Passing 1 selects the getters without the 0 suffix. Only column 2 is shown: the
                // handicap text for type 1, valueX for type 2 and the line for type 3.
                String[] odsColumns = buildPrimaryOdds(item, 1);
                oddsZC.setText(odsColumns[2]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Picks the first non-null odds entry of type 1, otherwise type 2, otherwise type 3. If none
     * matches, it returns four empty strings.
     */
    private String[] buildPrimaryOdds(MatchItemWholeBean item, int position) {
        if (item == null) {
            return new String[]{"", "", "", ""};
        }

        List<OdsBean> odsBeanList = item.getOds();
        OdsBean odsBean = null;
        for (OdsBean bean : odsBeanList) {
            if (bean != null && bean.getTypeId() == 1) {
                odsBean = bean;
                break;
            }
        }

        if (odsBean == null) {
            for (OdsBean bean : odsBeanList) {
                if (bean != null && bean.getTypeId() == 2) {
                    odsBean = bean;
                    break;
                }
            }
        }

        if (odsBean == null) {
            for (OdsBean bean : odsBeanList) {
                if (bean != null && bean.getTypeId() == 3) {
                    odsBean = bean;
                    break;
                }
            }
        }

        if (odsBean == null) {
            return new String[]{"", "", "", ""};
        }

        return buildOddsColumns(odsBean, position);
    }

    /**
     * Returns the columns [label, value1, middle, value2]. A position of 0 uses the getters with
     * the 0 suffix, and any other position uses the rest.
     */
    private String[] buildOddsColumns(OdsBean odsBean, float position) {
        if (odsBean.getTypeId() == 1) {
            float ovalue = position == 0 ? odsBean.getOvalue0Num() : odsBean.getOvalueNum();
            String value1 = position == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value2 = position == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();

            String ov_flag = "";
            String ov_text = "";
            // The sign is stored separately so the fraction tests below work on the magnitude.
            if (ovalue < 0) {
                ov_flag = "-";
                ovalue = ovalue * -1;
            }

            // Quarter fractions are exact in binary floats, so the == tests hold. For example,
            // -1.25 gives "-" with a = 1 and fraction 0.25, so "1/1.5" becomes "-1/1.5". Likewise
            // 2.75 gives "2.5/3" and 1.5 gives "1.5". Any other fraction leaves only the sign
            // before formatOdds.
            int a = (int) ovalue;
            if (a == ovalue) {
                ov_text = "" + a;
            } else if ((ovalue - a) == 0.5) {
                ov_text = (a + 0.5) + "";
            } else if ((ovalue - a) == 0.25) {
                ov_text = a + "/" + (a + 0.5);
            } else if ((ovalue - a) == 0.75) {
                ov_text = (a + 0.5) + "/" + (a + 1);
            }
            ov_text = ov_flag + ov_text;
            ov_text = TextFormatter.formatOdds(ov_text);

            return new String[]{"亚盘" + AppConfig.ODDS_LABEL_SUFFIX, value1, ov_text, value2};
        } else if (odsBean.getTypeId() == 2) {
            String valueX = position == 0 ? odsBean.getValue0ForTypeX() : odsBean.getValueForTypeX();
            String value1 = position == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value2 = position == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            return new String[]{AppConfig.WIN_DRAW_LOSE_LABEL, value1, valueX, value2};
        } else if (odsBean.getTypeId() == 3) {
            float ovalue = position == 0 ? odsBean.getOvalue0Num() : odsBean.getOvalueNum();
            String value1 = position == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value2 = position == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            // The middle column is String.valueOf(float): 2.5f prints "2.5" and 3f prints "3.0".
            return new String[]{AppConfig.getTotalGoalsLabel() + AppConfig.ODDS_LABEL_SUFFIX, value1, String.valueOf(ovalue), value2};
        } else {
            return new String[]{"", "", "", ""};
        }
    }

    private String formatTime(String timestamp) {
        try {
            // Non-numeric text makes Long.valueOf throw; the exception is printed and an empty
            // string is returned. Output is HH:mm in the device's default time zone.
            Date date = new Date(Long.valueOf(timestamp));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String time = format.format(date);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setMatches(List<MatchItemWholeBean> matches) {
        // Null becomes an empty list, so getCount returns 0.
        if(matches == null) {
            matches = new ArrayList<>();
        }
        try {
            // A list longer than five is cut to its first six entries with subList.
            if(matches.size() > 5) {
                matches = matches.subList(0,6);
            }
        } catch (Exception e) {
            e.printStackTrace();
            matches = new ArrayList<>();
        }
        this.matches = matches;
        notifyDataSetChanged();
    }
}
