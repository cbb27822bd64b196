// Stand-in for HBanner (com.meiko.banner.banner.loader.ViewLoaderInterface): makes and fills the view of a
// banner page. createView gets the banner's view gravity; onPrepared gets the page's data and title.
package com.meiko.banner.banner.loader;

import android.content.Context;
import android.view.View;

public interface ViewLoaderInterface<V extends View> {
    V createView(Context context, int gravity);

    void onPrepared(Context context, Object data, V view, String title);

    void onDestroy(V view);
}
