/*
 * Renders the drawable an image view currently holds into a bitmap at the drawable's own size,
 * inserts it into the device's image store, and shows a toast for each outcome.
 */
package app.shared.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Saves what an image view shows to the gallery.
 */
public class ImageSaver {
    public final Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public void save(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // A missing drawable, or one with no intrinsic size (a plain color reports -1), would give
        // an invalid bitmap size, so the save stops here.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            Toast.makeText(context, "图片未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // insertImage returns null when the insert fails, and that value picks the failure toast.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "weixin", null);
        Toast.makeText(context, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
