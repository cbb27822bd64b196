/*
 * Reads the tbk_id extra, gives it and position 0 to a new Taobao list fragment, and adds that
 * fragment to the container. The search box then forwards the trimmed text of each editor action
 * to that same fragment, which initView must have created first.
 */
package com.beldano.variety.view.activity;

import android.widget.EditText;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.fragments.TaobaoFragment;

/**
 * The home menu's 淘宝 page: the Taobao cashback list (TaobaoFragment, the general list, given the
 * "tbk_id" extra its caller passes) under a search box; a search action hands the text to the list.
 */
public class TaoBaoActivity extends BaseActivity {
    private String tbk_id;
    private TaobaoFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashback_list;
    }

    @Override
    public void initView() {
        actionbar.setTitle("淘宝");
        // This is null when the caller passes no tbk_id, and it is handed to the fragment
        // unchanged.
        tbk_id = getIntent().getStringExtra("tbk_id");
        fragment = new TaobaoFragment();
        fragment.setPoistion(0);
        fragment.setTbk_id(tbk_id);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        EditText search = findViewById(R.id.et_search);
        // Every editor action searches, whatever actionId is, and returning true consumes the
        // event.
        search.setOnEditorActionListener((view, actionId, event) -> {
            fragment.searchContent(search.getText().toString().trim(), 0);
            return true;
        });
    }
}
