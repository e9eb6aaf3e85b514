/*
 * Acts as the component of one activity. It links the application component with the shared
 * retained component and produces what activities and fragments ask for: a ViewModel factory and
 * fragment component builders. Fragments built here keep a reference back to this instance and
 * route their own factory requests through it.
 */
package app.resource;

import com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel_HiltModules;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SingletonComponent extends HiltComponentBase {
    public final SingletonComponent singletonComponent = this;
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Created by the activity builder of ActivityRetainedComponent; many instances can share one
     * retained component.
     */
    public SingletonComponent(ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Keys of the ViewModels that Hilt may create, plus the factory building the ViewModel component.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The same TRUE value is used for every key except the DateSelectViewModel one.
        Boolean present = Boolean.TRUE;
        // The capacity of 24 matches the 24 puts below. LinkedHashMap keeps insertion order, and
        // that order lines up with ids 0 to 23 in SwitchingProvider.
        Map keys = new LinkedHashMap<String, Boolean>(24);
        keys.put("com.galdador.wjlltaqbf.module.backup.BackupSelectionViewModel", present);
        keys.put("com.hftn.base.base.buyvip.BuyVipViewModel", present);
        keys.put("com.galdador.qrcode.module.code.CodeListViewModel", present);
        keys.put("com.galdador.qrcode.module.code.CodeLookViewModel", present);
        keys.put("com.galdador.qrcode.module.code.CodeViewModel", present);
        keys.put("com.galdador.qrcode.module.code.CodeGenerateViewModel", present);
        // This is the only entry whose value comes from
        // DateSelectViewModel_HiltModules.KeyModule.provide() rather than the shared TRUE.
        keys.put("com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel",
                DateSelectViewModel_HiltModules.KeyModule.provide());
        keys.put("com.hftn.base.page.PageViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.TextImageViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.PositionViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.BackupViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.pwdbook.PasswordBookViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.PhotoBackupViewModel", present);
        keys.put("com.galdador.app.module.first.PhotoDetailViewModel", present);
        keys.put("com.galdador.app.module.tools.picture.PictureSelectViewModel", present);
        keys.put("com.galdador.app.module.first.PhotoCleanViewModel", present);
        keys.put("com.galdador.app.module.tools.picture.PictureViewModel", present);
        keys.put("com.galdador.app.module.tools.picture.PictureStateViewModel", present);
        keys.put("com.galdador.app.module.tools.picture.PictureCompressViewModel", present);
        keys.put("com.galdador.app.module.tools.picture.StitchViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.SavedMediaViewModel", present);
        keys.put("com.galdador.storage.module.space.SpaceViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.words.WordsViewModel", present);
        // With 24 entries the map is never empty here, so the unmodifiable wrapper is always the
        // branch taken.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        // The keys stay as fully qualified class-name strings rather than Class objects, so each
        // name must match the ViewModel's full class name exactly.
        Map viewModelKeys = LazyClassKeyMap.of(map);
        ActivityRetainedComponent retained = activityRetainedComponent;
        ApplicationComponent application = this.applicationComponent;
        // The builder receives the same application and retained components that this activity
        // holds; the two trailing arguments are passed through unchanged.
        u.ViewModelComponentBuilderImpl viewModelComponentBuilder =
                new u.ViewModelComponentBuilderImpl(application, retained, 16, false);
        // A new factory is created on every call; nothing here caches it.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
    }

    /**
     * Builds the component of a page hosted by this activity.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is not stored; build depends only on the two components.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each fragment component receives this activity component, so its factory calls
                // reach getHiltInternalFactoryFactory above.
                return new FragmentComponent(applicationComponent, SingletonComponent.this);
            }
        };
    }
}
