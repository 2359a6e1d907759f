/*
 * Makes one asynchronous GET of paiktes.json under the configured server and decodes it into
 * ReplyPaiktis for Roster's download.
 */
package kostas.menu.olympiacosapp.services;

import kostas.menu.olympiacosapp.items.reply.ReplyPaiktis;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * The club server's squad list.
 */
public interface PaiktesService {

    @GET("/paiktes.json")
    void getPaiktes(Callback<ReplyPaiktis> callback);
}
