// Stand-in for ML Kit's TextRecognition (called through its short name i6_2): ML Kit is not
// served, so the recognizer hands the image to Debian's `tesseract` command (packages
// tesseract-ocr and tesseract-ocr-chi-sim) and returns the text it prints.
package com.google.android.gms.internal.mlkit_vision_common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class i6_2 {
    private i6_2() {}

    /** TextRecognition.getClient(options). */
    public static TextRecognizer a(g7.a_2 options) {
        return new TextRecognizer(options.languages);
    }

    public static final class TextRecognizer {
        private final String languages;

        TextRecognizer(String languages) {
            this.languages = languages;
        }

        /** process(image): recognises on a worker thread; the task ends with the text. */
        public Future<e7.d> a(c7.a_2 image) {
            FutureTask<e7.d> task = new FutureTask<>(() -> new e7.d(recognize(image)));
            Thread worker = new Thread(task, "text-recognition");
            worker.setDaemon(true);
            worker.start();
            return task;
        }

        private String recognize(c7.a_2 image) throws IOException, InterruptedException {
            ProcessBuilder builder = new ProcessBuilder("tesseract", image.file.getAbsolutePath(), "stdout",
                    "-l", languages, "-c", "preserve_interword_spaces=1")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: OpenMP's spinning threads make it minutes instead of a second on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            int exit = process.waitFor();
            if (exit != 0) throw new IOException("tesseract exited with " + exit);
            return out.toString(StandardCharsets.UTF_8.name()).trim();
        }
    }
}
