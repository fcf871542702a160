/*
 * Full-screen pager for a list of picture URLs passed in extras, opened at a given index. onCreate
 * reads the extras and asks for storage read and write permission. Only when both are granted are
 * the image directories created and the pager adapter attached. Each page inflates a zoomable
 * PictureView and loads the image through the shared ImageLoader; for remote http images, a save
 * button appears once loading finishes. Saving downloads the image via ImageLoaderSaveCmd into a
 * new uniquely named file in the exam image directory, then tells the system gallery about it.
 */
package com.nd.slp.student.exam;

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
import com.nd.slp.student.exam.util.BaseIntentHelp;
import com.nd.slp.student.exam.util.FileTypeUtil;
import com.nd.slp.student.exam.util.ImageLoaderUtils;
import com.nd.slp.student.exam.widget.ImageLoaderSaveCmd;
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
    private static final String TAG = PictureExplorerActivity.class.getSimpleName();
    /**
     * Extras keys; callers put the start position and an ArrayList of URL strings under these.
     */
    public static final String EXTRA_PICTURE_INDEX = "EXTRA_PICTURE_INDEX";
    public static final String EXTRA_PICTURE_URLS = "EXTRA_PICTURE_URLS";
    private int mPictureIndex = 0;
    private ArrayList<String> mPictureUrlList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    private ViewPager mPicturePager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_explorer);
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        mPictureUrlList = getIntent().getStringArrayListExtra(EXTRA_PICTURE_URLS);
        // Defaults to 0, the first picture, when no index is given.
        mPictureIndex = getIntent().getIntExtra(EXTRA_PICTURE_INDEX, 0);

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setCheckPermissionListener(new ICheckPermissionListener() {
            @Override
            public void onPermissionGranted(int i) {
                // Directories are created only after the storage permissions are granted, since
                // saved pictures are written there.
                SlpExamConstant.makeSDDirs();
                init();
            }

            @Override
            public void onPermissionDenied(int i) {
                showToast(R.string.slp_common_prompt_view_picture_permission_denied);
            }

            @Override
            public void onPermissionRequestCancel(int i) {
                showToast(R.string.slp_common_prompt_view_picture_permission_denied);
            }
        });
        // The outcome arrives in the listener set above; the request code is passed through with
        // the request.
        checkEssentialPermission(permissions, 0x270F);
    }

    private void init(){
        // A null or empty URL list leaves the pager without an adapter, so getCount, which reads
        // the list size, is not reached.
        if (mPictureUrlList == null || mPictureUrlList.size() <= 0) {
            return;
        }

        mPicturePager = (ViewPager)findViewById(R.id.pager);
        // Page gap of 15 dp converted to pixels with the screen density, e.g. 45 px at density
        // 3.0.
        mPicturePager.setPageMargin((int)(getResources().getDisplayMetrics().density * 15));
        mPicturePager.setAdapter(mPicturePagerAdapter);

        mPicturePager.setCurrentItem(mPictureIndex);
    }

    /**
     * One page per URL; each page is a plain inflated view that also serves as its own key object,
     * so isViewFromObject is an identity check.
     */
    private PagerAdapter mPicturePagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPictureUrlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                View v = View.inflate(PictureExplorerActivity.this, R.layout.item_picture_view, null);
                PictureView pv= (PictureView)v.findViewById(R.id.pv_picture);
                final Button btnSave = (Button)v.findViewById(R.id.btn_save);
                pv.enable();

                String url = mPictureUrlList.get(position);
                final boolean isLocal;
                // Any non-empty URL not starting with "http" is treated as local and passed
                // through ImageLoaderUtils.getDecodeUrl; local pictures never show the save
                // button.
                if(!TextUtils.isEmpty(url) && !url.startsWith("http")){
                    url = ImageLoaderUtils.getDecodeUrl(url);
                    isLocal = true;
                }else{
                    isLocal = false;
                }
                final String fUrl = new String(url);
                // The button starts hidden and is tagged with the URL actually loaded, so the load
                // callback can check the finished image belongs to this page.
                btnSave.setVisibility(View.GONE);
                btnSave.setTag(url);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The suffix comes from the URL and falls back to ".jpg" when none is
                        // found.
                        String suffix = FileTypeUtil.getSuffixFromUrl(fUrl);
                        if(TextUtils.isEmpty(suffix)){
                            suffix = ".jpg";
                        }
                        // A random UUID name makes each save a new file; e.g. a URL ending in
                        // ".png" gives IMAGE_FILE_DIR plus a UUID plus ".png".
                        final String savePath = SlpExamConstant.IMAGE_FILE_DIR + UUID.randomUUID().toString() + suffix;
                        final File toFile = new File(savePath);
                        if(toFile.exists()){
                            toFile.delete();
                        }
                        // The empty target file is created before the download; if that throws,
                        // the save stops after printing the stack trace and nothing is shown to
                        // the user.
                        try {
                            toFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.d(TAG,"img url=" + fUrl);
                        Log.d(TAG,"savePath=" + savePath);
                        ImageLoaderSaveCmd saveCmd = new ImageLoaderSaveCmd(fUrl, ImageLoaderUtils.OPTION_PICTURE_EXPLORER,toFile);
                        // On success a toast shows the saved path and the gallery is updated for
                        // that file; failures are only logged.
                        saveCmd.post(new CommandCallback<Void>() {
                            @Override public void onSuccess(Void o) {
                                Log.d(TAG,"save onSuccess");
                                showToast("保存成功 " + savePath);
                                BaseIntentHelp.updateSysGallery(PictureExplorerActivity.this, toFile);
                            }

                            @Override public void onFail(Exception e) {
                                Log.e(TAG,"save onFail",e);
                            }
                        });
                    }
                });
                mImageLoader.displayImage(url, pv, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, new ImageLoadingListener() {
                    @Override public void onLoadingStarted(String s, View view) {

                    }

                    @Override public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override public void onLoadingComplete(String imgUri, View view, Bitmap bitmap) {
                        // The button is revealed only for remote images, and only when the
                        // finished URI equals the button's tag, meaning this page's image.
                        if(!isLocal && btnSave.getTag().equals(imgUri)){
                            btnSave.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override public void onLoadingCancelled(String s, View view) {

                    }

                    public void onLoadingProgress(long current, long l1) {

                    }
                });

                // The page view is added to the container and returned as its key, which
                // destroyItem later removes.
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
}
