/*
 * Lists the user's bank cards with all but the last four digits hidden. onResume fetches the list
 * each time the screen shows, so a card added in AddBandCardActivity appears on return; a tap
 * hands the card back only when the caller asked for a choice with selCard.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BankCardDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The user's bank cards. Opened with selCard, tapping a card returns it as the "cardItem" extra;
 * "添加银行卡" opens AddBandCardActivity, and the list reloads when the screen shows again.
 */
public class BankCardManagerActivity extends BaseActivity {
    private BaseQuickAdapter<BankCardDto, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    public void initView() {
        actionbar.setTitle("我的银行卡");
        RecyclerView list = findViewById(R.id.rv_cards);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BankCardDto, BaseViewHolder>(R.layout.item_bank_card) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardDto item) {
                // A null number is treated as empty so the masking below cannot fail.
                String number = item.getNumber() == null ? "" : item.getNumber();
                // Numbers longer than four characters show as "**** " plus the last four, e.g. a
                // 16-digit number ending 7890 shows "**** 7890"; four characters or fewer are
                // shown unchanged.
                helper.setText(R.id.tv_bank_name, item.getOrg())
                        .setText(R.id.tv_card_number, number.length() > 4 ? "**** " + number.substring(number.length() - 4) : number);
            }
        };
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched here rather than in initData so the list refreshes on every return to the
        // screen; setNewData replaces the old list.
        DataManager.getInstance().getBankCardList(new DefaultSingleObserver<HttpResult<List<BankCardDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<BankCardDto>> result) {
                adapter.setNewData(result.getData());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the previous list stays and the error text is toasted.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            // Without the selCard extra a tap does nothing, so the screen is a plain list when
            // opened without it.
            if (getIntent().getBooleanExtra("selCard", false)) {
                setResult(RESULT_OK, new Intent().putExtra("cardItem", adapter.getItem(position)));
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_add_card)).setOnClickListener(v -> {
            Intent intent = new Intent(this, AddBandCardActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
    }
}
