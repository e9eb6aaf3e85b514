/*
 * Serves as the per-fragment injection component. A single class carries every fragment injector
 * interface the pages use, so Hilt can cast it to whichever one a fragment asks for. It holds the
 * application component and the activity-level SingletonComponent that built it. Requests for a
 * ViewModel factory are forwarded to that SingletonComponent, so a fragment and its activity work
 * from the same ViewModel key set and the same kind of builder.
 */
package app.resource;

import com.hftn.base.page.PageDialogFragmentInjector;
import com.hftn.base.page.PageFragmentInjector;
import com.hftn.base.page.PageListFragmentInjector;
import com.hftn.base.page.PageTabFragmentInjector;
import com.galdador.wjlltaqbf.module.backup.BackupFragmentComponent;
import com.galdador.wjlltaqbf.module.backup.MessageFragmentComponent;
import com.galdador.wjlltaqbf.module.backup.MyBackupDetailFragmentComponent;
import com.galdador.wjlltaqbf.module.backup.MyBackupFragmentComponent;
import com.galdador.wjlltaqbf.module.backup.PhotoBackupFragmentComponent;
import com.galdador.wjlltaqbf.module.backup.ResultFragmentComponent;
import com.galdador.qrcode.module.code.CodeFragment_GeneratedInjector;
import com.galdador.qrcode.module.code.CodeListFragment_GeneratedInjector;
import com.galdador.qrcode.module.code.CodeLookFragment_GeneratedInjector;
import com.galdador.qrcode.module.code.CodeResultFragment_GeneratedInjector;
import com.galdador.app.module.first.PhotoDetailFragmentInjector;
import com.galdador.app.module.first.PhotoFragmentInjector;
import com.galdador.wjlltaqbf.module.main.HomeFragmentInjector;
import com.galdador.wjlltaqbf.module.main.MineFragmentInjector;
import com.galdador.wjlltaqbf.module.pwdbook.PasswordBookComponent;
import com.galdador.storage.module.space.SpaceFragmentComponent;
import com.galdador.storage.module.space.SpaceListFragmentComponent;
import com.galdador.wjlltaqbf.module.tools.date.DateFragment;
import com.galdador.wjlltaqbf.module.tools.date.DateFragment_GeneratedInjector;
import com.galdador.wjlltaqbf.module.tools.date.DateSelectFragment;
import com.galdador.wjlltaqbf.module.tools.date.DateSelectFragment_GeneratedInjector;
import com.galdador.wjlltaqbf.module.tools.number.NumberFragmentInjector;
import com.galdador.app.module.tools.picture.PhotoSelectFragmentComponent;
import com.galdador.app.module.tools.picture.PictureCompressActivityComponent;
import com.galdador.app.module.tools.picture.PictureSplitActivityComponent;
import com.galdador.app.module.tools.picture.PictureStitchActivityComponent;
import com.galdador.app.module.tools.picture.PictureWatermarkFragmentComponent;
import com.galdador.wjlltaqbf.module.tools.translate.TranslateFragmentInjector;
import com.galdador.wjlltaqbf.module.tools.words.WordsFragmentInjector;

public final class FragmentComponent implements PageFragmentInjector,
        PageListFragmentInjector,
        PageTabFragmentInjector,
        PageDialogFragmentInjector,
        la.c,
        BackupFragmentComponent,
        MessageFragmentComponent,
        MyBackupDetailFragmentComponent,
        MyBackupFragmentComponent,
        PhotoBackupFragmentComponent,
        ResultFragmentComponent,
        CodeFragment_GeneratedInjector,
        CodeListFragment_GeneratedInjector,
        CodeLookFragment_GeneratedInjector,
        CodeResultFragment_GeneratedInjector,
        PhotoFragmentInjector,
        PhotoDetailFragmentInjector,
        HomeFragmentInjector,
        MineFragmentInjector,
        PasswordBookComponent,
        SpaceFragmentComponent,
        SpaceListFragmentComponent,
        ma.d,
        DateFragment_GeneratedInjector,
        DateSelectFragment_GeneratedInjector,
        NumberFragmentInjector,
        PhotoSelectFragmentComponent,
        PictureCompressActivityComponent,
        PictureSplitActivityComponent,
        PictureStitchActivityComponent,
        PictureWatermarkFragmentComponent,
        TranslateFragmentInjector,
        WordsFragmentInjector,
        injection.ToolsFragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Passed in by SingletonComponent.fragmentComponentBuilder; it is the same object the activity
     * component holds, not a copy.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * The activity-level component that built this one; every ViewModel factory call goes through
     * it.
     */
    public final SingletonComponent singletonComponent;

    /**
     * Both arguments come from the builder and are stored exactly as given; no null check is made
     * here.
     */
    public FragmentComponent(ApplicationComponent applicationComponent, SingletonComponent singletonComponent) {
        this.applicationComponent = applicationComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final void injectDateFragment(DateFragment fragment) {}

    @Override
    public final void injectDateSelectFragment(DateSelectFragment fragment) {}

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the hosting activity's component, which builds a new InternalFactoryFactory
        // with its ViewModel keys on every call. A fragment and its activity therefore get equal
        // but separate factory objects.
        return singletonComponent.getHiltInternalFactoryFactory();
    }
}
