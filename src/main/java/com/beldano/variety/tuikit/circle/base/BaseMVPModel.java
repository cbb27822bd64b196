/*
 * Base model holding one RxJava subscription; detachModel unsubscribes it only if it exists and is
 * still active.
 */
package com.beldano.variety.tuikit.circle.base;

import rx.Subscription;

public abstract class BaseMVPModel {

    protected Subscription mSubscription;

    protected void detachModel() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

}
