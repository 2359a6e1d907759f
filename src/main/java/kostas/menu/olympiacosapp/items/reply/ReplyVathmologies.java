/*
 * Gson target that maps the JSON "data" array to a list of Vathmologia, which the getter returns
 * unchanged.
 */
package kostas.menu.olympiacosapp.items.reply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kostas.menu.olympiacosapp.items.Vathmologia;

public class ReplyVathmologies {

    @SerializedName("data")
    public List<Vathmologia> list ;

    public List<Vathmologia> getVathmologia()
    {
        return list;
    }
}
