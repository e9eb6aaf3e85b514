package app.resource;

import com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel_HiltModules;

import java.util.Collections;
import java.util.Map;

/**
 * Root of this graph: keeps the application and retained components it was given and builds the
 * ViewModel key set on demand.
 */
public final class SingletonComponent extends HiltComponentBase {
    /**
     * Always refers to this same instance.
     */
    public final SingletonComponent singletonComponent = this;
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Both components are stored as given, with no null check.
     */
    public SingletonComponent(ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    // Keys of the ViewModels that Hilt may create, plus the factory building the ViewModel component.
    public final ta.c a() {
        a0.b mapBuilder = new a0.b(1);
        Boolean present = Boolean.TRUE;
        Map keys = mapBuilder.a;
        // Keys are fully qualified class names, so moving or renaming a ViewModel means updating
        // its string here. They run in the same order as the ids in SwitchingProvider.
        keys.put("com.galdador.wjlltaqbf.module.backup.j", present);
        keys.put("com.hftn.base.base.buyvip.m", present);
        keys.put("com.galdador.wjlltaqbf.module.code.w", present);
        keys.put("com.galdador.wjlltaqbf.module.code.a0", present);
        keys.put("com.galdador.wjlltaqbf.module.code.e0", present);
        keys.put("com.galdador.wjlltaqbf.module.code.n0", present);
        // This is the only entry whose value comes from its key module instead of Boolean.TRUE.
        keys.put("com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel",
                DateSelectViewModel_HiltModules.KeyModule.provide());
        keys.put("com.hftn.base.page.m", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.l", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.t", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.b0", present);
        keys.put("com.galdador.wjlltaqbf.module.pwdbook.g", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.u0", present);
        keys.put("com.galdador.wjlltaqbf.module.first.i", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.picture.d", present);
        keys.put("com.galdador.wjlltaqbf.module.first.r", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.picture.l", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.picture.s", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.picture.d0", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.picture.t0", present);
        keys.put("com.galdador.wjlltaqbf.module.backup.y0", present);
        keys.put("com.galdador.wjlltaqbf.module.space.s", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.translate.d", present);
        keys.put("com.galdador.wjlltaqbf.module.tools.words.e", present);
        // The map holds 24 entries at this point, so the empty branch never runs here. Callers get
        // a read-only view.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        wa.b viewModelKeys = new wa.b(map);
        ActivityRetainedComponent retained = activityRetainedComponent;
        ApplicationComponent application = this.applicationComponent;
        u.a_2 viewModelComponentBuilder = new u.a_2(application, retained, 16, false);
        return new ta.c(viewModelKeys, viewModelComponentBuilder);
    }
}
