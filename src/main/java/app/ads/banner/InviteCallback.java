/*
 * Handles the reply to an invitation-code submission. The body is parsed into YaoQingBean by
 * AdErrorLogger.parseJson. Code 100 shows a success toast and closes the entry dialog, and other
 * codes toast the server message.
 */
package app.ads.banner;

import app.net.http.callback.ResponseCallback;

import app.common.log.helper.AdErrorLogger;
import app.ui.core.dialog.AlertDialogHelper;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.norbedex.xsdazi.bean.YaoQingBean;
import com.norbedex.xsdazi.fragment.MineFragment;

import okhttp3.Call;
import okhttp3.Response;

public class InviteCallback extends ResponseCallback {


	public final Context context;
	public final AlertDialog dialog;

	/**
	 * Only the context and the dialog are kept; the fragment is not stored.
	 */
	public InviteCallback(MineFragment fragment, Context context, AlertDialog dialog){
		this.context=context;
		this.dialog=dialog;
	}

	@Override
	public void onSuccess(Object o, Call call, Response response) {
		String s = (String) o;
		YaoQingBean yaoQingBean= (YaoQingBean) AdErrorLogger.parseJson("yaoqingma", s, s, YaoQingBean.class);
		if (yaoQingBean.getCode()==100){
			AlertDialogHelper.AdBannerHelper.showToast(context,"邀请成功");
			// The dialog may be null, in which case only the toast appears.
			if (dialog!=null)dialog.dismiss();
		}else{
			AlertDialogHelper.AdBannerHelper.showToast(context,yaoQingBean.getMsg()+"");
		}

	}
}
