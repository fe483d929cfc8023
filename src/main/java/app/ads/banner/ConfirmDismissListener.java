/*
 * Click listener that dismisses its AlertDialog; WithdrawSuccessCallback attaches it to the close
 * icon.
 */
package app.ads.banner;

import android.app.AlertDialog;
import android.view.View;

public final class ConfirmDismissListener implements View.OnClickListener {
	private final AlertDialog dialog;

	public ConfirmDismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View it) {
		this.dialog.dismiss();
	}
}
