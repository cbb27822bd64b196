package cn.qualerel.app.ui.presenter;

/**
 * The app's SafeConsumer under the module's name: passes each item to accept and only prints errors.
 */
public abstract class SafeConsumer<T> extends com.beldano.variety.utils.SafeConsumer<T> {
}
