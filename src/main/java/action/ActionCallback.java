package action;

import android.view.View;

/**
 * An action without arguments, run by {@link #onAction()}. It is also a view click listener, so a
 * binding can hand it straight to {@code setOnClickListener}.
 */
public interface ActionCallback extends View.OnClickListener {
    void onAction();

    @Override
    default void onClick(View view) {
        onAction();
    }
}
