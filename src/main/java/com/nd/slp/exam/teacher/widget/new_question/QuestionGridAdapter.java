/*
 * Adapter for a grid of answer image thumbnails over the base adapter's item list. The constructor
 * prepares loading and failure placeholders, creates a hidden folder on external storage and
 * builds Universal Image Loader options. getView uses those options to load each item's URL, with
 * a size parameter, into a recycled cell. withItemClickListener attaches a listener that opens a
 * picture viewer over every item's URL, starting at the tapped position.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.adapter.BaseRefrenceAdapter;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.entity.question.ImageAnswerItemInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图适配器
 *
 */
public class QuestionGridAdapter extends BaseRefrenceAdapter<ImageAnswerItemInfo> {
    private Context mContext;
    /**
     * A dot-prefixed folder named after APP_NAME directly under the external storage root; the
     * constructor creates it if missing.
     */
    private final String PIC_CACHE_DIR = Environment.getExternalStorageDirectory()
                                                    .getPath() + "/." + APP_NAME + "/";
    private DisplayImageOptions mOptions;//执行options
    private ImageLoaderConfiguration mImgConfig;
    private static final String APP_NAME = "slp-com.nd.android.slp.teacher";
    private AdapterView.OnItemClickListener mItemClickListener;
    /**
     * 图片加载失败显示图片
     */
    private Drawable failedDrawable;
    /**
     * 图片加载中显示图片
     */
    private Drawable loadingDrawable;
    /**
     * 图片大小
     */
    private static final int THUMB_SIZE = 240;

    public QuestionGridAdapter(Context context, List<ImageAnswerItemInfo> imageData) {
        super(imageData);
        this.mContext = context;

        loadingDrawable = mContext.getResources()
                                  .getDrawable(
                                          R.drawable.slp_te_ic_image_loading);
        failedDrawable = mContext.getResources()
                                 .getDrawable(
                                         R.drawable.slp_te_ic_image_failed);
        File file = new File(PIC_CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Images are cached on disk but not in memory, rotated per EXIF data and decoded as
        // RGB_565 at two bytes per pixel; the failure drawable covers both empty URIs and load
        // errors.
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(loadingDrawable)           // 设置图片在下载期间显示的图片
                                                    .showImageForEmptyUri(failedDrawable)         // 设置图片Uri为空或是错误的时候显示的图片
                                                    .showImageOnFail(failedDrawable)              // 设置图片加载/解码过程中错误时候显示的图片
                                                    .cacheInMemory(false)                         // 设置下载的图片是否缓存在内存中
                                                    .cacheOnDisc(true)                            // 设置下载的图片是否缓存在SD卡中
                                                    .considerExifParams(true)                     // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                                                    .bitmapConfig(Bitmap.Config.RGB_565)
                                                    .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (mDatas != null && mDatas.size() > 0) {
            // A new cell is inflated only when there is none to reuse; recycled cells carry their
            // ViewHolder as a tag, set in the ViewHolder constructor.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext)
                                            .inflate(R.layout.slp_te_item_img_gridview, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String url = mDatas.get(position)
                               .getUrl();
            // An empty URL is replaced by the literal "text", so the loader always receives a
            // non-empty value.
            if (TextUtils.isEmpty(url)) {
                url = "text";
            } else {
                // The size is appended with "&", so the stored URL is expected to carry a query
                // already; for example "...?id=7" becomes "...?id=7&size=240".
                url = url + "&size=" + THUMB_SIZE;
            }
            ImageLoader npm_imageLoader = ImageLoader.getInstance();
            npm_imageLoader.displayImage(url, holder.image, mOptions);
        }

        return convertView;
    }

    /**
     * Returns this for chaining; a null grid is ignored, and the listener is created once and
     * reused if called again for another grid.
     */
    public QuestionGridAdapter withItemClickListener(GridView gridView) {
        if (gridView != null) {
            if (mItemClickListener == null) {
                mItemClickListener = new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The URL list is rebuilt on each tap from the current items, so it
                        // follows changes to the data; empty URLs stay in the list as empty
                        // strings, keeping each entry aligned with its grid position.
                        ArrayList<String> pictureUrls = new ArrayList<String>();
                        if (mDatas != null && mDatas.size() > 0) {
                            for (ImageAnswerItemInfo iaii : mDatas) {
                                String url = iaii.getUrl();
                                if (TextUtils.isEmpty(url)) {
                                    url = "";
                                } else {
                                    url = url + "&size=";
                                }
                                pictureUrls.add(url);
                            }
                        }
                        // The tapped position is passed so the viewer starts on the image that was
                        // clicked.
                        IntentHelp.toPictureExplorer(mContext, pictureUrls, position);
                    }
                };
            }

            gridView.setOnItemClickListener(mItemClickListener);
        }

        return this;
    }

    class ViewHolder {
        ImageView image;

        public ViewHolder(View convertView) {
            image = (ImageView) convertView.findViewById(R.id.iv_item_gridview);
            convertView.setTag(this);
        }
    }
}
