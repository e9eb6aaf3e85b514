package androidx.profileinstaller;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's own toast step (kept under this short name): posted to a looper, it shows the text
 * for Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public final class a_2 implements Runnable {
    public final Context context;
    public final String text;
    public final int duration;

    public a_2(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
