package country;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.UserAreaNo;

import java.util.ArrayList;
import java.util.List;

import model.AreaCodeHelper;

/**
 * The phone area-code picker: a popup with a title, a subtitle and the list of countries and
 * regions (AreaCodeHelper); a tap hands the area to the listener and closes the popup. The picked
 * row is drawn in the selected colour, the others in the normal one.
 */
public class CountryCodePicker extends PopupWindow {

    public interface OnCountrySelectListener {
        void onCountrySelected(UserAreaNo areaNo);
    }

    private final List<UserAreaNo> areaList;
    private int selected = -1;

    private CountryCodePicker(final Builder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Activity activity = builder.activity;
        areaList = AreaCodeHelper.getAreaNos(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(text(activity, builder.title, builder.normalColor));
        root.addView(text(activity, builder.subtitle, builder.normalColor));
        List<String> rows = new ArrayList<>();
        for (UserAreaNo area : areaList) {
            rows.add(area.getZhName() + "  +" + area.getStateCode());
        }
        final ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(position == selected ? builder.selectedColor : builder.normalColor);
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            builder.listener.onCountrySelected(areaList.get(position));
            dismiss();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (360 * activity.getResources().getDisplayMetrics().density)));
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(builder.cancelable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView text(Activity activity, String value, int color) {
        TextView view = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, 0);
        view.setTextColor(color);
        view.setText(value);
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        return view;
    }

    public List<UserAreaNo> getAreaList() {
        return areaList;
    }

    public static class Builder {
        private final Activity activity;
        private final OnCountrySelectListener listener;
        private int normalColor = Color.GRAY;
        private int selectedColor = Color.BLUE;
        private String title;
        private String subtitle;
        private boolean cancelable = true;

        public Builder(Activity activity, OnCountrySelectListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setHighlightColor(int color) {
            return setSelectedColor(color);
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setPrimaryText(String text) {
            return setTitle(text);
        }

        public Builder setSubtitle(String text) {
            subtitle = text;
            return this;
        }

        public Builder setSecondaryText(String text) {
            return setSubtitle(text);
        }

        /** Whether a touch outside the popup closes it. */
        public Builder setCancelable(boolean value) {
            cancelable = value;
            return this;
        }

        public Builder setOutsideDismiss(boolean value) {
            return setCancelable(value);
        }

        public CountryCodePicker build() {
            return new CountryCodePicker(this);
        }
    }
}
