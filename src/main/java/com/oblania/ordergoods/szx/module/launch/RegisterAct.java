/*
 * Shows a sign-up or join-request form whose fields come from the selected supplier's server, then
 * submits the filled values back to that server. The field list is rendered as a multi-type list:
 * plain text rows, a region-plus-detail address row, a password row with a confirm box, and a row
 * of photo slots. The region is filled from a location fix or from an address picker. Photos are
 * taken or picked one at a time, compressed into a single temp file and uploaded at once, and the
 * returned paths are kept in imgUrlList. On submit, check() validates the rows, and the values go
 * out as a JSON array together with the image paths, the coordinates and the device id.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblania.ordergoods.ApiOld;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.bean.CameraBean;
import com.oblania.ordergoods.bean.ImageSuccessBean;
import com.oblania.ordergoods.bean.MapModel;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseMultiAdapter;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.oblania.ordergoods.utils.FileUtils;
import com.oblania.ordergoods.utils.LocationManager;
import com.oblania.ordergoods.view.BitmapCompress;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.szx.common.component.PLog;
import com.szx.common.component.img.ILoadImg;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.BitmapUtils;
import com.szx.common.utils.CameraUtils;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.ListUtils;
import com.szx.common.utils.PhoneUtils;
import com.szx.common.utils.RegexUtils;
import com.szx.common.utils.TextViewUtils;
import com.szx.ui.XEditText;
import com.szx.ui.dialog.LoadDialog;
import com.szx.ui.dialog.flyco.dialog.listener.OnOperItemClickL;
import com.szx.ui.dialog.flyco.dialog.widget.ActionSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter holds one LauchVo.Register per form field, and the item type of each row picks its
 * layout. Rows write edits straight back into their items, so the data list is the form's state.
 */
public class RegisterAct extends ListAct<BaseMultiAdapter<LauchVo.Register>> {

