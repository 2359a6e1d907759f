/*
 * Keeps one open player table for the activity's life and fills the list only from that table. On
 * the network path, Retrofit's success callback first rewrites the table and then reads it back
 * through databaseLoad, so online and offline show rows in the same stored form. The progress
 * dialog exists only on the network path; both callbacks dismiss it before loading, and onDestroy
 * dismisses it as well. The connectivity check only asks whether an active network is reported,
 * not whether the server answers.
 */
package kostas.menu.olympiacosapp.roster;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.adapters.CustomArrayAdapter_Roster;
import kostas.menu.olympiacosapp.db.PaiktesDataSource;
import kostas.menu.olympiacosapp.items.Paiktis;
import kostas.menu.olympiacosapp.items.reply.ReplyPaiktis;
import kostas.menu.olympiacosapp.services.AppConfig;
import kostas.menu.olympiacosapp.services.PaiktesService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The squad list. With a network the downloaded players replace the stored ones; without one, or
 * when the download fails, the stored players are shown.
 */
public class Roster extends AppCompatActivity {

    ListView list_roster;
    /**
     * Opened in onCreate before either path runs, because both callbacks and databaseLoad use it.
     */
    PaiktesDataSource paiktesDataSource;
    /**
     * Stays null when the screen starts offline, which is why onDestroy checks it.
     */
    ProgressDialog pd;
    ConnectivityManager conMgr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roster_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        list_roster = (ListView) findViewById(R.id.list_roster);

        paiktesDataSource = new PaiktesDataSource(this);
        paiktesDataSource.open();

        // An active network does not guarantee the server answers; a failed request still ends in
        // failure, which falls back to the stored rows.
        if (conMgr.getActiveNetworkInfo() != null) {
            pd = ProgressDialog.show(this, getString(R.string.loadingRoster), getString(R.string.pleaseWait));
            downloadRoster();
        } else {
            noInternet();
            // Shows whatever the last successful download wrote to the table.
            databaseLoad();
        }
    }

    public void downloadRoster() {

        // The endpoint is AppConfig's static final value, read once when that class loads, so the
        // system property must be set before then to redirect it.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL)
                .build();
        PaiktesService api = adapter.create(PaiktesService.class);

        // The asynchronous form: Retrofit runs the request off the main thread and calls success
        // or failure on the main thread, so both may touch views and the dialog.
        api.getPaiktes(new Callback<ReplyPaiktis>() {

            @Override
            public void success(ReplyPaiktis data, Response response) {
                Log.i("@@downloadRoster", "success");

                // Delete-then-insert replaces the whole squad, so a player missing from the
                // server's list also disappears from the table.
                paiktesDataSource.deleteAllPaiktes();
                for (Paiktis paiktis : data.getPaiktes()) {
                    paiktesDataSource.createEntry(paiktis.getName(), paiktis.getArithmos(), paiktis.getThesi(),
                            paiktis.getGennisi(), paiktis.getEthnikotita());
                }
                // The dialog is dismissed before the list is rebuilt; databaseLoad reads the table
                // back instead of using data directly.
                pd.dismiss();
                databaseLoad();
            }

            @Override
            public void failure(RetrofitError error) {
                pd.dismiss();
                Toast.makeText(Roster.this, error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("###like error", error.toString());
                // A failed download leaves the table untouched, so the last stored squad is shown.
                databaseLoad();
            }
        });
    }

    public void databaseLoad() {
        // Each call builds a new adapter that replaces the previous one; the fade-in wrapper is
        // given its list before it is attached.
        CustomArrayAdapter_Roster adapter = new CustomArrayAdapter_Roster(this, R.layout.rosterrow,
                paiktesDataSource.getAllData());
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_roster);
        list_roster.setAdapter(animationAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running goes on writing the players' table, and its own dismiss then
        // does nothing, so the dialog never outlives this screen's window.
        if (pd != null)
            pd.dismiss();
    }

    public void noInternet() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

        ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
        toast_image.setImageResource(R.drawable.my_ic_launcher);

        TextView text_toast = (TextView) layout.findViewById(R.id.toast_text);
        text_toast.setText(getString(R.string.roster_no_internet));

        // Built with the application context and the custom view; StubServer.customToastText finds
        // its message through R.id.toast_text.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
