/*
 * Lets the user choose a car pick-up or return store from a list and a map. The screen then hands
 * the choice back over EventBus. onCreate sets the title from type, configures the map and the
 * list, starts the permission and location flow, and asks the presenter for stores using zero
 * coordinates and a default city. Each store list that comes back refills the adapter and redraws
 * the map markers. A successful location event moves the map's location layer and repeats the
 * store query with real coordinates. Submitting posts the selected store together with type, then
 * closes the screen.
 */
package com.sellalio.monster.ui.home;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.SelectiveDotAdapter;
import com.sellalio.monster.entity.StoresEntity;
import com.sellalio.monster.event.DotAddressEvent;
import com.sellalio.monster.event.LocationEvent;
import com.sellalio.monster.presenter.home.SelectiveDotPresenter;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.ui.fragment.HomeFragment;
import com.sellalio.monster.util.LocationUtil;
import com.sellalio.monster.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the presenter's view, receiving store lists, and as the map's LocationSource, so
 * the map hands its location listener to activate.
 */
public class SelectiveDotActivity extends BaseActivity<SelectiveDotPresenter, SelectiveDotPresenter.View>
        implements SelectiveDotPresenter.View, LocationSource {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_submit_dot)
    TextView tvSubmitDot;
    @BindView(R.id.rv_dot_data)
    RecyclerView rvDotData;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Filled by ARouter injection. It is compared with HomeFragment.RETURN_ADDRESS to choose the
     * title and is sent back unchanged inside DotAddressEvent.
     */
    int type;

    private SelectiveDotAdapter mSelectiveDotAdapter;

    private AMap aMap;
    private UiSettings mUiSettings;
    private AMapLocationClient mLocationClient;
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    /**
     * Last successful location fix. While it is null, search falls back to the same zero
     * coordinates and default city used in onCreate.
     */
    private LocationEvent mLocationEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_selective_dot);
        ButterKnife.bind(this);
        // type is read right below, so injection has to run before the title check.
        ARouter.getInstance().inject(this);

        if (type == HomeFragment.RETURN_ADDRESS) {
            setTitleText("还车网点");
        } else {
            setTitleText("取车网点");
        }
        bindUiStatus(6);
        // MapView needs its onCreate with the saved state before getMap is used and the map is
        // configured.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setLogoBottomMargin(10);
        // The adapter is created before the first store query, so storesSuccess always has a list
        // to fill.
        initDotData();
        onStartLocation();

        // Arguments are longitude, latitude, city and keyword. This first query has no real
        // position and no keyword.
        mPresenter.stores("0", "0", "北京", "");
    }

    @Override
    protected void initViews() {

    }

    private void initDotData(){
        LinearLayoutManager linearLayoutManagerDot = new LinearLayoutManager(this);
        linearLayoutManagerDot.setOrientation(LinearLayoutManager.VERTICAL);
        rvDotData.setLayoutManager(linearLayoutManagerDot);
        mSelectiveDotAdapter = new SelectiveDotAdapter();
        rvDotData.setAdapter(mSelectiveDotAdapter);

        // Tapping a row records it as the selection that submit reads, then centres the map on
        // that store at zoom 15.
        mSelectiveDotAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoresEntity storesEntity = mSelectiveDotAdapter.getItem(position);
            mSelectiveDotAdapter.setSelectItem(position);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(storesEntity.latitude, storesEntity.longitude),15));
        });
    }


    @OnClick({R.id.tv_submit_dot, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_dot:
                StoresEntity selectItem = mSelectiveDotAdapter.getSelectItem();
                // A null selection means no row has been tapped; the toast asks for a store and
                // the screen stays open.
                if (selectItem == null) {
                    toast("请选择网点");
                } else {
                    // type travels back with the chosen store, so the receiver can tell a return
                    // point (1001) from a pick-up point (1002).
                    EventBus.getDefault().post(new DotAddressEvent(type, selectItem));
                    finish();
                }
                break;
            case R.id.iv_search:
                // Search reuses the last fix's longitude, latitude and city when there is one. The
                // keyword is trimmed in both branches, so a blank field sends an empty keyword.
                if (mLocationEvent != null) {
                    mPresenter.stores(String.valueOf(mLocationEvent.longitude), String.valueOf(mLocationEvent.latitude), mLocationEvent.amapLocation.getCity(), etSearch.getText().toString().trim());
                } else {
                    mPresenter.stores("0", "0", "北京", etSearch.getText().toString().trim());
                }
                break;
        }

    }

    @Override
    protected Class getPresenterClass() {
        return SelectiveDotPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return SelectiveDotPresenter.View.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is created only in activate, so it stays null if the map never started
        // location, for example when permission was not granted.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void storesSuccess(List<StoresEntity> storesEntities) {
        // The same list feeds both the rows and the markers, so list positions and marker z-order
        // line up.
        mSelectiveDotAdapter.setNewData(storesEntities);
        mSelectiveDotAdapter.notifyDataSetChanged();
        setDataPoint(storesEntities);
    }

    public void setDataPoint(List<StoresEntity> storesEntities) {
        // Clears the earlier markers so that a new search does not pile its markers on top of the
        // old ones.
        aMap.clear();
        // One bitmap descriptor is decoded per call and shared by every marker.
        BitmapDescriptor bdMap = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_map));
        ArrayList<MarkerOptions> markerOptionlst = new ArrayList<>();
        for (int i = 0; i < storesEntities.size(); i++) {
            //在指定位置画一个图标
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(storesEntities.get(i).latitude, storesEntities.get(i).longitude));
            // An anchor of 0.5, 0.5 centres the icon on the store's coordinate instead of placing
            // its corner there.
            markerOption.anchor(0.5f, 0.5f);
            markerOption.icon(bdMap);
            // Later stores are drawn above earlier ones where they overlap; for example, the third
            // store (i = 2) covers the first (i = 0).
            markerOption.zIndex(i);
            markerOption.setFlat(false);
            markerOptionlst.add(markerOption);
        }
        // Passing false leaves the camera where it is instead of moving it to fit the new markers.
        aMap.addMarkers(markerOptionlst, false);
    }


    public void onStartLocation() {
        // Requests storage and fine-location permissions together. Once granted, the map uses this
        // activity as its location source, and enabling the location layer leads the map to call
        // activate.
        PermissionUtils.onRequestMorePermissionsResult(mContext, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                aMap.setLocationSource(SelectiveDotActivity.this);
                aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
                // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
                aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Request code 3 is the one onRequestPermissionsResult watches for, so the answer
                // to this request restarts the check.
                PermissionUtils.requestMorePermissions(mContext, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"}, 3);
            }
        });
    }

    void showReqPermissionsDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("权限申请");
        builder.setMessage("需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。");
        // The negative button carries the confirm label and opens the app's settings page; the
        // positive button only closes the dialog.
        builder.setNegativeButton("确定", (dialog, which) -> {
            PermissionUtils.toAppSetting(this);
            dialog.dismiss();
        });
        builder.setPositiveButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // The grant results are not inspected; the whole check runs again and picks whichever
        // callback now applies.
        if (requestCode == 3) {
            onStartLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Subscribe
    public void onLocationEvent(LocationEvent event) {
        // Events without success == 1 are ignored, so mLocationEvent keeps the last good fix.
        if (event.success == 1) {
            mLocationEvent = event;
            // Passes the fix to the listener the map supplied in activate, which moves the map's
            // location marker.
            mOnLocationChangedListener.onLocationChanged(event.amapLocation);
            mPresenter.stores(String.valueOf(event.longitude), String.valueOf(event.latitude), event.amapLocation.getCity(), etSearch.getText().toString().trim());
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Builds the client that produces the location events; onDestroy stops it through this
        // field.
        mLocationClient = LocationUtil.getAMapLocationClient(true, this);
        mOnLocationChangedListener = onLocationChangedListener;
    }

    /**
     * Nothing is stopped here; the client is stopped in onDestroy instead.
     */
    @Override
    public void deactivate() {
    }
}
