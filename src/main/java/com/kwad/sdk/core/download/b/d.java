package com.kwad.sdk.core.download.b;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * The app's own helpers, merged by R8 under this short name: a MediaStore query and a foreground
 * service start.
 */
public final class d {
    private d() {}

    /**
     * Queries with the given query arguments; without them, rows come newest first by date taken,
     * then date added.
     */
    public static Cursor m(ContentResolver resolver, Uri uri, String[] projection, Bundle args) {
        if (args != null) {
            return resolver.query(uri, projection, args, null);
        }
        return resolver.query(uri, projection, null, null, "datetaken DESC, date_added DESC");
    }

    /**
     * Starts a service as a foreground service (the service must then call startForeground).
     */
    public static void v(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
