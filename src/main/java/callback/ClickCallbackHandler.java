package callback;

import android.view.View;

/**
 * Receives the clicks of the views a binding wires through {@link ClickCallback}. The source id
 * tells which view was clicked; each binding numbers its own views from 1.
 */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View view);
}
