// Stand-in for MVPArms' AppComponent: the application-wide objects the screen components depend on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app's Dagger components name this type in {@code dependencies = AppComponent.class}; each
 * method below is a binding they draw from. It is a plain interface (no {@code @Component}):
 * BaseApplication builds the one implementation, {@link AppComponentImpl}, by hand.
 */
public interface AppComponent {

    Application application();

    Gson gson();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();
}
