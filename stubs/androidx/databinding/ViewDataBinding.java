// Stand-in for the androidx data-binding runtime, which no reachable registry serves.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of every generated binding. It finds a layout's views (mapBindings), observes the LiveData
 * and Observable objects the binding reads (one "local field" slot each), and runs the subclass's
 * executeBindings on the main thread whenever something it reads has changed.
 *
 * <p>Rebinds are posted to the main looper and wait until the root is attached to a window and,
 * when a lifecycle owner is set, until that owner is at least STARTED. LiveData is observed only
 * while a lifecycle owner is set, through that owner.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /**
     * View tag key under which a root view holds its binding. Application resource ids start at
     * 0x7f000000, so this one (package 0x7e) never collides with them.
     */
    static final int BINDING_TAG_KEY = 0x7e0db001;

    private static final String LAYOUT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler sMainHandler;

    private final View mRoot;
    private LocalFieldListener[] mLocalFieldListeners;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartObserver;
    private ViewDataBinding mContainingBinding;
    private final List<ViewDataBinding> mContainedBindings = new ArrayList<>();
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                // Bind once the view is shown; a detached view has nothing to show yet.
                mRoot.removeOnAttachStateChangeListener(mAttachListener);
                mRoot.addOnAttachStateChangeListener(mAttachListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener mAttachListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    mRebindRunnable.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldListeners = new LocalFieldListener[localFieldCount];
        root.setTag(BINDING_TAG_KEY, this);
    }

    // ---------------------------------------------------------------------------------------
    // Creating bindings

    /** Inflates layoutId and binds it through DataBindingUtil (the generated inflate overloads). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Binds root, a view inflated from layoutId (the generated bind overloads). A root that
     * already has a binding gives that binding back.
     */
    public static <T extends ViewDataBinding> T bind(Object bindingComponent, View root,
            int layoutId) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), root,
                layoutId);
    }

    /**
     * Collects the views of the layout rooted at root into numBindings slots: the root (tag
     * "layout/<name>_N") goes to slot N, a view tagged "binding_N" to slot N, an untagged view
     * whose id viewsWithIds lists to that slot, and an included layout (a direct child of the
     * view in slot i whose tag is "layout/<included name>_0", as includes lists for slot i) is
     * bound and its binding stored in its slot. Included layouts and views already owned by
     * another binding are not searched.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            if (!isRoot) {
                // The root of another binding layout, which that binding maps itself.
                return;
            }
            index = parseTagIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= bindings.length) {
            throw new IllegalStateException("View tag \"" + tag + "\" names slot " + index
                    + ", but this layout's binding has " + bindings.length + " slots");
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSlot = includes != null && index >= 0 && index < includes.layouts.length
                ? index : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includeSlot >= 0 && bindIncluded(bindingComponent, child, bindings, includes,
                    includeSlot)) {
                continue;
            }
            mapView(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is one of the layouts included in slot owner; false if it is not. */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child,
            Object[] bindings, IncludedLayouts includes, int owner) {
        String[] names = includes.layouts[owner];
        if (names == null || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        int slash = tag.indexOf('/');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tag.endsWith("_0")) {
            return false;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[owner][k];
            if (name.equals(names[k]) && bindings[slot] == null) {
                ViewDataBinding existing = getBinding(child);
                bindings[slot] = existing != null ? existing
                        : DataBindingUtil.bind(bindingComponent, child,
                                includes.layoutIds[owner][k]);
                return true;
            }
        }
        return false;
    }

    private static int parseTagIndex(String tag, int start) {
        int value = 0;
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(
                    "The provided bindingComponent parameter must be an instance of "
                            + "DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    static <T extends ViewDataBinding> T getBinding(View view) {
        if (view == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        T binding = (T) view.getTag(BINDING_TAG_KEY);
        return binding;
    }

    // ---------------------------------------------------------------------------------------
    // Values

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    // ---------------------------------------------------------------------------------------
    // The binding

    public View getRoot() {
        return mRoot;
    }

    /** Records this binding as the owner of root, so DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            root.setTag(BINDING_TAG_KEY, this);
        }
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether a change is waiting for executeBindings. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with this BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /**
     * Called when the object in local field localFieldId changed (fieldId 0 for a LiveData or a
     * whole Observable, else the BR id of the property). True means the views need a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Schedules executePendingBindings on the main looper. An included binding hands the request
     * to its containing binding; with a lifecycle owner below STARTED the rebind waits for
     * ON_START.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mainHandler().post(mRebindRunnable);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /** Runs executeBindings now if anything is pending (through the containing binding if any). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending bindings as part of this binding's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Marks binding as included in this one: its rebind requests go through this binding, whose
     * executeBindings runs it, and it follows this binding's lifecycle owner.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding == null) {
            return;
        }
        binding.mContainingBinding = this;
        if (!mContainedBindings.contains(binding)) {
            mContainedBindings.add(binding);
        }
        if (mLifecycleOwner != null) {
            binding.setLifecycleOwner(mLifecycleOwner);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the owner whose lifecycle the LiveData observers follow; without one no LiveData is
     * observed. Pending rebinds wait until the owner is STARTED. Included bindings get it too.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartObserver == null) {
                mOnStartObserver = new OnStartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartObserver);
        }
        for (LocalFieldListener listener : mLocalFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
        for (ViewDataBinding contained : mContainedBindings) {
            contained.setLifecycleOwner(lifecycleOwner);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Observed objects

    /**
     * Observes liveData in slot localFieldId through the lifecycle owner: a change calls
     * onFieldChange(localFieldId, liveData, 0) and rebinds if that returns true. The same object
     * again changes nothing; another object replaces the old observer; null removes it. Returns
     * whether the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateLocalField(localFieldId, liveData, true);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    /** The same as updateLiveDataRegistration for an Observable's property-changed callbacks. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateLocalField(localFieldId, observable, false);
    }

    private boolean updateLocalField(int localFieldId, Object target, boolean liveData) {
        if (localFieldId >= mLocalFieldListeners.length) {
            mLocalFieldListeners = Arrays.copyOf(mLocalFieldListeners, localFieldId + 1);
        }
        LocalFieldListener current = mLocalFieldListeners[localFieldId];
        if (current != null && current.target == target) {
            return false;
        }
        if (current != null) {
            current.unregister();
            mLocalFieldListeners[localFieldId] = null;
        }
        if (target == null) {
            return current != null;
        }
        LocalFieldListener listener = liveData
                ? new LiveDataListener(this, localFieldId, (LiveData<?>) target)
                : new ObservableListener(this, localFieldId, (Observable) target);
        mLocalFieldListeners[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.register();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // LiveData delivers its current value while executeBindings registers, which is
            // already reading it.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** One observed object in one local field slot. Holds its binding weakly. */
    private abstract static class LocalFieldListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Object target;

        LocalFieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void register();

        abstract void unregister();

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        void onChange(int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
                return;
            }
            if (b.mLocalFieldListeners.length > localFieldId
                    && b.mLocalFieldListeners[localFieldId] == this) {
                b.handleFieldChange(localFieldId, target, fieldId);
            }
        }
    }

    private static final class LiveDataListener extends LocalFieldListener
            implements Observer<Object> {
        private LifecycleOwner mOwner;
        private boolean mRegistered;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            super(binding, localFieldId, target);
        }

        @SuppressWarnings("unchecked")
        private LiveData<Object> liveData() {
            return (LiveData<Object>) target;
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            if (owner == mOwner) {
                return;
            }
            if (mRegistered) {
                liveData().removeObserver(this);
            }
            mOwner = owner;
            if (mRegistered && owner != null) {
                liveData().observe(owner, this);
            }
        }

        @Override
        void register() {
            mRegistered = true;
            if (mOwner != null) {
                liveData().observe(mOwner, this);
            }
        }

        @Override
        void unregister() {
            mRegistered = false;
            liveData().removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            onChange(0);
        }
    }

    private static final class ObservableListener extends LocalFieldListener {
        private final Observable.OnPropertyChangedCallback mCallback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        onChange(propertyId);
                    }
                };

        ObservableListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void register() {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void unregister() {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** Runs the rebind that requestRebind held back while the owner was below STARTED. */
    private static final class OnStartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                ViewDataBinding binding = mBinding.get();
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------

    /**
     * Which layouts are included where: setIncludes(i, names, slots, layoutIds) says that the view
     * in slot i directly contains the included layouts names[k], to be bound with layoutIds[k]
     * into slots[k].
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
