package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Hilt's fragment component manager, with findActivity under the short name the pages use.
 */
public class j_2 extends FragmentComponentManager {
    public j_2(Fragment fragment) {
        super(fragment);
    }

    public static Context b(Context context) {
        return findActivity(context);
    }
}
