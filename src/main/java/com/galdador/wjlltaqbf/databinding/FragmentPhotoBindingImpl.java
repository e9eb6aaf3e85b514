/*
 * Binds the fragment_photo layout to a PhotoCleanViewModel and a PhotoFragment. The layout is a
 * root LinearLayout with two text views and four included include_item_photo cards. Six LiveData
 * strings from the view model are observed under local field ids 0 to 5. Each change to one of
 * them, and each call to setVm, setPage or invalidateAll, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings reads and re-registers only the values whose masks the bits hit. It
 * pushes titles, title resources, messages, page and type into the cards and text into the two
 * views, then runs each card's own bindings. Lifecycle owner, invalidation and pending checks are
 * forwarded to all four cards.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galdador.app.module.first.PhotoFragment;
import com.galdador.app.module.first.PhotoCleanViewModel;

import app.resource.LayoutIds;

public class FragmentPhotoBindingImpl extends FragmentPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots; slot 0, the root, includes include_item_photo four times into slots
        // 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_item_photo", "include_item_photo", "include_item_photo", "include_item_photo"}, new int[]{3, 4, 5, 6}, new int[]{LayoutIds.include_item_photo, LayoutIds.include_item_photo, LayoutIds.include_item_photo, LayoutIds.include_item_photo});
        // No view is mapped by id alone, so every slot comes from tags or includes.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeItemPhotoBinding mboundView01;
    @Nullable
    private final IncludeItemPhotoBinding mboundView02;
    @Nullable
    private final IncludeItemPhotoBinding mboundView03;
    @Nullable
    private final IncludeItemPhotoBinding mboundView04;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bits: 0x1 free space text, 0x2 similar summary, 0x4 trash summary, 0x8 screenshot summary,
     * 0x10 blurry summary, 0x20 total size text, 0x40 vm, 0x80 page, 0x100 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, ids 0 to 5, one for each LiveData handled in onFieldChange.
        super(bindingComponent, root, 6);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 3 to 6 hold binding objects rather than views because sIncludes declared them as
        // includes.
        this.mboundView01 = (IncludeItemPhotoBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (IncludeItemPhotoBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (IncludeItemPhotoBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (IncludeItemPhotoBinding) bindings[6];
        setContainedBinding(this.mboundView04);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings and is the only bit that writes the
            // card types.
            mDirtyFlags = 256;
        }
        // The cards are invalidated too, so their own next pass redraws everything rather than
        // only what this binding sets.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // A card can hold pending changes of its own while this binding's flags are clear, so each
        // is asked in turn.
        if (mboundView01.hasPendingBindings())
            return true;
        if (mboundView02.hasPendingBindings())
            return true;
        if (mboundView03.hasPendingBindings())
            return true;
        if (mboundView04.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            case 25:
                setVm((PhotoCleanViewModel) variable);
                break;
            case 13:
                setPage((PhotoFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Ids 0 to 5 match the updateLiveDataRegistration calls in executeBindings, and
                // each handler sets bit 1 << id, for example id 4, the blurry summary, sets 0x10.
                return onChangeVmRemainSpaceText((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeVmMessage3((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeVmMessage4((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeVmMessage1((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeVmMessage2((MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeVmAlbumSizeValue((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVmRemainSpaceText(MutableLiveData<String> vmRemainSpaceText, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a new value of the LiveData, marks the bit; any other id returns
            // false and no rebind follows.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmMessage3(MutableLiveData<String> vmMessage3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmMessage4(MutableLiveData<String> vmMessage4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmMessage1(MutableLiveData<String> vmMessage1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmMessage2(MutableLiveData<String> vmMessage2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmAlbumSizeValue(MutableLiveData<String> vmAlbumSizeValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the cards' own LiveData expressions observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the setters' lock, so a change made during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PhotoCleanViewModel vm = mVm;
        PhotoFragment page = mPage;
        LiveData<String> vmRemainSpaceText = null;
        LiveData<String> vmMessage1 = null;
        LiveData<String> vmMessage2 = null;
        LiveData<String> vmMessage3 = null;
        LiveData<String> vmMessage4 = null;
        LiveData<String> vmAlbumSizeValue = null;
        String vmRemainSpaceTextGetValue = null;
        String vmMessage1GetValue = null;
        String vmMessage2GetValue = null;
        String vmMessage3GetValue = null;
        String vmMessage4GetValue = null;
        String vmAlbumSizeValueGetValue = null;
        int vmIconResId1 = 0;
        String vmTitle1 = null;
        int vmIconResId2 = 0;
        String vmTitle2 = null;
        int vmIconResId3 = 0;
        String vmTitle3 = null;
        int vmIconResId4 = 0;
        String vmTitle4 = null;

        // 0x17f is every bit except page, because a page change alone needs nothing read from the
        // vm.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each LiveData block runs on its own bit, the vm bit 0x40 or a full refresh; for
            // example a new blurry summary sets only 0x10, which matches 0x150 here and the second
            // card's setMessage below.
            if ((dirtyFlags & 0x141L) != 0) {
                if (vm != null) {
                    // read vm.remainSpaceText
                    vmRemainSpaceText = vm.getFreeSpaceText();
                }
                // Re-registered on each pass so the observer follows the vm currently set; with no
                // vm, null is registered and the value stays null.
                updateLiveDataRegistration(0, vmRemainSpaceText);


                if (vmRemainSpaceText != null) {
                    // read vm.remainSpaceText.getValue()
                    vmRemainSpaceTextGetValue = vmRemainSpaceText.getValue();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (vm != null) {
                    // read vm.message3
                    vmMessage3 = vm.getSimilarSummary();
                }
                updateLiveDataRegistration(1, vmMessage3);


                if (vmMessage3 != null) {
                    // read vm.message3.getValue()
                    vmMessage3GetValue = vmMessage3.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (vm != null) {
                    // read vm.message4
                    vmMessage4 = vm.getTrashSummary();
                }
                updateLiveDataRegistration(2, vmMessage4);


                if (vmMessage4 != null) {
                    // read vm.message4.getValue()
                    vmMessage4GetValue = vmMessage4.getValue();
                }
            }
            // Titles and title resources are plain getters rather than LiveData, so they are read
            // only when the vm changes or on a full refresh; with a null vm the titles stay null
            // and the resource ids 0.
            if ((dirtyFlags & 0x140L) != 0) {
                if (vm != null) {
                    vmTitle1 = vm.getScreenshotTitle();
                    vmIconResId3 = vm.getSimilarTitleRes();
                    vmIconResId4 = vm.getTrashTitleRes();
                    vmIconResId1 = vm.getScreenshotTitleRes();
                    vmTitle3 = vm.getSimilarTitle();
                    vmIconResId2 = vm.getBlurryTitleRes();
                    vmTitle2 = vm.getBlurryTitle();
                    vmTitle4 = vm.getTrashTitle();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (vm != null) {
                    // read vm.message1
                    vmMessage1 = vm.getScreenshotSummary();
                }
                updateLiveDataRegistration(3, vmMessage1);


                if (vmMessage1 != null) {
                    // read vm.message1.getValue()
                    vmMessage1GetValue = vmMessage1.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (vm != null) {
                    // read vm.message2
                    vmMessage2 = vm.getBlurrySummary();
                }
                updateLiveDataRegistration(4, vmMessage2);


                if (vmMessage2 != null) {
                    // read vm.message2.getValue()
                    vmMessage2GetValue = vmMessage2.getValue();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (vm != null) {
                    // read vm.albumSizeValue
                    vmAlbumSizeValue = vm.getTotalSizeText();
                }
                updateLiveDataRegistration(5, vmAlbumSizeValue);


                if (vmAlbumSizeValue != null) {
                    // read vm.albumSizeValue.getValue()
                    vmAlbumSizeValueGetValue = vmAlbumSizeValue.getValue();
                }
            }
        }

        // Card order is screenshot, blurry, similar, trash; each setIconResId receives the
        // matching ...TitleRes getter's value.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView01.setIconResId(vmIconResId1);
            this.mboundView01.setTitle(vmTitle1);
            this.mboundView02.setIconResId(vmIconResId2);
            this.mboundView02.setTitle(vmTitle2);
            this.mboundView03.setIconResId(vmIconResId3);
            this.mboundView03.setTitle(vmTitle3);
            this.mboundView04.setIconResId(vmIconResId4);
            this.mboundView04.setTitle(vmTitle4);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.mboundView01.setMessage(vmMessage1GetValue);
        }
        // 0x180: the page reaches the cards only when setPage runs or on a full refresh.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView01.setPage(page);
            this.mboundView02.setPage(page);
            this.mboundView03.setPage(page);
            this.mboundView04.setPage(page);
        }
        // Types 1 to 4 are constants in card order, so only a full refresh writes them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView01.setType(1);
            this.mboundView02.setType(2);
            this.mboundView03.setType(3);
            this.mboundView04.setType(4);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.mboundView02.setMessage(vmMessage2GetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView03.setMessage(vmMessage3GetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.mboundView04.setMessage(vmMessage4GetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // mboundView1 shows the total size text and mboundView2 the free space text, each
            // passed as read, null included.
            TextViewBindingAdapter.setText(this.mboundView1, vmAlbumSizeValueGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmRemainSpaceTextGetValue);
        }
        // The cards run their pending bindings after receiving the new values above, so those
        // values appear in this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }

    @Override
    public void setVm(@Nullable PhotoCleanViewModel vm) {
        // Bit 0x40 lies in every vm mask, so a new vm re-reads all six LiveData and all titles; id
        // 25 is notified to property listeners.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable PhotoFragment page) {
        // Bit 0x80 matches only 0x180, so of the binding steps just the four card setPage calls
        // run again.
        this.mPage = page;
        synchronized (this) {
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
