/*
 * Shows a row of picked image thumbnails followed by an add button, which stays the last child
 * because every image is inserted just before it. Tapping the button hides the keyboard and may
 * first ask for camera and storage permissions. It then opens a popup whose buttons come back to
 * onClick to take a photo or pick from the gallery. Images arrive through addImage, addImages or
 * addCurrentImageFromCamera; a batch sent before the first layout is held in mImagesUrlCache and
 * replayed by onSizeChanged, which fixes each item's square size. Deletion removes an item at
 * once, or, when the context can show dialogs, parks it in static fields for a confirm listener.
 */
package com.nd.android.slp.teacher.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nd.android.slp.teacher.activity.base.BaseFragmentActivity;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.intf.ICheckPermission;
import com.nd.android.slp.teacher.intf.ICheckPermissionListener;
import com.nd.android.slp.teacher.utils.ImageLoaderUtils;
import com.nd.android.slp.teacher.utils.PhotoPickerUtils;
import com.nd.android.slp.teacher.utils.SoftInputUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示待选择的图片集合组件。
 *
 */
public class PhotoPickerView extends LinearLayout implements View.OnClickListener, ICheckPermissionListener {

    /**
     * Used both to show and to dismiss the delete confirmation, so both calls must pass this same
     * tag.
     */
    private static final String DIALOG_TAG_PIC_DELETE = "pic_delete";

    /**
     * 开始本应用所必须要的几个权限的请求码。
     */
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    private static final String TAG = "PhotoPickerView";

    /**
     * 图片添加的按钮。
     */
    private ImageView mAddPictureImageView;

    /**
     * Side length in pixels of each square item; 0 means not yet measured, which makes addImages
     * cache its input until onSizeChanged computes the size.
     */
    private int mItemSize = 0;

    /**
     * Most images allowed; it also divides the width in onSizeChanged, so changing it after the
     * first sizing leaves mItemSize as it was.
     */
    private int mMaxItemCount = 5;

    /**
     * Pixel gap between items, used only in the size formula; each item root also gets a fixed 20
     * px right padding in addImage.
     */
    private int mMarginPerPhoto = 20;

    /**
     * 调用照相机及选择图片的工具类对象。
     */
    private PhotoPickerUtils mPhotoPickerUtils;

    /**
     * Batch handed to addImages before the view had a width; kept by reference and set back to
     * null once onSizeChanged has added it.
     */
    private List<AttachInfo> mImagesUrlCache;

    /**
     * 拍照或选择照片的{@link android.widget.PopupWindow}对象。
     */
    private PhotoPickerPopupWindow mPhotoPickerPopupWindow;

