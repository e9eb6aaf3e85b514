/*
 * Groups the Hilt interfaces a ViewModel component implements, including the entry point from
 * which HiltViewModelFactory reads its provider maps.
 */
package app.resource;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {}
