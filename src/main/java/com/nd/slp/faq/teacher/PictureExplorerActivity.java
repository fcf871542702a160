/*
 * Shows a list of picture URLs from the launching intent as full-screen swipeable pages, starting
 * at the requested index. The pager is built only after the storage permission check succeeds,
 * through init. dispatchTouchEvent watches horizontal drags and shows a tip when the user pulls
 * past the first or last page. Each page loads its image with ImageLoader. For remote images, a
 * save button appears once loading finishes, and it copies the image into a new file under
 * Constant.IMAGE_FILE_DIR and then refreshes the system gallery.
 */
package com.nd.slp.faq.teacher;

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
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.teacer.Constant;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragmentActivity;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.sdp.slp.sdk.teacer.widget.ToastManager;
import com.nd.slp.faq.teacher.biz.IntentHelp;
import com.nd.slp.faq.baselibrary.utils.FileTypeUtil;
import com.nd.slp.faq.teacher.utils.ImageLoaderUtils;
import com.nd.slp.faq.teacher.widget.ImageLoaderSaveCmd;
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

    /**
     * Intent extra keys: a String ArrayList of picture URLs, and the int position of the page to
     * open first.
     */
    public static final String EXTRA_PICTURE_URLS = "EXTRA_PICTURE_URLS";
    public static final String EXTRA_PICTURE_INDEX = "EXTRA_PICTURE_INDEX";

    private ViewPager mPicturePager;
    private int mPictureIndex = 0;
    private ArrayList<String> mPictureUrlList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * X position where the current drag started; -1 means no drag is being tracked, either because
     * none began or because a tip was already shown for it.
     */
    private float lastX = -1;
    /**
     * Read in onCreate; dispatchTouchEvent still falls back to a density of 1 when it is null.
     */
    DisplayMetrics metric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture_explorer);
        metric = getResources().getDisplayMetrics();
        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        // The list may be null, in which case init builds no pager and dispatchTouchEvent skips
        // its edge checks.
        mPictureUrlList = getIntent().getStringArrayListExtra(EXTRA_PICTURE_URLS);
        mPictureIndex = getIntent().getIntExtra(EXTRA_PICTURE_INDEX, 0);

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // init runs only from the granted callback; denial or cancel just shows a toast and leaves
        // the pager without an adapter.
        setCheckPermissionListener(new ICheckPermissionListener() {
            @Override
            public void onPermissionGranted(int requestCode) {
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
        checkEssentialPermission(permissions,9999);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Because the tracked X is reset to -1 after a tip, each drag shows the tip at most once.
        // Every event is still passed to super, so paging itself is unaffected.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (lastX != -1) {
                float offset = ev.getX() - lastX;
                if (mPicturePager != null && mPictureUrlList != null
                        && mPictureUrlList.size() > 1) {
                    if (mPicturePager.getCurrentItem() == 0) {
                        // On the first page, a rightward drag counts only when the pager is not
                        // scrolled and the finger has moved more than 50 dp; at density 2 that is
                        // 100 px.
                        if (mPicturePager.getScrollX() <= 0 && offset > 50
                                * (metric != null ? metric.density : 1)) {
                            ToastManager.getInstance().showToast(getApplicationContext(),getString(R.string.slp_tip_first_pic));
                            lastX = -1;
                        }
                    } else if (mPicturePager.getCurrentItem() == mPictureUrlList
                            .size() - 1) {
                        // On the last page, a leftward drag of more than 50 dp triggers the tip
                        // (for example, an offset below -150 px at density 3).
                        if (offset < -50 * (metric != null ? metric.density : 1)) {
                            ToastManager.getInstance().showToast(getApplicationContext(),getString(R.string.slp_tip_last_pic));
                            lastX = -1;
                        }
                    }
                }
            }
        } else {
            // UP, CANCEL and any other action end the tracked drag.
            lastX = -1;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void init() {
        if (mPictureUrlList != null && mPictureUrlList.size() > 0) {
            mPicturePager = (ViewPager) findViewById(R.id.pager);
            // A 15 dp gap between pages, for example 45 px at density 3.
            mPicturePager.setPageMargin((int) (this.getResources().getDisplayMetrics().density * 15));
            mPicturePager.setAdapter(mPicturePagerAdapter);
            mPicturePager.setCurrentItem(mPictureIndex);
        }
    }

    /**
     * Created with the activity, but getCount reads the list only after setAdapter, and init calls
     * setAdapter only for a non-null, non-empty list.
     */
    private PagerAdapter mPicturePagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPictureUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated layout itself as the page key, so identity
            // comparison is enough here, and destroyItem can cast the key back to a View.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = View.inflate(PictureExplorerActivity.this,
                    R.layout.slp_item_picture_view, null);
            final PictureView pvPicture = (PictureView) layout.findViewById(R.id.pv_picture);
            final Button btnSave = (Button) layout.findViewById(R.id.btn_save);
            final Button btnExit = (Button) layout.findViewById(R.id.btn_exit);
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pvPicture.enable();
            // An empty URL or one starting with "http" (which includes https) is treated as
            // remote. Anything else is passed through ImageLoaderUtils.getDecodeUrl and marked
            // local, which means it never gets a save button.
            String url =mPictureUrlList.get(position);
            boolean isLocalImage = false;
            if (TextUtils.isEmpty(url) || url.startsWith("http")) {
                isLocalImage = false;
            }else {
                url = ImageLoaderUtils.getDecodeUrl(url);
                isLocalImage = true;
            }
            // Final copies are needed because the anonymous listeners below capture these values.
            final String fUrl = new String(url);
            final boolean isLocal = isLocalImage;
            // The button starts hidden, and its tag records this page's URL so the load callback
            // can confirm that the finished image belongs to this page.
            btnSave.setVisibility(View.GONE);
            btnSave.setTag(url);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A URL with no recognisable suffix is saved as ".jpg".
                    String suffix = FileTypeUtil.getSuffixFromUrl(fUrl);
                    if (TextUtils.isEmpty(suffix)) {
                        suffix = ".jpg";
                    }
                    // A random UUID file name makes it unlikely that the exists/delete branch
                    // below ever runs.
                    final String savePath = Constant.IMAGE_FILE_DIR+ UUID.randomUUID().toString()+ suffix;
                    final File toFile = new File(savePath);
                    if (toFile.exists()) {
                        toFile.delete();
                    }
                    // If the empty target file cannot be created, the save is abandoned silently
                    // apart from the stack trace.
                    try {
                        toFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    Log.d(TAG,"img url="+fUrl);
                    Log.d(TAG,"savePath="+savePath);

                    // Saves using the same display options that are used to show the picture. On
                    // success the user sees the saved path and the file is announced to the
                    // gallery; on failure the error is only logged.
                    new ImageLoaderSaveCmd(fUrl,ImageLoaderUtils.OPTION_PICTURE_EXPLORER,toFile)
                            .post(new CommandCallback<Void>() {
                                @Override
                                public void onSuccess(Void result) {
                                    Log.d(TAG, "save onSuccess");
                                    ToastManager.getInstance().showToast(getApplicationContext(),"保存成功 "+ savePath);
                                    //更新系统相册
                                    IntentHelp.updateSysGallery(PictureExplorerActivity.this, toFile);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    Log.e(TAG, "save onFail",e);
                                }
                            });

                }
            });
            // Loads the image into the page's PictureView; only onLoadingComplete does any work.
            mImageLoader.displayImage(url, pvPicture,
                    ImageLoaderUtils.OPTION_PICTURE_EXPLORER,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // The save button is revealed only for remote images, and only when
                            // the loaded URI matches the tag set above.
                            if (!isLocal) {
                                if (btnSave.getTag().equals(s)) {
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }

                        public void onLoadingProgress(long l, long l1) {

                        }
                    });
            // Adding the layout to the container and returning it pairs with destroyItem, which
            // removes the same view.
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };


}
