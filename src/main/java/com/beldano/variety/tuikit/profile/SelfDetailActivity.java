/*
 * Fills the profile card once in onCreate from values that ShareUtil holds under user_name,
 * user_phone and user_head, and finishes when the return button is tapped. The values are read
 * only at creation, so changes made later show on the next launch.
 */
package com.beldano.variety.tuikit.profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;

/**
 * My own profile card: face, name and phone of the signed-in user.
 */
public class SelfDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_detail);
        findViewById(R.id.return_btn).setOnClickListener(v -> finish());
        ShareUtil share = ShareUtil.getInstance();
        ((TextView) findViewById(R.id.self_detail_name)).setText(share.get("user_name"));
        ((TextView) findViewById(R.id.self_detail_phone)).setText(share.get("user_phone"));
        // Glide shows the default head image while the stored picture address is being loaded into
        // the face view.
        Glide.with(this).load(share.get("user_head")).placeholder(R.drawable.user_head_img_default_cover)
                .into((ImageView) findViewById(R.id.self_detail_face));
    }
}
