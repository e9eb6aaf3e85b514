package com.kwad.sdk.core.download.b;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * The app's own MediaStore query.
 */
public final class MediaQuery {
    private MediaQuery() {}

    /**
     * Queries with the given query arguments; without them, rows come newest first by date taken,
     * then date added.
     */
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, Bundle args) {
        if (args != null) {
            return resolver.query(uri, projection, args, null);
        }
        return resolver.query(uri, projection, null, null, "datetaken DESC, date_added DESC");
    }
}
