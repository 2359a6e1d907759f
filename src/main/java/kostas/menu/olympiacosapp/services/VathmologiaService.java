package kostas.menu.olympiacosapp.services;

import kostas.menu.olympiacosapp.items.reply.ReplyVathmologies;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * The club server's standings: the league table and the cup table.
 */
public interface VathmologiaService {

    @GET("/vathmologia/sl.json")
    void getVathmologiaSL(Callback<ReplyVathmologies> callback);

    @GET("/vathmologia/cl.json")
    void getVathmologiaCL(Callback<ReplyVathmologies> callback);
}
