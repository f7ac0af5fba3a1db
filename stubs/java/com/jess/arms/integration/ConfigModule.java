// Stand-in for MVPArms' ConfigModule: the app's configuration, found by BaseApplication through the manifest.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * Implemented by the app and declared in AndroidManifest.xml inside {@code <application>} as
 * {@code <meta-data android:name="<implementing class>" android:value="ConfigModule"/>}.
 * BaseApplication instantiates every such class (public no-argument constructor) in onCreate and
 * lets it fill the builder before AppComponent is built.
 */
public interface ConfigModule {

    /**
     * Sets the base URL, the GlobalHttpHandler and the ResponseErrorListener.
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);
}
