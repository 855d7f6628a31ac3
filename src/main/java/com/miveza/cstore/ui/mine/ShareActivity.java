/*
 * Shows a share screen with the user's invite code, a QR code for a share link fetched from the
 * server, and buttons to save a poster image or copy the link. initView wires the buttons and
 * obtains the ShareModel. initData then starts the link request only if the model has no shareData
 * yet, and it observes that data so the observer fills shareUrl, which both buttons require to be
 * non-empty. The ViewModel survives configuration changes, so a recreated activity reattaches to
 * the same LiveData instead of requesting again. onDestroy cancels the model's requests only when
 * the activity is finishing for good.
 */
package com.miveza.cstore.ui.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;

import com.android.app.R;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.bean.ShareBean;
import com.miveza.cstore.databinding.ActivityShareLayoutBinding;
import com.miveza.cstore.model.ShareModel;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.mine.ShareResultCallback;
import app.mine.listeners.SharePermissionCallback;

import io.reactivex.internal.functions.Functions;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt so the AutoSize library leaves this activity's screen density unadapted.
 */
public class ShareActivity extends BaseActivity<ActivityShareLayoutBinding> implements CancelAdapt {

    public static final int DEFAULT_TYPE = 0;

    public String inviteCode;

    /**
     * Set only by the shareData observer on a code-200 response; until then it is null, and the
     * save and copy handlers treat that as an error.
     */
    public String shareUrl;

    public ShareModel shareModel;

    /**
     * Filled from the "videoId" intent extra by ARouter injection and appended to the share-link
     * query; it stays 0 when no extra is given.
     */
    public int videoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_layout;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when isFastClick reports a rapid repeat tap.
                if (isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.getInstance().showAlert("鏈接錯誤");
                    return;
                }
                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.mine_bg_share_two);
                // Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on and the
                // drawable's own bitmap is left untouched.
                Bitmap bitmap = drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                Bitmap qrBitmap = AppUtils.createQrBitmap(shareUrl, 400);
                // The QR code is scaled to a centred square a third of the poster's width: for a
                // 900x1600 poster, qrSize is 300, so the rect spans 300 to 600 horizontally and
                // 650 to 950 vertically.
                float qrSize = bitmap.getWidth() / 3f;
                RectF rectF = new RectF(((bitmap.getWidth() - qrSize) / 2), ((bitmap.getHeight() - qrSize) / 2), (((bitmap.getWidth() - qrSize) / 2) + qrSize), (((bitmap.getHeight() - qrSize) / 2) + qrSize));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(qrBitmap, null, rectF, paint);
                // From Android M, writing to storage needs a runtime grant, so RxPermissions
                // requests it and SharePermissionCallback receives the result along with the
                // poster bitmap; earlier versions save the bitmap directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new RxPermissions(ShareActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new SharePermissionCallback(ShareActivity.this, bitmap),
                                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                } else {
                    AppUtils.saveBitmap(ShareActivity.this, bitmap);
                }
            }
        });
        binding.ivSaveLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.getInstance().showAlert("鏈接錯誤");
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) AppUtils.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", shareUrl);
                boolean copied;
                // A null clipboard service leaves copied false, which shows the failure alert
                // instead of the success toast.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clipData);
                    copied = true;
                } else {
                    copied = false;
                }
                if (!copied) {
                    ToastUtils.getInstance().showAlert("復制失敗");
                    return;
                }
                ToastUtils.getInstance().showSuccess("復制成功");
            }
        });

        shareModel = new ViewModelProvider(this).get(ShareModel.class);
    }

    @Override
    public void initData() {
        // Assumes stored user info is present; the invite code is bound to the layout
        // independently of the link request.
        inviteCode = SpUtils.getInstance().getUserInfo().getInviteCode();
        binding.setShareLink(inviteCode);
        // The share link is requested only once per model
        if (shareModel.shareData == null) {
            // The LiveData is created before the request is sent, so a recreated activity finds it
            // non-null and does not request again.
            shareModel.shareData = new MutableLiveData<>();
            String url = ApiConfig.ApiConfigHolder.instance.baseUrl + "/api/user/shared/link?videoId=" + videoId;
            BaseJsonCallback callback = new ShareResultCallback(shareModel, "shareData", this);
            // NO_CACHE sends every request to the network, so the cache key never serves a stored
            // result.
            new GetRequest(url).tag(callback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE).execute(callback);
        }
        // Observed with the activity as owner, so updates stop once it is destroyed; after
        // recreation LiveData redelivers the current value to the new observer.
        shareModel.shareData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseRes<ShareBean> baseRes = (BaseRes<ShareBean>) o;
                // Only code 200 counts as success; any other code shows the no-network string.
                if (baseRes.getCode() == 200) {
                    shareUrl = baseRes.getData().getUrl();
                    Bitmap qrBitmap = AppUtils.createQrBitmap(shareUrl, 400);
                    binding.ivQrCode.setImageBitmap(qrBitmap);
                    // Only the part of the link before the first '?' is bound as the share image;
                    // the length check covers a link made only of '?', which splits into an empty
                    // array.
                    String[] split = shareUrl.split("\\?");
                    if (split.length > 0) {
                        binding.setShareImage(split[0]);
                    }
                } else {
                    ToastUtils.getInstance().showAlert(AppUtils.getString(com.just.agentweb.R.string.hit_no_net));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending share requests are cancelled when the activity goes away for good; on a
        // configuration change the kept model still waits for the link.
        if (shareModel != null && !isChangingConfigurations()) {
            shareModel.cancelShareRequests();
        }
        super.onDestroy();
    }
}
