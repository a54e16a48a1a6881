/*
 * Robolectric tests for ScrollingActivity, the start screen: its sensor icons, the button that
 * opens the tour, the info menu and the confirmed exit. start fakes a device with chosen sensors
 * through the shadow SensorManager before the activity is created. The static helpers
 * nextStartedClass and clickSnackbarAction are shared with AboutActivityTest. One test follows the
 * tour intent into MainActivity and compares the shown bitmap with the asset, which relies on
 * VrPanoramaView holding the bitmap in an ImageView as its first child.
 */
package solrivan.com.br.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    /** Starts the start screen on a device that has only the given sensor types. */
    private static ActivityController<ScrollingActivity> start(int... sensorTypes) {
        ActivityController<ScrollingActivity> controller = Robolectric.buildActivity(ScrollingActivity.class);
        // Sensors are added to the built but not yet created activity, and setup then runs
        // onCreate, so they are in place from creation. With no types given, the device reports no
        // sensors.
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        for (int type : sensorTypes) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        return controller.setup();
    }

    static String nextStartedClass(Activity activity) {
        // Throws a NullPointerException if nothing was started; like the tests' own calls, it
        // takes the start off the queue.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Checks the text of the Snackbar on screen and clicks its action. */
    static void clickSnackbarAction(Activity activity, int textId) {
        // Idling the main looper runs pending posts, so the shown Snackbar is attached and its
        // views can be found.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(textId), text.getText().toString());
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
    }

    private static int iconOf(Activity activity, int id) {
        // Gives the resource ID the icon was loaded from, so tests compare icons by resource and
        // not by pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachSensorIconShowsItsOwnSensor() {
        // Only the gyroscope is present, so its icon must be sensorok while the accelerometer's is
        // sensorerro.
        ScrollingActivity activity = start(Sensor.TYPE_GYROSCOPE).get();
        assertEquals(R.drawable.sensorok, iconOf(activity, R.id.icone_sensor_giroscopio));
        assertEquals(R.drawable.sensorerro, iconOf(activity, R.id.icone_sensor_acelerometro));
    }

    @Test
    public void fabWithBothSensorsOpensTheTourShowingThePanorama() throws Exception {
        ScrollingActivity activity = start(Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ACCELEROMETER).get();
        activity.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Opening the tour leaves the start screen running, unlike the info menu path.
        assertFalse(activity.isFinishing());

        // The recorded intent is used to build MainActivity, so the tour starts as it would after
        // the click.
        MainActivity tour = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        VrPanoramaView panorama = tour.findViewById(R.id.pano_view);
        Bitmap shown = ((BitmapDrawable) ((ImageView) panorama.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap asset = BitmapFactory.decodeStream(tour.getAssets().open("panorama.png"));
        // sameAs compares size, configuration and every pixel, so any change in decoding or
        // scaling of the stored bitmap fails here.
        assertTrue(asset.sameAs(shown));
    }

    @Test
    public void fabWithASensorMissingWarnsAndContinueOpensTheTour() {
        ScrollingActivity activity = start(Sensor.TYPE_ACCELEROMETER).get();
        activity.findViewById(R.id.fab).performClick();
        // With one sensor missing, the click starts nothing and only warns. Clicking the Snackbar
        // action to continue then starts the tour.
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickSnackbarAction(activity, R.string.txt_dispositivo_incompativel);
        assertEquals(MainActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void infoMenuOpensAboutWithoutEndingTheApp() {
        ActivityController<ScrollingActivity> controller = start();
        // Recreated before the menu click, as in AboutActivityTest. Destroying it after the finish
        // must not kill the process.
        ScrollingActivity activity = controller.recreate().get();
        shadowOf(activity).clickMenuItem(R.id.action_info);
        assertEquals(AboutActivity.class.getName(), nextStartedClass(activity));
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backFinishesOnlyAfterYesAndThenEndsTheApp() {
        ActivityController<ScrollingActivity> controller = start();
        ScrollingActivity activity = controller.get();
        // A single back press only shows the confirmation and leaves the screen open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        clickSnackbarAction(activity, R.string.txt_confirma_sair);
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Only the confirmed exit path ends the process when the activity is destroyed.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
