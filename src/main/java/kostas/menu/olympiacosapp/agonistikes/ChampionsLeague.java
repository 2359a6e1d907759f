/*
 * Shows the match list for one of six Champions League seasons in a list view, with a spinner to
 * switch season. Each season lives in its own local table reached through a data source opened in
 * onCreate, and the list is always filled from those tables, never straight from the network. When
 * a network is reported active, onCreate starts a chain of six requests, newest season first; each
 * success replaces one table and starts the next request, and the last one fills the list with the
 * newest season and closes the progress dialog. Without a network the stored rows are shown as
 * they are.
 */
package kostas.menu.olympiacosapp.agonistikes;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.adapters.CustomArrayAdapter_Agones;
import kostas.menu.olympiacosapp.db.CL1213DataSource;
import kostas.menu.olympiacosapp.db.CL1314DataSource;
import kostas.menu.olympiacosapp.db.CL1415DataSource;
import kostas.menu.olympiacosapp.db.CL1516DataSource;
import kostas.menu.olympiacosapp.db.CL1617DataSource;
import kostas.menu.olympiacosapp.db.CL1718DataSource;
import kostas.menu.olympiacosapp.items.Agonas;
import kostas.menu.olympiacosapp.items.reply.ReplyAgones;
import kostas.menu.olympiacosapp.services.AgonesService;
import kostas.menu.olympiacosapp.services.AppConfig;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChampionsLeague extends AppCompatActivity {

    /**
     * Modal dialog shown only while the download chain runs; it stays null when onCreate finds no
     * active network, which is why onDestroy checks it before dismissing.
     */
    ProgressDialog pd;
    Toolbar toolbar;
    /**
     * Queried once in onCreate; only the presence of an active network is checked, so a device
     * that reports one but cannot reach the server still takes the download path and ends in a
     * failure handler that closes the screen.
     */
    ConnectivityManager conMgr;

    Typeface roboto_light;
    Typeface roboto_regular;
    Typeface roboto_bold;

    ListView list_agones;
    /**
     * One data source per season, all opened in onCreate before any download callback or load
     * method touches them; neither the callbacks nor the loaders reopen them.
     */
    CL1718DataSource cl1718DataSource;
    CL1617DataSource cl1617DataSource;
    CL1516DataSource cl1516DataSource;
    CL1415DataSource cl1415DataSource;
    CL1314DataSource cl1314DataSource;
    CL1213DataSource cl1213DataSource;
    CustomArrayAdapter_Agones adapter;
    /**
     * Rows last read from a season table; each load replaces the list rather than adding to it.
     */
    List<Agonas> agonas;
    /**
     * Position last picked in the spinner, 0 for the 1718 table through 5 for the 1213 table.
     */
    int spinnerTabSelected;
    /**
     * Gates the reload of position 0: onCreate raises it to 1, and each pick of positions 1 to 5
     * raises it again. The spinner's first report of position 0 therefore sees 1 and skips a
     * reload, while a later return to position 0 sees at least 2 and reloads.
     */
    int firstTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.agones_layout);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        roboto_light    = Typeface.createFromAsset(getAssets(),  "fonts/Roboto-Light.ttf");
        roboto_regular  = Typeface.createFromAsset(getAssets(),  "fonts/Roboto-Regular.ttf");
        roboto_bold     = Typeface.createFromAsset(getAssets(),  "fonts/Roboto-Bold.ttf");

        // The list view every loader installs its adapter on.
        list_agones = (ListView)findViewById(R.id.list_agones);
        // Opened up front because the download chain writes all six tables and the spinner can
        // read any of them at any time after setup.
        cl1718DataSource = new CL1718DataSource(this);
        cl1718DataSource.open();
        cl1617DataSource = new CL1617DataSource(this);
        cl1617DataSource.open();
        cl1516DataSource = new CL1516DataSource(this);
        cl1516DataSource.open();
        cl1415DataSource = new CL1415DataSource(this);
        cl1415DataSource.open();
        cl1314DataSource = new CL1314DataSource(this);
        cl1314DataSource.open();
        cl1213DataSource = new CL1213DataSource(this);
        cl1213DataSource.open();

        // A null active network means offline; any non-null info takes the download path without a
        // further connectivity check.
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if(activeNetwork != null){
            // Shown before the first request so it covers all six downloads; only the last success
            // or a failure at any step dismisses it.
            pd = ProgressDialog.show(this, getString(R.string.loadingAgones), getString(R.string.pleaseWait));
            download1718();
        }
        else {
            // Offline, the list shows whatever the 1718 table already holds from an earlier run.
            noInternet();
            databaseLoad1718();
        }
        // Raised after the first load has been started or done and before the spinner exists, so
        // the counter is 1 when the spinner reports its initial selection.
        firstTime++;

        // The switch below assumes the array's positions 0 to 5 map to the 1718, 1617, 1516, 1415,
        // 1314 and 1213 tables in that order.
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.championsleague_spinner_items, R.layout.spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_item_drop);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        // Spinners report their initial selection, position 0, once laid out, so this listener
        // runs once without any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position shows one season from the local database
                switch (position) {
                    case 0:
                        spinnerTabSelected = 0;
                        // Skipped on that initial report, when the counter is still 1, so the list
                        // already loaded offline, or about to be loaded by the download chain, is
                        // not built twice.
                        if(firstTime>1) databaseLoad1718();
                        break;

                    case 1:
                        spinnerTabSelected = 1;
                        // Raising the counter here makes any later pick of position 0 reload the
                        // 1718 table instead of leaving this season on screen; the other cases
                        // raise it for the same reason.
                        firstTime++;
                        databaseLoad1617();
                        break;

                    case 2:
                        spinnerTabSelected = 2;
                        firstTime++;
                        databaseLoad1516();
                        break;

                    case 3:
                        spinnerTabSelected = 3;
                        firstTime++;
                        databaseLoad1415();
                        break;

                    case 4:
                        spinnerTabSelected = 4;
                        firstTime++;
                        databaseLoad1314();
                        break;

                    case 5:
                        spinnerTabSelected = 5;
                        firstTime++;
                        databaseLoad1213();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Starts the chain: builds a Retrofit adapter for the production endpoint and requests the
     * 1718 season asynchronously, so the result arrives in the callback, not as a return value.
     */
    public void download1718(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL) // The base API endpoint.
                .build();

        AgonesService api = adapter.create(AgonesService.class);

        // Retrofit delivers these callbacks on the main thread on Android, so the table writes,
        // toast, dialog calls and finish all run there.
        api.getChLeague1718(new Callback<ReplyAgones>() {
                   @Override
                   public void success(ReplyAgones kostas, Response response) {
                       Log.i("@@downloadRoster", "success");

                       // The table is cleared only once a reply has arrived, so a failed request
                       // leaves this season's previous rows in place.
                       cl1718DataSource.deleteAll();

                       // Copies each game's eight fields into one new row, in reply order; a reply
                       // of 5 games inserts 5 rows, and an empty list leaves the table empty.
                       for(int i =0; i<kostas.getAgones().size(); i++) {
                           String OMADA_A           = kostas.getAgones().get(i).getOmada_a();
                           String OMADA_B           = kostas.getAgones().get(i).getOmada_b();
                           String AGONISTIKI        = kostas.getAgones().get(i).getAgonistiki();
                           String SKOR              = kostas.getAgones().get(i).getSkor();
                           String GIPEDO            = kostas.getAgones().get(i).getGipedo();
                           String GAME_DATE         = kostas.getAgones().get(i).getGame_date();
                           String GOAL_OLYMPIAKOY   = kostas.getAgones().get(i).getGoal_olympiakou();
                           String GOAL_ANTIPALOU    = kostas.getAgones().get(i).getGoal_antipalou();

                           cl1718DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI, SKOR, GIPEDO,
                                   GAME_DATE, GOAL_OLYMPIAKOY, GOAL_ANTIPALOU);
                        }
                        // The next request starts only after this table is fully rewritten, so at
                        // most one request is in flight and the seasons refresh from newest to
                        // oldest.
                        download1617();
                   }

                   // Any failure ends the whole chain: later seasons are not requested, tables
                   // already refreshed keep their new rows, and the screen closes after the dialog
                   // is dismissed.
                   @Override
                   public void failure(RetrofitError error) {
                       Log.e("###like error", error.toString());
                       Toast.makeText(ChampionsLeague.this, "Αδυναμια λήψης, προσπαθήστε αργότερα", Toast.LENGTH_SHORT).show();
                       pd.dismiss();
                       // Closing here means an online start whose request fails shows no stored
                       // matches at all, unlike the offline branch.
                       ChampionsLeague.this.finish();
                   }
               }
        );

    }

    /**
     * Second link of the chain: the same steps as download1718 against the 1617 endpoint and
     * table, handing over to download1516 on success.
     */
    public void download1617(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL) // The base API endpoint.
                .build();

        AgonesService api = adapter.create(AgonesService.class);

        api.getChLeague1617(new Callback<ReplyAgones>() {
            @Override
            public void success(ReplyAgones kostas, Response response) {
                Log.i("@@downloadRoster", "success");

                // Cleared only on success, as in every link, so a failure leaves this table
                // untouched.
                cl1617DataSource.deleteAll();

                for (int i = 0; i < kostas.getAgones().size(); i++) {
                    String OMADA_A = kostas.getAgones().get(i).getOmada_a();
                    String OMADA_B = kostas.getAgones().get(i).getOmada_b();
                    String AGONISTIKI = kostas.getAgones().get(i).getAgonistiki();
                    String SKOR = kostas.getAgones().get(i).getSkor();
                    String GIPEDO = kostas.getAgones().get(i).getGipedo();
                    String GAME_DATE = kostas.getAgones().get(i).getGame_date();
                    String GOAL_OLYMPIAKOY = kostas.getAgones().get(i).getGoal_olympiakou();
                    String GOAL_ANTIPALOU = kostas.getAgones().get(i).getGoal_antipalou();

                    cl1617DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI, SKOR, GIPEDO, GAME_DATE,
                            GOAL_OLYMPIAKOY, GOAL_ANTIPALOU);
                }
                // Only a success moves the chain on; the failure handler below stops it.
                download1516();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("###like error", error.toString());
                Toast.makeText(ChampionsLeague.this, "Αδυναμια λήψης, προσπαθήστε αργότερα", Toast.LENGTH_SHORT).show();
                pd.dismiss();
                ChampionsLeague.this.finish();
            }
        }
        );

    }

    /**
     * Third link: refreshes the 1516 table and hands over to download1415.
     */
    public void download1516(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL) // The base API endpoint.
                .build();

        AgonesService api = adapter.create(AgonesService.class);

        api.getChLeague1516(new Callback<ReplyAgones>() {
            @Override
            public void success(ReplyAgones kostas, Response response) {
                Log.i("@@downloadRoster", "success");

                cl1516DataSource.deleteAll();

                for (int i = 0; i < kostas.getAgones().size(); i++) {
                    String OMADA_A = kostas.getAgones().get(i).getOmada_a();
                    String OMADA_B = kostas.getAgones().get(i).getOmada_b();
                    String AGONISTIKI = kostas.getAgones().get(i).getAgonistiki();
                    String SKOR = kostas.getAgones().get(i).getSkor();
                    String GIPEDO = kostas.getAgones().get(i).getGipedo();
                    String GAME_DATE = kostas.getAgones().get(i).getGame_date();
                    String GOAL_OLYMPIAKOY = kostas.getAgones().get(i).getGoal_olympiakou();
                    String GOAL_ANTIPALOU = kostas.getAgones().get(i).getGoal_antipalou();

                    cl1516DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI, SKOR, GIPEDO, GAME_DATE,
                            GOAL_OLYMPIAKOY, GOAL_ANTIPALOU);
                }
                // Hands over only after the 1516 rows are all written.
                download1415();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("###like error", error.toString());
                Toast.makeText(ChampionsLeague.this, "Αδυναμια λήψης, προσπαθήστε αργότερα", Toast.LENGTH_SHORT).show();
                pd.dismiss();
                ChampionsLeague.this.finish();
            }
        }
        );

    }

    /**
     * Fourth link: refreshes the 1415 table and hands over to download1314.
     */
    public void download1415(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL) // The base API endpoint.
                .build();

        AgonesService api = adapter.create(AgonesService.class);

        api.getChLeague1415(new Callback<ReplyAgones>() {
            @Override
            public void success(ReplyAgones kostas, Response response) {
                Log.i("@@downloadRoster", "success");

                cl1415DataSource.deleteAll();

                for (int i = 0; i < kostas.getAgones().size(); i++) {
                    String OMADA_A = kostas.getAgones().get(i).getOmada_a();
                    String OMADA_B = kostas.getAgones().get(i).getOmada_b();
                    String AGONISTIKI = kostas.getAgones().get(i).getAgonistiki();
                    String SKOR = kostas.getAgones().get(i).getSkor();
                    String GIPEDO = kostas.getAgones().get(i).getGipedo();
                    String GAME_DATE = kostas.getAgones().get(i).getGame_date();
                    String GOAL_OLYMPIAKOY = kostas.getAgones().get(i).getGoal_olympiakou();
                    String GOAL_ANTIPALOU = kostas.getAgones().get(i).getGoal_antipalou();

                    cl1415DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI, SKOR, GIPEDO, GAME_DATE,
                            GOAL_OLYMPIAKOY, GOAL_ANTIPALOU);
                }
                download1314();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("###like error", error.toString());
                Toast.makeText(ChampionsLeague.this, "Αδυναμια λήψης, προσπαθήστε αργότερα", Toast.LENGTH_SHORT).show();
                pd.dismiss();
                ChampionsLeague.this.finish();
            }
        }
        );

    }

    /**
     * Fifth link: refreshes the 1314 table and hands over to download1213.
     */
    public void download1314(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL) // The base API endpoint.
                .build();

        AgonesService api = adapter.create(AgonesService.class);

        api.getChLeague1314(new Callback<ReplyAgones>() {
            @Override
            public void success(ReplyAgones kostas, Response response) {
                Log.i("@@downloadRoster", "success");

                cl1314DataSource.deleteAll();

                for (int i = 0; i < kostas.getAgones().size(); i++) {
                    String OMADA_A = kostas.getAgones().get(i).getOmada_a();
                    String OMADA_B = kostas.getAgones().get(i).getOmada_b();
                    String AGONISTIKI = kostas.getAgones().get(i).getAgonistiki();
                    String SKOR = kostas.getAgones().get(i).getSkor();
                    String GIPEDO = kostas.getAgones().get(i).getGipedo();
                    String GAME_DATE = kostas.getAgones().get(i).getGame_date();
                    String GOAL_OLYMPIAKOY = kostas.getAgones().get(i).getGoal_olympiakou();
                    String GOAL_ANTIPALOU = kostas.getAgones().get(i).getGoal_antipalou();

                    cl1314DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI, SKOR, GIPEDO, GAME_DATE,
                            GOAL_OLYMPIAKOY, GOAL_ANTIPALOU);
                }
                // Requested only when the five newer tables have all been refreshed.
                download1213();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("###like error", error.toString());
                Toast.makeText(ChampionsLeague.this, "Αδυναμια λήψης, προσπαθήστε αργότερα", Toast.LENGTH_SHORT).show();
                pd.dismiss();
                ChampionsLeague.this.finish();
            }
        }
        );

    }

    /**
     * Last link: the same copy into the 1213 table, but on success it fills the list and ends the
     * loading state instead of requesting more.
     */
    public void download1213(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(AppConfig.PRODUCTION_URL) // The base API endpoint.
                .build();

        AgonesService api = adapter.create(AgonesService.class);

        api.getChLeague1213(new Callback<ReplyAgones>() {
                   @Override
                   public void success(ReplyAgones kostas, Response response) {
                       Log.i("@@downloadRoster", "success");

                       cl1213DataSource.deleteAll();

                       for(int i=0; i<kostas.getAgones().size(); i++) {
                           String OMADA_A          = kostas.getAgones().get(i).getOmada_a();
                           String OMADA_B          = kostas.getAgones().get(i).getOmada_b();
                           String AGONISTIKI       = kostas.getAgones().get(i).getAgonistiki();
                           String SKOR             = kostas.getAgones().get(i).getSkor();
                           String GIPEDO           = kostas.getAgones().get(i).getGipedo();
                           String GAME_DATE        = kostas.getAgones().get(i).getGame_date();
                           String GOAL_OLYMPIAKOY  = kostas.getAgones().get(i).getGoal_olympiakou();
                           String GOAL_ANTIPALOU   = kostas.getAgones().get(i).getGoal_antipalou();

                           cl1213DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI, SKOR, GIPEDO,
                                   GAME_DATE, GOAL_OLYMPIAKOY, GOAL_ANTIPALOU);
                       }
                       // The list is rebuilt from the 1718 table at the end of the chain, matching
                       // the spinner's initial position 0 whose own reload was skipped.
                       databaseLoad1718();
                       // Dismissed after the list is set so the dialog stays up for the whole
                       // refresh.
                       pd.dismiss();
                   }

                   @Override
                   public void failure(RetrofitError error) {
                       Log.e("###like error", error.toString());
                       Toast.makeText(ChampionsLeague.this, "Αδυναμια λήψης, προσπαθήστε αργότερα", Toast.LENGTH_SHORT).show();
                       pd.dismiss();
                       ChampionsLeague.this.finish();
                   }
               }
        );

    }

    /**
     * Rebuilds the list from the 1718 table: reads all rows, wraps a fresh row adapter in a
     * fade-in animation adapter and installs that on the list view. Each call replaces the list's
     * adapter rather than updating the old one's data.
     */
    public void databaseLoad1718(){
        agonas = cl1718DataSource.getAllData();
        adapter = new CustomArrayAdapter_Agones(this, R.layout.agonesrow, agonas);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        // The animation adapter is given the list view it animates before it is installed.
        animationAdapter.setAbsListView(list_agones);
        list_agones.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for the 1617 table; called from spinner position 1.
     */
    public void databaseLoad1617(){
        agonas = cl1617DataSource.getAllData();
        adapter = new CustomArrayAdapter_Agones(this, R.layout.agonesrow, agonas);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_agones);
        list_agones.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for the 1516 table; called from spinner position 2.
     */
    public void databaseLoad1516(){
        agonas = cl1516DataSource.getAllData();
        adapter = new CustomArrayAdapter_Agones(this, R.layout.agonesrow, agonas);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_agones);
        list_agones.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for the 1415 table, called from spinner position 3; here the row adapter is a
     * local variable.
     */
    public void databaseLoad1415(){
        agonas = cl1415DataSource.getAllData();
        CustomArrayAdapter_Agones adapter = new CustomArrayAdapter_Agones(this, R.layout.agonesrow, agonas);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_agones);
        list_agones.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for the 1314 table; called from spinner position 4.
     */
    public void databaseLoad1314(){
        agonas = cl1314DataSource.getAllData();
        CustomArrayAdapter_Agones adapter = new CustomArrayAdapter_Agones(this, R.layout.agonesrow, agonas);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_agones);
        list_agones.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for the 1213 table; called from spinner position 5.
     */
    public void databaseLoad1213(){
        agonas = cl1213DataSource.getAllData();
        CustomArrayAdapter_Agones adapter = new CustomArrayAdapter_Agones(this, R.layout.agonesrow, agonas);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_agones);
        list_agones.setAdapter(animationAdapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is reloaded on resume, so the list keeps what the last load or spinner pick set.
     */
    @Override
    public void onResume(){
        super.onResume();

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
     * Shows a long, centered toast built from its own layout with the launcher icon and the
     * agones_no_internet string; it is called only from onCreate's offline branch.
     */
    public void noInternet(){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) findViewById(R.id.toast_layout_root));

        ImageView image = (ImageView) layout.findViewById(R.id.toast_image);
        image.setImageResource(R.drawable.my_ic_launcher);
        TextView text_toast2 = (TextView) layout.findViewById(R.id.toast_text);
        text_toast2.setText(getString(R.string.agones_no_internet));

        Toast toast = new Toast(getApplicationContext());
        // Centered with no offset instead of the toast's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
