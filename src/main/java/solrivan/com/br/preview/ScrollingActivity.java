/*
 * Start screen that checks for a gyroscope and an accelerometer, shows an ok or error icon for
 * each, and launches MainActivity from the floating button. doInitialSetup must run before
 * setIcons, because it assigns the SensorManager that setIcons queries. The check's result is
 * captured once in onCreate and decides whether the button warns before starting the tour. The
 * info menu item replaces this screen with AboutActivity. Back uses the same Snackbar confirmation
 * and process-ending onDestroy as that screen.
 */
package solrivan.com.br.preview;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class ScrollingActivity extends AppCompatActivity {

    private SensorManager sensors;
    private ImageView imgAcelerometro;
    private ImageView imgGiroscopio;
    private FloatingActionButton fab;
    private boolean exitConfirmed;

    private final int TOUR_ACTIVITY_RESULT = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The fields are null on each new instance, so every onCreate, including one after
        // rotation, finds the views, sets the icons and wires the button again.
        if(imgAcelerometro == null && imgGiroscopio == null && fab == null) {
            imgAcelerometro = findViewById(R.id.icone_sensor_acelerometro);
            imgGiroscopio = findViewById(R.id.icone_sensor_giroscopio);
            fab = findViewById(R.id.fab);

            // Must come first, since it assigns sensors, which setIcons dereferences. The flag is
            // final so the click listener can capture it, and it is not checked again later.
            final boolean sensorsOk = doInitialSetup();
            setIcons();


            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startTour(view, sensorsOk);
                }
            });

        }
    }

    /**
     * True only when both a default gyroscope and a default accelerometer exist; a device with an
     * accelerometer but no gyroscope gives false.
     */
    private boolean doInitialSetup() {
        sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        return sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
                && sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    /**
     * Each sensor is queried separately so the icons can differ: a missing gyroscope shows the
     * error icon beside an ok accelerometer, while the combined flag is already false.
     */
    private void setIcons() {
        if (sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
            imgGiroscopio.setImageResource(R.drawable.sensorok);
        } else {
            imgGiroscopio.setImageResource(R.drawable.sensorerro);
        }

        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            imgAcelerometro.setImageResource(R.drawable.sensorok);
        } else {
            imgAcelerometro.setImageResource(R.drawable.sensorerro);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        // As in AboutActivity, finishing right after the start makes the two screens replace each
        // other instead of stacking.
        if (id == R.id.action_info) {
            Intent intentAbout = new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(intentAbout);
            finish();
            System.gc();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Back only prompts. Exiting needs a tap on the action, which sets exitConfirmed so that
        // onDestroy ends the process.
        Snackbar.make(findViewById(R.id.layout_scrolling), getResources().getString(R.string.txt_confirma_sair), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.txt_btn_sim), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitConfirmed = true;
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Only the confirmed exit ends the process; rotation and the switch between screens keep it.
        if (exitConfirmed) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TOUR_ACTIVITY_RESULT:

                break;
        }
    }

    private void startTour(View view, boolean sensorsOk) {
        // Missing sensors do not block the tour: a Snackbar warns, and its continue action starts
        // MainActivity. With both sensors present, MainActivity starts at once.
        if(!sensorsOk) {
            Snackbar.make(view, getResources().getString(R.string.txt_dispositivo_incompativel), Snackbar.LENGTH_LONG)
                    .setAction(R.string.txt_btn_contibuar, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        }
                    }).show();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }
}
