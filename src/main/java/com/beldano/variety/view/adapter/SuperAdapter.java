/*
 * Shows up to ten images in an AdapterView from a list of image URLs given through setData. Each
 * row is inflated once and reused through a tagged holder, and images load through GlideUtils with
 * a placeholder drawable.
 */
package com.beldano.variety.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;

import java.util.List;

public class SuperAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  private String[] names;
  private int[] imgs;
  private int type = 0;
  private String types;
  private List<String> list;

  public SuperAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  // 设置要显示的图片地址列表
  public void setData(List<String> lists) {

    list = lists;
    notifyDataSetChanged();
  }

  // 最多显示 10 项
  @Override public int getCount() {
    int number = 0;
    // A null list counts as zero rows. A list of 15 URLs shows only the first 10.
    if (list != null) {
      number = list.size() < 10 ? list.size() : 10;
    }
    return number;
  }

  @Override public Object getItem(int i) {
    return list.get(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder;
    // A recycled view already carries its holder as a tag, so only a new view needs inflating and
    // a lookup of the ImageView.
    if (view == null) {
      holder = new ViewHolder();
      view = inflater.inflate(R.layout.super_item, null);
      holder.img_icon = (ImageView) view.findViewById(R.id.img_icon);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    String url = list.get(i);
    GlideUtils.getInstances().loadNormalImg(context, holder.img_icon, url, R.drawable.shape_radius_5_back);
    return view;
  }

  class ViewHolder {
    ImageView img_icon;
  }
}
