/*
 * A full-screen swipeable viewer for a list of image URLs or local paths passed in the intent,
 * opening at a given index. The pager is built only after read and write external storage
 * permissions are granted; on denial or cancel a toast is shown and no pager is set up.
 * dispatchTouchEvent watches horizontal drags and shows a toast when the user pulls past the first
 * or last picture. Each page has an exit button. Remote images that finish loading also get a save
 * button, which copies the image into a new file and passes it to updateSysGallery.
 */
package com.nd.android.slp.teacher.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nd.android.pictureview.PictureView;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.utils.FileTypeUtil;
import com.nd.android.slp.teacher.utils.ImageLoaderUtils;
import com.nd.android.slp.teacher.widget.ImageLoaderSaveCmd;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragmentActivity;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.android.slp.teacher.widget.toast.ToastManager;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PictureExplorerActivity extends BaseFragmentActivity {
    public static final String EXTRA_PICTURE_URLS = "EXTRA_PICTURE_URLS";
    public static final String EXTRA_PICTURE_INDEX = "EXTRA_PICTURE_INDEX";
    /**
     * May be null when the extra is missing. init and the touch handler both check for null or
     * empty before using it.
     */
    private ArrayList<String> mPictureUrlList;
    /**
     * 直接跳转到预览的指定下标图片
     */
    private int mPictureIndex = 0;
    private ViewPager mPicturePager;

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    /**
     * X of the last ACTION_DOWN, or -1 when no gesture is being tracked or a boundary toast has
     * already fired for it.
     */
    private float lastX = -1;
    DisplayMetrics metric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_explorer);
        metric = getResources().getDisplayMetrics();
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mPictureUrlList = getIntent().getStringArrayListExtra(EXTRA_PICTURE_URLS);
        // Defaults to 0 when absent. ViewPager clamps an out-of-range index when init applies it.
        mPictureIndex = getIntent().getIntExtra(EXTRA_PICTURE_INDEX, 0);

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        setCheckPermissionListener(new ICheckPermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // makeSDDirs runs only after both storage permissions are granted, before init
                // builds the pager.
                Constant.makeSDDirs();
                init();
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                ToastManager.getInstance().showToast(getApplicationContext(), R.string.slp_common_prompt_view_picture_permission_denied);
            }

            @Override
            public void onPermissionRequestCancel(int requestCode) {
                ToastManager.getInstance().showToast(getApplicationContext(), R.string.slp_common_prompt_view_picture_permission_denied);
            }
        });
        checkEssentialPermission(permissions, Constant.REQUEST_ESSENTIAL_PERMISSION);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Marks the start of a gesture; later move events measure their distance from this X.
            lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && lastX != -1) {
            // 判断第一张还是最后一张，然后再判断滑动的距离
            float mDistance = ev.getX() - lastX;
            // The 50 threshold is scaled by density, so at density 2.0 a drag must exceed 100 px.
            // Density falls back to 1 if the metrics were never read.
            float density = metric != null ? metric.density : 1;
            if (mPicturePager != null && mPictureUrlList != null
                    && mPictureUrlList.size() > 1) {
                if (mPicturePager.getCurrentItem() == 0) {
                    // On the first page, a rightward drag past the threshold while the pager is
                    // not scrolled shows the first-picture toast. Resetting lastX to -1 stops
                    // repeat toasts for the rest of the same gesture.
                    if (mPicturePager.getScrollX() <= 0 && mDistance > 50 * density) {
                        ToastManager.getInstance().showToast(getApplicationContext(), getString(R.string.slp_tip_first_pic));
                        lastX = -1;
                    }
                } else if (mPicturePager.getCurrentItem() == mPictureUrlList
                        .size() - 1 && mDistance < -50 * density) {
                    // On the last page, a leftward drag past the threshold shows the last-picture
                    // toast, again once per gesture.
                    ToastManager.getInstance().showToast(getApplicationContext(), getString(R.string.slp_tip_last_pic));
                    lastX = -1;
                }
            }
        } else {
            // Up, cancel and any other action end tracking.
            lastX = -1;
        }
        // The event always continues to the normal dispatch, so the toasts never block swiping.
        return super.dispatchTouchEvent(ev);
    }

    private void init() {
        // With a null or empty list the pager stays null, and the touch handler then skips its
        // checks.
        if (mPictureUrlList != null && mPictureUrlList.size() > 0) {
            mPicturePager = (ViewPager) findViewById(R.id.pager);
            // Puts a 15 dp gap between pictures, converted to pixels.
            mPicturePager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
            mPicturePager.setAdapter(mPicturePagerAdapter);
            mPicturePager.setCurrentItem(mPictureIndex);
        }
    }

    private PagerAdapter mPicturePagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            // The adapter is attached only when the list is non-null and non-empty.
            return mPictureUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View viewGroup = View
                    .inflate(PictureExplorerActivity.this, R.layout.slp_item_picture_view, null);
            final PictureView pvPicture = (PictureView) viewGroup
                    .findViewById(R.id.pv_picture);
            final Button btnSave = (Button) viewGroup.findViewById(R.id.btn_save);
            final Button btnExit = (Button) viewGroup.findViewById(R.id.btn_exit);
            btnExit.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pvPicture.enable();
            String urlStr = mPictureUrlList.get(position);
            final boolean isLocal;
            // Empty strings and URLs starting with http are treated as remote. Anything else goes
            // through ImageLoaderUtils.getDecodeUrl and is marked local, so its save button never
            // appears.
            if (TextUtils.isEmpty(urlStr) || urlStr.startsWith("http")) {
                isLocal = false;
            } else {
                urlStr = ImageLoaderUtils.getDecodeUrl(urlStr);
                isLocal = true;
            }
            // urlStr is reassigned above, so the click listener cannot capture it; fUrl is a final
            // copy for that purpose.
            final String fUrl = new String(urlStr);
            // Hidden until the image loads. The tag records the URI this page requested.
            btnSave.setVisibility(View.GONE);
            btnSave.setTag(urlStr);
            btnSave.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String suffix = FileTypeUtil.getSuffixFromUrl(fUrl);
                    // Falls back to .jpg when no suffix can be taken from the URL.
                    if (TextUtils.isEmpty(suffix)) suffix = ".jpg";

                    // A random UUID names each file, so every save creates a new file rather than
                    // overwriting an earlier one.
                    final String savePath = Constant.IMAGE_FILE_DIR + UUID.randomUUID().toString()
                            + suffix;
                    final File toFile = new File(savePath);
                    if (toFile.exists()) toFile.delete();
                    try {
                        // An empty file is created first. If that throws, the stack trace is
                        // printed and the save is abandoned.
                        toFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    Log.d(TAG, "img url=" + fUrl);
                    Log.d(TAG, "savePath=" + savePath);
                    ImageLoaderSaveCmd cmd = new ImageLoaderSaveCmd(fUrl, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, toFile);
                    cmd.post(new CommandCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            Log.d(TAG, "save onSuccess");
                            ToastManager
                                    .getInstance()
                                    .showToast(
                                            getApplicationContext(),
                                            "保存成功 " + savePath);
                            // After a successful save, the saved path is shown to the user and the
                            // file is passed to updateSysGallery.
                            IntentHelp.updateSysGallery(PictureExplorerActivity.this, toFile);
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Failures are only logged; the user gets no toast.
                            Log.e(TAG, "save onFail", e);
                        }
                    });
                }
            });
            mImageLoader.displayImage(urlStr, pvPicture,
                    ImageLoaderUtils.OPTION_PICTURE_EXPLORER, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    // The save button appears only for remote images, and only when the completed
                    // URI equals the one tagged on this page's button.
                    if (!isLocal && btnSave.getTag().equals(imageUri)) btnSave.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
                public void onLoadingProgress(long l, long l1) {

                }
            });

            container.addView(viewGroup);
            // The page view itself is the key object, which matches the identity check in
            // isViewFromObject and the cast in destroyItem.
            return viewGroup;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };


}
