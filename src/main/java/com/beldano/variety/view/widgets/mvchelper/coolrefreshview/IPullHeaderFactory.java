/*
 * Builds a PullHeader for a given context and reports an isPinContent flag.
 */
package com.beldano.variety.view.widgets.mvchelper.coolrefreshview;

import android.content.Context;

public interface IPullHeaderFactory {

    PullHeader made(Context context);

    boolean isPinContent();
}
