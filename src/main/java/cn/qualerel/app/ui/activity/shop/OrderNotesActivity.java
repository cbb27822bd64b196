/*
 * Lets the user edit an order remark before returning it to the caller. The REMARKS extra prefills
 * the editor, and quick-remark tags loaded from the configs API append their text when tapped. The
 * menu action sends the trimmed text back as REMARKS with result code 2001 and closes the screen.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.ConfigsEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.TagLayout;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 订单备注
 */
public class OrderNotesActivity extends AppBarActivity2 {
    EditText orderEditext;
    TagLayout tagLayout;
    private String remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_notes);
        // Tints the status bar color_fa4632 with dark icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true)
                           .statusBarColor(R.color.color_fa4632)
                           .init();
        orderEditext = findViewById(R.id.orderEditext);
        tagLayout = findViewById(R.id.tagLayout);
        setTitle("订单备注");
        setMenuText("完成");
        // The caller must put REMARKS in the extras; its value prefills the editor.
        remarks = getIntent().getExtras().getString("REMARKS");
        orderEditext.setText(remarks);
        tagLayout.setOnItemClickListener((textView, positon) -> {
            // Appends the tapped tag right after the trimmed current text with no separator, so
            // "abc " plus tag "xyz" becomes "abcxyz"; the cursor then moves to the end.
            orderEditext.setText(orderEditext.getText().toString().trim() + textView.getText().toString().trim());
            orderEditext.setSelection(orderEditext.length());
        });


        ApiFactory.getApiService().configs(User.get().getLoginDto().getAccess_token()
        ).compose(SchedulersCompat.applyApiSchedulers()).safeSubscribe(new ViewObserver<ApiResponse<ConfigsEntity>>(this) {
            @Override
            protected void onNextInActive(ApiResponse<ConfigsEntity> body) {
                // The quick-remark tags come from the order_remark_quick field of the configs
                // response.
                tagLayout.setTags(body.getData().getOrder_remark_quick());

            }
        });

    }

    @Override
    protected void onActionMenuViewClick() {
        super.onActionMenuViewClick();
        Intent intent = new Intent();
        intent.putExtra("REMARKS", orderEditext.getText().toString().trim());
        // Uses result code 2001 rather than RESULT_OK, so the caller must match that code before
        // reading REMARKS, which holds the trimmed text.
        setResult(2001, intent);
        finish();
    }
}
