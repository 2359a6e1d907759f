/*
 * Shows the Super League match lists for six seasons, each kept in its own local table, and lets a
 * spinner switch between them. When a network connection exists, onCreate shows a progress dialog
 * and starts a chain of downloads: 1718, 1617, 1516, 1415, 1314, 1213. Each step replaces its
 * season's table and then starts the next, and the last step displays 1718 and closes the dialog.
 * Without a connection, a custom toast is shown and 1718 is read straight from its table. The six
 * data sources are opened once and shared by the download callbacks and the load methods. The
 * firstTime counter keeps the spinner's first callback from loading 1718 a second time.
 */
package kostas.menu.olympiacosapp.agonistikes;

import android.app.ProgressDialog;
import android.graphics.Typeface;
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

import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.adapters.CustomArrayAdapter_Agones;
import kostas.menu.olympiacosapp.db.SL1213DataSource;
import kostas.menu.olympiacosapp.db.SL1314DataSource;
import kostas.menu.olympiacosapp.db.SL1415DataSource;
import kostas.menu.olympiacosapp.db.SL1516DataSource;
import kostas.menu.olympiacosapp.db.SL1617DataSource;
import kostas.menu.olympiacosapp.db.SL1718DataSource;
import kostas.menu.olympiacosapp.items.Agonas;
import kostas.menu.olympiacosapp.items.reply.ReplyAgones;
import kostas.menu.olympiacosapp.services.AgonesService;
import kostas.menu.olympiacosapp.services.AppConfig;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SuperLeague extends AppCompatActivity {
	Typeface roboto_light, roboto_regular, roboto_bold;
	ListView list_agones;
	ConnectivityManager conMgr;
	/**
	 * Rows of the season currently on screen; each databaseLoad method replaces it with a fresh
	 * read from its table.
	 */
	List<Agonas> agonas;
	/**
	 * One data source per season, all opened in onCreate before any request goes out, because both
	 * the download callbacks and the load methods use them.
	 */
	SL1718DataSource sl1718DataSource;
	SL1617DataSource sl1617DataSource;
	SL1516DataSource sl1516DataSource;
	SL1415DataSource sl1415DataSource;
	SL1314DataSource sl1314DataSource;
	SL1213DataSource sl1213DataSource;
	/**
	 * Only databaseLoad1718, 1617 and 1516 assign this field; the three older loads build a local
	 * adapter with the same name instead.
	 */
	CustomArrayAdapter_Agones adapter;
	/**
	 * Stays null on the offline path, because the dialog is only created when a connection exists.
	 */
	ProgressDialog pd;
	/**
	 * Last spinner position picked, 0 to 5, in the order of the switch in onItemSelected.
	 */
	int spinnerTabSelected;
	/**
	 * Counts loads so that spinner position 0 reloads 1718 only after another season has been
	 * picked. onCreate raises it to 1 before the spinner's initial callback for position 0
	 * arrives, so that callback loads nothing. Picking position 2 makes it 2, and a later return
	 * to position 0 then reloads 1718.
	 */
	int firstTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agones_layout);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Used once below, to choose between the download chain and the offline path.
		conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		roboto_light = Typeface.createFromAsset(this.getAssets(),
				"fonts/Roboto-Light.ttf");
		roboto_regular = Typeface.createFromAsset(this.getAssets(),
				"fonts/Roboto-Regular.ttf");
		roboto_bold = Typeface.createFromAsset(this.getAssets(),
				"fonts/Roboto-Bold.ttf");

		list_agones = (ListView) findViewById(R.id.list_agones);

		// All six tables are opened before the network check, since the chain can write to any of
		// them and the spinner can read any of them.
		sl1718DataSource = new SL1718DataSource(this);
		sl1718DataSource.open();
		sl1617DataSource = new SL1617DataSource(this);
		sl1617DataSource.open();
		sl1516DataSource = new SL1516DataSource(this);
		sl1516DataSource.open();
		sl1415DataSource = new SL1415DataSource(this);
		sl1415DataSource.open();
		sl1314DataSource = new SL1314DataSource(this);
		sl1314DataSource.open();
		sl1213DataSource = new SL1213DataSource(this);
		sl1213DataSource.open();

		// A null active network means no connection, so the server is not contacted at all.
		if (conMgr.getActiveNetworkInfo() != null) {
			pd = ProgressDialog.show(
					SuperLeague.this,
					getString(R.string.loadingAgones), getString(R.string.pleaseWait));
			// The dialog stays up for the whole chain and is dismissed at its last step, on a
			// failure or when the screen is destroyed, so pd must be set before the first request
			// goes out.
			download1718();
		} else {
			// The offline path shows whatever the 1718 table last stored, from an earlier
			// successful download.
			noInternet();
			databaseLoad1718();
		}
		// Raised here, after the first load has been started, so the spinner's initial position-0
		// callback sees 1 and does not load 1718 again.
		firstTime++;

		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		// The spinner entries come from a resource array; the switch below maps positions 0 to 5
		// onto seasons 1718 down to 1213.
		ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter
				.createFromResource(this, R.array.superleague_spinner_items,
						R.layout.spinner_item);
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_drop);
		spinner.setAdapter(spinnerAdapter);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                switch (pos) {
                    case 0:
                        spinnerTabSelected = 0;
                        // Skips the reload on the initial selection, when onCreate's download
                        // chain or offline load already fills the list.
                        if (firstTime > 1) {
                            databaseLoad1718();
                        }
                        break;
                    case 1:
                        spinnerTabSelected = 1;
                        // Each pick of an older season raises the counter, which lets a later
                        // return to position 0 reload 1718.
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

			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing.
			}
		});

	}

	//download agones from the server and store them in DB
	public void download1718() {
		// A new RestAdapter is built on each call. The callback runs once the request completes,
		// and Retrofit delivers it on the main thread on Android, so the callback can touch views
		// and the dialog directly.
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint(AppConfig.PRODUCTION_URL).build();
		AgonesService api = adapter.create(AgonesService.class);
		api.getSuperLeague1718(new Callback<ReplyAgones>() {

			public void success(ReplyAgones arg0, Response arg1) {
				Log.i("@@1718", "success");
				// The table is cleared before the inserts so it holds exactly the server's list; a
				// reply with no matches leaves it empty.
				sl1718DataSource.deleteAll();
				// Each match is copied field by field, all eight strings, into a new row.
				for (int i = 0; i < arg0.getAgones().size(); i++) {
					String OMADA_A = arg0.getAgones().get(i).getOmada_a();
					String OMADA_B = arg0.getAgones().get(i).getOmada_b();
					String AGONISTIKI = arg0.getAgones().get(i)
							.getAgonistiki();
					String SKOR = arg0.getAgones().get(i).getSkor();
					String GIPEDO = arg0.getAgones().get(i).getGipedo();
					String GAME_DATE = arg0.getAgones().get(i).getGame_date();
					String GOAL_OLYMPIAKOY = arg0.getAgones().get(i)
							.getGoal_olympiakou();
					String GOAL_ANTIPALOU = arg0.getAgones().get(i)
							.getGoal_antipalou();
					sl1718DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI,
							SKOR, GIPEDO, GAME_DATE, GOAL_OLYMPIAKOY,
							GOAL_ANTIPALOU);
				}
				// The next season is requested only after this one is stored, which keeps the
				// chain strictly sequential.
				download1617();
			}

			public void failure(RetrofitError arg0) {
				Log.e("###like error", arg0.toString());
				Toast.makeText(SuperLeague.this,
						"Αδυναμια λήψης, προσπαθήστε αργότερα",
						Toast.LENGTH_SHORT).show();
				// On failure the dialog is dismissed and the screen closes. Seasons stored by
				// earlier steps keep their new rows, and the later seasons keep their old ones.
				pd.dismiss();
				finish();
			}
		});

	}
	public void download1617() {
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint(AppConfig.PRODUCTION_URL).build();
		AgonesService api = adapter.create(AgonesService.class);
		api.getSuperLeague1617(new Callback<ReplyAgones>() {

			public void success(ReplyAgones arg0, Response arg1) {
				Log.i("@@1617", "success");
				// Same pattern as download1718: replace the 1617 table with the reply, then start
				// 1516.
				sl1617DataSource.deleteAll();
				for (int i = 0; i < arg0.getAgones().size(); i++) {
					String OMADA_A = arg0.getAgones().get(i).getOmada_a();
					String OMADA_B = arg0.getAgones().get(i).getOmada_b();
					String AGONISTIKI = arg0.getAgones().get(i)
							.getAgonistiki();
					String SKOR = arg0.getAgones().get(i).getSkor();
					String GIPEDO = arg0.getAgones().get(i).getGipedo();
					String GAME_DATE = arg0.getAgones().get(i).getGame_date();
					String GOAL_OLYMPIAKOY = arg0.getAgones().get(i)
							.getGoal_olympiakou();
					String GOAL_ANTIPALOU = arg0.getAgones().get(i)
							.getGoal_antipalou();
					sl1617DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI,
							SKOR, GIPEDO, GAME_DATE, GOAL_OLYMPIAKOY,
							GOAL_ANTIPALOU);
				}
				download1516();
			}

			public void failure(RetrofitError arg0) {
				Log.e("###like error", arg0.toString());
				Toast.makeText(SuperLeague.this,
						"Αδυναμια λήψης, προσπαθήστε αργότερα",
						Toast.LENGTH_SHORT).show();
				// Any failure ends the chain at this step, so pd must still be set here, which
				// holds because the chain only starts on the online path.
				pd.dismiss();
				finish();
			}
		});

	}
	public void download1516() {
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint(AppConfig.PRODUCTION_URL).build();
		AgonesService api = adapter.create(AgonesService.class);
		api.getSuperLeague1516(new Callback<ReplyAgones>() {

			public void success(ReplyAgones arg0, Response arg1) {
				Log.i("@@1516", "success");
				// Clears and refills the 1516 table; the loop keeps the reply's order.
				sl1516DataSource.deleteAll();
				for (int i = 0; i < arg0.getAgones().size(); i++) {
					String OMADA_A = arg0.getAgones().get(i).getOmada_a();
					String OMADA_B = arg0.getAgones().get(i).getOmada_b();
					String AGONISTIKI = arg0.getAgones().get(i)
							.getAgonistiki();
					String SKOR = arg0.getAgones().get(i).getSkor();
					String GIPEDO = arg0.getAgones().get(i).getGipedo();
					String GAME_DATE = arg0.getAgones().get(i).getGame_date();
					String GOAL_OLYMPIAKOY = arg0.getAgones().get(i)
							.getGoal_olympiakou();
					String GOAL_ANTIPALOU = arg0.getAgones().get(i)
							.getGoal_antipalou();
					sl1516DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI,
							SKOR, GIPEDO, GAME_DATE, GOAL_OLYMPIAKOY,
							GOAL_ANTIPALOU);
				}
				// 1415 is requested only after the 1516 rows have been written.
				download1415();
			}

			public void failure(RetrofitError arg0) {
				Log.e("###like error", arg0.toString());
				Toast.makeText(SuperLeague.this,
						"Αδυναμια λήψης, προσπαθήστε αργότερα",
						Toast.LENGTH_SHORT).show();
				pd.dismiss();
				finish();
			}
		});

	}
	public void download1415() {
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint(AppConfig.PRODUCTION_URL).build();
		AgonesService api = adapter.create(AgonesService.class);
		api.getSuperLeague1415(new Callback<ReplyAgones>() {

			public void success(ReplyAgones arg0, Response arg1) {
				Log.i("@@1415", "success");
				// Clears and refills the 1415 table from the reply before continuing.
				sl1415DataSource.deleteAll();
				for (int i = 0; i < arg0.getAgones().size(); i++) {
					String OMADA_A = arg0.getAgones().get(i).getOmada_a();
					String OMADA_B = arg0.getAgones().get(i).getOmada_b();
					String AGONISTIKI = arg0.getAgones().get(i)
							.getAgonistiki();
					String SKOR = arg0.getAgones().get(i).getSkor();
					String GIPEDO = arg0.getAgones().get(i).getGipedo();
					String GAME_DATE = arg0.getAgones().get(i).getGame_date();
					String GOAL_OLYMPIAKOY = arg0.getAgones().get(i)
							.getGoal_olympiakou();
					String GOAL_ANTIPALOU = arg0.getAgones().get(i)
							.getGoal_antipalou();
					sl1415DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI,
							SKOR, GIPEDO, GAME_DATE, GOAL_OLYMPIAKOY,
							GOAL_ANTIPALOU);
				}
				// Fifth step of the chain, which leads into 1314.
				download1314();
			}

			public void failure(RetrofitError arg0) {
				Log.e("###like error", arg0.toString());
				Toast.makeText(SuperLeague.this,
						"Αδυναμια λήψης, προσπαθήστε αργότερα",
						Toast.LENGTH_SHORT).show();
				pd.dismiss();
				finish();
			}
		});

	}
	public void download1314() {
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint(AppConfig.PRODUCTION_URL).build();
		AgonesService api = adapter.create(AgonesService.class);
		api.getSuperLeague1314(new Callback<ReplyAgones>() {

			public void success(ReplyAgones arg0, Response arg1) {
				Log.i("@@1314", "success");
				// Clears and refills the 1314 table in the same way.
				sl1314DataSource.deleteAll();
				for (int i = 0; i < arg0.getAgones().size(); i++) {
					String OMADA_A = arg0.getAgones().get(i).getOmada_a();
					String OMADA_B = arg0.getAgones().get(i).getOmada_b();
					String AGONISTIKI = arg0.getAgones().get(i)
							.getAgonistiki();
					String SKOR = arg0.getAgones().get(i).getSkor();
					String GIPEDO = arg0.getAgones().get(i).getGipedo();
					String GAME_DATE = arg0.getAgones().get(i).getGame_date();
					String GOAL_OLYMPIAKOY = arg0.getAgones().get(i)
							.getGoal_olympiakou();
					String GOAL_ANTIPALOU = arg0.getAgones().get(i)
							.getGoal_antipalou();
					sl1314DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI,
							SKOR, GIPEDO, GAME_DATE, GOAL_OLYMPIAKOY,
							GOAL_ANTIPALOU);
				}
				// Starts the last request of the chain.
				download1213();
			}

			public void failure(RetrofitError arg0) {
				Log.e("###like error", arg0.toString());
				Toast.makeText(SuperLeague.this,
						"Αδυναμια λήψης, προσπαθήστε αργότερα",
						Toast.LENGTH_SHORT).show();
				pd.dismiss();
				finish();
			}
		});

	}
	public void download1213() {
		RestAdapter adapter = new RestAdapter.Builder()
				.setEndpoint(AppConfig.PRODUCTION_URL).build();
		AgonesService api = adapter.create(AgonesService.class);
		api.getSuperLeague1213(new Callback<ReplyAgones>() {

			public void success(ReplyAgones arg0, Response arg1) {
				Log.i("@@1213", "success");
				// Final table of the chain to be replaced.
				sl1213DataSource.deleteAll();
				for (int i = 0; i < arg0.getAgones().size(); i++) {
					String OMADA_A = arg0.getAgones().get(i).getOmada_a();
					String OMADA_B = arg0.getAgones().get(i).getOmada_b();
					String AGONISTIKI = arg0.getAgones().get(i)
							.getAgonistiki();
					String SKOR = arg0.getAgones().get(i).getSkor();
					String GIPEDO = arg0.getAgones().get(i).getGipedo();
					String GAME_DATE = arg0.getAgones().get(i).getGame_date();
					String GOAL_OLYMPIAKOY = arg0.getAgones().get(i)
							.getGoal_olympiakou();
					String GOAL_ANTIPALOU = arg0.getAgones().get(i)
							.getGoal_antipalou();
					sl1213DataSource.createEntry(OMADA_A, OMADA_B, AGONISTIKI,
							SKOR, GIPEDO, GAME_DATE, GOAL_OLYMPIAKOY,
							GOAL_ANTIPALOU);
				}
				// After the last season is stored, the list shows 1718, whatever position the
				// spinner holds by then, and only then is the dialog closed.
				databaseLoad1718();
				pd.dismiss();
			}

			public void failure(RetrofitError arg0) {
				Log.e("###like error", arg0.toString());
				Toast.makeText(SuperLeague.this,
						"Αδυναμια λήψης, προσπαθήστε αργότερα",
						Toast.LENGTH_SHORT).show();
				// The dialog is dismissed before finish(); onDestroy would otherwise dismiss it
				// again.
				pd.dismiss();
				finish();
			}
		});

	}

	//load agones from DB
    public void databaseLoad1718(){
        // Reads every stored 1718 row; an empty table gives an empty list on screen.
        agonas = sl1718DataSource.getAllData();
        adapter = new CustomArrayAdapter_Agones(SuperLeague.this,
                R.layout.agonesrow, agonas);
        // The match adapter is wrapped so rows fade in. The wrapper is given the ListView before
        // it is set as the list's adapter, so it can animate the rows that list shows.
        AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
        animAdapter.setAbsListView(list_agones);
        // Setting a new adapter replaces the previous season's rows entirely rather than merging
        // them.
        list_agones.setAdapter(animAdapter);
        adapter.notifyDataSetChanged();
    }
	public void databaseLoad1617(){
		// Same steps as databaseLoad1718, reading the 1617 table instead.
		agonas = sl1617DataSource.getAllData();
		adapter = new CustomArrayAdapter_Agones(SuperLeague.this,
				R.layout.agonesrow, agonas);
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
		animAdapter.setAbsListView(list_agones);
		list_agones.setAdapter(animAdapter);
		adapter.notifyDataSetChanged();
	}
	public void databaseLoad1516(){
		// Same steps, for the 1516 table.
		agonas = sl1516DataSource.getAllData();
		adapter = new CustomArrayAdapter_Agones(SuperLeague.this,
				R.layout.agonesrow, agonas);
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
		animAdapter.setAbsListView(list_agones);
		list_agones.setAdapter(animAdapter);
		adapter.notifyDataSetChanged();
	}
	public void databaseLoad1415(){				
		agonas = sl1415DataSource.getAllData();
		// This local adapter hides the field of the same name, so the field keeps whatever an
		// earlier load stored.
		CustomArrayAdapter_Agones adapter = new CustomArrayAdapter_Agones(
				SuperLeague.this, R.layout.agonesrow, agonas);
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
		animAdapter.setAbsListView(list_agones);
		list_agones.setAdapter(animAdapter);
		adapter.notifyDataSetChanged();
	}
	public void databaseLoad1314(){				
		// Same steps as the other loads, reading the 1314 table into a local adapter.
		agonas = sl1314DataSource.getAllData();
		CustomArrayAdapter_Agones adapter = new CustomArrayAdapter_Agones(
				SuperLeague.this, R.layout.agonesrow, agonas);
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
		animAdapter.setAbsListView(list_agones);
		list_agones.setAdapter(animAdapter);
		adapter.notifyDataSetChanged();
	}
	public void databaseLoad1213(){				
		// Same steps, for the 1213 table.
		agonas = sl1213DataSource.getAllData();
		CustomArrayAdapter_Agones adapter = new CustomArrayAdapter_Agones(
				SuperLeague.this, R.layout.agonesrow, agonas);
		AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
		animAdapter.setAbsListView(list_agones);
		list_agones.setAdapter(animAdapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Only delegates to the superclass; no list reload happens on resume.
	 */
	public void onResume() {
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

	public void noInternet() {
		LayoutInflater inflater = getLayoutInflater();
		// Inflates the custom toast view, with the view found by toast_layout_root passed as the
		// parent.
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		ImageView image = (ImageView) layout
				.findViewById(R.id.toast_image);
		image.setImageResource(R.drawable.my_ic_launcher);

		TextView textToast = (TextView) layout.findViewById(R.id.toast_text);
		textToast.setText(getString(R.string.agones_no_internet));

		// The toast is built from the application context and given the inflated view, so it shows
		// the launcher image and the no-internet text, centred for the long duration.
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

}
