/*
 * Shows a swipeable gallery of pictures whose URL list and starting index arrive as intent extras.
 * onCreate reads the extras and requests storage read and write permission. Only the granted
 * callback prepares storage folders and calls init, which attaches the pager adapter and jumps to
 * the start index. The adapter inflates one page per URL and loads it with Universal Image Loader.
 * For remote images it reveals a save button once loading completes, and saving copies the image
 * into a new uniquely named file and refreshes the system gallery. dispatchTouchEvent watches
 * horizontal drags and toasts when the user pulls past the first or last picture.
 */
package com.nd.slp.exam.teacher.activity;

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
import com.nd.sdp.slp.sdk.teacer.base.BaseFragmentActivity;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.constant.Constant;
import com.nd.slp.exam.teacher.utils.FileTypeUtil;
import com.nd.slp.exam.teacher.utils.ImageLoaderUtils;
import com.nd.slp.exam.teacher.widget.ImageLoaderSaveCmd;
import com.nd.slp.exam.teacher.widget.toast.ToastManager;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;
import com.nd.smartcan.frame.command.CommandCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 图片展示Activity
 */
@SuppressWarnings("deprecation")
public class PictureExplorerActivity extends BaseFragmentActivity
{
    /**
     *  图片链接地址Extra Name
     */
    public static final String EXTRA_PICTURE_URLS = "EXTRA_PICTURE_URLS";

    /**
     *  图片索引Extra Name
     */
    public static final String EXTRA_PICTURE_INDEX = "EXTRA_PICTURE_INDEX";

    /**
     * Stays null until permission is granted and init runs with a non-empty list, which is why
     * dispatchTouchEvent checks it for null.
     */
    private ViewPager mPicturePager;

    /**
     *  图片链接地址List
     */
    private ArrayList<String> mPictureUrlList;

    /**
     * 图片索引
     */
    private int mPictureIndex = 0;

