// Stand-in for the download service of the promoter library: DownloadIntents only names it.
package industries.deepthought.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
