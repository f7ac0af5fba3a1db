package com.quatato.handbookImpl.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatato.handbookImpl.di.module.OtherHandbookModule;
import com.quatato.handbookImpl.mvp.contract.OtherHandbookContract;
import com.quatato.handbookImpl.mvp.ui.fragment.OtherHandbookFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Graph of the OtherHandbookFragment screen: its presenter, built from OtherHandbookModule and AppComponent.
 */
@FragmentScope
@Component(modules = OtherHandbookModule.class, dependencies = AppComponent.class)
public interface OtherHandbookComponent {
    void inject(OtherHandbookFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance so the presenter can be given it without a provider method.
         */
        @BindsInstance
        Builder view(OtherHandbookContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * build() throws IllegalStateException unless both the view and the appComponent have been
         * passed to the builder.
         */
        OtherHandbookComponent build();
    }
}
