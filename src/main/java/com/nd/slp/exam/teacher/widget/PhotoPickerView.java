/*
 * Shows a row of photo thumbnails with an add button kept as the last child, so the child count
 * minus one is the number of photos. Tapping the add button hides the soft keyboard, asks a
 * BaseFragmentActivity host for camera and storage permissions, then opens a popup whose button
 * ids reach onClick to take or select photos. Photos enter through addImage, addImages or
 * addCurrentImageFromCamera, and addImages waits until onSizeChanged has fixed the item size. A
 * confirmed delete passes its target through static fields that CustomConfirmListener reads and
 * clears.
 */
package com.nd.slp.exam.teacher.widget;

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

import com.nd.slp.exam.teacher.activity.base.BaseFragmentActivity;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.entity.AttachInfo;
import com.nd.slp.exam.teacher.intf.ICheckPermission;
import com.nd.slp.exam.teacher.intf.ICheckPermissionListener;
import com.nd.slp.exam.teacher.utils.ImageLoaderUtils;
import com.nd.slp.exam.teacher.utils.PhotoPickerUtils;
import com.nd.slp.exam.teacher.utils.SoftInputUtil;
import com.nd.slp.teacher.exam.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 答题图片展示控件
 */
public class PhotoPickerView extends LinearLayout implements View.OnClickListener, ICheckPermissionListener{

    /**
     * Set as the tag of both the item root and its delete icon. index is the insert position at
     * creation and is not updated when items are removed. url keeps the url as given, not the
     * decoded one used for display.
     */
    class PhotoItemViewHolder {
        public View root;
        public ImageView image;
        public ImageView delete;
        public int index;
        public String url;
        public String attachmentId;
    }

    private static final String TAG = "PhotoPickerView";
    private static final String DIALOG_TAG_PIC_DELETE = "pic_delete";
    /**
     * These three static fields are shared by every PhotoPickerView and hold the item, container
     * and add button of the one pending delete. The delete click sets them; CustomConfirmListener
     * or onDetachedFromWindow clears them.
     */
    private static View view;
    private static ViewGroup viewGroup;
    private static ImageView addPictureImageView;

    /**
     * Request code given to checkEssentialPermission and returned to the permission callbacks,
     * which here do not look at it.
     */
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    private ImageView mAddPictureImageView;
    /**
     * Zero means the width is not known yet; onSizeChanged sets it once, at the first positive
     * width.
     */
    private int mItemSize = 0;
    /**
     * Caps the photo count and is also the divisor when the item size is worked out.
     */
    private int mMaxItemCount = 5;
    private int mMarginPerPhoto = 20;
    private PhotoPickerPopupWindow mPhotoPickerPopupWindow;
    private PhotoPickerUtils mPhotoPickerUtils;
    /**
     * Holds the list reference given to addImages while mItemSize is still zero; a later call
     * replaces it.
     */
    private List<AttachInfo> mImagesUrlCache;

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
     * A pending delete of this view is dropped when the view leaves its window (its screen is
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
     * Removes the photo captured in the static fields on confirm. Either way, while they hold a
     * target, it closes the dialog through the host context, which must implement IDialogFragment.
     */
    private static class CustomConfirmListener implements ConfirmDialog.IConfirmListener{
        @Override
        public void onOk(int fromWhere) {
            // No target once its view left the window: the dialog then only closes itself.
            if (viewGroup == null) {
                return;
            }
            viewGroup.removeView(view);
            addPictureImageView.setVisibility(VISIBLE);
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        @Override
        public void onCancel(int fromWhere) {
            if (viewGroup == null) {
                return;
            }
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        private static void clearTargets() {
            view = null;
            viewGroup = null;
            addPictureImageView = null;
        }
    }

    // 初始化方法
    private void init() {
        // The add button is the first and at that point only child; every photo is later inserted
        // in front of it.
        mAddPictureImageView = new ImageView(getContext());
        mAddPictureImageView.setImageResource(R.drawable.slp_te_ic_take_photo);
        mAddPictureImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // 点击事件隐藏软件盘
                Context context = getContext();
                if (context instanceof Activity) {
                    SoftInputUtil.hideSoftInput((Activity) context);
                }

                //检查必要的权限
                if(context instanceof BaseFragmentActivity) {
                    getPermissions();
                }else{
                    showPhotoPickerPopupWindow();
                }
            }
        });

        addView(mAddPictureImageView);

        mPhotoPickerUtils = new PhotoPickerUtils();
    }

