/*
 * Binds a list of articles to rows that show each title and a thumbnail loaded from the article's
 * image link. Rows are reused through a holder kept in the row tag. Fonts go into static fields on
 * each construction, and every row is inflated from nea_list_item rather than from the layout id
 * stored by the constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import kostas.menu.olympiacosapp.R;
import kostas.menu.olympiacosapp.items.Arthro;

public class CustomArrayAdapter_News extends ArrayAdapter<Arthro> {
    Context context;
    List<Arthro> arthra;
    int layoutResourceId;
    /**
     * Assigned only when a new row is inflated; the constructor's context must be an Activity for
     * that cast to succeed.
     */
    private LayoutInflater inflater;
    static Typeface roboto_regular, roboto_light;


    public CustomArrayAdapter_News(Context context, int layoutResourceId, List<Arthro> arthra) {
        super(context, layoutResourceId, arthra);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.arthra = arthra;
        roboto_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        roboto_light = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");

    }

    /**
     * Each bind refills the title and image from the item at position, so recycled rows do not
     * keep a previous article's title or thumbnail.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.nea_list_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.TextView01);
            holder.title.setTypeface(roboto_regular);
            holder.mydate = (TextView) convertView.findViewById(R.id.TextView02);
            holder.mydate.setTypeface(roboto_regular);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.thumb);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        final Arthro arthro = arthra.get(position);
        String title = arthro.getTitle();
        String image = arthro.getImgLink();
        holder.title.setText(title);
        // The image link string is handed directly to SimpleDraweeView as a URI.
        holder.imageView.setImageURI(image);
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        TextView mydate;
        SimpleDraweeView imageView;

    }
}
