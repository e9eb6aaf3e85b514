package androidx.profileinstaller;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's own toast step: posted to a looper, it shows the text
 * for Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public final class ToastTask implements Runnable {
    public final Context context;
    public final String text;
    public final int duration;

    public ToastTask(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
