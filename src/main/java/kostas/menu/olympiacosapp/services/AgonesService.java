/*
 * Each method maps one fixed JSON path under the configured server to the same ReplyAgones shape.
 * The file name joins a competition prefix, sl or cl, with a season's two two-digit years, as in
 * sl1718. Every method takes a Callback and returns void, so Retrofit runs it asynchronously.
 * AgonesTest's SEASONS list mirrors these six seasons, newest first.
 */
package kostas.menu.olympiacosapp.services;

import kostas.menu.olympiacosapp.items.reply.ReplyAgones;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * The club server's match lists, one path per competition and season.
 */
public interface AgonesService {

    /**
     * The path is appended to the endpoint, which already ends in /rest, giving
     * /rest/agones/sl1718.json.
     */
    @GET("/agones/sl1718.json")
    void getSuperLeague1718(Callback<ReplyAgones> callback);

    @GET("/agones/sl1617.json")
    void getSuperLeague1617(Callback<ReplyAgones> callback);

    @GET("/agones/sl1516.json")
    void getSuperLeague1516(Callback<ReplyAgones> callback);

    @GET("/agones/sl1415.json")
    void getSuperLeague1415(Callback<ReplyAgones> callback);

    @GET("/agones/sl1314.json")
    void getSuperLeague1314(Callback<ReplyAgones> callback);

    @GET("/agones/sl1213.json")
    void getSuperLeague1213(Callback<ReplyAgones> callback);

    @GET("/agones/cl1718.json")
    void getChLeague1718(Callback<ReplyAgones> callback);

    @GET("/agones/cl1617.json")
    void getChLeague1617(Callback<ReplyAgones> callback);

    @GET("/agones/cl1516.json")
    void getChLeague1516(Callback<ReplyAgones> callback);

    @GET("/agones/cl1415.json")
    void getChLeague1415(Callback<ReplyAgones> callback);

    @GET("/agones/cl1314.json")
    void getChLeague1314(Callback<ReplyAgones> callback);

    @GET("/agones/cl1213.json")
    void getChLeague1213(Callback<ReplyAgones> callback);
}
