/*
 * Shows an about screen whose icons and floating button each open an outside destination: a
 * profile in a native app with a web fallback, a page link with a web fallback, a website, and a
 * prefilled email through a chooser. Each click listener set up in onCreate calls one private
 * helper that builds an Intent and starts it. Pressing back only asks for confirmation in a
 * Snackbar. Its action sets exitConfirmed and finishes, and onDestroy reads that flag to decide
 * whether to end the process. The toolbar's home item swaps this screen for ScrollingActivity.
 */
package solrivan.com.br.preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class AboutActivity extends AppCompatActivity {

    private ImageView imgInstagram;
    private ImageView imgFacebook;
    private ImageView imgWebsite;
    private FloatingActionButton fab;
    /**
     * Set only by the Snackbar action in onBackPressed and read in onDestroy, so a plain finish,
     * such as from the home item, leaves it false.
     */
    private boolean exitConfirmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The view fields start null on every new instance, so each onCreate, including one after
        // rotation, looks the views up again and attaches fresh listeners. The lookups must come
        // after setContentView.
        if(imgInstagram == null && imgFacebook == null && imgWebsite == null && fab == null) {
            imgInstagram = findViewById(R.id.ic_instagram);
            imgInstagram.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callInstagramApp();
                        }

                    }
            );

            imgFacebook = findViewById(R.id.ic_facebook);
            imgFacebook.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callFacebookApp();
                        }

                    }
            );


            imgWebsite = findViewById(R.id.ic_website);
            imgWebsite.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callWebSite();
                        }
                    }
            );

            fab = findViewById(R.id.fab);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callEmailApp();
                }
            });
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the handled home item reports the event as consumed; any other item takes
        // the superclass's answer instead.
        boolean result = true;
        int id = item.getItemId();

        // Starting the start screen also finishes this one, so the two screens replace each other
        // instead of stacking.
        if (id == R.id.action_home) {
            Intent intentHome = new Intent(getApplicationContext(), ScrollingActivity.class);
            startActivity(intentHome);
            finish();
            System.gc();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void callInstagramApp() {
        Uri uri = Uri.parse("http://instagram.com/_u/examplestudio360");
        Intent insta = new Intent(Intent.ACTION_VIEW, uri);

        // Restricting the intent to the app's package means it resolves only if that app is
        // installed. isIntentAvailable checks this before starting; otherwise the web profile
        // opens in whatever handles the link.
        insta.setPackage("com.instagram.android");

        if (isIntentAvailable(getApplicationContext(), insta)) {
            startActivity(insta);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/examplestudio360")));
        }

    }

    private void callFacebookApp() {
        // Nothing checks for a handler here: if no installed activity accepts the custom scheme,
        // startActivity throws ActivityNotFoundException, and the catch opens the web page
        // instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://pages/examplestudio"));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/examplestudio")));
        }
    }

    private void callWebSite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.examplestudio.example")));
    }

    private void callEmailApp() {
        // ACTION_SEND with the recipient given as a one-element array and a subject read from
        // resources; createChooser lets the user pick the mail app on each send.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setType("vnd.android.cursor.item/email");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{"contact@examplestudio.example"});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.email_assunto));
        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email_app_choose)));
    }

    /**
     * Queries with MATCH_DEFAULT_ONLY, which limits results to activities accepting
     * CATEGORY_DEFAULT, as implicit starts require. An empty list gives false.
     */
    private boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks for a garbage collection each time the screen leaves the foreground; the runtime
        // may ignore the request.
        System.gc();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the prompt. The activity closes only if the user taps the
        // action while the long Snackbar is visible; otherwise the screen stays.
        Snackbar.make(findViewById(R.id.layout_about), getResources().getString(R.string.txt_confirma_sair), Snackbar.LENGTH_LONG)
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
}
