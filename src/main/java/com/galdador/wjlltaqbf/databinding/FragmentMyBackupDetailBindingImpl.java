/*
 * Binds a backup detail screen: a root FrameLayout holds four RecyclerViews. Each RecyclerView
 * takes an adapter from MyBackupDetailFragment and a list from a LiveData on BackupViewModel, and
 * PositionViewModel's position picks which one is visible. Setters and LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * clears them, reads only the sources whose bits are set, and pushes the values into the views.
 * Local field slots 0–4 tie each observed LiveData to its own dirty bit through onFieldChange.
 */
package com.galdador.wjlltaqbf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hftn.base.base.BaseListAdapter;
import com.hftn.base.util.ViewUtils;
import com.galdador.wjlltaqbf.data.bean.FileBackup;
import com.galdador.wjlltaqbf.module.backup.BackupViewModel;
import com.galdador.wjlltaqbf.module.backup.MyBackupDetailFragment;
import com.galdador.wjlltaqbf.module.backup.PositionViewModel;

import java.util.List;

public class FragmentMyBackupDetailBindingImpl extends FragmentMyBackupDetailBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no extra id-mapped
     * views, so mapBindings finds all five views without them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bitmask of pending changes, with bit meanings in the flag mapping at the end of the class.
     * It starts at -1, all bits set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyBackupDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of view slots mapBindings fills: the root at index 0 and the four
        // RecyclerViews at indexes 1–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyBackupDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the local field count, which matches the five LiveData slots (0–4) later
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.recycler1.setTag(null);
        this.recycler2.setTag(null);
        this.recycler3.setTag(null);
        this.recycler4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so every view gets its
        // initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x100 (0x130, 0x140, 0x18f, 0x181–0x188), so every branch runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (25 == variableId) {
                setVm((PositionViewModel) variable);
            }
            else if (13 == variableId) {
                setPage((MyBackupDetailFragment) variable);
            }
            else if (24 == variableId) {
                setViewModel((BackupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PositionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of mask 0x130, so the next pass re-reads vm.position, re-registers
            // it in slot 4 and recomputes visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable MyBackupDetailFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x40 is part of mask 0x140, so a new page re-reads all four adapters and sets
            // them again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BackupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in each of the masks 0x181–0x188, so a new viewModel re-fetches all four
            // lists and moves their observers to the new LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 video items, 1 image
        // items, 2 message items, 3 audio items, 4 position. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList2((MutableLiveData<List<FileBackup>>) object, fieldId);
            case 1 :
                return onChangeViewModelList1((MutableLiveData<List<FileBackup>>) object, fieldId);
            case 2 :
                return onChangeViewModelList4((MutableLiveData<List<FileBackup>>) object, fieldId);
            case 3 :
                return onChangeViewModelList3((MutableLiveData<List<FileBackup>>) object, fieldId);
            case 4 :
                return onChangeVmPosition((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList2(MutableLiveData<List<FileBackup>> ViewModelList2, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other field id is ignored and
        // returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelList1(MutableLiveData<List<FileBackup>> ViewModelList1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelList4(MutableLiveData<List<FileBackup>> ViewModelList4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelList3(MutableLiveData<List<FileBackup>> ViewModelList3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmPosition(MutableLiveData<Integer> VmPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means that a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionViewModel vm = mVm;
        MyBackupDetailFragment page = mPage;
        BackupViewModel viewModel = mViewModel;
        LiveData<Integer> vmPosition = null;
        int vmPositionValue = 0;
        boolean vmPositionInt0 = false;
        boolean vmPositionInt1 = false;
        boolean vmPositionInt2 = false;
        boolean vmPositionInt3 = false;
        BaseListAdapter pageAdapter1 = null;
        BaseListAdapter pageAdapter2 = null;
        BaseListAdapter pageAdapter3 = null;
        BaseListAdapter pageAdapter4 = null;
        LiveData<List<FileBackup>> viewModelList1 = null;
        LiveData<List<FileBackup>> viewModelList2 = null;
        LiveData<List<FileBackup>> viewModelList3 = null;
        LiveData<List<FileBackup>> viewModelList4 = null;
        List<FileBackup> viewModelList1Value = null;
        List<FileBackup> viewModelList2Value = null;
        List<FileBackup> viewModelList3Value = null;
        List<FileBackup> viewModelList4Value = null;

        // Mask 0x130 covers the position bit 0x10, the vm bit 0x20 and invalidate-all. safeUnbox
        // turns a null vm or null value into 0, so recycler1 is shown by default. For example,
        // position 2 sets only vmPositionInt2, so only recycler3 is visible.
        if ((dirtyFlags & 0x130L) != 0) {
                if (vm != null) {
                    vmPosition = vm.position;
                }
                // This runs even when vmPosition is null, so slot 4 always follows the current vm
                // rather than an earlier one.
                updateLiveDataRegistration(4, vmPosition);

                vmPositionValue = ViewDataBinding.safeUnbox(vmPosition != null ? vmPosition.getValue() : null);

                vmPositionInt0 = vmPositionValue == 0;
                vmPositionInt1 = vmPositionValue == 1;
                vmPositionInt2 = vmPositionValue == 2;
                vmPositionInt3 = vmPositionValue == 3;
        }
        // With page null, all four adapters stay null and setAdapter(null) below detaches any
        // adapter set earlier.
        if (((dirtyFlags & 0x140L) != 0) && (page != null)) {
                    // The adapters are read with getValue but never registered for observation, so
                    // a later change to them alone does not cause a rebind.
                    pageAdapter1 = (BaseListAdapter) page.adapter1.getValue();
                    pageAdapter4 = (BaseListAdapter) page.adapter4.getValue();
                    pageAdapter2 = (BaseListAdapter) page.adapter2.getValue();
                    pageAdapter3 = (BaseListAdapter) page.adapter3.getValue();
        }
        // Mask 0x18f covers the four list bits, viewModel and invalidate-all. Each inner mask adds
        // one list bit; for example, 0x182 = list1 bit 0x2 + 0x80 + 0x100.
        if (((dirtyFlags & 0x18fL) != 0)) {

                // Video items feed recycler2, image items recycler1, audio items recycler3 and
                // message items recycler4. Together with visibility indexes 0–3, this pairing
                // decides which list appears at each position.
                if (((dirtyFlags & 0x181L) != 0)) {
                    if (viewModel != null) {
                        viewModelList2 = viewModel.getVideoItems();
                    }
                    updateLiveDataRegistration(0, viewModelList2);

                    if (viewModelList2 != null) {
                        viewModelList2Value = viewModelList2.getValue();
                    }
                }
                if (((dirtyFlags & 0x182L) != 0)) {
                    if (viewModel != null) {
                        viewModelList1 = viewModel.getImageItems();
                    }
                    updateLiveDataRegistration(1, viewModelList1);

                    if (viewModelList1 != null) {
                        viewModelList1Value = viewModelList1.getValue();
                    }
                }
                if (((dirtyFlags & 0x184L) != 0)) {
                    if (viewModel != null) {
                        viewModelList4 = viewModel.getMessageItems();
                    }
                    updateLiveDataRegistration(2, viewModelList4);

                    if (viewModelList4 != null) {
                        viewModelList4Value = viewModelList4.getValue();
                    }
                }
                if (((dirtyFlags & 0x188L) != 0)) {
                    if (viewModel != null) {
                        viewModelList3 = viewModel.getAudioItems();
                    }
                    updateLiveDataRegistration(3, viewModelList3);

                    if (viewModelList3 != null) {
                        viewModelList3Value = viewModelList3.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.recycler1.setAdapter(pageAdapter1);
            this.recycler2.setAdapter(pageAdapter2);
            this.recycler3.setAdapter(pageAdapter3);
            this.recycler4.setAdapter(pageAdapter4);
        }
        // Exactly one RecyclerView is visible for positions 0–3. Any other position value hides
        // all four.
        if ((dirtyFlags & 0x130L) != 0) {
            // only the list matching the selected position is visible
            ViewUtils.setVisible(this.recycler1, vmPositionInt0);
            ViewUtils.setVisible(this.recycler2, vmPositionInt1);
            ViewUtils.setVisible(this.recycler3, vmPositionInt2);
            ViewUtils.setVisible(this.recycler4, vmPositionInt3);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Each list is submitted only to its own RecyclerView, and only when its own bit, the
            // viewModel bit or invalidate-all is set. A null viewModel submits a null list.
            ViewUtils.submitList(this.recycler1, 0, viewModelList1Value, null, null, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewUtils.submitList(this.recycler2, 0, viewModelList2Value, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewUtils.submitList(this.recycler3, 0, viewModelList3Value, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewUtils.submitList(this.recycler4, 0, viewModelList4Value, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.list2
        flag 1 (0x2L): viewModel.list1
        flag 2 (0x4L): viewModel.list4
        flag 3 (0x8L): viewModel.list3
        flag 4 (0x10L): vm.position
        flag 5 (0x20L): vm
        flag 6 (0x40L): page
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