    /**
     * Each constructor clears the pending batch and runs init, which makes the add button the only
     * child.
     */
    public PhotoPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mImagesUrlCache = null;
        init();
    }

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImagesUrlCache = null;
        init();
    }

    public PhotoPickerView(Context context) {
        super(context);
        mImagesUrlCache = null;
        init();
    }

    /**
     * 检查权限，获得授权后显示拍照或选择图片的悬浮框
     */
    private void getPermissions() {
        // Granting these leads through onPermissionGranted to the picker popup; the denied and
        // cancel callbacks do nothing, so the popup then stays hidden.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The context must implement ICheckPermission or this cast throws; registering this view
        // as listener before the check routes the result back here.
        ICheckPermission checkPermission = (ICheckPermission) getContext();
        checkPermission.setCheckPermissionListener(this);
        checkPermission.checkEssentialPermission(permissions, REQUEST_ESSENTIAL_PERMISSION);
    }

    private void init() {
        // Since images are later inserted before this button, it stays the last child;
        // clearAllImages, getImagePathList and onClick count images as child count minus one on
        // that basis.
        mAddPictureImageView = new ImageView(getContext());
        mAddPictureImageView.setImageResource(R.drawable.slp_ic_take_photo);
        mAddPictureImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                // The keyboard is hidden only when the context is an Activity; other contexts skip
                // that step.
                if(context instanceof Activity){
                    SoftInputUtil.hideSoftInput((Activity) context);
                }
                //  BaseFragmentActivity 支持权限检查，先请求权限
                if (getContext() instanceof BaseFragmentActivity) {
                    getPermissions();
                } else {
                    showPhotoPickerPopupWindow();
                }

            }
        });
        addView(mAddPictureImageView);

        mPhotoPickerUtils = new PhotoPickerUtils();
    }

    /**
     * 显示图片选择和拍照的悬浮框
     */
    private void showPhotoPickerPopupWindow() {
        // The add button only supplies the window; the popup sits at the bottom centre with no
        // offset.
        getPhotoPickerPopupWindow().showAtLocation(mAddPictureImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs once: only while no size is known and the width is positive, so later resizes keep
        // the first item size.
        if (mItemSize <= 0 && w > 0) {
            //  在这里代表所有图片各边的长度
            mItemSize = (w - (mMaxItemCount - 1) * mMarginPerPhoto) / mMaxItemCount;
            Log.d(TAG, "--onMeasure()：确定组件中每个图片的大小 = " + mItemSize + "，并对目前容器中所有的子视图作一次调整！");

            // Children added before sizing have no item size yet, so each one, the add button
            // included, is resized here.
            for (int i = 0; i < getChildCount(); i ++) {
                View childView = getChildAt(i);
                childView.getLayoutParams().width = mItemSize;
                childView.getLayoutParams().height = mItemSize;
            }

            //  显示缓存的图片集合
            if (mImagesUrlCache != null && mImagesUrlCache.size() > 0) {
                // Replayed with clearAll false so anything already added stays; nulling the cache
                // afterwards keeps it from being added twice.
                addImages(mImagesUrlCache, false);
                mImagesUrlCache = null;
            }
        }
    }

    public void setMaxItemCount(int maxItemCount) {
        this.mMaxItemCount = maxItemCount;
    }

    public PhotoPickerPopupWindow getPhotoPickerPopupWindow() {
        // Created once and reused; this view is passed as click listener, so the popup buttons
        // land in onClick.
        if (mPhotoPickerPopupWindow == null) {
            mPhotoPickerPopupWindow = new PhotoPickerPopupWindow(getContext(), this);
        }
        return mPhotoPickerPopupWindow;
    }

    /**
     * 向容器中添加通过拍照保存的图片。
     */
    public void addCurrentImageFromCamera() {
        // Path of the photo last started through takePhoto; an empty or null path adds nothing.
        String currentImageUrl = mPhotoPickerUtils.getCurrentTakePhotoUrl();
        Log.d(TAG, "--currentImageUrl = " + currentImageUrl);
        if (!TextUtils.isEmpty(currentImageUrl)) {
            AttachInfo attachInfo = new AttachInfo();
            attachInfo.setUrl(currentImageUrl);
            addImage(attachInfo);
        }
    }

    /**
     * 向视图容器中添加一幅图片。
     *
     */
    public void addImage(final AttachInfo attachInfo) {
        // Stays empty unless the URL is remote or the local file exists, and an empty url skips
        // the whole insert without any message.
        String url = "";
        //  检测是否为一个有效的图片路径， 只有有效路径下的图片才会显示
        if (!TextUtils.isEmpty(attachInfo.getUrl())) {
            Log.d(TAG, "--addImage = " + attachInfo.getUrl());

            // Any string starting with "http", https included, is loaded as is; anything else is
            // treated as a file path and converted by ImageLoaderUtils.getDecodeUrl.
            if (attachInfo.getUrl().startsWith("http")) {
                //  网络图片
                url = attachInfo.getUrl();
            } else {
                //   本地图片, 如果本地图不存在就不显示出来。
                File imageFile = new File(attachInfo.getUrl());
                if (imageFile.exists()) {
                    url = ImageLoaderUtils.getDecodeUrl(attachInfo.getUrl());
                }
            }

            // The child count includes the add button, so with a limit of 5 an image is accepted
            // while at most 4 are shown, and a sixth image is refused.
            if (getChildCount() <= mMaxItemCount && !TextUtils.isEmpty(url)) {
                // Checked before insertion: with 4 images plus the button the count equals 5, so
                // the image about to go in fills the last slot and the button is hidden.
                mAddPictureImageView.setVisibility(getChildCount() == mMaxItemCount ? GONE : VISIBLE);
                //  考虑支持回复中的图片可以预览和删除。indexOfView 就代表本地图片的顺序。
                int indexOfView = getChildCount() < 0 ? 0 : getChildCount() -1;
                final PhotoItemViewHolder viewHolder = new PhotoItemViewHolder();

                //  定义图片的删除按钮
                viewHolder.root = LayoutInflater.from(getContext()).inflate(R.layout.item_photo, null);
                viewHolder.image = (ImageView) viewHolder.root.findViewById(R.id.iv_photo);
                viewHolder.delete = (ImageView) viewHolder.root.findViewById(R.id.iv_delete);
                viewHolder.index = indexOfView;
                viewHolder.url = attachInfo.getUrl();
                viewHolder.attachmentId = attachInfo.getId();
                // The holder is stored on the delete button so the fallback branch can reach the
                // item root from the clicked view.
                viewHolder.delete.setTag(viewHolder);

                viewHolder.delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Context context = getContext();
                        if (context instanceof IDialogFragment) { //  增加确定弹框
                            IDialogFragment iDialogFragment = (IDialogFragment) getContext();

                            //  待删除的视图通过静态字段交给确认监听器处理
                            viewGroup = PhotoPickerView.this;
                            view = viewHolder.root;
                            addPictureImageView = PhotoPickerView.this.mAddPictureImageView;

                            // The confirm listener is a static class that reads only those fields,
                            // so it holds no reference to this view.
                            iDialogFragment.showDialogFragment(DIALOG_TAG_PIC_DELETE,
                                    ConfirmDialogFragment.newInstance(getResources().getString(R.string.slp_picture_confirm_delete), new CustomConfirmListener()));
                        } else { //  兼容之前的
                            // Without dialog support the item is removed at once, and the add
                            // button shows again since a slot is now free.
                            removeView(((PhotoItemViewHolder) v.getTag()).root);
                            mAddPictureImageView.setVisibility(VISIBLE);
                        }
                    }
                });//  end of viewHolder.delete.setOnClickListener(new OnClickListener() {

                // Square params of mItemSize, which is still 0 before the first sizing; addImages
                // avoids this by caching until then.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mItemSize, mItemSize);

                if (getChildCount() <= mMaxItemCount) {
                    // The enclosing check already holds here, so every item gets the 20 px right
                    // padding.
                    viewHolder.root.setPadding(0, 0, 20, 0);
                }
                viewHolder.image.setLayoutParams(lp);
                // The root's tag feeds both this preview click and getImagePathList.
                viewHolder.root.setTag(viewHolder);
                viewHolder.root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoItemViewHolder vh = (PhotoItemViewHolder) v.getTag();
                        ArrayList<String> imagePathList = new ArrayList<String>();
                        // The list holds every image currently shown, so its order matches the
                        // child order, and the view's current child index picks its image.
                        for (AttachInfo attachInfo : getImagePathList()) {
                            imagePathList.add(attachInfo.getUrl());
                        }
                        // The current child index is used instead of the holder's index, which is
                        // set only at insertion and so no longer matches after an earlier item is
                        // removed.
                        IntentHelp.toPictureBrowse(getContext(), imagePathList, indexOfChild(vh.root));
                    }
                });

                //  将图片插入到添加按钮之前
                addView(viewHolder.root, indexOfView);
                //   异步加载图片
                ImageLoader.getInstance().displayImage(url, viewHolder.image, ImageLoaderUtils.OPTION_PHOTO_PICKER, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        //  下载失败，暂定4秒钟之后再次加载一次
                        Log.d(TAG, "--图片加载失败，延迟4秒后再次加载：" + s);
                        // The retry uses the delayed option set and no listener, so a second
                        // failure is not retried again.
                        ImageLoader.getInstance().displayImage(s, (ImageView) view, ImageLoaderUtils.OPTION_PHOTO_PICKER_DELAY);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }

                    @Override
                    public void onLoadingProgress(long count, long total) {
                    }
                });
            } //  end of if (getChildCount() <= mMaxItemCount && !TextUtils.isEmpty(url)) {
        }
    }//  end of public void addImage(AttachInfo attachInfo) {

    /**
     * 向视图容器中批量添加图片。
     * @param localImageUrls 待添加的图片在本地硬盘上的路径集合
     * @param clearAll 是否清空原来添加的图片集合
     */
    public void addImages(List<AttachInfo> localImageUrls, boolean clearAll) {
        // Clearing happens even when the new list is null or empty, so addImages(null, true) just
        // removes every image.
        if (clearAll) {
            clearAllImages();
        }
        if (localImageUrls != null && localImageUrls.size() > 0) {
            //  PhotoPickerView还未测量和布局， 缓存此次数据
            if (mItemSize <= 0) {
                // Only the latest batch is kept; a second call before sizing replaces the first.
                mImagesUrlCache = localImageUrls;
                return;
            }
            for (int i = 0; i < localImageUrls.size(); i ++) {
                addImage(localImageUrls.get(i));
            }
        }
    }

    /**
     * 删除所有已添加到容器中的图片。
     */
    private void clearAllImages() {
        // Removes children from index 0 up to, but not including, the last one, which is the add
        // button; its visibility is left alone, and reset restores it.
        int realImageCount = getChildCount() -1;//extract one add photo view
        if (realImageCount > 0) {
            removeViews(0, realImageCount);
        }
    }

    /**
     * 重置视图容器状态。
     */
    public void reset() {
        clearAllImages();
        mAddPictureImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取视图容器中所有图片及对应的url。
     * @return 视图容器中添加的图片在本地硬盘上路径的集合对象
     */
    public ArrayList<AttachInfo> getImagePathList() {
        // Returns null rather than an empty list when no image is shown, so callers must check for
        // null.
        int realImageCount = getChildCount() -1;//extract one add photo view
        ArrayList<AttachInfo> list = null;
        if (realImageCount > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < realImageCount; i ++) {
                View view = getChildAt(i);
                // Image roots carry a PhotoItemViewHolder tag; a child without a tag is skipped.
                if (view != null && view.getTag() != null) {
                    PhotoItemViewHolder vh = (PhotoItemViewHolder) view.getTag();
                    AttachInfo attachInfo = new AttachInfo();
                    attachInfo.setId(vh.attachmentId);
                    attachInfo.setUrl(vh.url);
                    list.add(attachInfo);
                }
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_take_photo == id) {//  直接启动相机
            getPhotoPickerPopupWindow().dismiss();
            // The context is cast to Activity to launch the camera, and the path it saves is what
            // addCurrentImageFromCamera later reads.
            mPhotoPickerUtils.takePhoto((Activity) getContext());
        } else if (R.id.btn_select_photo == id) {//  启动系统自带图片选择界面
            getPhotoPickerPopupWindow().dismiss();
            // Example: limit 5 with 2 images (3 children) gives 5 - (3 - 1) = 3 more that the
            // gallery may return; at 0 only a toast appears.
            int surplusCount = mMaxItemCount - (getChildCount() -1);
            if (surplusCount > 0) {
                mPhotoPickerUtils.selectPhoto((Activity) getContext(), surplusCount, null);
            } else {
                Toast.makeText(getContext(), R.string.slp_photo_count_full, Toast.LENGTH_SHORT).show();
            }
        } else if (R.id.btn_cancel == id || R.id.ll_content == id) {
            // Cancel and the content view both just close the popup.
            getPhotoPickerPopupWindow().dismiss();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only this callback opens the popup; the request code is not checked.
        showPhotoPickerPopupWindow();
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onPermissionRequestCancel(int requestCode) {

    }

    /**
     * Shared by all instances: set when a delete is requested, read by CustomConfirmListener,
     * cleared when the owning view detaches.
     */
    private static ImageView addPictureImageView;

    private static ViewGroup viewGroup;

    private static View view;

    /**
     * A pending delete of this view is dropped when the view leaves its window (its screen is
     * closed or recreated), so the static fields keep no closed screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared only when this instance owns the pending delete, so another picker detaching
        // leaves it in place.
        if (viewGroup == this) {
            view = null;
            viewGroup = null;
            addPictureImageView = null;
        }
    }

    /**
     * Handles only the view most recently stored in the static fields, if any. The dialog is then
     * dismissed through the ViewGroup's context, which must implement IDialogFragment.
     */
    private static class CustomConfirmListener implements ConfirmDialog.IConfirmListener {
        private CustomConfirmListener() {
        }

        @Override
        public void onOk(int requestCode) {
            // No target once its view left the window: the dialog then only closes itself.
            if (viewGroup == null) {
                return;
            }
            // Removes the parked item, shows the add button again since a slot is free, then
            // closes the dialog through the host context.
            viewGroup.removeView(view);
            addPictureImageView.setVisibility(VISIBLE);
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
        }

        @Override
        public void onCancel(int requestCode) {
            // Cancel keeps the item and only closes the dialog; the fields stay set until the next
            // delete request or detach.
            if (viewGroup == null) {
                return;
            }
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
        }
    }


    /**
     * 显示在视图容器中每个图片的内部类，该内部类中对象放入到该图片对应
     * View 的Tag中。
     *
     */
    class PhotoItemViewHolder {
        /**
         * url and attachmentId are copied into AttachInfo by getImagePathList, and root is the
         * view that deletion removes.
         */
        public int index;
        public String url;
        public String attachmentId;
        public View root;
        public ImageView image;
        public ImageView delete;
    }
}
