// Stand-in for MVPArms' ImageLoader: the app only injects it (it loads its images with Glide directly).
package com.jess.arms.http.imageloader;

/**
 * Provided by AppComponent#imageLoader() and injected into the presenters, which never call it.
 */
public class ImageLoader {
}
