/*
 * Builds the Suning list fragment in initView and adds it to the container. initListener then
 * wires the search box's editor action to that same fragment. Both methods share the fragment
 * field, so initView must run before a search can fire.
 */
package com.beldano.variety.view.activity;

import android.widget.EditText;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.fragments.SunNingFragment;

/**
 * The home menu's 苏宁 page: the Suning cashback list (SunNingFragment, the general list) under a
 * search box; a search action hands the text to the list.
 */
public class SunNingctivity extends BaseActivity {
    private SunNingFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashback_list;
    }

    @Override
    public void initView() {
        actionbar.setTitle("苏宁");
        fragment = new SunNingFragment();
        // The position is set before the add is committed.
        fragment.setPoistion(0);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        EditText search = findViewById(R.id.et_search);
        // Any editor action starts a search, whatever actionId is, and returning true consumes it.
        // The text is trimmed first, and the second argument is always 0.
        search.setOnEditorActionListener((view, actionId, event) -> {
            fragment.searchContent(search.getText().toString().trim(), 0);
            return true;
        });
    }
}
