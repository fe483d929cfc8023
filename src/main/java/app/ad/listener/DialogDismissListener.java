/*
 * Dismisses the AlertDialog given at construction whenever the view this listener is attached to
 * is clicked.
 */
package app.ad.listener;

import android.app.AlertDialog;
import android.view.View;

/**
 * 对话框关闭监听器
 */
 public final class DialogDismissListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
