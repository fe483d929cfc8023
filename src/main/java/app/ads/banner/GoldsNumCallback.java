package app.ads.banner;

import a.n.a.d.c_2;

import app.ui.core.dialog.AlertDialogHelper;

import android.util.Log;

import com.norbedex.xsdazi.bean.GoldsNumBean;
import com.norbedex.xsdazi.fragment.AdFragment;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles the coin-award response. Code 100 adds a fixed 10 coins locally.
 */
public class GoldsNumCallback extends c_2 {
	public final AdFragment fragment;

	public GoldsNumCallback(AdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(Object o, Call call, Response response) {
		String s = (String) o;
		Log.e("ChouActivity", s + "10");
		GoldsNumBean chouBean = new Gson().fromJson(s,GoldsNumBean.class);
		if (chouBean.getCode()==100){
			// The stored count defaults to 0. For example, 30 becomes 40 and is written back
			// before the UI is notified.
			int num= (int) AlertDialogHelper.AdBannerHelper.getParam(fragment.requireContext(),"goldNum",0);
			num+=10;
			AlertDialogHelper.AdBannerHelper.setParam(fragment.requireContext(),"goldNum",num);

			AdFragment.onGoldAdded(fragment, 10);
		}else{
			AlertDialogHelper.AdBannerHelper.showToast(fragment.requireContext(),chouBean.getMsg() + "");
		}
	}
}
