/*
 * Base class for fragment-hosted dialogs that inflate their layout once and keep it when the view
 * is recreated. On the first onCreateView the layout from getContentViewId is inflated, fields are
 * bound through onInflateView, and then onPrepareData runs. Later calls detach the cached view,
 * bind it again and run onRefreshData instead. onDestroy releases the bindings and clears the
 * pending flag that show checks so the fragment is not added twice.
 */
package com.beldano.variety.view.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldano.variety.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected View mLayoutView;
    /**
     * Set to true after the first inflation and never reset here, so it stays true for the life of
     * the instance.
     */
    private boolean mFinishInflate = false;
    private LayoutInflater mInflater;
    /**
     * Set to true by show and cleared only in onDestroy. It blocks a second add while the first
     * transaction has not yet run and isAdded still returns false.
     */
    private boolean mShowPending = false;
    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CommonDialog);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mLayoutView == null) {
            mLayoutView = inflate(inflater);
            onInflateView(mLayoutView);
            onPrepareData();
            mFinishInflate = true;
        } else {
            // Reuse the cached view: detach it from its previous parent first
            ViewGroup parent = (ViewGroup) mLayoutView.getParent();
            if (parent != null) {
                parent.removeView(mLayoutView);
            }
            // onDestroy unbound the fields: bind them to the cached view again
            unbinder = ButterKnife.bind(this, mLayoutView);
            onRefreshData();
        }
        // Refreshed on every call, so getInflater returns the inflater from the latest view
        // creation.
        mInflater = inflater;
        return mLayoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
        mShowPending = false;
    }

    protected abstract int getContentViewId();

    protected View inflate(LayoutInflater inflater) {
        // The null parent leaves the inflated view unattached, so the fragment can hand the same
        // view to a new container later.
        return inflater.inflate(getContentViewId(), null);
    }

    /**
     * Subclasses that override this must call super. Otherwise the fields stay unbound and
     * onDestroy has nothing to unbind.
     */
    public void onInflateView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void onPrepareData() {

    }

    public void onRefreshData() {

    }

    public boolean isFinishInflate() {
        return mFinishInflate;
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShowPending) {
            mShowPending = true;
            FragmentTransaction transaction = manager.beginTransaction();
            // The class name serves as the tag. commitAllowingStateLoss lets the add go through
            // even after the host has saved its state.
            transaction.add(this, getClass().getName());
            transaction.commitAllowingStateLoss();
        }
    }

}
