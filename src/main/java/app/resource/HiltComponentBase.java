/*
 * Collects the activity-level Hilt interfaces, including the ViewModel-factory and
 * fragment-builder entry points, into one base that SingletonComponent extends to serve as each
 * activity's component.
 */
package app.resource;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.hftn.base.base.BaseInjector;
import com.galdador.wjlltaqbf.module.main.MainActivityInjector;
import com.galdador.wjlltaqbf.module.main.MainEntryPoint;

public abstract class HiltComponentBase implements BaseInjector, n8.e_2, w8.a_2, MainActivityInjector,
        MainEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {}
