// A small working replacement for androidx's FileProvider, which is not served here: it gives the
// content:// URI of a file under one of the roots that the provider's
// android.support.FILE_PROVIDER_PATHS meta-data declares (files-path and cache-path elements).
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;

/**
 * Maps a file to a content URI only; unlike androidx, it serves no file (openFile is not
 * overridden, query and getType give null), deletes nothing, and does not refuse to attach when
 * exported or without URI permission grants.
 */
public class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    public static Uri getUriForFile(Context context, String authority, File file) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider declared for " + authority);
        }
        try (XmlResourceParser parser = info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS)) {
            String path = file.getCanonicalPath();
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                File base = null;
                if (type == XmlPullParser.START_TAG && "files-path".equals(parser.getName())) {
                    base = context.getFilesDir();
                } else if (type == XmlPullParser.START_TAG && "cache-path".equals(parser.getName())) {
                    base = context.getCacheDir();
                }
                if (base == null) {
                    continue;
                }
                String sub = parser.getAttributeValue(null, "path");
                String root = (sub == null ? base : new File(base, sub)).getCanonicalPath();
                // The first matching root in the XML wins, where androidx picks the longest
                // matching root.
                if (path.startsWith(root + "/")) {
                    String name = parser.getAttributeValue(null, "name");
                    return Uri.parse("content://" + authority + "/" + Uri.encode(name) + "/"
                            + Uri.encode(path.substring(root.length() + 1), "/"));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the paths of " + authority, e);
        }
        throw new IllegalArgumentException("Failed to find a configured root that contains " + file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
