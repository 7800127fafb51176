/*
 * Holds the state of one bottom navigation tab: the string and drawable resource ids that label
 * it, the layout, icon and title views that show it, the fragment it opens, its index and whether
 * it is selected. Only getters and setters touch the fields, so callers must keep the views and
 * the checked flag in step themselves.
 */
package com.lorleno.sports1.app.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

public class BotTab {

	/**
	 * Gson reads and writes this field under the JSON key titleId; drawableId below is mapped the
	 * same way under its own key.
	 */
	@SerializedName("titleId")
	private int titleId;

	@SerializedName("drawableId")
	private int drawableId;
	private LinearLayout botLl;
	private ImageView iconIv;
	private TextView titleTv;
	private Fragment fragment;

	private int position;
	private boolean checked;
	private View view;

	/**
	 * Leaves every field at zero, false or null; Gson can build instances through this
	 * constructor.
	 */
	public BotTab() { }

	/**
	 * The root view is the third argument, after the two resource ids, although it is stored last;
	 * callers passing arguments by position must follow this order.
	 */
	public BotTab(@StringRes int titleId, @DrawableRes int drawableId, View view, LinearLayout botLl, ImageView iconIv, TextView titleTv,
			Fragment fragment, int position, boolean checked) {
		super();
		this.titleId = titleId;
		this.drawableId = drawableId;
		this.botLl = botLl;
		this.iconIv = iconIv;
		this.titleTv = titleTv;
		this.fragment = fragment;
		this.position = position;
		this.checked = checked;
		this.view = view;
	}

	public LinearLayout getBotLl() {
		return botLl;
	}

	public int getDrawableId() {
		return drawableId;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public ImageView getIconIv() {
		return iconIv;
	}

	public int getPosition() {
		return position;
	}

	public int getTitleId() {
		return titleId;
	}

	public TextView getTitleTv() {
		return titleTv;
	}

	public View getView() {
		return view;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setBotLl(LinearLayout botLl) {
		this.botLl = botLl;
	}

	/**
	 * Only sets the flag; the icon and title views are not restyled here.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public void setIconIv(ImageView iconIv) {
		this.iconIv = iconIv;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}

	public void setTitleTv(TextView titleTv) {
		this.titleTv = titleTv;
	}

	public void setView(View view) {
		this.view = view;
	}

}
