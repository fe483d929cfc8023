/*
 * Handles a withdrawal reply. On code 100 it inflates dialog_ad into an AlertDialog announcing the
 * payout, wires both the close icon and the ok button to dismiss it, and shows it. Any other code
 * shows the server message in a standard dialog.
 */
package app.ads.banner;

import app.net.http.callback.ResponseCallback;

import app.common.log.helper.AdErrorLogger;
import app.ui.core.dialog.AlertDialogHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.bean.TiXianBean;
import com.norbedex.xsdazi.fragment.AdFragment;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawSuccessCallback extends ResponseCallback {
	public final AdFragment fragment;

	public WithdrawSuccessCallback(AdFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	@Override
	public void onSuccess(Object o, Call call, Response response) {
		String s = (String) o;

		TiXianBean tixianBean= (TiXianBean) AdErrorLogger.parseJson("ADFragment", s, s, TiXianBean.class);

		if (tixianBean.getCode()==100){
			View inflate= LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_ad,null,false);
			final AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.MyDialog).setView(inflate).create();
			// Back presses and outside taps don't close it, so the icon or the button is the only
			// way out.
			dialog.setCancelable(false);
			final TextView cancel = inflate.findViewById(R.id.ok);
			TextView title=inflate.findViewById(R.id.title);
			ImageView iv=inflate.findViewById(R.id.iv_close);
			title.setText("提现成功，大约几分钟到账，请去微信查看~");
			iv.setOnClickListener(new ConfirmDismissListener(dialog));
			cancel.setOnClickListener(new CancelDismissListener(dialog));
			// The button label switches to the confirm text whenever the raw reply string is
			// non-empty.
			if (!s.equals("")){
				cancel.setText("确认");
			}

			dialog.show();
		}else {
			AlertDialogHelper.AdBannerHelper.showDialog(fragment.requireContext(), tixianBean.getMsg() + "", "确认");
		}
	}
}
