package callback;

import android.view.View;

/**
 * A click listener for one view of a binding: it forwards the click to the binding together with
 * the id the binding gave this view.
 */
public class ClickCallback implements View.OnClickListener {
    private final ClickCallbackHandler handler;
    private final int sourceId;

    public ClickCallback(ClickCallbackHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(sourceId, view);
    }
}
