/*
 * Shows one shop's details inside a fragment, taking the store id and a serialized shop entity
 * from the fragment arguments when the view is inflated and then binding every widget from that
 * entity in initView. A horizontal strip shows the raw photo paths, while tapping a photo or the
 * license label turns the entity's paths into absolute URLs once, caches them in a list and opens
 * them in a photo pager. The report button forwards the same entity to ToReportActivity, and
 * tapping the address copies its text to the clipboard.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.CommodityInfoEntity;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SealTalkUrl;
import cn.qualerel.app.ui.activity.shop.adapter.BusinessPhotoAlbumAdapter;
import cn.qualerel.app.ui.base.BaseFragment;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.PhotoPagerActivity;
import com.zalrelia.baselibrary.utils.T;
import com.zalrelia.baselibrary.utils.ViewUtils;

import java.util.ArrayList;

public class BusinessInfoFragment extends BaseFragment{
    RecyclerView recyclerView;
    TextView introdus;
    TextView fapiaoName;
    TextView businessType;
    TextView address;
    TextView phone;
    TextView openTime;
    LinearLayout fuwuLayout;
    TextView businessLicense;
    Button juBaoLayout;
    LinearLayout addressLayout;
    /**
     * Cached absolute URLs for the credential images; the list is filled on the first tap on the
     * license label and reused on later taps.
     */
    private ArrayList<String> business=new ArrayList<>();
    /**
     * Cached absolute URLs for the album photos; the list is filled on the first photo tap and
     * reused on later taps.
     */
    private ArrayList<String> photos=new ArrayList<>();

    private String storeId;
    private CommodityInfoEntity commodityInfoEntity;
    private BusinessPhotoAlbumAdapter businessPhotoAlbumAdapter;

    /**
     * Any entity set here before onInflateView runs is replaced by the "ENTITY" argument read
     * there.
     */
    public void setCommodityInfoEntity(CommodityInfoEntity commodityInfoEntity) {
        this.commodityInfoEntity = commodityInfoEntity;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_businessinfo;
    }

    @Override
    public void onInflateView(View inflateView) {
        super.onInflateView(inflateView);
        // getArguments() must be non-null, and "ENTITY" must hold a CommodityInfoEntity, because
        // initView dereferences it right away.
        storeId=getArguments().getString("STOREID");
        commodityInfoEntity=(CommodityInfoEntity) getArguments().getSerializable("ENTITY");
        recyclerView=inflateView.findViewById(R.id.recyclerView);
        introdus=inflateView.findViewById(R.id.introdus);
        fapiaoName=inflateView.findViewById(R.id.fapiaoName);
        businessType=inflateView.findViewById(R.id.businessType);
        address=inflateView.findViewById(R.id.address);
        phone=inflateView.findViewById(R.id.phone);
        openTime=inflateView.findViewById(R.id.openTime);
        fuwuLayout=inflateView.findViewById(R.id.fuwuLayout);
        businessLicense=inflateView.findViewById(R.id.businessLicense);
        juBaoLayout=inflateView.findViewById(R.id.juBaoLayout);
        addressLayout=inflateView.findViewById(R.id.addressLayout);
        juBaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity",commodityInfoEntity);
                showActivity(ToReportActivity.class,bundle);

            }
        });
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed address text as it is shown, so it matches what initView put
                // into the address view.
                Utils.copyToclipboard(getActivity(), address.getText().toString().trim());
                T.showShort("复制成功");
            }
        });
        // Runs after every view lookup and after the entity is read, since initView uses both.
        initView();
    }

    private void initView(){
        businessPhotoAlbumAdapter=new BusinessPhotoAlbumAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(businessPhotoAlbumAdapter);
        // The adapter gets the paths as stored, without the domain prefix the pager list below
        // adds.
        businessPhotoAlbumAdapter.setNewData(commodityInfoEntity.getPhotos());
        businessPhotoAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Builds the URL list only while it is empty, so the loop runs once per fragment
            // instance unless the entity has no photos.
            if (photos.isEmpty()) {
                for (int i=0;i<commodityInfoEntity.getPhotos().size();i++){
                    String path=commodityInfoEntity.getPhotos().get(i);
                    if (path != null) {
                        // Example: "/a.jpg" becomes DOMAIN + "/a.jpg", "a.jpg" becomes DOMAIN +
                        // "/uploads/a.jpg", and any path containing "http" is kept as is; a null
                        // entry is added unchanged.
                        if (path.startsWith("/")) {
                            path= SealTalkUrl.DOMAIN + path;
                        }else if (!path.contains("http")){
                            path=SealTalkUrl.DOMAIN + "/uploads/"+path;
                        }
                    }
                    photos.add(path);
                }

            }
            // An entity with no photos leaves the list empty, so the pager is not opened.
            if (!photos.isEmpty()) {
                PhotoPagerActivity.launch(getActivity(),photos);
            }
        });
        introdus.setText(commodityInfoEntity.getExt().getInstructions());
        fapiaoName.setText(commodityInfoEntity.getShop_name());
        address.setText(commodityInfoEntity.getAddress());
        phone.setText(commodityInfoEntity.getPhone());
        // Reads through getIndust().getData(), so both must be non-null for the view to bind.
        businessType.setText(commodityInfoEntity.getIndust().getData().getTitle());
        openTime.setText(commodityInfoEntity.getExt().getOpen_times());
        ViewUtils.setOnClickListener(businessLicense, v -> {
            // Uses the same path rules as the photo list, applied to the credential paths.
            if (business.isEmpty()) {
                for (int i=0;i<commodityInfoEntity.getCredentials().size();i++){
                    String path=commodityInfoEntity.getCredentials().get(i);
                    if (path != null) {
                        if (path.startsWith("/")) {
                            path= SealTalkUrl.DOMAIN + path;
                        }else if (!path.contains("http")){
                            path=SealTalkUrl.DOMAIN + "/uploads/"+path;
                        }
                    }
                    business.add(path);
                }

            }
            if (!business.isEmpty()) {
                PhotoPagerActivity.launch(getActivity(),business);
            }
        });

        // Adds one inflated row per service to fuwuLayout. Calling this more than once on the same
        // view would add duplicate rows.
        for (int i=0;i<commodityInfoEntity.getExt_tag().getAr_service().size();i++){
            // Inflating with a null parent means the layout_* attributes on the item's root view
            // are not applied.
            View view= LayoutInflater.from(getActivity()).inflate(R.layout.business_service_item_layout,null);
            TextView serivce=view.findViewById(R.id.serivce);
            serivce.setText(commodityInfoEntity.getExt_tag().getAr_service().get(i).getName());
            fuwuLayout.addView(view);
        }
    }
}
