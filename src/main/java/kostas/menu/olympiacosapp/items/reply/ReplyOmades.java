/*
 * Gson target that maps the JSON "data" array to a list of Omada, which the getter returns
 * unchanged.
 */
package kostas.menu.olympiacosapp.items.reply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kostas.menu.olympiacosapp.items.Omada;

public class ReplyOmades {

    @SerializedName("data")
    public List<Omada> list;

    public List<Omada> getOmades()
    {
        return list;
    }
}
