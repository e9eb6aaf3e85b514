/*
 * Builds the process-wide dependency graph. Nothing is created until its first get, and later gets
 * return the same object. The database is built from the application context. Each of the four DAO
 * providers pulls that database and asks it for one DAO. The cloud file manager pulls the media
 * DAO, so a first get on cloudFileManager builds the database, the media DAO and then the manager.
 * The builder methods hand out child components that keep a reference back to this instance.
 */
package app.resource;

import android.app.Service;


import app.services.SplashAdController;

import androidx.room.Room;

import com.galdador.wjlltaqbf.data.db.AppDatabase;

import com.hftn.base.data.net.NetRepository;
import app.database2.ExtendedDao;

import com.galdador.storage.module.space.CloudFileManager;
import com.hftn.commonbase.plugin.login.LoginPlugin;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application component: one per process, built by ComponentFactory(16). Its providers are
 * singletons (DoubleCheck), shared by every activity, fragment and ViewModel component.
 */
public final class ApplicationComponent implements
        dagger.hilt.android.internal.managers.RetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Supplies the application context to the database builder and the cloud file manager.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * The providers are typed Object, so each consumer casts; a wrong cast fails only when get is
     * called, not at construction.
     */
    public final Provider<Object> appServiceProvider;
    public final Provider<Object> firstLoginPluginProvider;
    public final Provider<Object> secondLoginPluginProvider;
    public final Provider<Object> netRepository;
    public final Provider<Object> database;
    public final Provider<Object> entityDao;
    public final Provider<Object> genericDao;
    public final Provider<Object> mediaDao;
    public final Provider<Object> taskDao;
    public final Provider<Object> cloudFileManager;

    public ApplicationComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        appServiceProvider = DoubleCheck.provider(SplashAdController::new);
        // The two login plugins are separate singletons, each exposed as a LoginPlugin.
        firstLoginPluginProvider = DoubleCheck.provider(() -> (LoginPlugin) new com.hftn.login.wechat.WeChatLoginPlugin());
        secondLoginPluginProvider = DoubleCheck.provider(() -> (LoginPlugin) new com.hftn.login.qq.QqLoginPlugin());
        netRepository = DoubleCheck.provider(NetRepository::new);
        // The one Room database (AppDatabase_Impl) and its four DAOs: code records, passwords,
        // media and upload tasks.
        database = DoubleCheck.provider(() -> Room.databaseBuilder(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                AppDatabase.class, "app_database").build());
        // All four DAOs come from the one database instance. The names differ from what they hold:
        // entityDao gives codeRecordDao and genericDao gives passwordDao.
        entityDao = DoubleCheck.provider(() -> ((AppDatabase) database.get()).codeRecordDao());
        genericDao = DoubleCheck.provider(() -> ((AppDatabase) database.get()).passwordDao());
        mediaDao = DoubleCheck.provider(() -> ((AppDatabase) database.get()).mediaDao());
        taskDao = DoubleCheck.provider(() -> ((AppDatabase) database.get()).taskDao());
        // Reads mediaDao through its provider, so the manager shares the DAO with every other
        // user; the cast needs mediaDao() to return an ExtendedDao.
        cloudFileManager = DoubleCheck.provider(() -> new CloudFileManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (ExtendedDao) this.mediaDao.get()));
    }

    /**
     * Each build call makes a new ActivityRetainedComponent over this component; the
     * SavedStateHandleHolder passed in is ignored.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponent(ApplicationComponent.this);
            }
        };
    }

    /**
     * The Service passed in is dropped, so each ServiceComponent is built only from this
     * component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponent(ApplicationComponent.this);
            }
        };
    }

    /**
     * No module turns the fragment context fix off.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
