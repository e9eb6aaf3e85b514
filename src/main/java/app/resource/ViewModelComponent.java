package app.resource;

import androidx.lifecycle.SavedStateHandle;

/**
 * Built around one SavedStateHandle. All 24 providers below hold this component and read that
 * handle only when get() runs.
 */
public final class ViewModelComponent extends ViewModelComponentBase {
    public final SavedStateHandle savedStateHandle;
    public final SwitchingProvider backupSelectionViewModelProvider;
    public final SwitchingProvider buyVipViewModelProvider;
    public final SwitchingProvider codeRecordViewModelProvider;
    public final SwitchingProvider codeLookViewModelProvider;
    public final SwitchingProvider codeViewModelProvider;
    public final SwitchingProvider codeScanViewModelProvider;
    public final SwitchingProvider dateSelectViewModelProvider;
    public final SwitchingProvider pageViewModelProvider;
    public final SwitchingProvider textImageViewModelProvider;
    public final SwitchingProvider positionViewModelProvider;
    public final SwitchingProvider backupViewModelProvider;
    public final SwitchingProvider passwordBookViewModelProvider;
    public final SwitchingProvider backupUploadViewModelProvider;
    public final SwitchingProvider photoDetailViewModelProvider;
    public final SwitchingProvider pictureSelectViewModelProvider;
    public final SwitchingProvider photoCleanViewModelProvider;
    public final SwitchingProvider pictureViewModelProvider;
    public final SwitchingProvider pictureStateViewModelProvider;
    public final SwitchingProvider pictureCompressViewModelProvider;
    public final SwitchingProvider stitchViewModelProvider;
    public final SwitchingProvider savedMediaViewModelProvider;
    public final SwitchingProvider spaceViewModelProvider;
    public final SwitchingProvider translateViewModelProvider;
    public final SwitchingProvider wordsViewModelProvider;

    public ViewModelComponent(ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        // Assigned first because each provider below receives this component while the constructor
        // is still running. A get() call at that point would then already see the handle.
        this.savedStateHandle = savedStateHandle;
        // The number alone decides which class SwitchingProvider builds, not the field name. For
        // example, id 6 yields DateSelectViewModel and id 18 yields d0_2. Ids run 0 to 23 without
        // gaps, and any new provider needs a matching case in SwitchingProvider.get().
        backupSelectionViewModelProvider = new SwitchingProvider(applicationComponent, this, 0);
        buyVipViewModelProvider = new SwitchingProvider(applicationComponent, this, 1);
        codeRecordViewModelProvider = new SwitchingProvider(applicationComponent, this, 2);
        codeLookViewModelProvider = new SwitchingProvider(applicationComponent, this, 3);
        codeViewModelProvider = new SwitchingProvider(applicationComponent, this, 4);
        codeScanViewModelProvider = new SwitchingProvider(applicationComponent, this, 5);
        dateSelectViewModelProvider = new SwitchingProvider(applicationComponent, this, 6);
        pageViewModelProvider = new SwitchingProvider(applicationComponent, this, 7);
        textImageViewModelProvider = new SwitchingProvider(applicationComponent, this, 8);
        positionViewModelProvider = new SwitchingProvider(applicationComponent, this, 9);
        backupViewModelProvider = new SwitchingProvider(applicationComponent, this, 10);
        passwordBookViewModelProvider = new SwitchingProvider(applicationComponent, this, 11);
        backupUploadViewModelProvider = new SwitchingProvider(applicationComponent, this, 12);
        photoDetailViewModelProvider = new SwitchingProvider(applicationComponent, this, 13);
        pictureSelectViewModelProvider = new SwitchingProvider(applicationComponent, this, 14);
        photoCleanViewModelProvider = new SwitchingProvider(applicationComponent, this, 15);
        pictureViewModelProvider = new SwitchingProvider(applicationComponent, this, 16);
        pictureStateViewModelProvider = new SwitchingProvider(applicationComponent, this, 17);
        pictureCompressViewModelProvider = new SwitchingProvider(applicationComponent, this, 18);
        stitchViewModelProvider = new SwitchingProvider(applicationComponent, this, 19);
        savedMediaViewModelProvider = new SwitchingProvider(applicationComponent, this, 20);
        spaceViewModelProvider = new SwitchingProvider(applicationComponent, this, 21);
        translateViewModelProvider = new SwitchingProvider(applicationComponent, this, 22);
        wordsViewModelProvider = new SwitchingProvider(applicationComponent, this, 23);
    }
}
