package callback;

/**
 * The same role as {@link ClickCallbackHandler} under the name some bindings implement, so that
 * they can be passed to {@link ClickCallback} as well.
 */
public interface ClickCallbackListener extends ClickCallbackHandler {
}
