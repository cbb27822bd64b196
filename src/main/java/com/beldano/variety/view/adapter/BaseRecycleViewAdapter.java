/*
 * Holds a BannerDto list that subclasses read to bind their rows; setDatas keeps the caller's list
 * by reference, datas stays null until it is called, and every call redraws all rows.
 */
package com.beldano.variety.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.bean.BannerDto;

import java.util.List;

/**
 * A list adapter over BannerDto items.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<BannerDto> datas;

    public void setDatas(List<BannerDto> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
