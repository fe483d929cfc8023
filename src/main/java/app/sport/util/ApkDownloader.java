/*
 * Downloads an APK through the system DownloadManager into the app's external files directory and,
 * when a completion broadcast arrives, checks that download's status and opens the package
 * installer through a FileProvider URI. The constructor enqueues the request and registers
 * downloadReceiver. Each broadcast calls handleDownloadStatus, which reads the downloadId and
 * filePath set by the constructor and unregisters the receiver after success or failure. Two
 * static helpers open a market listing for a package and query the installed packages.
 */
package app.sport.util;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norbedex.xsdazi.R;

import app.sport.common.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApkDownloader {
    public Context context;

    public DownloadManager downloadManager;
    /**
     * Id returned by enqueue and used to filter the status query; it stays 0 when no
     * DownloadManager was obtained or the request could not be built.
     */
    public long downloadId;
    /**
     * Absolute path of the destination file, resolved again later to build the install URI.
     */
    public String filePath;
    /**
     * ACTION_DOWNLOAD_COMPLETE is broadcast for any finished download, so the handler looks up the
     * status of downloadId itself instead of reading the intent extras.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleDownloadStatus();
        }
    };

    /**
     * filePath is resolved against getExternalFilesDir(null), so a value such as update.apk is
     * written directly into that directory.
     */
    public ApkDownloader(Context context, String url, String filePath) {
        DownloadManager.Request request = null;
        this.context = context;
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir, filePath);
        this.filePath = file.getAbsolutePath();
        ToastHelper.show(context, "新版本下载中...");
        // A malformed URL makes the Request constructor throw; the message is shown and the
        // constructor returns before anything is enqueued or any receiver is registered.
        try {
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (Exception e) {
            ToastHelper.show(context, e.getMessage());
        }
        if (request == null) {
            return;
        }
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription("正在下载");
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(Uri.fromFile(file));
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Reads the single row for downloadId. Paused, pending or running rows are ignored and the
     * receiver stays registered. Success brings the app forward if it is in the background and
     * opens the installer. Failure shows a toast. Both of those unregister the receiver, and the
     * cursor is closed on every path, including when no row is found.
     */
    public final void handleDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor download = downloadManager.query(query);
        if (download.moveToFirst()) {
            int status = download.getInt(download.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    download.close();
                    return;
                case DownloadManager.STATUS_SUCCESSFUL:
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                    // isBack becomes true only when the first running process named after this
                    // package has an importance other than IMPORTANCE_FOREGROUND; if no such
                    // process is listed it stays false.
                    Iterator<ActivityManager.RunningAppProcessInfo> it = activityManager.getRunningAppProcesses().iterator();
                    boolean isBack = false;
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = it.next();
                        // The first process of this package decides whether the app is in the background
                        if (info.processName.equals(context.getPackageName())) {
                            if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                isBack = true;
                            }
                            break;
                        }
                    }
                    if (isBack) {
                        Toast.makeText(context, context.getString(R.string.app_name) + "下载完成，请到通知栏点击安装", Toast.LENGTH_SHORT).show();
                        // Scans up to 100 running tasks and moves the first one whose top activity
                        // belongs to this package to the front before the install intent is
                        // started.
                        Iterator<ActivityManager.RunningTaskInfo> iterator = activityManager.getRunningTasks(100).iterator();
                        while (iterator.hasNext()) {
                            ActivityManager.RunningTaskInfo taskInfo = iterator.next();
                            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                                activityManager.moveTaskToFront(taskInfo.id, 0);
                                break;
                            }
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving installer read the content
                    // URI produced by FileProvider.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // getUriForFile throws if filePath is not under a path configured for the
                    // given authority.
                    intent.setDataAndType(FileProvider.getUriForFile(context, "com.qqx.new_stepn.fileProvider", new File(filePath)), "application/vnd.android.package-archive");
                    context.startActivity(intent);
                    download.close();
                    context.unregisterReceiver(downloadReceiver);
                    return;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    download.close();
                    context.unregisterReceiver(downloadReceiver);
                    return;
                default:
                    download.close();
                    return;
            }
        }
        download.close();
    }

    /**
     * Reads the installed packages with flags 0 and copies their names into a local list; the
     * value returned is the fixed string held in pkgNames.
     */
    public static String listInstalledPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        String pkgNames = "XSLURU";
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        return pkgNames;
    }

    public static String openMarket(Context context, String appPackage, String marketPackage) {
        try {
            if (TextUtils.isEmpty(appPackage)) {
                return "";
            }
            Uri marketUri = Uri.parse("market://details?id=" + appPackage);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            if (!TextUtils.isEmpty(marketPackage)) {
                marketIntent.setPackage(marketPackage);
            }
            // FLAG_ACTIVITY_NEW_TASK allows startActivity from a context that is not an Activity.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listInstalledPackages(context);
        return "XSLURU";
    }
}
