/*
 * Drives one order from preview to payment for a confirm-order page, which supplies the goods and
 * the after-payment step through Order. load() settles the address, then preview() posts goods()
 * (the page's map plus address_id) under mall_type and fills the list and totals. submit() first
 * places the order through orderCheckout and keeps the returned order numbers, then collects the
 * pay password and posts all the numbers to submitWalletOrder; on success the page's paid() runs.
 * The order numbers and the checkingOut flag are shared state that keep a second submit from
 * placing the order twice.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The checkout of the confirm-order pages (ConfirmOrderActivity, GrabConfirmOrderActivity,
 * PointOrderActivity, which shows the preview in points): the address (the page's address_detail
 * extra, else the default one), the goods and totals of the server's preview in the page's
 * mall_type, and on submit the order placed, then paid from the wallet with the pay password; a
 * refused payment shows the server's message and asks again. The page gives the goods and what
 * follows the payment.
 */
public class OrderCheckout {
    /** The page's part of the checkout. */
    public interface Order {
        /** The goods of this order, as both the preview and the checkout take them. */
        Map<String, Object> goods();

        /** The order is paid. */
        void paid();
    }

    private final Activity activity;
    private final Order page;
    private final TextView tv_order_to_name;
    private final TextView tv_order_to_phone;
    private final TextView tv_order_address_title;
    private final TextView tv_price_sum;
    private final TextView tv_confirm_order_price;
    /**
     * Taken from the intent, "default" when missing or empty, and sent with both the preview and
     * the checkout; package-visible so a subclass's preview can send it too.
     */
    final String mall_type;
    /**
     * Null until it is handed over, loaded or picked; submit will not place an order while it is
     * null.
     */
    private AddressDto address;
    /**
     * Numbers of the orders already placed; once filled, submit skips placing and goes straight to
     * payment, and every number is paid in one request.
     */
    private final List<String> orderNumbers = new ArrayList<>();
    /**
     * True while orderCheckout is in flight, so a repeated tap does not place a second order.
     */
    private boolean checkingOut;
    private final BaseQuickAdapter<ShopCartDto.Product, BaseViewHolder> adapter;

