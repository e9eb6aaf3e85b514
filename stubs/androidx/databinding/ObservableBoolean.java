// Stand-in for the androidx data-binding runtime, which no reachable registry serves.
package androidx.databinding;

/** A boolean holder that notifies its callbacks (property id 0) when the value changes. */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    /** Stores the value and notifies only when it differs from the current one. */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
