/*
 * Binds a list of players to rows showing a number, a name and a position text, all in one shared
 * regular font. Child views are found once per inflated row and kept in a holder in the row tag. A
 * recycled row therefore only has its three texts replaced.
 */
package kostas.menu.olympiacosapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.items.Paiktis;

public class CustomArrayAdapter_Roster extends ArrayAdapter<Paiktis> {
    Context context;
    List<Paiktis> paiktes;
    int layoutResourceId;
    /**
     * Static, so each new adapter reloads it from assets and all instances share the latest one.
     */
    static Typeface roboto_regular;

    public CustomArrayAdapter_Roster(Context context, int layoutResourceId, List<Paiktis> paiktes) {
        super(context, layoutResourceId, paiktes);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.paiktes = paiktes;
        roboto_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.arithmos = (TextView) row.findViewById(R.id.TextView00roster);
            holder.arithmos.setTypeface(roboto_regular);
            holder.name = (TextView) row.findViewById(R.id.TextView01roster);
            holder.name.setTypeface(roboto_regular);
            holder.thesi = (TextView) row.findViewById(R.id.TextView02roster);
            holder.thesi.setTypeface(roboto_regular);
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        // All three texts are set on every bind, which overwrites whatever player a recycled row
        // showed before.
        Paiktis paiktis = paiktes.get(position);
        holder.arithmos.setText(paiktis.getArithmos());
        holder.name.setText(paiktis.getName());
        holder.thesi.setText(paiktis.getThesi());
        return row;
    }

    /**
     * The three child views of one row, looked up once when the row is inflated.
     */
    private static class ViewHolder {
        TextView arithmos;
        TextView name;
        TextView thesi;
    }
}
