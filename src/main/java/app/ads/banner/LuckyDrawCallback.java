/*
 * Handles a lucky-draw reply. On code 100 it stores the won amount on the fragment, saves the
 * allowLTimes count, sets rewardAction to 1 and opens JiuActivity with the amount; other codes
 * show the server message in a dialog.
 */
package app.ads.banner;

import app.net.http.callback.ResponseCallback;

import app.common.log.helper.AdErrorLogger;
import app.ui.core.dialog.AlertDialogHelper;

import android.content.Intent;
import android.util.Log;

import com.norbedex.xsdazi.activity.ad.JiuActivity;
import com.norbedex.xsdazi.bean.ChouBean;
import com.norbedex.xsdazi.fragment.AdFragment;

import okhttp3.Call;
import okhttp3.Response;

public class LuckyDrawCallback extends ResponseCallback {

	public final AdFragment fragment;

	public LuckyDrawCallback(AdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object o, Call call, Response response) {
		String s = (String) o;
		ChouBean chouBean = (ChouBean) AdErrorLogger.parseJson("AdFragment", s, s, ChouBean.class);
		if (chouBean.getCode() == 100) {
			// The server amount is in hundredths, so 150 becomes 1.5; dividing by 100.0 keeps the
			// fraction that integer division would drop.
			fragment.amount =chouBean.getData().getAmount() / 100.0;
			AlertDialogHelper.AdBannerHelper.setParam(fragment.requireContext(),"allowLTimes",chouBean.getData().getAllowLTimes());
			fragment.rewardAction=1;
			Intent intent = new Intent(fragment.context, JiuActivity.class);
			Log.e("AdFragment", fragment.amount + "");
			intent.putExtra("num", fragment.amount);

			fragment. startActivity(intent);
		} else {
			AlertDialogHelper.AdBannerHelper.showDialog(fragment.requireContext(), chouBean.getMsg(), "去提现");
		}
	}
}
