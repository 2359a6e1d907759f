/*
 * Screen that shows one of two lists of rows, chosen with a two-entry spinner, from a local data
 * source. On start, if a network is present, it shows a progress dialog and downloads the first
 * list, which wipes the store and saves rows tagged "0". That download then chains the second,
 * which adds rows tagged "1", closes the dialog and shows the first list. Without a network it
 * shows a custom toast and the rows already stored. Each spinner choice rebuilds the list adapter
 * from the store, so the store is opened in onCreate before any of these can run.
 */
package kostas.menu.olympiacosapp.vathmologies;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.adapters.CustomArrayAdapter_Vathmologia;
import kostas.menu.olympiacosapp.db.VathmologiaDataSource;
import kostas.menu.olympiacosapp.items.reply.ReplyVathmologies;
import kostas.menu.olympiacosapp.services.AppConfig;
import kostas.menu.olympiacosapp.services.VathmologiaService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Vathmologia extends AppCompatActivity {

    ListView list_vathmologia;

    CustomArrayAdapter_Vathmologia adapter;
    VathmologiaDataSource vathmologiaDataSource;
    ArrayList<kostas.menu.olympiacosapp.items.Vathmologia> vathmologiaList;
    /**
     * Set to 0 or 1 by the spinner listener, matching the position it just handled.
     */
    int spinnerTabSelected;

    int STATUS_ERROR = 0;
    ProgressDialog pd;
    ConnectivityManager conMgr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vathologia_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        // The entries come from a string-array resource; the listener below acts only on positions
        // 0 and 1, so any other position leaves the list unchanged.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.vathmologia_spinner_items, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_item_drop);
        spinner.setAdapter(adapter);

        conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        list_vathmologia = (ListView) findViewById(R.id.list_vathmologia);

        // Opened before the listener is attached and before any download starts, since the spinner
        // handlers and the download callbacks all read or write through it.
        vathmologiaDataSource = new VathmologiaDataSource(this);
        vathmologiaDataSource.open();

        // Each selection change records the position and reloads the list from the store only; it
        // never starts a download.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                switch (position) {

                    case 0:
                        spinnerTabSelected = 0;
                        Log.i("spinner", "0");
                        vathmologiaSL();
                        break;

                    case 1:
                        spinnerTabSelected = 1;
                        Log.i("spinner", "1");
                        vathmologiaCL();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A null active network info means there is no network, so rows stored by an earlier
        // download are shown instead of fetching.
        if (conMgr.getActiveNetworkInfo() != null) {
            // Kept in a field so both download callbacks and onDestroy can dismiss it.
            pd = ProgressDialog.show(this, getString(R.string.loadingVathmologia), getString(R.string.pleaseWait));
            downloadSl();
        } else {
            noInternet();
            vathmologiaSL();
        }
    }

    /**
     * Fetches the first list asynchronously through a Retrofit client built on each call; the work
     * after the reply happens only in the callback.
     */
    public void downloadSl() {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL)
                .build();
        VathmologiaService api = adapter.create(VathmologiaService.class);

        api.getVathmologiaSL(new Callback<ReplyVathmologies>() {

            @Override
            public void success(ReplyVathmologies data, Response response) {
                Log.i("@@downloadSl", "success");

                // Clearing happens only after a successful reply, so a failed request keeps the
                // old rows; downloadCh does not clear, so this is the single wipe before both
                // lists are refilled.
                vathmologiaDataSource.deleteAll();

                for (int i = 0; i < data.getVathmologia().size(); i++) {
                    String ID = data.getVathmologia().get(i).getId();
                    String OMADA = data.getVathmologia().get(i).getOmada();
                    String AGONES = data.getVathmologia().get(i).getAgones();
                    String VATHMOI = data.getVathmologia().get(i).getVathmoi();
                    String NIKES = data.getVathmologia().get(i).getNikes();
                    String ISOPALIES = data.getVathmologia().get(i).getIsopalies();
                    String ITTES = data.getVathmologia().get(i).getItes();

                    // The last argument marks these rows with "0", apart from the "1" rows
                    // downloadCh writes; a reply of 18 rows, for example, adds 18 entries tagged
                    // "0".
                    vathmologiaDataSource.createEntry(ID, OMADA, AGONES, VATHMOI, NIKES, ISOPALIES, ITTES, "0");
                }

                // Chaining here keeps the progress dialog up until both replies are stored; if
                // this first call fails, the second is never requested.
                downloadCh();
            }

            @Override
            public void failure(RetrofitError error) {
                // Closes the dialog so the screen is usable again, then shows the Retrofit error
                // text.
                pd.dismiss();
                Toast.makeText(Vathmologia.this, error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("###like error", error.toString());
            }
        });
    }

    /**
     * Second half of the download chain, started only from downloadSl's success callback while the
     * dialog is still showing.
     */
    public void downloadCh() {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL)
                .build();
        VathmologiaService api = adapter.create(VathmologiaService.class);

        api.getVathmologiaCL(new Callback<ReplyVathmologies>() {

            @Override
            public void success(ReplyVathmologies data, Response response) {
                Log.i("@@downloadCh", "success");

                // Adds rows without clearing first, relying on the wipe downloadSl did before
                // starting this call.
                for (int i = 0; i < data.getVathmologia().size(); i++) {
                    String ID = data.getVathmologia().get(i).getId();
                    String OMADA = data.getVathmologia().get(i).getOmada();
                    String AGONES = data.getVathmologia().get(i).getAgones();
                    String VATHMOI = data.getVathmologia().get(i).getVathmoi();
                    String NIKES = data.getVathmologia().get(i).getNikes();
                    String ISOPALIES = data.getVathmologia().get(i).getIsopalies();
                    String ITTES = data.getVathmologia().get(i).getItes();

                    vathmologiaDataSource.createEntry(ID, OMADA, AGONES, VATHMOI, NIKES, ISOPALIES, ITTES, "1");
                }

                // Both lists are now stored, so the dialog closes and the first list is loaded
                // from the store.
                pd.dismiss();
                vathmologiaSL();
            }

            @Override
            public void failure(RetrofitError error) {
                // Same handling as downloadSl's failure; rows already written by downloadSl stay
                // in the store.
                pd.dismiss();
                Toast.makeText(Vathmologia.this, error.toString(), Toast.LENGTH_SHORT).show();
                Log.e("###like error", error.toString());
            }
        });
    }

    /**
     * Reads the first list through getSL and installs a fresh adapter wrapped so rows fade in; the
     * wrapper is handed the list view before it becomes the list's adapter.
     */
    public void vathmologiaSL() {
        vathmologiaList = vathmologiaDataSource.getSL();
        adapter = new CustomArrayAdapter_Vathmologia(this, R.layout.agonesrow, vathmologiaList);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_vathmologia);
        list_vathmologia.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same steps as vathmologiaSL, reading the second list through getCL instead.
     */
    public void vathmologiaCL() {
        vathmologiaList = vathmologiaDataSource.getCL();
        adapter = new CustomArrayAdapter_Vathmologia(this, R.layout.agonesrow, vathmologiaList);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_vathmologia);
        list_vathmologia.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running goes on writing the tables, and its own dismiss then does
        // nothing, so the dialog never outlives this screen's window.
        if (pd != null)
            pd.dismiss();
    }

    /**
     * Builds a toast from a custom layout holding the app icon and the no-network message,
     * centered on screen and shown for the long duration.
     */
    public void noInternet() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

        ImageView toast_image = (ImageView) layout.findViewById(R.id.toast_image);
        toast_image.setImageResource(R.drawable.my_ic_launcher);

        TextView text_toast2 = (TextView) layout.findViewById(R.id.toast_text);
        text_toast2.setText(getString(R.string.vathmologia_no_internet));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