    public OrderCheckout(Activity activity, Order page, TextView tv_order_to_name, TextView tv_order_to_phone,
                         TextView tv_order_address_title, RecyclerView recycle_confirm_order,
                         TextView tv_price_sum, TextView tv_confirm_order_price) {
        this.activity = activity;
        this.page = page;
        this.tv_order_to_name = tv_order_to_name;
        this.tv_order_to_phone = tv_order_to_phone;
        this.tv_order_address_title = tv_order_address_title;
        this.tv_price_sum = tv_price_sum;
        this.tv_confirm_order_price = tv_confirm_order_price;
        String type = activity.getIntent().getStringExtra("mall_type");
        mall_type = TextUtil.isEmpty(type) ? "default" : type;
        address = (AddressDto) activity.getIntent().getSerializableExtra("address_detail");
        // Example row: attr_str "Red", qty 2 and price "9.90" show "Red  x2" and "¥9.90"; without
        // attr_str the sub line is just "x2".
        adapter = new BaseQuickAdapter<ShopCartDto.Product, BaseViewHolder>(R.layout.item_ss_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ShopCartDto.Product row) {
                helper.setText(R.id.tv_ss_title, row.title)
                        .setText(R.id.tv_ss_sub, (row.attr_str == null ? "" : row.attr_str + "  ") + "x" + row.qty)
                        .setText(R.id.tv_ss_price, "¥" + row.price);
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_ss_cover), row.cover);
            }
        };
        // The list gets its adapter here, so a subclass that swaps the adapter must do so after
        // construction.
        recycle_confirm_order.setLayoutManager(new LinearLayoutManager(activity));
        recycle_confirm_order.setAdapter(adapter);
    }

    /** Shows the address (loading the default one unless handed over), then the preview. */
    public void load() {
        // An address from the intent skips the address request.
        if (address != null) {
            showAddress();
            preview();
            return;
        }
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addresses) {
                // Takes the first address, then any marked default, with the last default winning.
                // Example: [A, B default, C] ends on B; an empty list leaves null and the page
                // asks the user to add one.
                for (AddressDto item : addresses) {
                    if (address == null || "1".equals(item.getIs_default())) {
                        address = item;
                    }
                }
                showAddress();
                preview();
            }

            @Override
            public void onError(Throwable error) {
                // A failed address load still shows the prompt and asks for the preview without
                // address_id.
                showAddress();
                preview();
            }
        });
    }

    /** The address picked on the address list: shown, and the preview asked again for it. */
    public void setAddress(AddressDto address) {
        this.address = address;
        showAddress();
        preview();
    }

    private void showAddress() {
        // With no address, only the name view carries the prompt.
        if (address == null) {
            tv_order_to_name.setText("请添加收货地址");
            return;
        }
        tv_order_to_name.setText(address.getName());
        tv_order_to_phone.setText(address.getMobile());
        tv_order_address_title.setText(address.getArea() + address.getDetail());
    }

    /** The page's goods with the address, as both the preview and the checkout take them. */
    Map<String, Object> goods() {
        // Adds to the map the page returns, so the page must hand back a fresh map on every call.
        Map<String, Object> map = page.goods();
        // Without an address the request goes out with no address_id.
        if (address != null) {
            map.put("address_id", address.getId());
        }
        return map;
    }

    /** The server's preview of the order: its goods and totals shown on the page. */
    void preview() {
        DataManager.getInstance().orderPreview(new DefaultSingleObserver<HttpResult<ShopCartDto>>() {
            @Override
            public void onSuccess(HttpResult<ShopCartDto> result) {
                ShopCartDto cart = result.getData();
                List<ShopCartDto.Product> items = new ArrayList<>();
                double goods = 0;
                for (ShopCartDto.Shop shop : cart.shops) {
                    for (ShopCartDto.Product row : shop.products) {
                        items.add(row);
                        // The goods sum is worked out here from price times qty: rows "12.50" x2
                        // and "3.00" x1 give 28.00, shown as ¥28.00. The payable total below is
                        // the server's total, shown as sent.
                        goods += Double.parseDouble(row.price) * row.qty;
                    }
                }
                adapter.setNewData(items);
                tv_price_sum.setText("¥" + String.format("%.2f", goods));
                tv_confirm_order_price.setText("¥" + cart.total);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, mall_type, goods());
    }

    /** Submit: places the order once (an address is needed), then asks for the pay password. */
    public void submit() {
        if (address == null) {
            ToastUtil.showToast("请添加收货地址");
        } else if (!orderNumbers.isEmpty()) {
            askPassword();
        } else if (!checkingOut) {
            checkout();
        }
    }

    private void checkout() {
        checkingOut = true;
        DataManager.getInstance().orderCheckout(new DefaultSingleObserver<HttpResult<List<CheckOutOrderResult>>>() {
            @Override
            public void onSuccess(HttpResult<List<CheckOutOrderResult>> result) {
                // Cleared in both outcomes so that a failed checkout can be submitted again.
                checkingOut = false;
                // Each returned order's number is kept, and all of them are paid together in the
                // next request.
                for (CheckOutOrderResult order : result.getData()) {
                    orderNumbers.add(order.getNo());
                }
                askPassword();
            }

            @Override
            public void onError(Throwable error) {
                checkingOut = false;
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, mall_type, goods());
    }

    private void askPassword() {
        final EditText input = new EditText(activity);
        // Numeric keyboard with the digits masked.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle("请输入支付密码")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> submitWalletOrder(input.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void submitWalletOrder(String pwd) {
        // An empty entry closes without paying; the order numbers stay, so the next submit asks
        // for the password again.
        if (pwd.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Numbers go out as indexed keys; for example, two orders give order_no[0] and
        // order_no[1].
        for (int i = 0; i < orderNumbers.size(); i++) {
            map.put("order_no[" + i + "]", orderNumbers.get(i));
        }
        map.put("platform", "wallet");
        map.put("scene", "balance");
        map.put("payment_password", pwd);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                page.paid();
            }

            @Override
            public void onError(Throwable error) {
                // An error is still taken as paid when ApiException.getInstance() reports success;
                // otherwise the server's message is shown, and the next submit asks for the
                // password again.
                if (ApiException.getInstance().isSuccess()) {
                    page.paid();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }
        }, map);
    }
}
