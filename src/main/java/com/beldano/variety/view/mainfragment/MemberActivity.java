/*
 * Shows a MemberFragment inside a screen whose layout comes from getLayoutId. initView adds the
 * fragment to the container with a showBack argument set to true, and pressing back closes the
 * whole activity.
 */
package com.beldano.variety.view.mainfragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

public class MemberActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void initView() {
        //开始加载视图Fragment
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        MemberFragment fragment = new MemberFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showBack", true);
        // Arguments are set before the fragment is added, so they are in place when it is created.
        fragment.setArguments(bundle);
        // The tag mMemberFragment lets the FragmentManager find this fragment again by that name.
        transaction.add(R.id.container, fragment, "mMemberFragment");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        Log.e("TAG", "=========MemberActivity====onBackPressed==============");
        // Back finishes the activity after logging, without calling the superclass handler.
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
