/*
 * Bottom-sheet dialog that shows five share targets in a four-column grid and shows a toast with
 * that target's tip text when one is tapped. onCreate sets the layout and window and then calls
 * initViews, which builds the list before bindListeners wires the item and cancel clicks, so the
 * adapter exists by the time its listener is set.
 */
package com.lorleno.sports.qmty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.qmty1.ui.home.adapter.InfoShareAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.InfoShareBean;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * 资讯分享页面
 */
public class InfoShareDialog extends Dialog{

	private Context context;

	private InfoShareAdapter shareAdapter;

	private TextView cancelView;

	protected InfoShareDialog(Context context) {
		super(context, DialogStyleRes.common_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_info_share);
		// Any failure in window setup or view lookup is only printed, which leaves the dialog
		// without a working list or cancel button.
		try {
			setCanceledOnTouchOutside(true);
			Window window = getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			// Anchored to the bottom at full width, with the bottom slide animation style.
			lp.gravity = Gravity.BOTTOM;
			lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(lp);
			window.setWindowAnimations(DialogStyleRes.dialog_bottom);
			initViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		RecyclerView shareList=findViewById(IdRes2.rv_share);
		cancelView=findViewById(IdRes2.tv_cancel);

		GridLayoutManager layoutManager=new GridLayoutManager(context,4);
		shareList.setLayoutManager(layoutManager);
		List<InfoShareBean> items=createShareItems();
		shareAdapter=new InfoShareAdapter(items);
		shareList.setAdapter(shareAdapter);

		bindListeners();
	}

	private void bindListeners() {
		shareAdapter.setOnItemChildClickListener((adapter, view, position)->{
			onItemChildClick(adapter,view,position);
		});

		cancelView.setOnClickListener(v -> onCloseClick(v));
	}

	private void onCloseClick(View view) {
		dismiss();
	}

	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only clicks on the child view with id share_item react; other child clicks are ignored.
		if (view.getId()==IdRes2.share_item){
			Object item=adapter.getItem(position);
			if (!(item instanceof InfoShareBean)){
				return;
			}
			InfoShareBean bean=(InfoShareBean)item;
			int id= bean.getId();
			Context context = this.context;
			int resId;
			// Ids 1 to 4 each have their own tip, while 5 and any other id fall back to the
			// default tip.
			switch (id){
				case 1:
					resId= StringRes.share_tip_first;
					break;
				case 2:
					resId= StringRes.share_tip_second;
					break;
				case 3:
					resId= StringRes.share_tip_third;
					break;
				case 4:
					resId= StringRes.share_tip_fourth;
					break;
				case 5:
					resId= StringRes.share_tip_default;
					break;
				default:
					resId= StringRes.share_tip_default;
					break;
			}
			String toast= ResourceUtils.getString(resId);
			ToastUtils.show(context,toast,Toast.LENGTH_SHORT);
		}
	}

	private List<InfoShareBean> createShareItems() {
		List<InfoShareBean> datas=new ArrayList<>();
		// Ids run from 1 through 5 to match the switch cases, so the grid shows four items in the
		// first row and one in the second.
		for (int i=1; i<=5; i++){
			InfoShareBean bean=new InfoShareBean();
			bean.setId(i);
			datas.add(bean);
		}
		return datas;
	}

}
