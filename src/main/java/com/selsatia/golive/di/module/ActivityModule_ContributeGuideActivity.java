package com.selsatia.golive.di.module;

import com.selsatia.golive.GuideActivity;
import com.selsatia.golive.dialog.connectedapps.ConnectedAppsDialogProvider;
import com.selsatia.golive.fragment.live.PhoneGuideFragmentProvider;
import com.selsatia.golive.fragment.live.TabletGuideFragmentProvider;
import com.selsatia.golive.fragment.search.SearchFragmentProvider;
import com.selsatia.golive.fragment.settings.SettingsFragmentProvider;
import com.selsatia.golive.fragment.tvguide.TvGuideFragmentProvider;
import com.selsatia.golive.fragment.vod.categorylist.MovieCategoryListFragmentProvider;
import com.selsatia.golive.fragment.vod.categorylist.TvSeriesCategoryListFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registering the subcomponent lets the parent build it. The class key must match GuideActivity,
 * or its injection lookup fails.
 */
@Module(subcomponents =
        {ActivityModule_ContributeGuideActivity.GuideActivitySubcomponent.class})
public abstract class ActivityModule_ContributeGuideActivity {

    // Never instantiated, because only abstract bindings live here.
    private ActivityModule_ContributeGuideActivity() { }

    // Binds method defines how to call your subcomponent’s Factory in a module
    @Binds
    @IntoMap
    @ClassKey(GuideActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuideActivitySubcomponent.Factory builder);

    // @Subcomponent generates a subcomponent using your module listed in modules
    @Subcomponent(
            modules = {TvGuideFragmentProvider.class,
                    MovieCategoryListFragmentProvider.class,
                    TvSeriesCategoryListFragmentProvider.class,
                    PresenterProvideModule.class,
                    ViewModule.class,
                    SearchFragmentProvider.class,
                    PhoneGuideFragmentProvider.class,
                    TabletGuideFragmentProvider.class,
                    SettingsFragmentProvider.class,
                    ConnectedAppsDialogProvider.class
            }
    )
    public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {

        // create receives the GuideActivity. Unlike the SelsatiaFragmentActivity subcomponent, this
        // one also installs ViewModule and PresenterProvideModule, so presenters are built within
        // this activity's scope.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GuideActivity> { }
    }
}