    /**
     * 图片下载器
     */
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_te_activity_picture_explorer);
        // Kept so the edge-swipe threshold in dispatchTouchEvent can be scaled by screen density.
        metric = this.getResources().getDisplayMetrics();
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        // May be null when the extra is absent; init attaches the adapter only for a non-null,
        // non-empty list, so the adapter's getCount never runs against a null list.
        mPictureUrlList = getIntent().getStringArrayListExtra(EXTRA_PICTURE_URLS);
        // Defaults to the first picture when no index extra is given.
        mPictureIndex = getIntent().getIntExtra(EXTRA_PICTURE_INDEX, 0);

        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Registered before the check below. Only the granted branch builds the pager, so on
        // denial or cancel the activity shows its bare layout plus a toast.
        setCheckPermissionListener(new ICheckPermissionListener()
        {
            @Override
            public void onPermissionGranted(int requestCode)
            {
                // 检查存储卡，创建文件夹
                Constant.makeSDDirs();
                init();
            }

            @Override
            public void onPermissionDenied(int requestCode)
            {
                ToastManager.getInstance().showToast(getApplicationContext(),
                        R.string.slp_te_common_prompt_view_picture_permission_denied);
            }

            @Override
            public void onPermissionRequestCancel(int requestCode)
            {
                ToastManager.getInstance().showToast(getApplicationContext(),
                        R.string.slp_te_common_prompt_view_picture_permission_denied);
            }
        });
        // Both permissions go in one request under the shared essential-permission request code.
        checkEssentialPermission(permissions, Constant.REQUEST_ESSENTIAL_PERMISSION);
    }
    /**
     * Screen metrics from onCreate; if still null, the swipe threshold falls back to a density of
     * 1.
     */
    DisplayMetrics metric;
    /**
     * 查看图片时用于检查左右滑动边界的变量
     */
    private float lastX = -1;
    /**
     * lastX holds the x where the current gesture went down, and -1 means no tracking. After an
     * edge toast it is reset to -1, so one gesture toasts at most once. The event is always passed
     * on to super, so the pager still scrolls normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            lastX = ev.getX();
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE && lastX != -1)
        {
            // Measured from the down position, so it is the total drag, and a positive value means
            // the finger moved right. Example: with density 2 the threshold is 100 px, and a down
            // at x=200 followed by a move at x=320 gives 120, which passes on the first page.
            float offset = ev.getX() - lastX;
            // With a single picture neither edge toast can fire.
            if (mPicturePager != null && mPictureUrlList != null && mPictureUrlList.size() > 1)
            {
                if (mPicturePager.getCurrentItem() == 0)    // first
                {
                    float de = 1;
                    if (metric != null)
                    {
                        de = metric.density;
                    }

                    // On the first page the pager must also not be scrolled past its start, so a
                    // rightward pull there means going before the first picture.
                    if (mPicturePager.getScrollX() <= 0 && offset > de * 50)
                    {
                        ToastManager.getInstance().showToast(getApplicationContext(), getString(R.string.slp_te_tip_first_pic));
                        lastX = -1;
                    }
                }
                else if (mPicturePager.getCurrentItem() == mPictureUrlList.size() - 1) // last
                {
                    float de = 1;
                    if (metric != null)
                    {
                        de = metric.density;
                    }

                    // On the last page a leftward drag beyond 50 density-scaled pixels means going
                    // after the final picture, and scroll position is not checked.
                    if (offset < de * -50)
                    {
                        ToastManager.getInstance().showToast(getApplicationContext(), getString(R.string.slp_te_tip_last_pic));
                        lastX = -1;
                    }
                }
            }
        }
        else
        {
            // Any other action, such as up or cancel, ends tracking until the next down.
            lastX = -1;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each page's view is returned as its own key, so isViewFromObject compares by identity and
     * destroyItem removes that same view.
     */
    private PagerAdapter mPicturePagerAdapter = new PagerAdapter()
    {

        @Override
        public int getCount()
        {
            return mPictureUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position)
        {
            View viewGroup = View.inflate(PictureExplorerActivity.this, R.layout.slp_te_item_picture_view, null);
            PictureView pvPicture = (PictureView) viewGroup.findViewById(R.id.pv_picture);
            final Button btnSave = (Button) viewGroup.findViewById(R.id.btn_save);
            final Button btnExit = (Button) viewGroup.findViewById(R.id.btn_exit);

            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureExplorerActivity.this.finish();
                }
            });

            pvPicture.enable();
            String url = mPictureUrlList.get(position);
            final boolean isLocal;
            // Empty URLs and those starting with "http" (which includes https) count as remote.
            // Anything else is passed through ImageLoaderUtils.getDecodeUrl and flagged local,
            // which keeps the save button hidden.
            if (TextUtils.isEmpty(url) || url.startsWith("http"))
            {
                isLocal = false;
            }
            else
            {
                url = ImageLoaderUtils.getDecodeUrl(url);
                isLocal = true;
            }

            // Final copy captured by the save listener, which needs an effectively final value.
            final String fUrl = new String(url);
            // Hidden until the image finishes loading; the tag keeps the URL so the completion
            // callback can check that it belongs to this page.
            btnSave.setVisibility(View.GONE);
            btnSave.setTag(url);
            btnSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // When no suffix can be taken from the URL, the file is saved with ".jpg".
                    String suffix = FileTypeUtil.getSuffixFromUrl(fUrl);
                    if (TextUtils.isEmpty(suffix))
                    {
                        suffix = ".jpg";
                    }

                    // A random UUID gives each save a fresh name, so repeated saves of one picture
                    // produce separate files.
                    final String savePath = Constant.IMAGE_FILE_DIR + UUID.randomUUID().toString() + suffix;
                    final File toFile = new File(savePath);

                    if (toFile.exists())
                    {
                        toFile.delete();
                    }

                    try
                    {
                        // If the empty target file cannot be created, the stack trace is printed
                        // and the save stops without any toast.
                        toFile.createNewFile();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        return;
                    }

                    Log.d(TAG, "img url=" + fUrl);
                    Log.d(TAG, "savePath=" + savePath);
                    // Uses the same display options as the pager. On success the path is toasted
                    // and the file is handed to the system gallery; on failure it is only logged.
                    ImageLoaderSaveCmd cmd = new ImageLoaderSaveCmd(fUrl, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, toFile);
                    cmd.post(new CommandCallback<Void>()
                    {
                        @Override
                        public void onSuccess(Void result)
                        {
                            Log.d(TAG, "save onSuccess");
                            ToastManager.getInstance().showToast(getApplicationContext(), "保存成功 " + savePath);
                            IntentHelp.updateSysGallery(PictureExplorerActivity.this, toFile);
                        }

                        @Override
                        public void onFail(Exception e)
                        {
                            Log.e(TAG, "save onFail", e);
                        }
                    });
                }

            });

            // Loads with the possibly decoded URL, the same value stored as the button tag.
            mImageLoader.displayImage(url, pvPicture, ImageLoaderUtils.OPTION_PICTURE_EXPLORER, new ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String imageUri, View view)
                {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
                {
                    // Shows save only for remote pictures, and only when the finished URI matches
                    // this page's tag.
                    if (!isLocal && btnSave.getTag().equals(imageUri))
                    {
                        btnSave.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view)
                {
                }

                public void onLoadingProgress(long current, long total)
                {
                }

            });

            // The inflated page is added to the container and returned as the page key.
            container.addView(viewGroup);
            return viewGroup;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    };

    /**
     * Margin is 15 density-scaled pixels, e.g. 45 px at density 3. setCurrentItem comes after
     * setAdapter so the start index lands on a populated pager.
     */
    private void init()
    {
        if (mPictureUrlList != null && mPictureUrlList.size() > 0)
        {
            mPicturePager = (ViewPager) findViewById(R.id.pager);
            int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
            mPicturePager.setPageMargin(pageMargin);
            mPicturePager.setAdapter(mPicturePagerAdapter);
            mPicturePager.setCurrentItem(mPictureIndex);
        }
    }
}
