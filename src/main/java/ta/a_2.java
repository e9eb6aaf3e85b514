package ta;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity component's view-model factory entry point.
 */
public interface a_2 extends DefaultViewModelFactories.ActivityEntryPoint {}
