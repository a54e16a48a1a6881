/*
 * Loads panorama.png from the app assets as one mono image into the panorama widget when the
 * activity is created. The widget's rendering then follows the activity lifecycle: it is paused on
 * pause, resumed on resume and shut down on destroy.
 */
package solrivan.com.br.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The 360° tour: shows the panorama shipped in the assets in the VR panorama widget.
 */
public class MainActivity extends AppCompatActivity {

    private VrPanoramaView panoramaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panoramaView = findViewById(R.id.pano_view);

        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // TYPE_MONO makes the widget read the bitmap as a single image, not as a stereo pair.
        options.inputType = VrPanoramaView.Options.TYPE_MONO;
        try {
            InputStream stream = getAssets().open("panorama.png");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            panoramaView.loadImageFromBitmap(bitmap, options);
        } catch (IOException e) {
            // If the asset cannot be read, nothing is loaded and the activity stays open with an
            // empty panorama view; the failure is only logged.
            Log.e("MainActivity", "Could not read the panorama", e);
        }
    }

    @Override
    protected void onPause() {
        // Rendering is paused before super.onPause and resumed after super.onResume, so the widget
        // renders only while the activity is fully resumed.
        panoramaView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        panoramaView.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        panoramaView.shutdown();
        super.onDestroy();
    }
}
