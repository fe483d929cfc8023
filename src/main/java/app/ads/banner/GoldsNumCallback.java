/*
 * Handles the server reply for a gold award. The JSON string is parsed with Gson. Code 100 adds 10
 * to the locally stored goldNum count and shows the reward dialog, and any other code toasts the
 * server message.
 */
package app.ads.banner;

import app.net.http.callback.ResponseCallback;

import app.ui.core.dialog.AlertDialogHelper;

import android.util.Log;

import com.norbedex.xsdazi.bean.GoldsNumBean;
import com.norbedex.xsdazi.fragment.AdFragment;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

public class GoldsNumCallback extends ResponseCallback {
	public final AdFragment fragment;

	public GoldsNumCallback(AdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object o, Call call, Response response) {
		String s = (String) o;
		Log.e("ChouActivity", s + "10");
		GoldsNumBean goldsNumBean = new Gson().fromJson(s,GoldsNumBean.class);
		if (goldsNumBean.getCode()==100){
			// The stored count defaults to 0 when absent, so a first award stores 10, and a stored
			// 25 becomes 35.
			int num= (int) AlertDialogHelper.AdBannerHelper.getParam(fragment.requireContext(),"goldNum",0);
			num+=10;
			AlertDialogHelper.AdBannerHelper.setParam(fragment.requireContext(),"goldNum",num);

			AdFragment.showRewardDialog(fragment, 10);
		}else{
			AlertDialogHelper.AdBannerHelper.showToast(fragment.requireContext(),goldsNumBean.getMsg() + "");
		}
	}
}
