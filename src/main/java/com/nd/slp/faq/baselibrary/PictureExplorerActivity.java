/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent, opening at the
 * requested index. onCreate reads the list and index, then asks for storage permissions. Only when
 * they are granted are the save directories made and the pager wired to the adapter. Each page
 * loads its image through the universal image loader. Remote images get a save button once loaded,
 * which writes the image to a new uniquely named file and refreshes the system gallery.
 */
package com.nd.slp.faq.baselibrary;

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
import com.nd.slp.faq.baselibrary.utils.BaseConstant;
import com.nd.slp.faq.baselibrary.utils.BaseIntentHelp;
import com.nd.slp.faq.baselibrary.utils.FileTypeUtil;
import com.nd.slp.faq.baselibrary.utils.ImageLoaderUtils;
import com.nd.slp.faq.baselibrary.widget.ImageLoaderSaveCmd;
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

public class PictureExplorerActivity extends BaseBindingActivity {

    public static final String EXTRA_PICTURE_URLS = "EXTRA_PICTURE_URLS";
    public static final String EXTRA_PICTURE_INDEX = "EXTRA_PICTURE_INDEX";
    private static final String TAG = PictureExplorerActivity.class.getSimpleName();
    private ArrayList<String> mPictureUrlList;
    private ViewPager mPicturePager;
    private int mPictureIndex = 0;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * Reads mPictureUrlList, which onCreate fills. init attaches this adapter only after checking
     * the list is non-null and non-empty, so getCount never sees null.
     */
    private PagerAdapter mPicturePagerAdapter = new PagerAdapter() {
        {
        }

        @Override
        public int getCount() {
            return mPictureUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, because instantiateItem returns the inflated
            // view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page is inflated fresh with no view reuse, and destroyItem drops it from the
            // container.
            View view = View.inflate(PictureExplorerActivity.this, R.layout.item_picture_view, null);
            final PictureView pictureView = (PictureView) view.findViewById(R.id.pv_picture);

            final Button btnSave = (Button) view.findViewById(R.id.btn_save);
            final String fUrl;
            final boolean isLocal;

            pictureView.enable();
            String url = mPictureUrlList.get(position);
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                isLocal = true;
                url = ImageLoaderUtils.getDecodeUrl(url);
            } else {
                isLocal = false;
            }

            // The final copy lets the anonymous click listener capture the resolved URL.
            fUrl = new String(url);

            // The button stays hidden until the image loads. The tag keeps the URL handed to
            // displayImage, so onLoadingComplete can match the callback to this page.
            btnSave.setVisibility(View.GONE);
            btnSave.setTag(url);
            btnSave.setOnClickListener(new View.OnClickListener() {
                {
                }

                @Override
                public void onClick(View v) {
                    String suffix = FileTypeUtil.getSuffixFromUrl(fUrl);
                    // When no suffix can be taken from the URL, the file is saved with ".jpg".
                    if (TextUtils.isEmpty(suffix)) {
                        suffix = ".jpg";
                    }
                    // A random UUID gives each save its own file name, such as directory + uuid +
                    // ".jpg". The exists/delete step only matters on a name clash.
                    final String savePath = BaseConstant.IMAGE_FILE_DIR + UUID.randomUUID().toString() + suffix;
                    final File toFile = new File(savePath);
                    if (toFile.exists()) {
                        toFile.delete();
                    }
                    try {
                        // An empty target file is created first. If that fails, the save stops
                        // after printing the stack trace, with no message to the user.
                        toFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    Log.d(TAG, "img url=" + fUrl);
                    Log.d(TAG, "savePath=" + savePath);
                    // Uses the same display options as the pager. On success the user sees a toast
                    // with the path and the gallery is refreshed with the new file. A failure is
                    // only logged.
                    new ImageLoaderSaveCmd(fUrl, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, toFile).post(new CommandCallback<Void>() {
                        {
                        }

                        @Override
                        public void onSuccess(Void result) {
                            Log.d(TAG, "save onSuccess");
                            showToast("保存成功 " + savePath);
                            BaseIntentHelp.updateSysGallery(PictureExplorerActivity.this, toFile);
                        }

                        @Override
                        public void onFail(Exception e) {
                            Log.e(TAG, "save onFail", e);
                        }
                    });
                }
            });
            mImageLoader.displayImage(url, pictureView, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, new ImageLoadingListener() {
                {
                }

                @Override
                public void onLoadingStarted(String imageUri, View targetView) {}

                @Override
                public void onLoadingFailed(String imageUri, View targetView, FailReason failReason) {}

                @Override
                public void onLoadingComplete(String imageUri, View targetView, Bitmap loadedImage) {
                    // Only remote images ever show the save button. The tag comparison ignores
                    // completions for a URL other than the one this page asked for.
                    if (!isLocal && btnSave.getTag().equals(imageUri)) {
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View targetView) {}

                public void onLoadingProgress(long current, long total) {}
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public PictureExplorerActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_explorer);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        // This is null if the extra is missing, and init then builds nothing.
        mPictureUrlList = this.getIntent().getStringArrayListExtra(EXTRA_PICTURE_URLS);
        // The index defaults to 0 and is not range-checked here.
        mPictureIndex = this.getIntent().getIntExtra(EXTRA_PICTURE_INDEX, 0);

        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        // The listener is registered before checkEssentialPermission so that the outcome reaches
        // it. A denial or cancel only shows a toast, leaving the pager without an adapter.
        setCheckPermissionListener(new ICheckPermissionListener() {
            {
            }

            @Override
            public void onPermissionGranted(int requestCode) {
                BaseConstant.makeSDDirs();
                init();
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                showToast(R.string.slp_common_prompt_view_picture_permission_denied);
            }

            @Override
            public void onPermissionRequestCancel(int requestCode) {
                showToast(R.string.slp_common_prompt_view_picture_permission_denied);
            }
        });
        // 9999 is the request code passed back to the listener callbacks.
        this.checkEssentialPermission(permissions, 9999);
    }

    private void init() {
        if (mPictureUrlList != null && mPictureUrlList.size() > 0) {
            mPicturePager = (ViewPager) this.findViewById(R.id.pager);
            // Converts a 15dp gap to pixels; at density 2.0 that is 30 px.
            mPicturePager.setPageMargin((int) (this.getResources().getDisplayMetrics().density * 15));
            mPicturePager.setAdapter(mPicturePagerAdapter);
            mPicturePager.setCurrentItem(mPictureIndex);
        }
    }
}
