/*
 * Checks that building an ApkDownloader at once queues one DownloadManager request for the given
 * address. It also checks that openMarket starts a market details intent for a package and starts
 * nothing when the package name is empty.
 */
package app.sport.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloaderTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a freshly set-up
     * activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void enqueuesADownloadForTheUpdateUrl() {
        ApkDownloader downloader = new ApkDownloader(activity, "http://127.0.0.1/app.apk", "zlzq.apk");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // No start call follows the constructor, so this single request was queued by the
        // constructor itself.
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The shadow finds the request by downloadId, so the field must hold the id that enqueue
        // returned.
        assertEquals("http://127.0.0.1/app.apk", shadowOf(shadowOf(manager).getRequest(downloader.downloadId)).getUri().toString());
    }

    @Test
    public void openMarketBuildsTheMarketIntent() {
        // With an empty package name and a null market package, openMarket returns an empty
        // string, and the next line checks that it starts nothing.
        assertEquals("", ApkDownloader.openMarket(activity, "", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ApkDownloader.openMarket(activity, "com.example.app", "com.example.market");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The package name becomes the id query parameter of a market details URI, and the market
        // package becomes the intent's target package.
        assertEquals("market://details?id=com.example.app", intent.getDataString());
        assertEquals("com.example.market", intent.getPackage());
    }
}
