/*
 * Shows a row of photo thumbnails followed by an add button, and lets the user take or pick more
 * photos up to a set limit. Tapping the add button hides the soft keyboard. It then either asks
 * the host activity for camera and storage permissions, showing the popup once they are granted,
 * or shows the popup straight away. The popup's buttons are routed back to this view's onClick.
 * Photos passed in before the view has a width are cached and added once onSizeChanged has
 * computed the thumbnail size. A delete confirmation hands its target to a static listener through
 * static fields, which are cleared when the dialog answers or when this view is detached.
 */
package com.nd.slp.faq.teacher.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragmentActivity;
import com.nd.sdp.slp.common.intf.ICheckPermission;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.slp.faq.teacher.biz.IntentHelp;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.utils.ImageLoaderUtils;
import com.nd.slp.faq.teacher.utils.PhotoPickerUtils;
import com.nd.slp.faq.util.SoftInputUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerView extends LinearLayout implements View.OnClickListener,ICheckPermissionListener {

    /**
     * Dialog tag used both to show the delete confirmation and to dismiss it from
     * CustomConfirmListener.
     */
    private static final String DIALOG_TAG_PIC_DELETE = "pic_delete";
    private static final String TAG = "PhotoPickerView";

    /**
     * Thumbnail width and height in pixels; 0 means the width is not known yet, so addImages
     * caches instead of adding.
     */
    private int mItemSize = 0;
    /**
     * Counts photos only; the add button is an extra child that always stays last.
     */
    private int mMaxItemCount = 5;                                  //超过此数量量后，隐藏 添加按钮
    /**
     * Right padding between thumbnails, also subtracted from the width when sizing items.
     */
    private int mMarginPerPhoto = 20;

    /**
     * Holds the list reference given to addImages before sizing; it is replayed once in
     * onSizeChanged.
     */
    private List<AttachInfo> mImagesUrlCache;
    private ImageView mAddPictureImageView;
    private PhotoPickerPopupWindow mPhotoPickerPopupWindow;
    private PhotoPickerUtils mPhotoPickerUtils;

    /**拍照、选图所需权限的请求码*/
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;


    public PhotoPickerView(Context context) {
        super(context);
        init();
    }


    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public PhotoPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Casts the context to ICheckPermission, so it must implement it. This is only reached when
     * the context is a BaseFragmentActivity. It registers this view as the listener before the
     * request, so the result reaches onPermissionGranted.
     */
    private void getPermissions(){
        List<String> needPermissions = new ArrayList<>();
        needPermissions.add(Manifest.permission.CAMERA);
        needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);


        ICheckPermission iCheckPermission = (ICheckPermission)getContext();
        iCheckPermission.setCheckPermissionListener(this);
        iCheckPermission.checkEssentialPermission(needPermissions, REQUEST_ESSENTIAL_PERMISSION);
    }
    /**
     * The add button is the first child added, and photos are later inserted before it. This keeps
     * it as the last child, which the child-count arithmetic elsewhere relies on.
     */
    private void init() {
        // 添加图片加号按钮
        mAddPictureImageView = new ImageView(getContext());
        mAddPictureImageView.setImageResource(R.drawable.slp_ic_take_photo);          //加号图片
        mAddPictureImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = PhotoPickerView.this.getContext();
                if (context instanceof Activity){
                    SoftInputUtil.hideSoftInput((Activity)context);
                }
                // Only a BaseFragmentActivity host goes through the permission check; any other
                // context opens the popup without asking.
                if(context instanceof BaseFragmentActivity){
                    getPermissions();
                }else{
                    showPhotoPickerPopupWindow();
                }
            }
        });

        addView(mAddPictureImageView);

        // 图片选择、拍照工具
        mPhotoPickerUtils = new PhotoPickerUtils();
    }

    private void showPhotoPickerPopupWindow(){
        getPhotoPickerPopupWindow().showAtLocation(mAddPictureImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Runs only until a positive width is first seen. After that the size is fixed, even if the
     * width changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //确定每个图片的大小

        if (mItemSize <= 0 && w > 0) {
            // Splits the width into mMaxItemCount equal squares after the gaps between them. For
            // example, w=1000, 5 items and margin 20 give (1000-80)/5 = 184.
            mItemSize = (w - (mMaxItemCount - 1) * mMarginPerPhoto) / mMaxItemCount;

            Log.d(TAG, "--onMeasure()：确定组件中每个图片的大小 = " + mItemSize + "，并对目前容器中所有的子视图作一次调整！");

            for (int i = 0; i < getChildCount(); i++) {

                View childView = getChildAt(i);
                childView.getLayoutParams().width = mItemSize;
                childView.getLayoutParams().height = mItemSize;
            }


            //添加缓存的图片列表
            if (mImagesUrlCache != null && mImagesUrlCache.size() > 0) {
                // mItemSize is now positive, so addImages adds the photos directly instead of
                // caching them again. The cache is then dropped so it is only replayed once.
                addImages(mImagesUrlCache, false);
                mImagesUrlCache = null;
            }

        }
    }


    /**
     * Only affects the thumbnail size if it is called before onSizeChanged computes mItemSize; the
     * photo limit is read on each add.
     */
    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
    }

    /**
     * Creates the popup lazily, once per view, passing this view, which handles the button ids in
     * onClick.
     */
    public PhotoPickerPopupWindow getPhotoPickerPopupWindow() {

        if (mPhotoPickerPopupWindow == null) {
            mPhotoPickerPopupWindow = new PhotoPickerPopupWindow(getContext(), this);
        }

        return mPhotoPickerPopupWindow;
    }


    /**
     * Adds the most recent camera capture recorded by mPhotoPickerUtils, with no attachment id.
     * Nothing is added when that path is empty.
     */
    public void addCurrentImageFromCamera() {

        String currentImageUrl = mPhotoPickerUtils.getCurrentTakePhotoUrl();

        Log.d(TAG, "--currentImageUrl = " + currentImageUrl);

        if (!TextUtils.isEmpty(currentImageUrl)) {

            AttachInfo attachInfo = new AttachInfo();
            attachInfo.setUrl(currentImageUrl);
            addImage(attachInfo);
        }
    }


    /**
     * Only a non-empty URL is processed. An http URL is loaded as is. A local path must exist and
     * is converted with getDecodeUrl, otherwise the photo is skipped.
     */
    public void addImage(final AttachInfo attachInfo) {

        String urlPresent = "";

        if (!TextUtils.isEmpty(attachInfo.getUrl())) {

            Log.d(TAG, "--addImage = " + attachInfo.getUrl());

            if(attachInfo.getUrl().startsWith("http")){
                urlPresent = attachInfo.getUrl();
            }else {
                File file = new File(attachInfo.getUrl());
                if(file.exists()){
                    urlPresent = ImageLoaderUtils.getDecodeUrl(attachInfo.getUrl());
                }
            }
            // getChildCount includes the add button. With a limit of 5, a sixth photo finds 6
            // children and is rejected.
            if(getChildCount() > mMaxItemCount || TextUtils.isEmpty(urlPresent)){
                return;
            }

            //只有 真实的图片 才能添加到这里来！！！
            mAddPictureImageView.setVisibility(getChildCount() == mMaxItemCount ? GONE : VISIBLE);  //如果当前照片数量已等于可显示的最大数量，则隐藏添加按钮

            //需要把新的View插入到Add按钮的前面！！！！
            int index = getChildCount() < 0 ? 0 : getChildCount() - 1;


            PhotoItemViewHolder photoItemViewHolder = new PhotoItemViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            photoItemViewHolder.root = layoutInflater.inflate(R.layout.item_photo, null);
            photoItemViewHolder.image = (ImageView) photoItemViewHolder.root.findViewById(R.id.iv_photo);
            photoItemViewHolder.delete = (ImageView) photoItemViewHolder.root.findViewById(R.id.iv_delete);
            photoItemViewHolder.index = index;
            // Keeps the caller's original URL, not the decoded one, so getImagePathList returns
            // what was passed in.
            photoItemViewHolder.url = attachInfo.getUrl();
            photoItemViewHolder.attachmentId = attachInfo.getId();
            photoItemViewHolder.delete.setTag(photoItemViewHolder);
            //点击小图标删除图片
            photoItemViewHolder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = PhotoPickerView.this.getContext();
                    // With an IDialogFragment host, deletion waits for confirmation. The target is
                    // stored in static fields, so only one delete can be pending and a newer one
                    // overwrites it. Other hosts remove the photo at once.
                    if(context instanceof IDialogFragment){
                        IDialogFragment iDialogFragment = (IDialogFragment) PhotoPickerView.this.getContext();
                        viewGroup = PhotoPickerView.this;
                        view = ((PhotoItemViewHolder) v.getTag()).root;
                        addPictureImageView = mAddPictureImageView;
                        iDialogFragment.showDialogFragment(DIALOG_TAG_PIC_DELETE,
                                ConfirmDialogFragment.newInstance(getResources().getString(R.string.slp_picture_confirm_delete),
                                        new CustomConfirmListener()));
                    }else{
                        PhotoPickerView.this.removeView(((PhotoItemViewHolder) v.getTag()).root);
                        // Removing any photo leaves room below the limit, so the add button is
                        // shown again.
                        mAddPictureImageView.setVisibility(VISIBLE);
                    }
                }
            });


            // Uses mItemSize as it is now. If called directly before sizing, that is 0.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mItemSize, mItemSize);

            if (getChildCount() <= mMaxItemCount) {
                photoItemViewHolder.root.setPadding(0, 0, mMarginPerPhoto, 0);
            }

            photoItemViewHolder.image.setLayoutParams(lp);
            photoItemViewHolder.root.setTag(photoItemViewHolder);

            photoItemViewHolder.root.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    ArrayList<String> data = new ArrayList<String>();
                    // Builds the URL list from the current children, so deleted photos are not
                    // included.
                    for (AttachInfo info : getImagePathList()) {
                        data.add(info.getUrl());
                    }

                    //按当前位置打开，删除过图片后创建时记录的位置已失效
                    IntentHelp.toPictureBrowse(getContext(), data, indexOfChild(v));
                }
            });

            addView(photoItemViewHolder.root, index);


            ImageLoader.getInstance().displayImage(urlPresent, photoItemViewHolder.image, ImageLoaderUtils.OPTION_PHOTO_PICKER, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                    Log.d(TAG, "--图片加载失败，延迟4秒后再次加载：" + s);

                    // Retries once with the delayed option and no listener, so a second failure is
                    // not retried.
                    ImageLoader.getInstance().displayImage(s, (ImageView) view, ImageLoaderUtils.OPTION_PHOTO_PICKER_DELAY);

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }

                public void onLoadingProgress(long l, long l1) {

                }
            });
        }
    }


    /**
     * @param clearAll      是否清除所有图片，重新加入指定的正确的图片
     */
    public void addImages(List<AttachInfo> localImageUrls, boolean clearAll) {

        //必须先 清除所有图片！！！
        if(clearAll){
            // Clearing happens even if the new list is empty or null, or is only cached.
            clearAllImages();
        }

        if (localImageUrls != null && localImageUrls.size() > 0) {

            if (mItemSize > 0) {  //如果此View的大小已确定，则直接添加图片

                for (int i = 0; i < localImageUrls.size(); i++) {
                    addImage(localImageUrls.get(i));
                }

            } else {
                // Stores the caller's list itself and replaces any earlier cache.
                mImagesUrlCache = localImageUrls;     //如果此View的大小尚未确定，则缓存后面再加入缓存的图片
            }


        }


    }

    /**
     * Removes all children before the last one, which is the add button. It does not make the
     * button visible again; reset does that.
     */
    private void clearAllImages(){

        //移除目前所有图片，但 排除添加按钮 mAddPictureImageView
        int realImageCount = getChildCount() - 1;
        if (realImageCount > 0) {
            removeViews(0, realImageCount);
        }
    }

    public void reset(){

        clearAllImages();
        mAddPictureImageView.setVisibility(VISIBLE);
    }

    /**
     * Returns null, not an empty list, when there are no photos. Each entry is a new AttachInfo
     * carrying the holder's id and URL, and children without a tag are skipped.
     */
    public ArrayList<AttachInfo> getImagePathList() {

        //必须排除添加按钮 mAddPictureImageView
        int realImageCount = getChildCount() - 1;

        ArrayList<AttachInfo> localImageUrls = null;    //没有图片时返回null

        if (realImageCount > 0) {

            localImageUrls = new ArrayList<>();

            for (int i = 0; i < realImageCount; i++) {
                View v = getChildAt(i);

                if (v != null && v.getTag() != null) {
                    PhotoItemViewHolder photoItemViewHolder = (PhotoItemViewHolder) v.getTag();

                    AttachInfo attachInfo = new AttachInfo();
                    attachInfo.setId(photoItemViewHolder.attachmentId);
                    attachInfo.setUrl(photoItemViewHolder.url);

                    localImageUrls.add(attachInfo);
                }

            }

        }

        return localImageUrls;
    }

    /**
     * Handles the popup's buttons and dismisses the popup first on every known id. Both photo
     * actions cast the context to Activity.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (R.id.btn_take_photo == id) {                                //<-拍照
            getPhotoPickerPopupWindow().dismiss();

            mPhotoPickerUtils.takePhoto((Activity) getContext());

        } else if (R.id.btn_select_photo == id) {                       //<-选取照片！

            getPhotoPickerPopupWindow().dismiss();

            // Subtracts the photos already shown, excluding the add button. For example, a limit
            // of 5 with 4 children (3 photos) leaves 2 to pick.
            int surplusCount = mMaxItemCount - (getChildCount() - 1);       //计算剩余可选照片数
            if (surplusCount > 0) {
                mPhotoPickerUtils.selectPhoto((Activity) getContext(), surplusCount, null);

            } else {
                Toast.makeText(getContext(), R.string.slp_photo_count_full, Toast.LENGTH_SHORT).show();
            }

        } else if (R.id.btn_cancel == id || R.id.ll_content == id) {
            getPhotoPickerPopupWindow().dismiss();
        }

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        //无论同意何种权限，直接弹出
        showPhotoPickerPopupWindow();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        //无论拒绝何种权限，不做任何操作
    }

    @Override
    public void onPermissionRequestCancel(int requestCode) {
        //无论取消何种权限，不做任何操作
    }

    /**
     * Holder stored as the tag of both the photo root and its delete icon. It links either view
     * back to the root, URL and attachment id.
     */
    class PhotoItemViewHolder {
        public View root;
        public ImageView image;
        public ImageView delete;
        public int index;
        public String url;
        public String attachmentId;
    }
    /**
     * Static, so one pending delete target is shared by every PhotoPickerView. It is set by a
     * delete click and cleared by clearTargets.
     */
    private static ViewGroup viewGroup;
    private static View view;
    private static ImageView addPictureImageView;

    /**
     * A pending delete of this view is dropped when the view leaves its window (its screen is
     * closed or recreated), so the static fields keep no closed screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears only when the pending delete belongs to this instance, leaving another view's
        // pending delete intact.
        if (viewGroup == this) {
            CustomConfirmListener.clearTargets();
        }
    }

    /**
     * Static, so it holds no view itself and reads its target from the static fields.
     */
    private static class CustomConfirmListener implements ConfirmDialog.IConfirmListener{

        @Override
        public void onOk(int requestCode) {
            // No target once its view left the window: the dialog then only closes itself.
            if (viewGroup == null) {
                return;
            }

            // Removes the stored photo root, shows the add button and closes the dialog through
            // the host.
            viewGroup.removeView(view);
            addPictureImageView.setVisibility(VISIBLE);
            ((IDialogFragment)viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        @Override
        public void onCancel(int requestCode) {
            if (viewGroup == null) {
                return;
            }

            ((IDialogFragment)viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        /**
         * Resets all three targets, so a later answer from the same dialog does nothing.
         */
        private static void clearTargets() {
            view = null;
            viewGroup = null;
            addPictureImageView = null;
        }
    }
}
