/*
 * Represents the dependency scope of one ViewModel creation. It stores the SavedStateHandle and
 * builds 24 providers, one per Hilt ViewModel, each a SwitchingProvider tagged with an id from 0
 * to 23. getHiltViewModelMap exposes those providers keyed by ViewModel class name, so the Hilt
 * factory can pick the provider for the requested class and call get. The string keys must stay
 * identical to those in the key map of SingletonComponent. Each provider's id must also match the
 * SwitchingProvider case that builds the named class.
 */
package app.resource;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * Handed to every provider through this object; each id that needs saved state reads it at get
     * time.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Field names do not always match the class that gets built; the id passed in the constructor
     * decides that. For example, codeRecordViewModelProvider uses id 2, which builds
     * CodeListViewModel.
     */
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
        // Providers keep a reference to this object and read savedStateHandle only inside get,
        // after construction has finished.
        this.savedStateHandle = savedStateHandle;
        // A plain SwitchingProvider, not wrapped in DoubleCheck, so each get creates a new
        // ViewModel; the ids run from 0 to 23 in field order.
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

    /**
     * The providers by ViewModel class, in id order; HiltViewModelFactory picks the one asked for.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The capacity of 24 fits the 24 entries, and insertion order follows ids 0 to 23.
        Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>(24);
        // Example: a request for BackupSelectionViewModel matches this key and yields the id-0
        // provider, whose get calls new BackupSelectionViewModel(savedStateHandle).
        providers.put("com.galdador.wjlltaqbf.module.backup.BackupSelectionViewModel", backupSelectionViewModelProvider);
        providers.put("com.hftn.base.base.buyvip.BuyVipViewModel", buyVipViewModelProvider);
        providers.put("com.galdador.qrcode.module.code.CodeListViewModel", codeRecordViewModelProvider);
        providers.put("com.galdador.qrcode.module.code.CodeLookViewModel", codeLookViewModelProvider);
        providers.put("com.galdador.qrcode.module.code.CodeViewModel", codeViewModelProvider);
        // CodeGenerateViewModel maps to codeScanViewModelProvider, whose id 5 builds it with the
        // application and entityDao.
        providers.put("com.galdador.qrcode.module.code.CodeGenerateViewModel", codeScanViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel", dateSelectViewModelProvider);
        providers.put("com.hftn.base.page.PageViewModel", pageViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.backup.TextImageViewModel", textImageViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.backup.PositionViewModel", positionViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.backup.BackupViewModel", backupViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.pwdbook.PasswordBookViewModel", passwordBookViewModelProvider);
        // PhotoBackupViewModel maps to backupUploadViewModelProvider, which has id 12.
        providers.put("com.galdador.wjlltaqbf.module.backup.PhotoBackupViewModel", backupUploadViewModelProvider);
        providers.put("com.galdador.app.module.first.PhotoDetailViewModel", photoDetailViewModelProvider);
        providers.put("com.galdador.app.module.tools.picture.PictureSelectViewModel", pictureSelectViewModelProvider);
        providers.put("com.galdador.app.module.first.PhotoCleanViewModel", photoCleanViewModelProvider);
        providers.put("com.galdador.app.module.tools.picture.PictureViewModel", pictureViewModelProvider);
        providers.put("com.galdador.app.module.tools.picture.PictureStateViewModel", pictureStateViewModelProvider);
        providers.put("com.galdador.app.module.tools.picture.PictureCompressViewModel", pictureCompressViewModelProvider);
        providers.put("com.galdador.app.module.tools.picture.StitchViewModel", stitchViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.backup.SavedMediaViewModel", savedMediaViewModelProvider);
        providers.put("com.galdador.storage.module.space.SpaceViewModel", spaceViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel", translateViewModelProvider);
        providers.put("com.galdador.wjlltaqbf.module.tools.words.WordsViewModel", wordsViewModelProvider);
        // A new map is built on every call, keyed by class-name string so that lookups by Class
        // can find these entries. A class missing here has no provider, even if it is listed among
        // the keys of SingletonComponent.
        return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No assisted factories are registered, so every ViewModel is created through the provider
        // map above.
        return Collections.emptyMap();
    }
}
