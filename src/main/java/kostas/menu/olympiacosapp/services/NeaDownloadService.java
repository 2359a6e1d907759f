package kostas.menu.olympiacosapp.services;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;

import kostas.menu.olympiacosapp.db.NewsDataSource;
import kostas.menu.olympiacosapp.items.Arthro;
import kostas.menu.olympiacosapp.services.handlers.RssServiceHandler;

/**
 * Downloads the news feed, stores it and tells Nea through TRANSACTION_DONE. The new articles are
 * added first and then every older row that is not a favourite is deleted.
 */
public class NeaDownloadService extends IntentService {

    public NeaDownloadService() {
        super("NeaDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<Arthro> arthra = new RssServiceHandler().makeServiceCall();
        String status = "failed";
        if (arthra != null) {
            NewsDataSource newsDataSource = new NewsDataSource(this);
            newsDataSource.open();
            long lastRowId = newsDataSource.lastRowId();
            for (Arthro arthro : arthra) {
                newsDataSource.createEntryNea(arthro.getTitle(), arthro.getImgLink(), arthro.getDate(),
                        arthro.getDescription(), arthro.getCategory(), arthro.getVideoLink(),
                        arthro.getLink(), "0");
            }
            newsDataSource.deleteOldRSS(lastRowId);
            newsDataSource.close();
            status = "done";
        }
        Intent done = new Intent("kostas.menu.olympiacosapp.news.TRANSACTION_DONE");
        done.putExtra("status", status);
        sendBroadcast(done);
    }
}
