/*
 * Activity that shows one article from the extras Nea puts in its intent: title, date, category,
 * an image loaded into a SimpleDraweeView, and the HTML description in a WebView. Buttons open the
 * article link and, when present, the video link in outside apps. The options menu adds or removes
 * the article in favorites and shares it as plain text. Each favorites check or change opens its
 * own NewsDataSource and closes it right after.
 */
package kostas.menu.olympiacosapp.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.db.NewsDataSource;

    public class NeaArthro extends AppCompatActivity {
        /**
         * Article fields copied from the intent extras in onCreate and read later by the menu,
         * favorites and share handlers.
         */
        String URL, VIDEO, CATEGORY, DESCRIPTION, IMAGE, DATE, TITLE, activityFrom;
        int POSITION;
    private Menu optionsMenu;
        static Typeface roboto_regular;
    MenuItem delFav, addFav;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.nea_item);
            roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // Nea puts every one of these keys. FROM, IMAGE and VIDEO are dereferenced below with
            // no null check, so a caller must supply them.
            URL = getIntent().getExtras().getString("URL");
            VIDEO = getIntent().getExtras().getString("VIDEO");
            CATEGORY = getIntent().getExtras().getString("CATEGORY");
            DESCRIPTION = getIntent().getExtras().getString("DESCRIPTION");
            IMAGE = getIntent().getExtras().getString("IMAGE");
            DATE = getIntent().getExtras().getString("DATE");
            TITLE = getIntent().getExtras().getString("TITLE");
            activityFrom = getIntent().getExtras().getString("FROM");
            POSITION = getIntent().getExtras().getInt("POSITION");
            Log.i("image",IMAGE);
            // FROM "nea" selects one fixed title; any other value selects the other.
            if (activityFrom.equals("nea"))
                getSupportActionBar().setTitle("Νέα");
            else
                getSupportActionBar().setTitle("Αγαπημένα");
            TextView title_dialog = (TextView) findViewById(R.id.title);
            title_dialog.setTypeface(roboto_regular);
            title_dialog.setText(TITLE);

            TextView date_dialog = (TextView)findViewById(R.id.date);
            date_dialog.setTypeface(roboto_regular);
            date_dialog.setText(DATE);

            TextView categg = (TextView) findViewById(R.id.categg);
            categg.setTypeface(roboto_regular);
            // A missing category is shown as a fixed placeholder text instead of an empty view.
            if (CATEGORY == null)
            {
                categg.setText("ΧΩΡΙΣ ΚΑΤΗΓΟΡΙΑ!");
            }
            else
            {
                categg.setText(CATEGORY);
            }

            SimpleDraweeView  image = (SimpleDraweeView ) findViewById(R.id.my_image);
            image.setImageURI(IMAGE);

            final WebView desc = (WebView)findViewById(R.id.desc);
            // Runs a script that hides the first img element in the description. The image is
            // already shown above in the SimpleDraweeView. The script runs both when the page
            // starts and when it finishes, so it is applied again once the content has loaded.
            desc.setWebViewClient(new WebViewClient()  {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon)
                {
                    super.onPageStarted(view, url, favicon);
                    desc.loadUrl("javascript:(function() { document.getElementsByTagName('img')[0].style.display = 'none'; })()");
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    desc.loadUrl("javascript:(function() { document.getElementsByTagName('img')[0].style.display = 'none'; })()");
                }

            } );
            desc.loadDataWithBaseURL("http://", DESCRIPTION, "text/html", "UTF-8", null);

            Button btnt = (Button) findViewById(R.id.linkBtn);
            btnt.setText("Δες το στο site");
            btnt.setTypeface(roboto_regular);
            // Opens the article URL in any app that handles ACTION_VIEW, with request code 0.
            btnt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent viewMessage = new Intent(Intent.ACTION_VIEW,Uri.parse(URL));
                    startActivityForResult(viewMessage,0);
                }
            });

            Button video_btn = (Button) findViewById(R.id.video_btn);
            video_btn.setText("Δες το βιντεο");
            video_btn.setTypeface(roboto_regular);
            // "novideo" marks an article without video, and the button is hidden. The listener
            // below is still attached but cannot be reached.
            if (VIDEO.equals("novideo"))
            {
                video_btn.setVisibility(View.GONE);
            }
            video_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failure to start a viewer, for example when no app handles the URI, is
                    // swallowed, so the tap simply does nothing.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO));
                        startActivity(intent);
                    }catch(Exception e){

                    }
                }
            });

        }

    /**
     * Shows exactly one of the delete and add items, depending on whether ExistsinFav finds this
     * article's URL. It uses a short-lived data source that is closed before returning.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_arthro, menu);
        delFav = menu.findItem(R.id.deleteFav);
        addFav = menu.findItem(R.id.addFav);

        NewsDataSource entryf = new NewsDataSource(this);
        entryf.open();
        if (entryf.ExistsinFav(URL)){
            delFav.setVisible(true);
            addFav.setVisible(false);
        } else {
            delFav.setVisible(false);
            addFav.setVisible(true);
        }
        entryf.close();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.deleteFav:
                favorites(2);
                break;
            case R.id.addFav:
                favorites(1);
                break;
            case R.id.share:
                share();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;

        }
        return returnValue;
    }
    /**
     * An action of 1 adds the article; any other value deletes it, and the menu passes 2. Both
     * paths key the row by TITLE and IMAGE, then swap the two menu items to match the new state.
     * This needs onCreateOptionsMenu to have set delFav and addFav.
     */
    public void favorites(int action){
        NewsDataSource entryf = new NewsDataSource(this);
        entryf.open();
        if (action==1) {
            entryf.addFavorite(TITLE, IMAGE);
            Toast.makeText(this, "Το άρθρο " +"\""+ TITLE +"\" προστέθηκε στα Αγαπημένα σας!!", Toast.LENGTH_SHORT).show();
            delFav.setVisible(true);
            addFav.setVisible(false);
        }else{
            entryf.deleteFavorite(TITLE,IMAGE);
            Toast.makeText(this, "Το άρθρο "+"\""+ TITLE +"\" διαγράφηκε από τα Αγαπημένα σας!!", Toast.LENGTH_SHORT).show();
            delFav.setVisible(false);
            addFav.setVisible(true);
        }
        entryf.close();

    }
    /**
     * Builds a plain-text share through a chooser. Html.fromHtml turns each <br> into a line
     * break, so the body is the title, a newline, the URL, two newlines and a sign-off with the
     * app name.
     */
    public void share(){
        Intent shareIntent = new   Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Olympiacos Android App : Νέο Άρθρο");

        String shareBody = Html.fromHtml(TITLE + "<br>")+URL + Html.fromHtml("<br><br>Send from "+ getText(R.string.app_name) +" Android App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share"));

    }//end share

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Unlike Nea, there is no mode to fall back to here.
            case KeyEvent.KEYCODE_BACK:
                // Back always navigates up. Every other key goes to the superclass.
                NavUtils.navigateUpFromSameTask(this);
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
