/*
 * Shows a row of photo thumbnails followed by an add button, lets the user add photos from the
 * camera or gallery through a popup, and deletes them, with a confirm dialog when the host
 * supports one. Tapping the add button asks a BaseBindingActivity host for camera and storage
 * permissions and then opens PhotoPickerPopupWindow; other hosts get the popup at once. The
 * popup's button ids are handled in onClick. Photos enter through addImage, one at a time or as a
 * batch through addImages, which holds the batch until onSizeChanged has fixed the thumbnail size.
 * New photos are inserted before the add button, which stays the last child, so counts here treat
 * getChildCount() - 1 as the number of photos. A confirmed delete goes through static fields that
 * CustomConfirmListener reads.
 */
package com.nd.slp.student.exam.widget.view;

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
import com.nd.slp.student.exam.util.BaseIntentHelp;
import com.nd.slp.student.exam.util.ImageLoaderUtils;
import com.nd.slp.student.exam.util.PhotoPickerUtils;
import com.nd.slp.student.exam.util.SoftInputUtil;
import com.nd.slp.student.exam.widget.IDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerView extends LinearLayout implements View.OnClickListener, ICheckPermissionListener {
    private static final String TAG = "PhotoPickerView";

    private ImageView mAddPictureImageView;
    private PhotoPickerUtils mPhotoPickerUtils;
    private PhotoPickerPopupWindow mPhotoPickerPopupWindow;
    /**
     * Width and height of each thumbnail in pixels; it stays 0 until onSizeChanged first sees a
     * positive width, and it is computed only that once.
     */
    private int mItemSize = 0;
    /**
     * Highest number of photos, not counting the add button; it also divides the width in
     * onSizeChanged, so it must be set before the first layout to affect the thumbnail size.
     */
    private int mMaxItemCount = 5;
    /**
     * Gap in pixels subtracted once for each space between thumbnails when the size is derived.
     */
    private int mMarginPerPhoto = 20;
    /**
     * Batch that addImages could not add yet because mItemSize was still 0.
     */
    private List<AttachmentBean> mImagesUrlCache;
    /**
     * Request code passed to checkEssentialPermission; the permission callbacks here ignore the
     * code they get back.
     */
    public static final int REQUEST_ESSENTIAL_PERMISSION = 9999;

    public PhotoPickerView(Context context) {
        super(context);
        init();
    }

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Registers this view as the listener before asking, so onPermissionGranted can open the
     * popup. The context must implement ICheckPermission, or the cast throws ClassCastException;
     * the only caller comes here just for a BaseBindingActivity context.
     */
    private void getPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ICheckPermission checkPermission =
                (ICheckPermission) getContext();
        checkPermission.setCheckPermissionListener(this);
        checkPermission.checkEssentialPermission(permissions, REQUEST_ESSENTIAL_PERMISSION);
    }

    /**
     * Shared by all three constructors: creates the add button as the first child, which then
     * stays last, and the PhotoPickerUtils that camera and gallery picks go through.
     */
    private void init() {
        mAddPictureImageView = new ImageView(getContext());
        mAddPictureImageView.setImageResource(R.drawable.ic_take_photo);
        mAddPictureImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // Closes the keyboard before the popup or permission request appears.
                if (context instanceof Activity) {
                    SoftInputUtil.hideSoftInput((Activity) context);
                }
                // A BaseBindingActivity host gets the permission check, and the popup opens only
                // on grant; any other host sees the popup straight away.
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
        // Anchored to the add button but placed at the bottom centre of the window, with no
        // offset.
        getPhotoPickerPopupWindow().showAtLocation(mAddPictureImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Runs only while no size is known, so later resizes keep the first size. Example: w 1080,
        // 5 items, margin 20 gives (1080 - 4 * 20) / 5 = 200.
        if (mItemSize <= 0 && w > 0) {
            mItemSize = (w - (mMaxItemCount - 1) * mMarginPerPhoto) / mMaxItemCount;
            Log.d(TAG, "--onMeasure()：确定组件中每个图片的大小 = " + mItemSize + "，并对目前容器中所有的子视图作一次调整！");
            // Children added before the size was known, the add button included, get their square
            // size here.
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                childView.getLayoutParams().width = mItemSize;
                childView.getLayoutParams().height = mItemSize;
            }

            // Replays images that addImages deferred because the size was still 0. The cached list
            // is the caller's own list, kept by reference, and it is dropped here.
            if (mImagesUrlCache != null && mImagesUrlCache.size() > 0) {
                addImages(mImagesUrlCache, false);
                mImagesUrlCache = null;
            }
        }
    }

    /**
     * Also sets the gallery pick limit in onClick and the point at which addImage hides the add
     * button.
     */
    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
    }

    /**
     * Created once on first use and reused, with this view passed in; onClick handles the popup's
     * button ids.
     */
    public PhotoPickerPopupWindow getPhotoPickerPopupWindow() {
        if (mPhotoPickerPopupWindow == null) {
            mPhotoPickerPopupWindow = new PhotoPickerPopupWindow(getContext(), this);
        }

        return mPhotoPickerPopupWindow;
    }

    /**
     * Adds the URL that getCurrentTakePhotoUrl returns; an empty URL adds nothing, and a local
     * path is added only if its file exists (see addImage).
     */
    public void addCurrentImageFromCamera() {
        String currentImageUrl = mPhotoPickerUtils.getCurrentTakePhotoUrl();
        Log.d(TAG, "--currentImageUrl = " + currentImageUrl);
        if (!TextUtils.isEmpty(currentImageUrl)) {
            AttachmentBean attachInfo = new AttachmentBean();
            attachInfo.setUrl(currentImageUrl);
            addImage(attachInfo);
        }
    }

    /**
     * Adds one thumbnail unless the URL is empty, a local file is missing, or the limit is
     * reached. A URL starting with http is loaded as given; anything else is treated as a file
     * path and converted with getDecodeUrl. The holder keeps the URL as passed, not the converted
     * one, so getImagePathList returns what the caller gave.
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

            // The child count includes the add button, so with a maximum of 5, 1 to 5 children (0
            // to 4 photos) still take one more; at 6 children the photo is dropped without notice.
            if (getChildCount() <= mMaxItemCount && !TextUtils.isEmpty(finalUrl)) {

                // Decided before the insert: with 4 photos plus the button (5 children) the button
                // hides, because this photo makes the fifth.
                mAddPictureImageView.setVisibility(getChildCount() == mMaxItemCount ? View.GONE : View.VISIBLE);

                // New photos go in front of the add button, which stays the last child
                int i;
                if (getChildCount() < 0) {
                    i = 0;
                } else {
                    // The add button is always a child here, so i is its position.
                    i = getChildCount() - 1;
                }

                final PhotoItemViewHolder viewHolder = new PhotoItemViewHolder();
                viewHolder.root = LayoutInflater.from(getContext()).inflate(R.layout.item_photo, null);
                viewHolder.image = (ImageView) viewHolder.root.findViewById(R.id.iv_photo);
                viewHolder.delete = (ImageView) viewHolder.root.findViewById(R.id.iv_delete);
                // Records the position at insertion time. Picture browsing starts at the current
                // position instead, which a deleted earlier photo moves.
                viewHolder.index = i;
                viewHolder.url = attachInfo.getUrl();
                viewHolder.attachmentId = attachInfo.getId();

                viewHolder.delete.setTag(viewHolder);
                viewHolder.delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = getContext();
                        // With an IDialogFragment host the delete waits for confirmation and its
                        // target goes into the static fields; any other host removes the photo at
                        // once.
                        if (context instanceof IDialogFragment) {
                            IDialogFragment iDialogFragment = (IDialogFragment) getContext();
                            viewGroup = PhotoPickerView.this;
                            view = ((PhotoItemViewHolder) v.getTag()).root;
                            addPictureImageView = mAddPictureImageView;
                            iDialogFragment.showDialogFragment(DIALOG_TAG_PIC_DELETE,
                                    ConfirmDialogFragment.newInstance(getResources().getString(R.string.slp_picture_confirm_delete), new CustomConfirmListener()));
                        } else {
                            removeView(((PhotoItemViewHolder) v.getTag()).root);
                            // Removing a photo always frees a slot, so the add button shows again.
                            mAddPictureImageView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // A square of mItemSize, applied to the inner image rather than the root.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mItemSize, mItemSize);
                if (getChildCount() <= mMaxItemCount) {
                    // Right padding of 20 px, the same figure as mMarginPerPhoto, spaces the
                    // thumbnails.
                    viewHolder.root.setPadding(0, 0, 20, 0);
                }
                viewHolder.image.setLayoutParams(lp);
                viewHolder.root.setTag(viewHolder);
                viewHolder.root.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoItemViewHolder vh = (PhotoItemViewHolder) v.getTag();
                        ArrayList<String> imagePathList = new ArrayList<>();
                        // getImagePathList is not null here, because the tapped photo is itself a
                        // child before the add button.
                        for (AttachmentBean attachInfo : getImagePathList()) {
                            imagePathList.add(attachInfo.getUrl());
                        }
                        // indexOfChild is the photo's current position, which equals its index in
                        // imagePathList because both follow child order ahead of the button.
                        BaseIntentHelp.toPictureBrowse(getContext(), imagePathList, indexOfChild(v));
                    }
                });
                addView(viewHolder.root, i);
                ImageLoader.getInstance().displayImage(finalUrl, viewHolder.image, ImageLoaderUtils.OPTION_PHOTO_PICKER, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Retries once with the delayed display option; the retry has no listener,
                        // so a second failure is not retried.
                        Log.d(TAG, "--图片加载失败，延迟4秒后再次加载：" + imageUri);
                        ImageLoader.getInstance().displayImage(imageUri, (ImageView) view, ImageLoaderUtils.OPTION_PHOTO_PICKER_DELAY);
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
     * With clearAll the existing photos are removed first, even when the new batch is deferred. A
     * null or empty list adds nothing. Before the size is known the list is stored, and a second
     * call before layout replaces the first batch.
     */
    public void addImages(List<AttachmentBean> localImageUrls, boolean clearAll) {
        if (clearAll) {
            clearAllImages();
        }
        if (localImageUrls != null && localImageUrls.size() > 0) {
            if (mItemSize > 0) {
                // Each entry goes through addImage, so entries past the limit are dropped.
                for (int i = 0; i < localImageUrls.size(); i++) {
                    addImage(localImageUrls.get(i));
                }
            } else {
                mImagesUrlCache = localImageUrls;
            }
        }
    }

    private void clearAllImages() {
        // Removes every child before the last one, keeping the add button; with no photos (one
        // child) nothing is removed. The button's visibility is left as it is, which reset
        // handles.
        int realImageCount = getChildCount() - 1;
        if (realImageCount > 0) {
            removeViews(0, realImageCount);
        }
    }

    public void reset() {
        clearAllImages();
        mAddPictureImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null, not an empty list, when there are no photos. Each entry is a new
     * AttachmentBean holding the id and the URL given to addImage, in display order; children
     * without a tag are skipped.
     */
    public ArrayList<AttachmentBean> getImagePathList() {
        ArrayList<AttachmentBean> list = null;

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

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.btn_take_photo == id) {
            getPhotoPickerPopupWindow().dismiss();
            // The context must be an Activity for this cast; adding the result is left to
            // addCurrentImageFromCamera.
            mPhotoPickerUtils.takePhoto((Activity) getContext());
        } else if (R.id.btn_select_photo == id) {
            getPhotoPickerPopupWindow().dismiss();

            // Photos still allowed: the maximum minus the photos present, e.g. 5 - 3 = 2, passed
            // as the pick limit; at 0 or below a toast reports that the set is full.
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

    /**
     * Set as the tag of both the root view and its delete button, so the click handlers and
     * getImagePathList can reach the photo's data.
     */
    class PhotoItemViewHolder {
        public View root;
        public ImageView image;
        public ImageView delete;
        public int index;
        public String url;
        public String attachmentId;
    }
    // State of the pending delete, read by the static CustomConfirmListener
    private static View view;
    private static ViewGroup viewGroup;
    private static ImageView addPictureImageView;
    /**
     * Tag under which the confirm dialog is shown and later dismissed.
     */
    private static final String DIALOG_TAG_PIC_DELETE = "pic_delete";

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
     * Being static, it holds no outer view; it acts on whatever target the static fields hold at
     * the time of the click, so a delete tap on another view before confirming replaces the
     * target.
     */
    private static class CustomConfirmListener implements ConfirmDialog.IConfirmListener {

        @Override
        public void onOk(int requestCode) {
            // No target once its view left the window: the dialog then only closes itself.
            if (viewGroup == null) {
                return;
            }
            // Removes the photo and then shows the add button, since a slot is now free.
            viewGroup.removeView(view);
            addPictureImageView.setVisibility(View.VISIBLE);
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        @Override
        public void onCancel(int requestCode) {
            if (viewGroup == null) {
                return;
            }
            ((IDialogFragment) viewGroup.getContext()).dismissDialogFragment(DIALOG_TAG_PIC_DELETE);
            clearTargets();
        }

        /**
         * Drops all three targets together, so a later dialog callback finds viewGroup null and
         * returns.
         */
        private static void clearTargets() {
            view = null;
            viewGroup = null;
            addPictureImageView = null;
        }

    }

}
