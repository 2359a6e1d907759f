/*
 * Gson target that maps the JSON "data" array to a list of Paiktis, which the getter returns
 * unchanged.
 */
package kostas.menu.olympiacosapp.items.reply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kostas.menu.olympiacosapp.items.Paiktis;

public class ReplyPaiktis {

    @SerializedName("data")
    public List<Paiktis> list ;

    public List<Paiktis> getPaiktes()
    {
        return list;
    }
}
