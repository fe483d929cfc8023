/*
 * Callbacks that a dialog's owner implements for failure and for cancel.
 */
package app.ui.page.widget.dialog.callback;

public interface DialogActionCallback {
    void onFailure();

    void onCancel();
}
