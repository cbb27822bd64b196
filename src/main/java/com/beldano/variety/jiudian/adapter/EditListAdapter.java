/*
 * Shows one editable row per EditListBean, with a room title and a name field, and reports what
 * the user types through onTextChangeListener. Each bind creates a fresh TextWatcher. The row's
 * focus listener adds that watcher when the EditText gains focus and removes it when focus leaves.
 * Because the watcher is only added on focus, the setText done during binding runs before this
 * binding's watcher is attached. The listener must be set before a focused field is edited,
 * because afterTextChanged calls mTextListener directly.
 */
package com.beldano.variety.jiudian.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.jiudian.entitys.EditListBean;
import com.beldano.variety.utils.NumberUtils;

import java.util.List;

public class EditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, so getItemCount and binding always
     * read its current contents.
     */
    private List<EditListBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private onTextChangeListener mTextListener;

    public EditListAdapter(Context context, List<EditListBean> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    public void setOnTextChangeListener(onTextChangeListener onTextChangeListener) {
        this.mTextListener = onTextChangeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new itemHolder2(mInflater.inflate(R.layout.jiudian_edit_recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final itemHolder2 holder2 = (itemHolder2) holder;
        // The title is built from position + 1, so the first row passes 1 to
        // NumberUtils.toChinese.
        holder2.title.setText("房间" + NumberUtils.toChinese(position + 1));
        EditListBean bean = mList.get(position);
        holder2.input.setText(bean.name);
        holder2.input.setHint("每间房只需填写1人姓名");

        String name = bean.name;
        // Puts the cursor after the existing text. This needs bean.name to be non-null.
        holder2.input.setSelection(name.length());

        // A new watcher is made on every bind. It captures this bind's position and holder.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("textWatcher", "" + holder.getAdapterPosition());
                // Only a focused field reports a change, so text set by code on an unfocused row
                // is not forwarded.
                if (holder2.input.hasFocus()) {
                    // Passes the position captured at bind time and the whole current text, not
                    // just the changed part.
                    mTextListener.onTextChanged(position,holder2.input.getText().toString());
                }
            }
        };
        // Setting the focus listener replaces the one left by any earlier bind of this recycled
        // holder.
        holder2.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {  // 此处为得到焦点时的处理内容
                    // 输入框添加text变化监听
                    holder2.input.addTextChangedListener(textWatcher);
                    Log.e("addTextChanged", "" + position);
                } else { // 此处为失去焦点时的处理内容
                    // 输入框移除text变化监听
                    holder2.input.removeTextChangedListener(textWatcher);
                    Log.e("removeTextChanged", "" + position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the title and input views once per holder so binding does not search the view tree
     * again.
     */
    class itemHolder2 extends RecyclerView.ViewHolder {
        TextView title;
        EditText input;

        public itemHolder2(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.fangjian1_tag_tv);
            this.input = itemView.findViewById(R.id.ruzhuren1_et);
        }
    }

    /**
     * Gets the row index and the full text of that row's field after each focused edit.
     */
    public interface onTextChangeListener{
        public void onTextChanged(int pos,String nr);
    }

}
