package app.resource;

import com.hftn.base.base.BaseInjector;
import com.galdador.wjlltaqbf.module.main.MainActivityInjector;
import com.galdador.wjlltaqbf.module.main.MainEntryPoint;

/**
 * Abstract base listing every interface the singleton component must implement; SingletonComponent
 * extends it.
 */
public abstract class HiltComponentBase implements BaseInjector, n8.e_2, w8.a_2, MainActivityInjector,
        MainEntryPoint, ta.a_2, dagger.hilt.android.internal.managers.i_2, va.a_2 {}
