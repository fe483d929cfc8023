/*
 * Opens the practice screen with a type extra, types the shown text back exactly and submits it.
 * The test then waits for the stored gold to reach 10, checks the server user also holds 10 and
 * checks that a different text is now shown.
 */
package com.norbedex.xsdazi.activity.dazi;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import app.ui.core.dialog.AlertDialogHelper.AdBannerHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LianXiActivityTest {

    @Test
    public void typedPracticeUploadsTheGoldAfterTheReward() {
        Context app = RuntimeEnvironment.getApplication();
        BackendServer.User user = TestBackend.signIn(app);
        LianXiActivity activity = Robolectric.buildActivity(LianXiActivity.class,
                new Intent(app, LianXiActivity.class).putExtra("type", "chengyu")).setup().get();
        String first = activity.contentText.getText().toString();
        activity.inputText.setText(first);
        activity.findViewById(R.id.tv_lianxi_submit).performClick();
        // The upload answer arrives off the main thread, so the test polls the stored gold, and
        // await fails after five seconds if the value never reaches 10.
        TestBackend.await(() -> (int) AdBannerHelper.getParam(app, "goldNum", 0) == 10);
        assertEquals(10, user.goldNum);
        assertNotEquals(first, activity.contentText.getText().toString());
    }
}
