/*
 * Robolectric tests for AboutActivity's links, mail button, menu and back handling. Each test
 * clicks a view on a fully set-up activity and reads the next intent that the shadow activity
 * recorded as started. The link tests make an app look installed by registering a ResolveInfo for
 * one exact intent, then click again to check that the activity switches its target. The menu and
 * back tests also destroy the activity and ask ShadowProcess whether the process was killed.
 */
package solrivan.com.br.preview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Kept so tests can recreate or destroy the activity after setUp has built it.
     */
    private ActivityController<AboutActivity> controller;
    private AboutActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(AboutActivity.class).setup();
        activity = controller.get();
    }

    /** Makes exactly this intent resolve to an installed activity of its package. */
    private void install(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = intent.getPackage() == null ? "browser" : intent.getPackage();
        info.activityInfo.name = "Handler";
        // The ResolveInfo is registered for this intent, so an intent with another URI or package
        // still resolves to nothing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing. Each call takes one recorded start off the
        // queue, so successive clicks read successive intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void instagramOpensTheAppWhenInstalledElseTheWebAddress() {
        // With nothing installed, the click falls back to the web address.
        assertEquals("https://instagram.com/examplestudio360", clickAndGetStarted(R.id.ic_instagram).getDataString());

        Uri appUri = Uri.parse("http://instagram.com/_u/examplestudio360");
        install(new Intent(Intent.ACTION_VIEW, appUri).setPackage("com.instagram.android"));
        Intent started = clickAndGetStarted(R.id.ic_instagram);
        assertEquals(appUri, started.getData());
        assertEquals("com.instagram.android", started.getPackage());
    }

    @Test
    public void facebookOpensTheFbPageWhenHandledElseTheWebPage() {
        // With checkActivities on, starting an intent that nothing resolves throws, so the web
        // page is installed first to let the fallback click succeed.
        shadowOf(activity.getApplication()).checkActivities(true);
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/examplestudio")));
        assertEquals("https://facebook.com/examplestudio", clickAndGetStarted(R.id.ic_facebook).getDataString());

        install(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://pages/examplestudio")));
        assertEquals("fb://pages/examplestudio", clickAndGetStarted(R.id.ic_facebook).getDataString());
    }

    @Test
    public void websiteOpensItsAddress() {
        Intent started = clickAndGetStarted(R.id.ic_website);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.examplestudio.example", started.getDataString());
    }

    @Test
    public void fabOffersTheMailAppsWithRecipientAndSubject() {
        Intent chooser = clickAndGetStarted(R.id.fab);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is carried inside the chooser as EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"contact@examplestudio.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.email_assunto), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void homeMenuOpensTheStartScreenWithoutEndingTheApp() {
        // Runs on a recreated instance. The menu click must open ScrollingActivity and finish this
        // screen, yet destroying it afterwards must leave the process alive.
        activity = controller.recreate().get();
        shadowOf(activity).clickMenuItem(R.id.action_home);
        assertEquals(ScrollingActivity.class.getName(), ScrollingActivityTest.nextStartedClass(activity));
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backFinishesOnlyAfterYesAndThenEndsTheApp() {
        // The first back press only asks; the activity finishes only after the Snackbar action is
        // clicked, and only then does destroying it kill the process.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ScrollingActivityTest.clickSnackbarAction(activity, R.string.txt_confirma_sair);
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
