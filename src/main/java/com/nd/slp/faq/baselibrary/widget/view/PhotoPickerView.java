/*
 * Lays out a row of photo thumbnails followed by an add button, and lets the user take or pick
 * photos, preview them and delete them. The add button is created first and every photo is
 * inserted just before it, so the photo count is taken as child count minus one. Thumbnail size is
 * known only after the first size change, and images added before then are held and added in
 * onSizeChanged. The add button opens PhotoPickerPopupWindow, after a permission check for a
 * BaseBindingActivity host, and the popup's clicks return to onClick here. Deletion asks for
 * confirmation through the host's IDialogFragment and passes the target through static fields.
 */
package com.nd.slp.faq.baselibrary.widget.view;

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
import com.nd.sdp.slp.common.intf.ICheckPermission;
import com.nd.sdp.slp.common.intf.ICheckPermissionListener;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.slp.faq.baselibrary.utils.BaseIntentHelp;
import com.nd.slp.faq.baselibrary.utils.ImageLoaderUtils;
import com.nd.slp.faq.baselibrary.utils.PhotoPickerUtils;
import com.nd.slp.faq.util.SoftInputUtil;
import com.nd.slp.faq.baselibrary.widget.IDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerView extends LinearLayout implements View.OnClickListener, ICheckPermissionListener {

    /**
     * Request code handed to the host's permission check; onPermissionGranted ignores the code it
     * gets back.
     */
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    private static final String TAG = "PhotoPickerView";
    private static final String DIALOG_TAG_PIC_DELETE = "pic_delete";

    /**
     * Thumbnail edge in pixels; it stays 0 until onSizeChanged computes it, and addImages defers
     * while it is 0.
     */
    private int mItemSize = 0;
    private int mMaxItemCount = 5;
    /**
     * Gap in pixels, used both in the size formula and as each thumbnail's right padding.
     */
    private int mMarginPerPhoto = 20;

    private ImageView mAddPictureImageView;
    private PhotoPickerUtils mPhotoPickerUtils;

    /**
     * Images passed to addImages before the size was known; only the last such list is kept.
     */
    private List<AttachmentBean> mImagesUrlCache;

    private PhotoPickerPopupWindow mPhotoPickerPopupWindow;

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
     * Requires the context to implement ICheckPermission; the host calls back onPermissionGranted,
     * which opens the popup, while denial or cancel leave it closed.
     */
    private void getPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ICheckPermission checkPermission = (ICheckPermission) getContext();
        checkPermission.setCheckPermissionListener(this);
        checkPermission.checkEssentialPermission(permissions, REQUEST_ESSENTIAL_PERMISSION);
    }

    /**
     * The add button is the first child created, so it stays last as photos are inserted ahead of
     * it.
     */
    private void init() {
        mAddPictureImageView = new ImageView(getContext());
        mAddPictureImageView.setImageResource(R.drawable.slp_ic_take_photo);
        mAddPictureImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context instanceof Activity) {
                    SoftInputUtil.hideSoftInput((Activity) context);
                }
                // Only a BaseBindingActivity host goes through the permission check; any other
                // context opens the popup directly.
                if (context instanceof BaseBindingActivity) {
                    getPermissions();
                } else {
                    showPhotoPickerPopupWindow();
                }
            }
        });
        addView(mAddPictureImageView);
        mPhotoPickerUtils = new PhotoPickerUtils();
    }

    private void showPhotoPickerPopupWindow() {
        getPhotoPickerPopupWindow().showAtLocation(mAddPictureImageView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizing runs once: after mItemSize is set, later size changes do not resize thumbnails.
        // Example: width 1000, five items and a 20 margin give (1000 - 4 * 20) / 5 = 184 pixels.
        super.onSizeChanged(w, h, oldw, oldh);
        //这里适配大小
        if (mItemSize <= 0 && w > 0) {
            //计算组件中每个图片的大小
            mItemSize = (w - (mMaxItemCount - 1) * mMarginPerPhoto) / mMaxItemCount;
            Log.d(TAG, "--onMeasure()：确定组件中每个图片的大小 = " + mItemSize + "，并对目前容器中所有的子视图作一次调整！");
            // Resizes the children already present, including the add button.
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                childView.getLayoutParams().width = mItemSize;
                childView.getLayoutParams().height = mItemSize;
            }

            //如果之前容器里面有数据，则需要在这里重新展现出来，重新进行数据绑定
            if (mImagesUrlCache != null && mImagesUrlCache.size() > 0) {
                // Replays the deferred list now that mItemSize is positive, so addImages adds each
                // image instead of caching it again; false keeps any photos already shown.
                addImages(mImagesUrlCache, false);
                // This is the list object the caller passed to addImages, so it is dropped here,
                // not emptied.
                mImagesUrlCache = null;
            }
        }
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
    }

    /**
     * Created lazily with this view as the click listener and then reused, so every dismiss in
     * onClick closes the same window.
     */
    public PhotoPickerPopupWindow getPhotoPickerPopupWindow() {
        if (null == mPhotoPickerPopupWindow) {
            mPhotoPickerPopupWindow = new PhotoPickerPopupWindow(getContext(),this);
        }
        return mPhotoPickerPopupWindow;
    }

    public void addCurrentImageFromCamera() {
        // Reads the path PhotoPickerUtils remembers for the last camera shot; an empty path adds
        // nothing.
        String currentImageUrl = mPhotoPickerUtils.getCurrentTakePhotoUrl();
        Log.d(TAG, "--currentImageUrl = " + currentImageUrl);
        if (!TextUtils.isEmpty(currentImageUrl)) {
            AttachmentBean attachInfo = new AttachmentBean();
            attachInfo.setUrl(currentImageUrl);
            addImage(attachInfo);
        }
    }

    /**
     * attachInfo must not be null. URLs starting with "http" are shown as given; any other value
     * is treated as a local path and shown through ImageLoaderUtils.getDecodeUrl only if the file
     * exists. If neither gives a URL, or the row already holds mMaxItemCount photos, nothing is
     * added.
     */
    public void addImage(AttachmentBean attachInfo) {
        String finalUrl = "";
        if (!TextUtils.isEmpty(attachInfo.getUrl())) {
            Log.d(TAG, "--addImage = " + attachInfo.getUrl());
            if (attachInfo.getUrl().startsWith("http")) {
                finalUrl = attachInfo.getUrl();
            } else {
                File imageFile = new File(attachInfo.getUrl());
                if (imageFile.exists()) {
                    finalUrl = ImageLoaderUtils.getDecodeUrl(attachInfo.getUrl());
                }
            }

            // getChildCount() counts the add button, so this passes while there are fewer photos
            // than the maximum. Example with a maximum of 5: four photos plus the button make 5
            // children, so the button is hidden and the fifth photo is added; five photos make 6
            // and the add is refused.
            if (getChildCount() <= mMaxItemCount && !TextUtils.isEmpty(finalUrl)) {
                mAddPictureImageView.setVisibility(getChildCount() == mMaxItemCount ? View.GONE :
                        View.VISIBLE);

                // Inserts just before the add button: with two photos there are three children, so
                // the new row goes at index 2 and pushes the button to 3.
                int i = 0;
                if (getChildCount() >= 0) {
                    i = getChildCount() - 1;
                }

                PhotoItemViewHolder viewHolder = new PhotoItemViewHolder();
                viewHolder.root = LayoutInflater.from(getContext()).inflate(R.layout.item_photo,
                        null);
                viewHolder.image = (ImageView) viewHolder.root.findViewById(R.id.iv_photo);
                viewHolder.delete = (ImageView) viewHolder.root.findViewById(R.id.iv_delete);
                viewHolder.index = i;
                // The holder keeps the caller's url and id, not finalUrl, so getImagePathList
                // returns the values that were passed in.
                viewHolder.url = attachInfo.getUrl();
                viewHolder.attachmentId = attachInfo.getId();
                viewHolder.delete.setTag(viewHolder);
                viewHolder.delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Context context = getContext();
                        // With a dialog host the row is removed only after confirmation. The
                        // static fields name the target because the listener placed in the
                        // fragment arguments has no fields of its own, and a second delete before
                        // the answer replaces the target.
                        if (context instanceof IDialogFragment) {
                            IDialogFragment iDialogFragment = (IDialogFragment) getContext();
                            viewGroup = PhotoPickerView.this;
                            view = ((PhotoItemViewHolder) v.getTag()).root;
                            addPictureImageView = mAddPictureImageView;
                            iDialogFragment.showDialogFragment(DIALOG_TAG_PIC_DELETE,
                                    ConfirmDialogFragment.newInstance(getResources().getString(R
                                                    .string.slp_picture_confirm_delete),
                                            new CustomConfirmListener()));
                        } else {
                            // Without a dialog host the row goes at once, and the add button is
                            // shown again because a slot is now free.
                            removeView(((PhotoItemViewHolder) v.getTag()).root);
                            mAddPictureImageView.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Square thumbnail of mItemSize on the image view; the right padding on the row
                // spaces it from the next child.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mItemSize, mItemSize);
                if (getChildCount() <= mMaxItemCount) {
                    viewHolder.root.setPadding(0, 0, mMarginPerPhoto, 0);
                }
                viewHolder.image.setLayoutParams(lp);

                viewHolder.root.setTag(viewHolder);
                viewHolder.root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //开始进行图片的预览操作
                        PhotoItemViewHolder vh = (PhotoItemViewHolder) v.getTag();
                        ArrayList<String> imagePathList = new ArrayList<>();
                        for (AttachmentBean attachInfo : getImagePathList()) {
                            imagePathList.add(attachInfo.getUrl());
                        }
                        // 删除图片后子view的位置会变化，所以按当前位置取index
                        BaseIntentHelp.toPictureBrowse(getContext(), imagePathList, indexOfChild(vh.root));
                    }
                });
                this.addView(viewHolder.root, i);
                ImageLoader.getInstance().displayImage(finalUrl, viewHolder.image,
                        ImageLoaderUtils.OPTION_PHOTO_PICKER, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason
                                    failReason) {
                                Log.d(TAG, "--图片加载失败，延迟4秒后再次加载：" + imageUri);
                                // Retries once with the delayed option set and no listener, so a
                                // failed retry is not retried again.
                                ImageLoader.getInstance().displayImage(imageUri, (ImageView) view,
                                        ImageLoaderUtils.OPTION_PHOTO_PICKER_DELAY);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }

                            public void onLoadingProgress(long current, long total) {

                            }
                        });
            }
        }
    }

    /**
     * Static, so they are shared by every PhotoPickerView: they hold the single pending deletion's
     * container, row and add button until the dialog answers or that container leaves its window.
     */
    private static ViewGroup viewGroup;
    private static View view;
    private static ImageView addPictureImageView;

    /**
     * A pending deletion of this view is dropped when the view leaves its window (its screen is
     * closed or recreated), so the static fields keep no closed screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewGroup == this) {
            CustomConfirmListener.clearTargets();
        }
    }

    /**
     * Stateless listener that acts on the static targets and clears them after acting, so a later
     * answer finds nothing to do.
     */
    private static class CustomConfirmListener implements ConfirmDialog.IConfirmListener {
        @Override
        public void onOk(int requestCode) {
            // No target once its view left the window: the dialog then only closes itself.
            if (viewGroup == null) {
                return;
            }
            viewGroup.removeView(view);
            // A photo slot is free again, so the add button, hidden while the row was full, comes
            // back.
            addPictureImageView.setVisibility(VISIBLE);
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment
                    (DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        @Override
        public void onCancel(int requestCode) {
            if (viewGroup == null) {
                return;
            }
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment
                    (DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        private static void clearTargets() {
            view = null;
            viewGroup = null;
            addPictureImageView = null;
        }
    }

    /**
     * clearAll clears the shown photos at once, even when the new images are deferred. A null or
     * empty list adds nothing. While mItemSize is still 0 the list object itself is kept,
     * replacing any earlier deferred list, and is added in onSizeChanged.
     */
    public void addImages(List<AttachmentBean> localImageUrls, boolean clearAll) {
        if (clearAll) {
            clearAllImages();
        }

        if (localImageUrls != null && localImageUrls.size() > 0) {
            if (mItemSize > 0) {
                for (int i = 0; i < localImageUrls.size(); i++) {
                    addImage(localImageUrls.get(i));
                }
            } else {
                //如果view的大小还未初始化(这是由于OnSizeChanged()方法还未初始化图片大小值)，则先记录下来，在OnSizeChanged()方法中再重新加入视图～
                mImagesUrlCache = localImageUrls;
            }
        }
    }

    /**
     * Removes the first childCount - 1 children, which are all photos, and leaves the add button;
     * its visibility is left unchanged, and reset() restores it.
     */
    private void clearAllImages() {
        // 如果只有一个view，则说明已经没有图片控件了
        int realImageCount = getChildCount() - 1;//减1是因为存在个+号图片的view
        if (realImageCount > 0) {
            removeViews(0, realImageCount);
        }
    }

    public void reset() {
        clearAllImages();
        mAddPictureImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null, not an empty list, when no photo is shown. Each entry is a new AttachmentBean
     * holding the id and url stored at add time, in display order, and children without a tag are
     * skipped.
     */
    public ArrayList<AttachmentBean> getImagePathList() {
        ArrayList<AttachmentBean> list = null;
        // if == 1，则说明已经没有图片控件了>0说明含又图片
        int realImageCount = getChildCount() - 1;
        if (realImageCount > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < realImageCount; i++) {
                View view = getChildAt(i);
                if (view != null && view.getTag() != null) {
                    PhotoItemViewHolder vh = (PhotoItemViewHolder) view.getTag();
                    AttachmentBean attachInfo = new AttachmentBean();
                    attachInfo.setId(vh.attachmentId);
                    attachInfo.setUrl(vh.url);
                    list.add(attachInfo);
                }
            }
        }
        return list;
    }

    /**
     * Stored as the tag of both the row and its delete icon, so click handlers and
     * getImagePathList find the row's data from the clicked view.
     */
    class PhotoItemViewHolder {
        public int index;// 添加时子view在界面上的index
        public String url;// 当前图片的uri
        public String attachmentId;// 当前附件Id
        public View root;// 当前图片的总父控件
        public ImageView image;// 当前的图片
        public ImageView delete;// 当前的删除图标
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_take_photo == id) {
            getPhotoPickerPopupWindow().dismiss();
            // Requires an Activity context; the shot's path is read back later by
            // addCurrentImageFromCamera.
            mPhotoPickerUtils.takePhoto((Activity) getContext());
        } else if (R.id.btn_select_photo == id) {
            getPhotoPickerPopupWindow().dismiss();
            // Remaining slots are the maximum minus the photos shown; for example, a maximum of 5
            // with three photos (four children) leaves 2 for the picker.
            int surplusCount = mMaxItemCount - (getChildCount() - 1);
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
        showPhotoPickerPopupWindow();
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onPermissionRequestCancel(int requestCode) {

    }

}
