/*
 * Handles the sign-in reply. On code 100 the home sign button gets its claimed label and stops
 * taking clicks, the sign flag is saved locally, and a success dialog is shown. Any other code is
 * ignored without feedback.
 */
package app.ads.banner;

import app.net.http.callback.ResponseCallback;

import app.common.log.helper.AdErrorLogger;
import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.bean.QianDaoBean;
import com.norbedex.xsdazi.fragment.HomeFragment;

import okhttp3.Call;
import okhttp3.Response;

public class SignInCallback extends ResponseCallback {

	public final HomeFragment fragment;

	public SignInCallback(HomeFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onSuccess(Object o, Call call, Response response) {
		String s = (String) o;
		QianDaoBean qianDaoBean = (QianDaoBean) AdErrorLogger.parseJson("HomeFragment", s, s, QianDaoBean.class);
		if (qianDaoBean.getCode() == 100) {
			fragment.signView.setText("今日已领取");
			fragment.signView.setClickable(false);
			// WithdrawListCallback reads this flag before it allows a withdrawal.
			AlertDialogHelper.AdBannerHelper.setParam(fragment.context,"sign",true);
			AlertDialogHelper.AdBannerHelper.showDialog(fragment.context,"签到成功", "去提现");
		}
	}

}
