/*
 * Full-screen pager for a list of image URLs or local paths passed in the intent, opened at a
 * given index. Setup waits on the storage permission check: only a grant creates the SD
 * directories and attaches the adapter, while denial or cancel just shows a toast. Each page
 * inflates a zoomable PictureView and loads its image through the shared ImageLoader. For remote
 * images, a save button appears once loading completes. Saving hands the same URL to
 * ImageLoaderSaveCmd, targeting a freshly created, uniquely named file in the image directory, and
 * then asks the system gallery to pick it up.
 */
package com.nd.slp.favorites.util;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nd.android.pictureview.PictureView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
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

/**
 * 图片浏览
 */
public class PictureExplorerActivity extends BaseBindingActivity {

    /**
     * Intent keys: an ArrayList<String> of image URLs or paths, and an int start index that
     * defaults to 0 when absent.
     */
    public static final String EXTRA_PICTURE_URLS = "EXTRA_PICTURE_URLS";
    public static final String EXTRA_PICTURE_INDEX = "EXTRA_PICTURE_INDEX";

    private static final String TAG = PictureExplorerActivity.class.getSimpleName();

    private int mPictureIndex = 0;

    private ViewPager mPicturePager;
    private ArrayList<String> mPictureUrlList;

    /**
     * Uses the process-wide loader, so the configuration installed through ImageLoaderUtils.init
     * governs these downloads and caches.
     */
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public PictureExplorerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.faq_activity_picture_explorer);
        /** 使用default的statusBarColor */
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        // The list may be null when the extra is missing; init checks for that before building
        // pages.
        mPictureUrlList = getIntent().getStringArrayListExtra(EXTRA_PICTURE_URLS);
        mPictureIndex = getIntent().getIntExtra(EXTRA_PICTURE_INDEX, 0);

        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        setCheckPermissionListener(new ICheckPermissionListener() {

            @Override
            public void onPermissionGranted(int code) {
                BaseConstant.makeSDDirs();
                init();
            }

            @Override
            public void onPermissionDenied(int code) {
                showToast(R.string.slp_faq_common_prompt_view_picture_permission_denied);
            }

            @Override
            public void onPermissionRequestCancel(int code) {
                showToast(R.string.slp_faq_common_prompt_view_picture_permission_denied);
            }
        });

        // Nothing is displayed until one of the listener callbacks above fires. The request code
        // is passed back to those callbacks as their code argument.
        checkEssentialPermission(permissionList, 9999);
    }

    private void init() {

        // The adapter is attached only when the list is non-null and non-empty, which is what lets
        // getCount read the list directly.
        if (mPictureUrlList != null && mPictureUrlList.size() > 0) {
            mPicturePager = (ViewPager) findViewById(R.id.pager);
            // The page gap is 15 dp converted to pixels and truncated; at density 2.0 that is 30
            // px.
            mPicturePager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
            mPicturePager.setAdapter(mPicturePagerAdapter);

            // Called after setAdapter so the index is checked against the real page count.
            // ViewPager clamps an out-of-range index, so 7 with 3 pages opens page 2.
            mPicturePager.setCurrentItem(mPictureIndex);
        }
    }

    /**
     * PagerAdapter
     */
    private PagerAdapter mPicturePagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {

            return mPictureUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // Pages are identified by their root view, which is what instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {

            View Layout = View.inflate(PictureExplorerActivity.this, R.layout.faq_item_picture_view, null);
            final PictureView pvPicture = (PictureView) Layout.findViewById(R.id.pv_picture);
            final Button btnSave = (Button) Layout.findViewById(R.id.btn_save);
            pvPicture.enable();

            String url = mPictureUrlList.get(position);
            final boolean isLocal;
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                isLocal = true;
                url = ImageLoaderUtils.getDecodeUrl(url);
            } else {
                isLocal = false;
            }

            /** 初始化判断路径 **/
            final String fUrl = new String(url);

            // Save stays hidden until the image loads. The tag stores the URI this page asked for,
            // so the completion callback can check that it belongs to this page.
            btnSave.setVisibility(View.GONE);
            btnSave.setTag(url);
            btnSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Falls back to ".jpg" when no suffix can be read from the URL.
                    String suffix = FileTypeUtil.getSuffixFromUrl(fUrl);
                    if (TextUtils.isEmpty(suffix)) {
                        suffix = ".jpg";
                    }

                    // The file name is appended directly to IMAGE_FILE_DIR, so that constant must
                    // end with a path separator. A random UUID keeps repeated saves of one image
                    // from overwriting each other.
                    final String savePath = BaseConstant.IMAGE_FILE_DIR + UUID.randomUUID().toString() + suffix;
                    final File toFile = new File(savePath);

                    // An empty target file is prepared before the command runs. If createNewFile
                    // throws, the click ends after printing the stack trace, and the user sees no
                    // message.
                    if (toFile.exists()) {
                        toFile.delete();
                    }

                    try {
                        toFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    Log.d(TAG, "img url=" + fUrl);
                    Log.d(TAG, "savePath=" + savePath);

                    // The command receives the same URL and display options that were used to show
                    // the page.
                    ImageLoaderSaveCmd ioSaveCmd = new ImageLoaderSaveCmd(fUrl, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, toFile);
                    ioSaveCmd.post(new CommandCallback<Void>() {

                        @Override
                        public void onSuccess(Void aVoid) {

                            Log.d(TAG, "save onSuccess");
                            // On success the user sees the saved path and the gallery is told
                            // about the new file. A failure is only logged.
                            showToast("保存成功 " + savePath);
                            BaseIntentHelp.updateSysGallery(PictureExplorerActivity.this, toFile);
                        }

                        @Override
                        public void onFail(Exception throwable) {

                            Log.e(TAG, "save onFail", throwable);
                        }
                    });
                }
            });

            // Explorer options skip the memory cache but cache on disc, downsample by powers of
            // two, honour EXIF orientation and decode as ARGB_8888.
            mImageLoader.displayImage(url, pvPicture, ImageLoaderUtils.OPTION_PICTURE_EXPLORER,
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(
                                String imageUri, View view, FailReason failReason
                        ) {

                        }

                        @Override
                        public void onLoadingComplete(
                                String imageUri, View view, Bitmap loadedImage
                        ) {

                            // The button is revealed only for remote images, and only when the
                            // loaded URI equals the tagged one. A remote url is passed to the
                            // loader unchanged, so the two strings match for this page.
                            if (!isLocal) {
                                if (btnSave.getTag().equals(imageUri)) {
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }

                        public void onLoadingProgress(long current, long total) {

                        }
                    });

            // The inflated root is both added and returned, which lets isViewFromObject match it
            // by identity.
            container.addView(Layout);
            return Layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same root view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    };
}
