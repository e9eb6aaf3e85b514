// Stand-in for ML Kit's InputImage (called through its short name c7.a_2): ML Kit is not served,
// so the image is kept as a local file that the tesseract stand-in (i6_2) reads.
package c7;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class a_2 {
    /** The image's bytes, copied to the app's cache. */
    public final File file;

    private a_2(File file) {
        this.file = file;
    }

    /** InputImage.fromFilePath: reads the image the uri names through the content resolver. */
    public static a_2 a(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("input_image", null, context.getCacheDir());
        file.deleteOnExit();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return new a_2(file);
    }
}