    /**
     * A value of 1 means a join request, which shows a success dialog after submit; any other
     * value is a plain registration. The value is also sent to joinListSet.
     */
    private int type;
    /**
     * Holds province, city, area and street joined together. It stays empty until a location fix
     * or the picker sets it, check() rejects a required FAddress row while it is empty, and on
     * submit it is put in front of the typed address detail.
     */
    private String currentArea = "";
    /**
     * The supplier picked in UserModel, set in onCreate. Its service URL and id are used by every
     * request on this screen.
     */
    private SupplierVo supplierVo;
    /**
     * Photo slots are 70dp squares with 5dp of padding on every side.
     */
    private int imgSize = DimenUtils.dp2px(70);
    private int imgPadding = DimenUtils.dp2px(5);
    /**
     * The adapter position of the address row, stored when the row is bound. It stays -1 until
     * then, so a location fix that arrives earlier only updates the fields.
     */
    private int addressPosition = -1;
    /**
     * The adapter position of the photo row, stored when the row is bound and refreshed after each
     * successful upload.
     */
    private int imgPosition = -1;
    /**
     * 当前点击布局下标
     */
    private int imgClickPosition = -1;
    /**
     * The text of the confirm box. It is set only after the user types there, and check() compares
     * it with the FMailLoginPwd value.
     */
    private String psw;
    /**
     * The last location fix. While it is null, submit sends an empty address and "0" for both
     * coordinates.
     */
    private MapModel mapModel;
    /**
     * Starts the screen for a result. The caller gets RESULT_OK when registerComplete takes its
     * non-"1" branch.
     */
    public static void action(int type, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, RegisterAct.class);
        intent.putExtra("type", type);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_register;
    }

    @Override
    protected BaseMultiAdapter<LauchVo.Register> initAdapter() {
        // Item types 0 to 3 map to a plain text row, the address row, the password row with
        // confirm, and the photo row.
        return new BaseMultiAdapter<LauchVo.Register>(null) {
            {
                addItemType(0, R.layout.item_regisiter);
                addItemType(1, R.layout.item_regisiter_address);
                addItemType(2, R.layout.item_regisiter_psw);
                addItemType(3, R.layout.item_regisiter_img);
            }

            @Override
            protected void convert(BaseViewHolder helper, final LauchVo.Register item) {
                // Every row shows its required marker only when FMust is 1.
                helper.setVisible(R.id.tv_must, item.getFMust() == 1)
                        .setText(R.id.tv_caption, item.getFCaption())
                ;
                if (item.getItemType() == 3) {
                    RegisterAct.this.imgPosition = helper.getAdapterPosition();
                    //图片
                    LinearLayout ll_img = helper.getView(R.id.ll_img);
                    // The photo slots are rebuilt on every bind, so the old views are cleared
                    // first and rebinds don't stack them. For example, with FPhotoQty 3 and one
                    // upload done, slot 0 shows that image and slots 1 and 2 show the add
                    // placeholder.
                    ll_img.removeAllViews();
                    for (int i = 0; i < item.getFPhotoQty(); i++) {
                        ImageView iv = new ImageView(mContext);
                        iv.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
                        iv.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
                        iv.setImageResource(R.mipmap.ic_add_picture);
                        ll_img.addView(iv);
                        final int index = i;
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remembers which slot was tapped, so postImage can replace that
                                // slot's image or append a new one.
                                imgClickPosition = index;
                                clickImg();
                            }
                        });
                        if (i < imgUrlList.size()) {
                            ImgLoad.loadImg(imgUrlList.get(i).getUrl(), iv);
                        }
                    }
                } else {
                    //文本框
                    XEditText et_value = helper.getView(R.id.et_value);
                    et_value.setHint(item.getFTip());
                    et_value.setText(item.getFValue());
                    et_value.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each edit is written into the item at once, so the values outlive
                            // row recycling and are what check() and the submit loop read.
                            item.setFValue(s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    switch (item.getItemType()) {
                        case 1:
                            RegisterAct.this.addressPosition = helper.getAdapterPosition();
                            //选择地址
                            helper.setVisible(R.id.tv_must_area, item.getFMust() == 1).setText(R.id.tv_value_area, currentArea);
                            break;
                        case 2:
                            //确认密码
                            helper.setVisible(R.id.tv_must_re, item.getFMust() == 1);
                            XEditText et_value_re = helper.getView(R.id.et_value_re);
                            et_value_re.setHint(item.getFTip());
                            et_value_re.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The confirm value is stored only here. The confirm box is
                                    // never filled from the item on rebind.
                                    psw = s.toString();
                                }
                            });
                            break;
                    }
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // Loads the field definitions from the supplier's service and hands them to the list. This
        // needs supplierVo, which is why onCreate sets it first and calls this last.
        handleNet(Api.getApiTempService(supplierVo.getServiceUrl()).joinListGet(supplierVo.getSupplierId()), new NetCallBack<List<LauchVo.Register>>(mActivity) {
            @Override
            public void doSuccess(List<LauchVo.Register> vo) {
                initData(vo);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1, a join request, when the caller passed no type.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitle("申请加入");
        } else {
            setTitle("注册");
        }
        // Picks the current supplier from the list in UserModel by the stored position.
        supplierVo = UserModel.getSuppliers().get(UserModel.getSupplierPosition());
        //初始化地区
       if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED
               &&ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED){
           initPosition();
       }else{
           AlertDialog.Builder builder=new AlertDialog.Builder(this);
           builder.setTitle("位置权限使用说明");
           builder.setMessage("为了分配最近的客服人员，需要获取您当前位置。");
           builder.setCancelable(false);
           builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   new RxPermissions(mActivity).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                       @Override
                       public void accept(Boolean aBoolean) throws Exception {
                           if (aBoolean) {
                               initPosition();
                           }
                       }
                   });
               }
           });
           AlertDialog alertDialog=builder.create();
           alertDialog.show();
       }
        //弹出区域选择
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listAdapter.getData().get(position).getItemType() == 1) {
                    // Kept so the row can be refreshed when the picker returns.
                    currentPosition = position;
                    AddressSelectAct.action(province, city, area, street, mActivity, 1000);
                }
            }
        });
        initPage();
    }

    protected void initPosition() {
        // A failed fix is ignored. A successful one fills the region fields and mapModel, and
        // refreshes the address row if it is bound.
        new LocationManager(mActivity).location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocationFailure() {

            }

            @Override
            public void onLocation(MapModel zone) {
                mapModel = zone;
                province = zone.getProvince();
                city = zone.getCity();
                area = zone.getArea();
                street = zone.getStreet();
                currentArea = province + city + area + street;
                if (addressPosition != -1)// 防止地图定位的时候会在没有适配器的界面完成
                    listAdapter.notifyItemChanged(addressPosition);
            }
        });
    }

    /**
     * These fields are shared by the location fix, the address picker and currentArea. They start
     * as null, so the picker gets nulls until a fix or an earlier pick sets them.
     */
    private String province, city, area, street;
    private int currentPosition;

    /**
     * Offers camera or gallery in an action sheet. Each path asks for its own permissions and then
     * starts the matching activity, whose result onActivityResult turns into an upload.
     */
    private void clickImg() {
        String[] vals = new String[]{"拍照", "从相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mActivity, vals, null);
        dialog.isTitleShow(false).layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // RxPermissions emits a single true here only when the camera and the
                        // storage permission are both granted.
                        new RxPermissions(mActivity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // A new temp file is made for each shot. The camera writes
                                    // into it, and it is later overwritten with the compressed
                                    // JPEG.
                                    tempFile = FileUtils.createTmpFile(mActivity);
                                    CameraUtils.takePhotoFromCamera(mActivity, tempFile, PHOTO_REQUEST_TAKEPHOTO);
                                } else {
                                    com.smart.library.util.ToastUtil.showToast(mActivity, "未打开相机权限");
                                }
                            }
                        });

                        break;
                    case 1:
                        new RxPermissions(mActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // A temp file is made for the gallery path too, because the
                                    // picked image is first written into it before compression and
                                    // upload.
                                    tempFile = FileUtils.createTmpFile(mActivity);
                                    CameraUtils.takePhotoGallery(mActivity, PHOTO_REQUEST_GALLERY);
                                } else {
                                    com.smart.library.util.ToastUtil.showToast(mActivity, "未打开存储权限");
                                }
                            }
                        });

                        break;
                }
                // The sheet closes right after a choice is made, and the permission result arrives
                // later on its own.
                dialog.dismiss();

            }
        });
    }

    /**
     * The last compressed image, which writeBitmapToTempFile writes back into tempFile.
     */
    private Bitmap mBitmap;
    /**
     * The one file used in turn for camera output, the gallery copy and the upload body.
     */
    private File tempFile;

    /**
     * These request codes stay apart from 1000, which the address picker uses.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 5;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 6;// 从相册中选择

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and no loading dialog is opened for them.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case PHOTO_REQUEST_TAKEPHOTO:
                    try {
                        // The loading dialog is closed either in postImage's callbacks or in the
                        // catch below.
                        LoadDialog.show(mActivity);
                        // Reads and resizes the photo the camera wrote, overwrites the same file
                        // with JPEG bytes, and uploads it.
                        mBitmap = BitmapCompress.revitionImageSize(tempFile.getAbsolutePath(), 0);
                        writeBitmapToTempFile();
                        postImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LoadDialog.close();
                    }
                    break;
                case PHOTO_REQUEST_GALLERY:
                    // A gallery result without a URI does nothing. Otherwise the image loader
                    // fetches the URI, the bitmap is saved into tempFile, and the same
                    // compress-and-upload steps follow.
                    if (data.getData() != null) {
                        LoadDialog.show(mActivity);
                        ImgLoad.loadImg(data.getData().toString(), new ILoadImg.CallBack() {
                            @Override
                            public void loadSuccess(String imageUri, View view, Bitmap loadedImage) {
                                try {
                                    BitmapUtils.writeToSdcard(loadedImage, tempFile.getParent() + File.separator, tempFile.getName());
                                    mBitmap = BitmapCompress.revitionImageSize(tempFile.getAbsolutePath(), 0);
                                    writeBitmapToTempFile();
                                    postImage();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    LoadDialog.close();
                                }
                            }

                            @Override
                            public void loadFail() {
                                LoadDialog.close();
                            }
                        });
                    }
                    break;
                // Address picker result: rebuilds currentArea from the returned parts and redraws
                // the tapped address row.
                case 1000:
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    street = data.getStringExtra("street");
                    currentArea = province + city + area + street;
                    listAdapter.notifyItemChanged(currentPosition);
                    break;
            }
        }
    }

    /**
     * Encodes mBitmap as JPEG at quality 100 in memory, then writes those bytes over tempFile.
     * IOExceptions are only printed, and the caller goes on to upload either way.
     */
    private void writeBitmapToTempFile() {
        ByteArrayOutputStream mByteArray = null;
        try {
            mByteArray = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mByteArray); // 转换成byte[]
            byte[] mByteArrays = mByteArray.toByteArray();
            if (mByteArrays != null) {
                FileOutputStream outStream = new FileOutputStream(tempFile);
                outStream.write(mByteArrays);
                outStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (mByteArray != null)
                    mByteArray.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploaded images in slot order. The adapter reads it to draw the slots, check() compares its
     * size with FPhotoQty, and submit joins its bare paths.
     */
    protected ArrayList<CameraBean> imgUrlList = new ArrayList<>();

    /**
     * Posts tempFile as a multipart field named "image" to the supplier's customer-image endpoint.
     * The result updates imgUrlList and the photo row.
     */
    private void postImage() {
        try {
            OkHttpClientManager.postAsyn(supplierVo.getServiceUrl() + ApiOld.setCustomerImage(supplierVo.getSupplierId()), new OkHttpClientManager.ResultCallback<ImageSuccessBean>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            PLog.e(e.toString());
                            com.smart.library.util.ToastUtil.showToast(mActivity, "图片上传失败");
                            LoadDialog.close();
                        }

                        @Override
                        public void onResponse(ImageSuccessBean result) {

                            PLog.e(result.toString());
                            // An error value of "0" means the upload worked. Any other value shows
                            // the server's message and leaves the list unchanged.
                            if (result.getError().equals("0")) {
                                CameraBean cameraBean = new CameraBean();
                                cameraBean.setCamera(false);
                                // The full URL is kept for showing the image, and the bare server
                                // path for submitting it.
                                cameraBean.setUrl(supplierVo.getServiceUrl() + result.getUrl());
                                cameraBean.setNoSeverUrl(result.getUrl());
                                // A tapped slot that already holds an image is replaced in place;
                                // otherwise the new image is appended. For example, with two
                                // images uploaded, tapping slot 1 replaces index 1, while tapping
                                // slot 2 appends it as index 2.
                                if (imgClickPosition < imgUrlList.size()) {
                                    imgUrlList.remove(imgClickPosition);
                                    imgUrlList.add(imgClickPosition, cameraBean);
                                } else
                                    imgUrlList.add(cameraBean);
                                com.smart.library.util.ToastUtil.showToast(mActivity, RegisterAct.this.getResources().getString(R.string.toast_post_image_Success));
                                // Redraws only the photo row, so the new image shows in its slot.
                                listAdapter.notifyItemChanged(imgPosition);
                            } else {
                                com.smart.library.util.ToastUtil.showToast(mActivity, result.getMessage());
                            }
                            LoadDialog.close();
                        }
                    },
                    tempFile, "image");
        } catch (IOException e) {
            e.printStackTrace();
            LoadDialog.close();
        }
    }

    @OnClick({R.id.btn_submit})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (check()) {
                    // Joins the bare server paths of all uploaded images into one string with
                    // ListUtils.
                    final String imgUrl = ListUtils.list2String(imgUrlList, new ListUtils.CallBack<CameraBean>() {

                        @Override
                        public Object getValue(CameraBean item) {
                            return item.getNoSeverUrl();
                        }
                    });
                    JsonArray jsonElements = new JsonArray();
                    String telTemp = "";
                    // Builds a JSON array of FFieldName/FValue pairs, one per row. The FPhone
                    // value is also kept as the login name, the FAddress value gets the region in
                    // front, and photo rows are left out because their images go in imgUrl. The
                    // name checks run before the photo check.
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        LauchVo.Register register = listAdapter.getData().get(i);
                        String value = register.getFValue();
                        if ("FPhone".equals(register.getFFieldName())) {
                            telTemp = register.getFValue();
                        } else if ("FAddress".equals(register.getFFieldName())) {
                            value = currentArea + value;
                        }else if ((register.getFPhotoQty()>0)){
                            continue;
                        }
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("FFieldName", register.getFFieldName());
                        jsonObject.addProperty("FValue", value);
                        jsonElements.add(jsonObject);
                    }
                    final String tel=telTemp;
                    // When there is no location fix, the address detail falls back to an empty
                    // string and both coordinates to "0".
                    handleNet(Api.getApiTempService(supplierVo.getServiceUrl()).joinListSet(supplierVo.getSupplierId(), imgUrl, mapModel != null ?mapModel.getAddressDetails():"", mapModel != null ?mapModel.getLongitude():"0", mapModel != null ?mapModel.getLatitude():"0", PhoneUtils.getMachineId(), jsonElements.toString(), type), new NetCallBack<ValueStrVo>() {
                        @Override
                        public void doSuccess(final ValueStrVo vo) {
                            // Saves the phone as this supplier's user name and clears its stored
                            // password.
                            supplierVo.setFUserName(tel);
                            supplierVo.setFPassword("");
                            // For a join request, a dialog shows the contact number from FValue3,
                            // which the user can tap to call, and registerComplete runs only once
                            // the dialog is dismissed. Other types finish at once.
                            if(type==1){
                                View diaView = View.inflate(mActivity, R.layout.dia_register_success, null);
                                final Dialog dialog = new AlertDialog.Builder(mActivity)
                                        .setView(diaView)
                                        .create();
                                dialog.show();
                                // The window background is made transparent so that only the
                                // inflated layout's own background shows.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                diaView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                TextView tv_tel =  diaView.findViewById(R.id.tv_tel);
                                tv_tel.setText(vo.getFValue3());
                                TextViewUtils.setTextViewUnderLine(tv_tel);
                                tv_tel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PhoneUtils.call(vo.getFValue3(), mActivity);
                                    }
                                });
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        registerComplete(vo,tel);
                                    }
                                });
                            }else{
                                registerComplete(vo,tel);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * When FValue1 is "1", the current user gets id FValue2 and the phone as user name, is marked
     * as not temporary, and the main screen opens. Otherwise the screen returns RESULT_OK to its
     * caller and finishes.
     */
    private void registerComplete(ValueStrVo vo,String tel){
        if ("1".equals(vo.getFValue1())) {
            toastSuccess("注册成功！");
            UserVo userVo = UserModel.getUser();
            userVo.setId(vo.getFValue2());
            userVo.setUserName(tel);
            userVo.setIsTempUser(0);
            MainAct.action(mActivity);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Walks the rows in order and stops at the first failure with a toast. The phone format is
     * checked even when the phone row is optional. For example, a required photo row with
     * FPhotoQty 2 and one upload fails with the message asking for 2 images.
     */
    private boolean check() {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            LauchVo.Register register = listAdapter.getData().get(i);
            if ("FPhone".equals(register.getFFieldName())) {
                if(!RegexUtils.isPhoneNum(register.getFValue())){
                    toastFail("请填写正确的手机号！");
                    return false;
                }
            }
            if (register.getFMust() == 1) {
                // The else-if chain means a required address row with a region set still reaches
                // the last test, so its typed detail must not be empty either.
                if ("FAddress".equals(register.getFFieldName()) && TextUtils.isEmpty(currentArea)) {
                    toastFail("请选择所在地区！");
                    return false;
                }else if("FMailLoginPwd".equals(register.getFFieldName()) && !register.getFValue().equals(psw)){
                    toastFail("密码不一致！");
                    return false;
                }else  if((register.getFPhotoQty()>0)&&imgUrlList.size()!=register.getFPhotoQty()){
                    toastFail(String.format("需要上传%s张图片！",register.getFPhotoQty()));
                    return false;
                }else if(TextUtils.isEmpty(register.getFValue())&&(register.getFPhotoQty() ==0)){
                    toastFail(register.getFTip());
                    return false;
                }
            }
        }
        return true;
    }
}
