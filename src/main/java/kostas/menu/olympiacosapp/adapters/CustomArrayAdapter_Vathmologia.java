/*
 * Draws a league table in which the first row is a header and later rows alternate between two
 * color schemes. Every call inflates a fresh vathmologiarow view and ignores convertView, so
 * styling set for one position, such as the header's bold 16sp text, never carries over to
 * another. Colors and backgrounds are chosen from the position and its parity, then the six text
 * views are filled from the Vathmologia at that position. The layout id passed to the constructor
 * reaches only the superclass.
 */
package kostas.menu.olympiacosapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.items.Vathmologia;

public class CustomArrayAdapter_Vathmologia extends ArrayAdapter<Vathmologia> {

    Context context;
    /**
     * Instance fields, loaded once per adapter; roboto_bold styles the header row.
     */
    Typeface roboto_light, roboto_bold;
    ArrayList<Vathmologia> vathmologias;


    public CustomArrayAdapter_Vathmologia(Context context, int layoutResourceId,ArrayList<Vathmologia> vathmologias) {
        super(context, layoutResourceId, vathmologias);
        this.context = context;
        this.vathmologias = vathmologias;
        roboto_light= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        roboto_bold= Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

    }

    /**
     * With no holder or recycling, each row shown costs one inflation and seven view lookups.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view is inflated against parent for its layout parameters but left unattached,
        // because getView must return a view the list can attach itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vathmologiarow, parent, false);

        LinearLayout tablevathmologia = (LinearLayout) view.findViewById(R.id.tablevathmologia);

        TextView vathtextView2 = (TextView) view.findViewById(R.id.vathtextView2);
        TextView vathtextView3 = (TextView) view.findViewById(R.id.vathtextView3);
        TextView vathtextView4 = (TextView) view.findViewById(R.id.vathtextView4);
        TextView vathtextView5 = (TextView) view.findViewById(R.id.vathtextView5);
        TextView vathtextView6 = (TextView) view.findViewById(R.id.vathtextView6);
        TextView vathtextView7 = (TextView) view.findViewById(R.id.vathtextView7);

        // Position 0 is the header, with a dark red background and white, bold, 16sp text. Other
        // even positions get the red background with white text, and odd ones get a white
        // background with red text. For example, position 3 is odd and shows red on white, while
        // position 4 shows white on red.
        if (position%2 == 0){
            if(position==0){
                tablevathmologia.setBackgroundResource(R.drawable.dark_red_button);
                vathtextView2.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView3.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView4.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView5.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView6.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView7.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView2.setTextSize(16f);
                vathtextView3.setTextSize(16f);
                vathtextView4.setTextSize(16f);
                vathtextView5.setTextSize(16f);
                vathtextView6.setTextSize(16f);
                vathtextView7.setTextSize(16f);
                vathtextView2.setTypeface(roboto_bold);
                vathtextView3.setTypeface(roboto_bold);
                vathtextView4.setTypeface(roboto_bold);
                vathtextView5.setTypeface(roboto_bold);
                vathtextView6.setTypeface(roboto_bold);
                vathtextView7.setTypeface(roboto_bold);
            }
            else {
                tablevathmologia.setBackgroundResource(R.drawable.red_button);
                vathtextView2.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView3.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView4.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView5.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView6.setTextColor(context.getResources().getColor(R.color.white));
                vathtextView7.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            tablevathmologia.setBackgroundResource(R.drawable.white_button);
            vathtextView2.setTextColor(context.getResources().getColor(R.color.red));
            vathtextView3.setTextColor(context.getResources().getColor(R.color.red));
            vathtextView4.setTextColor(context.getResources().getColor(R.color.red));
            vathtextView5.setTextColor(context.getResources().getColor(R.color.red));
            vathtextView6.setTextColor(context.getResources().getColor(R.color.red));
            vathtextView7.setTextColor(context.getResources().getColor(R.color.red));
        }
        // Element 0 is read through the same getters as every team row, even though it is styled
        // as the header.
        final Vathmologia vathmologia= vathmologias.get(position);
        // Rows after the header prefix the team with its id, so an id of 3 and a team named X give
        // "3. X"; row 0 shows getOmada alone.
        if(position!=0)

            vathtextView2.setText(vathmologia.getId()+". "+vathmologia.getOmada());
        else
            vathtextView2.setText(vathmologia.getOmada());

        // These five columns are filled for the header row as well, from the same getters.
        vathtextView3.setText(vathmologia.getAgones());
        vathtextView4.setText(vathmologia.getVathmoi());
        vathtextView5.setText(vathmologia.getNikes());
        vathtextView6.setText(vathmologia.getIsopalies());
        vathtextView7.setText(vathmologia.getItes());

        // Return the completed view to render on screen
        return view;
    }
}
