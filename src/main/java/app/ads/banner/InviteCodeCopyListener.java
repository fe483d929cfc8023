/*
 * Copies the user's invitation code to the system clipboard as plain text and confirms with a
 * toast, reaching the context through the owning UserInfoCallback's fragment.
 */
package app.ads.banner;

import app.ui.core.dialog.AlertDialogHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.norbedex.xsdazi.bean.UserMineBean;
import com.norbedex.xsdazi.fragment.MineFragment;

public class InviteCodeCopyListener implements View.OnClickListener{
	
	public final MineFragment.UserInfoCallback owner;
	public final UserMineBean.DataBean dataBean;
	 public InviteCodeCopyListener(MineFragment.UserInfoCallback owner, UserMineBean.DataBean dataBean) {
		this.owner = owner;
		this.dataBean = dataBean;
	}
	
	/**
	 * A null invitation code becomes the text "null" through string concatenation, and that text
	 * is what gets copied.
	 */
	@Override
	public void onClick(View v) {

		//获取剪贴板管理器：
		ClipboardManager cm = (ClipboardManager) owner.fragment.context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
		ClipData mClipData = ClipData.newPlainText("Label", dataBean.getInvitationCode()+"");
// 将ClipData内容放到系统剪贴板里。
		cm.setPrimaryClip(mClipData);
		AlertDialogHelper.AdBannerHelper.showToast(owner.fragment.context, "复制成功");
	}
}
