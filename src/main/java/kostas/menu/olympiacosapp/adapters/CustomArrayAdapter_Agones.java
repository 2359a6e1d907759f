/*
 * Binds each match in the list to a row showing both team names, their logos, the competition, the
 * score and the date. Row views are reused through a holder stored in the row tag. Logos come from
 * Logo lookups, except for one fixed team name, which uses a bundled drawable. Tapping a row shows
 * a custom centered toast when the score is still "-", and otherwise opens AnalysiAgona with the
 * match fields copied into intent extras.
 */
package kostas.menu.olympiacosapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.agonistikes.AnalysiAgona;
import kostas.menu.olympiacosapp.items.Agonas;
import kostas.menu.olympiacosapp.items.Logo;

public class CustomArrayAdapter_Agones extends ArrayAdapter<Agonas> {
    /**
     * Must be an Activity, because getView casts it to get the layout inflater; any other Context
     * throws ClassCastException on the first newly inflated row.
     */
    Context context;
    List<Agonas> agones;
    int layoutResourceId;
   /**
    * Static and reassigned by every constructor call, so all adapters of this class share the
    * fonts loaded by the most recent one.
    */
   static Typeface roboto_regular, roboto_bold;

    public CustomArrayAdapter_Agones(Context context, int layoutResourceId, List<Agonas> agones) {
        super(context, layoutResourceId, agones);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.agones = agones;
        roboto_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        roboto_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

    }

    /**
     * Looks up child views only when no recycled row is passed in, and otherwise reuses the holder
     * saved in the row tag. Either way it refills every field from the item at position, so a
     * recycled row never keeps text from its previous match.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.omada_a = (TextView) row.findViewById(R.id.textView_omada_a);
            holder.omada_b = (TextView) row.findViewById(R.id.textView_omada_b);
            holder.agonistiki = (TextView) row.findViewById(R.id.textView_agonistiki);
            holder.skor = (TextView) row.findViewById(R.id.textView_skor);
            holder.game_date = (TextView) row.findViewById(R.id.textView_game_date);
            holder.imageView_omada_a = (SimpleDraweeView) row.findViewById(R.id.imageView_omada_a);
            holder.imageView_omada_b = (SimpleDraweeView) row.findViewById(R.id.imageView_omada_b);
            holder.omada_a.setTypeface(roboto_regular);
            holder.omada_b.setTypeface(roboto_regular);
            holder.agonistiki.setTypeface(roboto_bold);
            holder.skor.setTypeface(roboto_bold);
            holder.game_date.setTypeface(roboto_regular);

            // The tag lets the else branch skip findViewById on recycled rows; without it getTag
            // would return null and the first holder field access would throw.
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        final Agonas agonas = agones.get(position);
        String omada_A_onoma = agonas.getOmada_a();
        String omada_B_onoma = agonas.getOmada_b();

        holder.omada_a.setText(omada_A_onoma);
        holder.omada_b.setText(omada_B_onoma);
        holder.agonistiki.setText(agonas.getAgonistiki());
        holder.skor.setText(agonas.getSkor());
        holder.game_date.setText(agonas.getGame_date());

        // Both lookups run even when the fixed-name branches below ignore their results.
        Logo l = new Logo();
        String logo_a = l.getLogo(agonas.getOmada_a());
        String logo_b = l.getLogo(agonas.getOmada_b());
        if (omada_A_onoma.equals("Ολυμπιακός"))
            holder.imageView_omada_a.setImageURI("res:///" + R.drawable.olympiakos);
        else
            holder.imageView_omada_a.setImageURI(logo_a);

        if (omada_B_onoma.equals("Ολυμπιακός"))
            holder.imageView_omada_b.setImageURI("res:///" + R.drawable.olympiakos);
        else
            holder.imageView_omada_b.setImageURI(logo_b);

        // The listener is replaced on every bind, so a recycled row always acts on the match it
        // currently shows, captured as the final agonas.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A score of exactly "-" selects the toast branch; any other score, such as "2-1",
                // opens the detail screen instead.
                if (agonas.getSkor().equals("-")) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Passing parent with attachToRoot false gives the layout parameters without
                    // adding the toast view to the list.
                    View layout = inflater.inflate(R.layout.toast_layout,
                            parent, false);
                    ImageView image = (ImageView) layout
                            .findViewById(R.id.toast_image);
                    image.setImageResource(R.drawable.my_ic_launcher);
                    TextView text = (TextView) layout
                            .findViewById(R.id.toast_text);
                    text.setText(R.string.no_yet);
                    Toast toast = new Toast(getContext().getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                } else {

                    // The extra keys set here must match the ones the receiving activity reads; a
                    // renamed key would arrive there as a missing extra.
                    Intent i = new Intent(context,
                            AnalysiAgona.class);
                    i.putExtra("omada_a", agonas.getOmada_a());
                    i.putExtra("omada_b", agonas.getOmada_b());
                    i.putExtra("agonistiki", agonas.getAgonistiki());
                    i.putExtra("skor", agonas.getSkor());
                    i.putExtra("gipedo", agonas.getGipedo());
                    i.putExtra("game_date", agonas.getGame_date());
                    i.putExtra("goal_olympiakou", agonas.getGoal_olympiakou());
                    i.putExtra("goal_antipalou", agonas.getGoal_antipalou());
                    context.startActivity(i);
                }
            }
        });

        return row;
    }


    /**
     * Holds the seven child views of one row, looked up once at inflation so rebinding only sets
     * text and images.
     */
    private static class ViewHolder {
        TextView omada_a;
        TextView omada_b;
        TextView agonistiki;
        TextView skor;
        TextView game_date;
        SimpleDraweeView imageView_omada_a;
        SimpleDraweeView imageView_omada_b;
    }
}
