package callback;

/**
 * The name some bindings use for {@link ClickCallback}; it behaves the same.
 */
public class OnClickListener extends ClickCallback {
    public OnClickListener(ClickCallbackHandler handler, int sourceId) {
        super(handler, sourceId);
    }
}
