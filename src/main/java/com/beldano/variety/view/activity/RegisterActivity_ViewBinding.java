/*
 * Binds a RegisterActivity's views to its fields and click handling, then undoes that binding. The
 * constructor looks up each required view by id under a source view and casts it into a target
 * field. For six clickable views it attaches a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps each of those views in a private field. unbind may run once after
 * construction: it nulls the target's view fields and detaches every stored listener.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.variety.R;


public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * cleared.
     */
    private RegisterActivity target;

    /**
     * The six View fields hold only the clickable views, so that unbind can later remove their
     * listeners.
     */
    private View view7f090826;

    private View view7f091396;

    private View view7f0907f8;

    private View view7f091399;

    private View view7f091394;

    private View view7f09145a;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);

        target.mRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mRegisterPhone'", EditText.class);
        target.mRegisterIconCode = Utils.findRequiredViewAsType(source, R.id.et_register_icon_code, "field 'mRegisterIconCode'", EditText.class);
        target.mRegisterNoteCode = Utils.findRequiredViewAsType(source, R.id.et_register_note_code, "field 'mRegisterNoteCode'", EditText.class);
        // findRequiredView throws if no view has this id, and quotes the description string in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_register_note_code, "field 'sendCode' and method 'onClick'");
        // Casting the already found view lets one lookup serve both the sendCode field and its
        // click listener.
        target.sendCode = Utils.castView(view, R.id.tv_register_note_code, "field 'sendCode'", TextView.class);
        view7f091396 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap gives one onClick
        // call. Every listener passes the clicked view, so onClick must tell the sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mRegisterPassword'", EditText.class);
        target.et_tv_yqm = Utils.findRequiredViewAsType(source, R.id.et_tv_yqm, "field 'et_tv_yqm'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_register_icon_code, "field 'mRegisterIcon' and method 'onClick'");
        target.mRegisterIcon = Utils.castView(view, R.id.iv_register_icon_code, "field 'mRegisterIcon'", ImageView.class);
        view7f0907f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.cb_register_check_box = Utils.findRequiredViewAsType(source, R.id.cb_register_check_box, "field 'cb_register_check_box'", CheckBox.class);

        // This view gets a click handler but no field on target, so only the stored field keeps a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f090826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onClick'");
        view7f091399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yinsi_protocol, "method 'onClick'");
        view7f09145a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view7f091394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws here instead of acting on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated call fails at the check above.
        this.target = null;

        target.mTitleText = null;

        target.mRegisterPhone = null;
        target.mRegisterIconCode = null;
        target.mRegisterNoteCode = null;
        target.sendCode = null;
        target.mRegisterPassword = null;
        target.et_tv_yqm = null;
        target.mRegisterIcon = null;
        target.cb_register_check_box = null;

        // Each anonymous listener holds the target, so removing the listeners drops those
        // references to the activity.
        view7f091396.setOnClickListener(null);
        view7f091396 = null;

        view7f0907f8.setOnClickListener(null);
        view7f0907f8 = null;

        view7f090826.setOnClickListener(null);
        view7f090826 = null;

        view7f091399.setOnClickListener(null);
        view7f091399 = null;

        view7f09145a.setOnClickListener(null);
        view7f09145a = null;

        view7f091394.setOnClickListener(null);
        view7f091394 = null;
    }
}
