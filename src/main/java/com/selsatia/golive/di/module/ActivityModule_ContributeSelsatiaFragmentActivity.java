package com.selsatia.golive.di.module;

import com.selsatia.golive.SelsatiaFragmentActivity;
import com.selsatia.golive.fragment.search.SearchFragmentProvider;
import com.selsatia.golive.fragment.settings.changelanguage.ChangeLanguageFragmentProvider;
import com.selsatia.golive.fragment.settings.changepassword.ChangePasswordFragmentProvider;
import com.selsatia.golive.fragment.settings.d2g.D2gSettingsFragmentProvider;
import com.selsatia.golive.fragment.settings.general.GeneralSettingsFragmentProvider;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryMoviesFragmentProvider;
import com.selsatia.golive.fragment.vod.categoryvods.CategoryTvSeriesFragmentProvider;
import com.selsatia.golive.fragment.vod.iteminfo.movie.MovieItemInfoFragmentProvider;
import com.selsatia.golive.fragment.vod.iteminfo.series.TvSeriesFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent must be listed here for the parent component to be able to build it. The class
 * key below must be exactly SelsatiaFragmentActivity, or its injection lookup finds no factory.
 */
@Module(subcomponents =
        {ActivityModule_ContributeSelsatiaFragmentActivity.SelsatiaFragmentActivitySubcomponent.class})
public abstract class ActivityModule_ContributeSelsatiaFragmentActivity {

    // Never instantiated, because the module holds only abstract bindings.
    private ActivityModule_ContributeSelsatiaFragmentActivity() {
    }

    // Binds method defines how to call your subcomponent’s Factory in a module
    @Binds
    @IntoMap
    @ClassKey(SelsatiaFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelsatiaFragmentActivitySubcomponent.Factory builder);

    // @Subcomponent generates a subcomponent using your module listed in modules
    @Subcomponent(
            modules = {
                    CategoryMoviesFragmentProvider.class,
                    CategoryTvSeriesFragmentProvider.class,
                    MovieItemInfoFragmentProvider.class,
                    TvSeriesFragmentProvider.class,
                    SearchFragmentProvider.class,
                    GeneralSettingsFragmentProvider.class,
                    ChangePasswordFragmentProvider.class,
                    D2gSettingsFragmentProvider.class,
                    ChangeLanguageFragmentProvider.class
            }
    )
    public interface SelsatiaFragmentActivitySubcomponent extends AndroidInjector<SelsatiaFragmentActivity> {

        // create takes the activity instance. The fragment provider modules listed above are
        // reachable only through this subcomponent, so a fragment whose provider is removed there
        // cannot be injected under this activity.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelsatiaFragmentActivity> { }
    }
}