    /**
     * The host context is cast to ICheckPermission, so a BaseFragmentActivity host must implement
     * it or the cast throws.
     */
    private void getPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ICheckPermission iCheckPermission = (ICheckPermission)getContext();
        // Registering this view means onPermissionGranted opens the popup; denial or cancel leaves
        // it closed.
        iCheckPermission.setCheckPermissionListener(this);
        iCheckPermission.checkEssentialPermission(permissions, REQUEST_ESSENTIAL_PERMISSION);
    }

    /**
     * 显示选择图片的菜单
     */
    private void showPhotoPickerPopupWindow() {
        // 显示窗口
        getPhotoPickerPopupWindow().showAtLocation(mAddPictureImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mItemSize <= 0 && w > 0) {
            // The width is shared by mMaxItemCount items and the gaps between them; for w = 1000,
            // 5 items and a 20 margin: (1000 - 4 * 20) / 5 = 184.
            mItemSize = (w - (mMaxItemCount - 1) * mMarginPerPhoto) / mMaxItemCount;
            Log.d(TAG, "--onMeasure()：确定组件中每个图片的大小 = " + mItemSize + "，并对目前容器中所有的子视图作一次调整！");
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                childView.getLayoutParams().width = mItemSize;
                childView.getLayoutParams().height = mItemSize;
            }

            // Images handed to addImages before the size was known are added now, without
            // clearing. The cache is dropped afterwards so they are not added twice.
            if (mImagesUrlCache != null && mImagesUrlCache.size() > 0) {
                addImages(mImagesUrlCache, false);
                mImagesUrlCache = null;
            }
        }
    }

    /**
     * 设置最大的图片个数
     */
    public void setMaxItemCount(int maxItemCount) {
        // Changes the item size only if called before the first onSizeChanged with a positive
        // width, since mItemSize is computed once.
        mMaxItemCount = maxItemCount;
    }

    /**
     * 按需创建 PhotoPickerPopupWindow 实例
     * 
     * @return PhotoPickerPopupWindow 实例
     */
    public PhotoPickerPopupWindow getPhotoPickerPopupWindow() {
        if (mPhotoPickerPopupWindow == null) {
            // This view is passed to the popup; onClick below reacts to the popup's button ids.
            mPhotoPickerPopupWindow = new PhotoPickerPopupWindow(getContext(), this);
        }

        return mPhotoPickerPopupWindow;
    }

    /**
     * 添加拍照得到的当前图片
     *
     */
    public void addCurrentImageFromCamera() {
        String currentImageUrl = mPhotoPickerUtils.getCurrentTakePhotoUrl();
        Log.d(TAG, "--currentImageUrl = " + currentImageUrl);

        // An empty url means no photo path is held, and nothing is added.
        if (!TextUtils.isEmpty(currentImageUrl)) {
            AttachInfo attachInfo = new AttachInfo();
            attachInfo.setUrl(currentImageUrl);
            addImage(attachInfo);
        }
    }

    // 添加图片组件
    @SuppressWarnings("deprecation")
    public void addImage(AttachInfo attachInfo) {

        String finalUrl = "";
        if (!TextUtils.isEmpty(attachInfo.getUrl())) {
            Log.d(TAG, "--addImage = " + attachInfo.getUrl());
            // Urls starting with http are shown as given; anything else is treated as a file path,
            // and a missing file leaves finalUrl empty so the photo is skipped.
            if (attachInfo.getUrl().startsWith("http")) {
                finalUrl = attachInfo.getUrl();
            } else {
                File imageFile = new File(attachInfo.getUrl());
                if (imageFile.exists()) {
                    finalUrl = ImageLoaderUtils.getDecodeUrl(attachInfo.getUrl());
                }
            }

            // The child count includes the add button, so with a max of 5 a sixth photo is refused
            // once 5 photos plus the button make 6 children.
            if (getChildCount() <= mMaxItemCount && !TextUtils.isEmpty(finalUrl)) {
                // Checked before insertion: 4 photos plus the button is 5 children, so the photo
                // being added is the fifth and the button is hidden.
                mAddPictureImageView.setVisibility(getChildCount() == mMaxItemCount ? View.GONE : View.VISIBLE);
                // Inserts just before the add button; with 2 photos and the button (3 children)
                // the new item goes to position 2.
                int i = (getChildCount() < 0) ? 0 : getChildCount() - 1;

                PhotoItemViewHolder viewHolder = new PhotoItemViewHolder();
                viewHolder.root = LayoutInflater.from(getContext()).inflate(R.layout.slp_te_item_photo, null);
                viewHolder.image = (ImageView) viewHolder.root.findViewById(R.id.iv_photo);
                viewHolder.delete = (ImageView) viewHolder.root.findViewById(R.id.iv_delete);
                viewHolder.index = i;
                viewHolder.url = attachInfo.getUrl();
                viewHolder.attachmentId = attachInfo.getId();
                viewHolder.delete.setTag(viewHolder);
                viewHolder.delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = PhotoPickerView.this.getContext();
                        // Hosts that implement IDialogFragment ask for confirmation first; any
                        // other host removes the item at once.
                        if (context instanceof IDialogFragment){
                            IDialogFragment iDialogFragment = (IDialogFragment) PhotoPickerView.this.getContext();
                            // The target is stored in the shared static fields before the dialog
                            // shows, because the listener reads them rather than holding its own
                            // reference.
                            viewGroup = PhotoPickerView.this;
                            view = ((PhotoItemViewHolder)v.getTag()).root;
                            addPictureImageView = mAddPictureImageView;
                            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                                    getResources().getString(R.string.slp_te_picture_confirm_delete),new CustomConfirmListener());
                            iDialogFragment.showDialogFragment(DIALOG_TAG_PIC_DELETE, confirmDialogFragment);
                        }else {
                            // 删除图片
                            PhotoPickerView.this.removeView(((PhotoItemViewHolder)v.getTag()).root);
                            mAddPictureImageView.setVisibility(VISIBLE);
                        }
                    }
                });

                // The image is sized to mItemSize, so photos added before the width is known get a
                // zero size here.
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mItemSize, mItemSize);
                if (getChildCount() <= mMaxItemCount) {
                    // The right padding gives the gap between neighbouring items.
                    viewHolder.root.setPadding(0, 0, mMarginPerPhoto, 0);
                }

                viewHolder.image.setLayoutParams(lp);
                viewHolder.root.setTag(viewHolder);

                viewHolder.root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is rebuilt from the current children on each tap, so it matches
                        // the order on screen after any deletions.
                        ArrayList<String> imagePathList = new ArrayList<>();
                        for(AttachInfo attachInfo : getImagePathList()) {
                            imagePathList.add(attachInfo.getUrl());
                        }
                        // 以当前位置为准，删除图片后保存的序号会失效
                        IntentHelp.toPictureBrowse(getContext(), imagePathList, indexOfChild(v));
                    }
                });

                addView(viewHolder.root, i);

                ImageLoader.getInstance().displayImage(finalUrl, viewHolder.image, ImageLoaderUtils.OPTION_PHOTO_PICKER,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                // 加载失败后再加载一次，暂不做循环加载
                                Log.d(TAG, "--图片加载失败，延迟4秒后再次加载：" + s);
                                // The retry passes no listener, so a second failure does not start
                                // another retry.
                                ImageLoader.getInstance().displayImage(s, (ImageView) view,
                                        ImageLoaderUtils.OPTION_PHOTO_PICKER_DELAY);
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            public void onLoadingProgress(long l, long l1) {
                            }
                        });
            }

        }
    }

    /**
     * 批量添加图片组件
     *
     * @param localImageUrls 本地图片的路径列表
     * @param clearAll 是否先清除已有图片
     */
    public void addImages(List<AttachInfo> localImageUrls, boolean clearAll) {
        // Clearing happens at once, even when the new list must wait for the size to be known.
        if (clearAll) {
            clearAllImages();
        }

        if (localImageUrls != null && localImageUrls.size() > 0) {
            if (mItemSize > 0) {
                for (int i = 0; i < localImageUrls.size(); i++) {
                    addImage(localImageUrls.get(i));
                }
            } else {
                // Only the reference is kept; onSizeChanged adds these items later without
                // clearing and then drops the cache.
                mImagesUrlCache = localImageUrls;
            }
        }
    }

    /**
     * 清空所有的图片
     */
    private void clearAllImages() {
        // 计算出真实图片个数
        int realImageCount = getChildCount() - 1;

        if (realImageCount > 0) {
            removeViews(0, realImageCount);
        }
    }

    /** 重置容器中的所有组件状态 **/
    public void reset() {
        // clearAllImages leaves the add button alone, so it is shown again here in case a full row
        // had hidden it.
        clearAllImages();
        mAddPictureImageView.setVisibility(VISIBLE);
    }

    /**
     * 获取所有的图片的本地路径列表
     *  
     * @return 本地路径列表
     */
    public ArrayList<AttachInfo> getImagePathList() {
        // Returns null, not an empty list, when there are no photos; children without a holder tag
        // are skipped.
        ArrayList<AttachInfo> imagePathList = null;

        // 计算出真实图片个数
        int realImageCount = getChildCount() - 1;

        if (realImageCount > 0) {
            imagePathList = new ArrayList<>();

            for (int i = 0; i < realImageCount; i++) {
                View view = getChildAt(i);
                if (view != null && view.getTag() != null) {
                    PhotoItemViewHolder vh = (PhotoItemViewHolder) view.getTag();
                    AttachInfo attachInfo = new AttachInfo();
                    attachInfo.setId(vh.attachmentId);
                    attachInfo.setUrl(vh.url);
                    imagePathList.add(attachInfo);
                }
            }
        }

        return imagePathList;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.btn_take_photo == viewId) {
            // 拍照按钮
            getPhotoPickerPopupWindow().dismiss();
            // The host context is cast to Activity for the camera call, so this view must sit in
            // an Activity.
            mPhotoPickerUtils.takePhoto((Activity) getContext());
        } else if (R.id.btn_select_photo == viewId) {
            // 选择图片按钮
            getPhotoPickerPopupWindow().dismiss();

            // 计算出真实图片个数
            int realImageCount = getChildCount() - 1;
            // 还可以添加的图片个数
            int surplusCount = mMaxItemCount - realImageCount;

            if (surplusCount > 0) {
                mPhotoPickerUtils.selectPhoto((Activity) getContext(), surplusCount, null);
            } else {
                Toast.makeText(getContext(), R.string.slp_te_photo_count_full, Toast.LENGTH_SHORT).show();
            }
        } else if (R.id.btn_cancel == viewId || R.id.ll_content == viewId) {
            // 取消
            getPhotoPickerPopupWindow().dismiss();
        }
    }

    @Override
    public void onPermissionGranted(int request) {
        // Runs once the permissions requested in getPermissions are granted, which opens the same
        // popup that non-BaseFragmentActivity hosts get directly.
        showPhotoPickerPopupWindow();
    }

    @Override
    public void onPermissionDenied(int request) {
    }

    @Override
    public void onPermissionRequestCancel(int request) {
    }
}
