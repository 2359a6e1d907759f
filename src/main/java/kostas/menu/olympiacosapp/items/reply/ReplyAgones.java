/*
 * Gson target that maps the JSON "data" array to a list of Agonas, which the getter returns
 * unchanged.
 */
package kostas.menu.olympiacosapp.items.reply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kostas.menu.olympiacosapp.items.Agonas;

public class ReplyAgones {

    @SerializedName("data")
    public List<Agonas> list ;

    public List<Agonas> getAgones()
    {
        return list;
    }
}
