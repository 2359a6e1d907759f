/*
 * Shows one match's details, all taken from string extras on the launching Intent: the
 * competition, the two teams, the score, the date, the stadium and each side's goals. Each text
 * view gets one of three Roboto typefaces loaded from assets. Olympiacos is treated as one of the
 * two sides. Whichever side it is shows the bundled olympiakos drawable and the Olympiacos goals,
 * while the opponent's logo comes from Logo.getLogo. Everything is done once in onCreate.
 */
package kostas.menu.olympiacosapp.agonistikes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.items.Logo;

public class AnalysiAgona extends AppCompatActivity {
    ConnectivityManager conMgr;
    Typeface roboto_light, roboto_regular, roboto_bold;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agonessingle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);


        // The typefaces must be created before the setTypeface calls below, which read these
        // fields.
        roboto_light = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        roboto_bold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        //Receiving the match data from the intent to display it here
        Intent intent = getIntent();
        //Initializing strings to show values to TextViews
        final String omada_a = intent.getStringExtra("omada_a");
        final String omada_b = intent.getStringExtra("omada_b");
        final String agonistiki = intent.getStringExtra("agonistiki");
        final String skor = intent.getStringExtra("skor");
        final String gipedo = intent.getStringExtra("gipedo");
        final String game_date = intent.getStringExtra("game_date");
        final String goal_olympiakou = intent.getStringExtra("goal_olympiakou");
        final String goal_antipalou = intent.getStringExtra("goal_antipalou");

        // The competition and the score are set in bold, the team names and date in regular, and
        // the stadium and goal lists in light.
        TextView dialog_agonistiki = findViewById(R.id.dialog_agonistiki);
        dialog_agonistiki.setTypeface(roboto_bold);
        dialog_agonistiki.setText(agonistiki);

        TextView dialog_omada_a = findViewById(R.id.dialog_omada_a);
        dialog_omada_a.setText(omada_a);
        dialog_omada_a.setTypeface(roboto_regular);

        TextView dialog_omada_b = findViewById(R.id.dialog_omada_b);
        dialog_omada_b.setText(omada_b);
        dialog_omada_b.setTypeface(roboto_regular);

        TextView dialog_skor = findViewById(R.id.dialog_skor);
        dialog_skor.setText(skor);
        dialog_skor.setTypeface(roboto_bold);

        TextView dialog_game_date = findViewById(R.id.dialog_game_date);
        dialog_game_date.setTypeface(roboto_regular);
        dialog_game_date.setText(game_date);

        TextView dialog_gipedo = findViewById(R.id.dialog_gipedo);
        dialog_gipedo.setText(gipedo);
        dialog_gipedo.setTypeface(roboto_light);

        TextView goal_agona = findViewById(R.id.goal_agona);
        // Html.fromHtml turns the u tag into an underline span, so the fixed heading shows
        // underlined.
        goal_agona.setText(Html.fromHtml("<u>Γκολ Αγώνα</u>"));
        goal_agona.setTypeface(roboto_regular);

        // The goal texts are filled in later by the branch, because which side gets the Olympiacos
        // goals depends on omada_a.
        TextView dialog_gkol_omada_a = findViewById(R.id.dialog_gkol_omada_a);
        dialog_gkol_omada_a.setTypeface(roboto_light);

        TextView dialog_gkol_omada_b = findViewById(R.id.dialog_gkol_omada_b);
        dialog_gkol_omada_b.setTypeface(roboto_light);

        SimpleDraweeView dialog_imageview_omada_a = findViewById(R.id.dialog_imageview_omada_a);
        SimpleDraweeView dialog_imageview_omada_b = findViewById(R.id.dialog_imageView_omada_b);

        // getLogo maps a team name to a string that SimpleDraweeView.setImageURI accepts.
        Logo logoHelper = new Logo();
        String logo_a = logoHelper.getLogo(omada_a);

        String logo_b = logoHelper.getLogo(omada_b);

        // This is an exact string match. With omada_a "Ολυμπιακός", the left side shows
        // goal_olympiakou and the bundled crest. With any other name the sides swap, so
        // goal_olympiakou and the crest go on the right.
        if(omada_a.equals("Ολυμπιακός")){
            dialog_gkol_omada_a.setText(goal_olympiakou);
            dialog_imageview_omada_a.setImageURI("res:///" + R.drawable.olympiakos);

            dialog_gkol_omada_b.setText(goal_antipalou);
            dialog_imageview_omada_b.setImageURI(logo_b);
        }else {
            // Here omada_a is the opponent, so the left side gets its goals and its looked-up
            // logo.
            dialog_gkol_omada_a.setText(goal_antipalou);
            dialog_imageview_omada_a.setImageURI(logo_a);

            dialog_gkol_omada_b.setText(goal_olympiakou);
            dialog_imageview_omada_b.setImageURI("res:///" + R.drawable.olympiakos);
        }
    }

}
