/*
 * Builds the withdrawal screen from the tier-list reply. On code 100 it sorts the tiers by day
 * into a three-column grid, shows the total already withdrawn, and tracks the selected tier in
 * fragment.withdrawItem. It gates the withdraw button on the sign flag and the server allow value
 * before loading a rewarded video. Other codes toast the server message.
 */
package app.ads.banner;

import app.net.http.callback.ResponseCallback;

import app.common.log.helper.AdErrorLogger;
import app.ads.core.AdConfigHolder;
import app.sport.util.ClickThrottle;
import app.ui.core.dialog.AlertDialogHelper;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedex.xsdazi.adapter.DayMoneyAdapter;
import com.norbedex.xsdazi.bean.TiXianListBean;
import com.norbedex.xsdazi.fragment.AdFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawListCallback extends ResponseCallback {
	public final AdFragment fragment;

	public WithdrawListCallback(AdFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	@Override
	public void onSuccess(Object o, Call call, Response response) {
		String s = (String) o;
		TiXianListBean tiXianListBean= (TiXianListBean) AdErrorLogger.parseJson("ADFragment", s, s, TiXianListBean.class);

		if (tiXianListBean.getCode()==100){

			GridLayoutManager layoutManager = new GridLayoutManager(fragment.requireContext(), 3, RecyclerView.VERTICAL, false);

			fragment.recyclerView.setLayoutManager(layoutManager);

			List<TiXianListBean.DataBean.ListBean> list=tiXianListBean.getData().getList();
			// Items are sorted by day ascending, so the first item is the default selection. An
			// empty list selects nothing.
			Collections.sort(list, Comparator.comparing(TiXianListBean.DataBean.ListBean::getDay));
			fragment.withdrawItem =list.isEmpty() ? null : list.get(0);
			// The total is in hundredths, so 1250 shows as 12.5.
			fragment.withdrawnText.setText("已提现金额："+tiXianListBean.getData().getTotal()/100.0+"元");


			DayMoneyAdapter adapter = new DayMoneyAdapter(fragment.requireContext(), list, tiXianListBean.getData());
			fragment.recyclerView.setAdapter(adapter);
			// Selecting a tier marks only that item as clicked, updates withdrawItem and redraws
			// the list.
			adapter.setOnItemClickListener(position -> {
				for (int i = 0; i < list.size(); i++) {
					TiXianListBean.DataBean.ListBean listBean = list.get(i);
					if (i == position) {
						listBean.setClick(true);
						fragment.withdrawItem = list.get(i);
					} else {
						listBean.setClick(false);
					}
				}
				// A full refresh is used because the previously selected item must also be
				// redrawn, wherever it is.
				adapter.notifyDataSetChanged();
			});
			fragment.withdrawButton.setOnClickListener(v -> {

				// Rapid repeated taps are ignored, and so are taps with no tier to withdraw.
				if (ClickThrottle.isFastClick() || fragment.withdrawItem == null) {
					return;
				}
				// The sign flag defaults to false, so with no stored flag the user gets the
				// sign-in reminder.
				Boolean sign=(Boolean) AlertDialogHelper.AdBannerHelper.getParam(fragment.requireContext(),"sign",false);
				if (sign){
					// The allow value comes from the reply captured when the list loaded and is
					// not fetched again on each tap; 0 shows the already-withdrawn dialog.
					if (tiXianListBean.getData().getAllow()==0){
						AlertDialogHelper.AdBannerHelper.showDialog(fragment.requireContext(),"今日您已提现\n可以去抽奖赚取更多金币~","确认");
					}else {
						// rewardAction is set to 3, unlike the 1 set by LuckyDrawCallback, before
						// the video loads. An empty configs list would throw
						// IndexOutOfBoundsException here.
						fragment.rewardAction=3;
						fragment.loadRewardVideo(AdConfigHolder.configs.get(0).getJili());
					}


				}else {
					AlertDialogHelper.AdBannerHelper.showDialog(fragment.requireContext(),"今天您还未完成打签到\n请去首页签到","确认");
				}
			});



		}else{
			AlertDialogHelper.AdBannerHelper.showToast(fragment.requireContext(), tiXianListBean.getMsg() + "");
		}
	}
}
