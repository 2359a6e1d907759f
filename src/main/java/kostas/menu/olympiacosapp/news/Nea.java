/*
 * Activity that lists stored articles from NewsDataSource and switches between the full list and
 * the favorites list, with myView holding which one is shown ("0" full, "1" favorites). At
 * startup, if a network is active, it starts NeaDownloadService and waits for the TRANSACTION_DONE
 * broadcast. Either way, the list is finally read from the local database, so offline users see
 * what was stored earlier. Tapping a row opens NeaArthro, passing the article fields as intent
 * extras. The toolbar items, the home button and the back key all act on myView, and changeToolBar
 * must run after onCreateOptionsMenu has stored the menu items.
 */
package kostas.menu.olympiacosapp.news;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.adapters.CustomArrayAdapter_News;
import kostas.menu.olympiacosapp.db.NewsDataSource;
import kostas.menu.olympiacosapp.items.Arthro;
import kostas.menu.olympiacosapp.services.NeaDownloadService;

public class Nea extends AppCompatActivity {
    private Menu optionsMenu;
    /**
     * Mode flag compared as a string: databaseLoadNea sets "0" and databaseLoadFav sets "1", and
     * refresh, toolbar, home and back behavior all branch on it.
     */
    String myView;
    static Typeface roboto_regular, roboto_light;
    ListView list_nea;
    List<Arthro> arthra;
    List<Arthro> fav;
    ConnectivityManager conMgr;
    CustomArrayAdapter_News adapter;
    AlphaInAnimationAdapter animationAdapter;
    ProgressDialog pd;
    MenuItem deleteAllFav,showFav;
    /**
     * Favorites count recorded when a favorite is opened, so onResume can tell whether NeaArthro
     * added or removed favorites meanwhile.
     */
    int favSize;
    /**
     * Single open data source for the activity. databaseLoadNea closes the old one before
     * replacing it, and onDestroy closes the last one.
     */
    private NewsDataSource newsDataSource;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nea_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myView = "0";
        list_nea = (ListView) findViewById(R.id.list_nea);
        conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        roboto_light = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        Log.i("tag", "onCreate");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeContainer);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // A swipe only refreshes when a network is active. Otherwise it shows a toast and stops
        // the spinner at once, so the indicator does not hang.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {

                        if (conMgr.getActiveNetworkInfo() != null) {

                            refreshContent();
                        } else {
                            Toast.makeText(Nea.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );
        // The first load goes through the download service when online. Offline, it reads whatever
        // the database already holds.
        if (conMgr.getActiveNetworkInfo() != null) {
            DownloadNews();
        } else {
            databaseLoadNea();
        }

    }

    /**
     * A refresh only downloads in list mode. In favorites mode the spinner is stopped immediately,
     * because favorites come only from the local database.
     */
    public void refreshContent() {

        if (myView.equals("0")) {
            // The receiver is registered before the service starts, so the TRANSACTION_DONE
            // broadcast cannot arrive before anyone listens.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("kostas.menu.olympiacosapp.news.TRANSACTION_DONE");
            registerReceiver(jsonReceiver, intentFilter);

            Intent i = new Intent(this, NeaDownloadService.class);
            startService(i);

            mSwipeRefreshLayout.setRefreshing(true);
        }
        else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Same download path as a swipe refresh, but it shows a blocking ProgressDialog. pd is stored
     * so that jsonReceiver can dismiss it.
     */
    public void DownloadNews() {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("kostas.menu.olympiacosapp.news.TRANSACTION_DONE");
            registerReceiver(jsonReceiver, intentFilter);

            Intent i = new Intent(this, NeaDownloadService.class);
            startService(i);

            pd = ProgressDialog.show(this,getString(R.string.loadingNews),getString(R.string.pleaseWait));

    }

    /**
     * Handles the service's TRANSACTION_DONE broadcast, which must carry a "status" extra. A
     * "failed" status only adds a toast; the database is reloaded in every case, so previously
     * stored articles still appear.
     */
    private BroadcastReceiver jsonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String status = intent.getExtras().getString("status");
            Log.d("---status---" ,status);

            if (status.equals("failed")) {
                Toast.makeText(context, "Failed to download news", Toast.LENGTH_LONG).show();
            }
            databaseLoadNea();
            mSwipeRefreshLayout.setRefreshing(false);
            // no progress dialog exists when the download was started by a swipe refresh
            if (pd != null) {
                pd.dismiss();
            }
        }
    };

    /**
     * Switches to list mode and rebuilds the list from all stored articles. The adapter is wrapped
     * in a fade-in animation adapter. The adapter field is replaced here, and the click listener
     * reads it, so rows resolve against this list.
     */
    public void databaseLoadNea()
    {
        myView= "0";
        // With no active network, a custom centered toast built from toast_layout tells the user
        // that the shown news comes from storage.
        if (conMgr.getActiveNetworkInfo() == null) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout,
                    (ViewGroup) findViewById(R.id.toast_layout_root));
            ImageView img = (ImageView) layout.findViewById(R.id.toast_image);
            img.setImageResource(R.drawable.my_ic_launcher);
            TextView text_toast2 = (TextView) layout.findViewById(R.id.toast_text);
            text_toast2.setText(getString(R.string.news_no_internet));
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }
        if (newsDataSource != null)
            newsDataSource.close();
        newsDataSource = new NewsDataSource(this);
        newsDataSource.open();
        arthra = newsDataSource.getAllData();
        adapter = new CustomArrayAdapter_News(this, R.layout.nea_list_item, arthra);
        animationAdapter = new AlphaInAnimationAdapter(adapter);
        // The animation wrapper is given the ListView before it is set as the adapter, so it can
        // drive the fade-in on that list.
        animationAdapter.setAbsListView(list_nea);
        list_nea.setAdapter(animationAdapter);
        list_nea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row is looked up through the adapter field, which holds the full-list
                // adapter set just above.
                Arthro arthro = adapter.getItem(position);

                String  title = arthro.getTitle();
                String desc = arthro.getDescription();
                String category = arthro.getCategory();
                String video = arthro.getVideoLink();
                String link = arthro.getLink().toString();
                String img = arthro.getImgLink();

                // These extra keys are read back one by one in NeaArthro.onCreate; FROM chooses
                // the title shown there.
                Intent intent = new Intent(Nea.this, NeaArthro.class);
                intent.putExtra("URL", link);
                intent.putExtra("VIDEO", video);
                intent.putExtra("CATEGORY", category);
                intent.putExtra("DESCRIPTION", desc);
                intent.putExtra("IMAGE", img);
                intent.putExtra("TITLE", title);
                intent.putExtra("DATE", arthro.getDate());
                intent.putExtra("FROM", "nea");
                intent.putExtra("POSITION", position);
                startActivity(intent);

            }
        });

    }

    /**
     * Only favorites mode needs a check on return. The list is reloaded when the current favorites
     * count differs from favSize; for example, favSize 3 and one article removed in NeaArthro
     * gives 2, so the list is rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myView.equals("1") && newsDataSource.getAllFavorite().size()!=favSize ) {
            fav = newsDataSource.getAllFavorite();
            databaseLoadFav();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The two items are kept in fields before changeToolBar runs, because changeToolBar and
        // later mode switches set their visibility directly.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_news_list, menu);
        deleteAllFav = menu.findItem(R.id.deleteAllFav);
        showFav = menu.findItem(R.id.showFav);
        changeToolBar();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home in favorites mode returns to the full list instead of leaving the activity.
                if (myView.equals("1"))
                {
                    databaseLoadNea();
                }
                else
                {
                    NavUtils.navigateUpFromSameTask(this);
                }
                changeToolBar();
                break;
            case R.id.showFav:
                OpenFavorites();
                changeToolBar();
                break;
            // The toolbar is refreshed before the confirmation dialog. The deletion itself happens
            // only when the user confirms.
            case R.id.deleteAllFav:
                changeToolBar();
                deleteAllFav();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;

        }
        return returnValue;
    }
    /**
     * Asks for confirmation in a dialog that reuses the synthimata_save_dialog layout with its
     * texts replaced. Confirming deletes every favorite, returns to list mode through
     * databaseLoadNea, and updates the toolbar; cancelling only closes the dialog.
     */
    private void deleteAllFav()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.synthimata_save_dialog);
        dialog.setCancelable(true);
        TextView saveTitle = (TextView) dialog.findViewById(R.id.saveTitle);
        TextView saveText = (TextView) dialog.findViewById(R.id.saveText);
        saveTitle.setText(getString(R.string.delete));
        saveText.setText(getString(R.string.favDelAll));
        TextView cancel = (TextView) dialog.findViewById(R.id.save_cancel);
        TextView yes = (TextView) dialog.findViewById(R.id.save_yes);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDataSource.deleteAllFavorite();
                dialog.dismiss();
                Toast.makeText(Nea.this, getString(R.string.favDelSuccess), Toast.LENGTH_SHORT).show();
                databaseLoadNea();
                changeToolBar();
            }
        });
        dialog.show();
    }
    /**
     * In list mode only the show-favorites item is visible; in favorites mode only delete-all is
     * visible. The action bar title also switches between the two fixed strings.
     */
    public void changeToolBar(){

        if (myView.equals("0")) {
            showFav.setVisible(true);
            deleteAllFav.setVisible(false);
            getSupportActionBar().setTitle("Νέα");
        } else {
            showFav.setVisible(false);
            deleteAllFav.setVisible(true);
            getSupportActionBar().setTitle("Αγαπημένα");
        }
    }

    /**
     * Reads the favorites into fav, which databaseLoadFav needs. With none, it only shows a toast
     * and stays in the current mode.
     */
    public void OpenFavorites()
    {
        fav=newsDataSource.getAllFavorite();
        if (fav.size()==0)
            Toast.makeText(this, getString(R.string.nofav), Toast.LENGTH_SHORT).show();
        else {

            databaseLoadFav();
        }
    }

    /**
     * Switches to favorites mode using the fav list already loaded by the caller; it does not
     * query the database itself. A local animation wrapper is created here, and the
     * animationAdapter field is left as it was.
     */
    public void databaseLoadFav()
    {
        myView = "1";
        adapter = new CustomArrayAdapter_News(this, R.layout.nea_list_item, fav);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(list_nea);
        list_nea.setAdapter(animationAdapter);
        list_nea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The count is taken just before NeaArthro opens, giving onResume its baseline for
                // detecting changes.
                favSize = newsDataSource.getAllFavorite().size();
                Arthro arthro = adapter.getItem(position);

                String  title = arthro.getTitle();
                String desc = arthro.getDescription();
                String category = arthro.getCategory();
                String video = arthro.getVideoLink();
                String link = arthro.getLink().toString();
                String img = arthro.getImgLink();

                Intent intent = new Intent(Nea.this, NeaArthro.class);
                intent.putExtra("URL", link);
                intent.putExtra("VIDEO", video);
                intent.putExtra("CATEGORY", category);
                intent.putExtra("DESCRIPTION", desc);
                intent.putExtra("IMAGE", img);
                intent.putExtra("TITLE", title);
                intent.putExtra("DATE", arthro.getDate());
                intent.putExtra("FROM", "nea");
                intent.putExtra("POSITION", position);
                startActivity(intent);

            } // end onItemClick
        });
    }

    /**
     * unregisterReceiver throws when the receiver was never registered, which happens when no
     * download was started. The try block absorbs that so the data source is still closed.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try {
            unregisterReceiver(jsonReceiver);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
        if (newsDataSource != null)
            newsDataSource.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in favorites returns to the news list, otherwise navigates up. Every other key goes
        // to the superclass.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                if (myView.equals("1"))
                {
                    databaseLoadNea();
                }
                else
                {
                    NavUtils.navigateUpFromSameTask(this);
                }
                // The toolbar is updated after either branch, so returning from favorites restores
                // the list-mode items and title.
                changeToolBar();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
