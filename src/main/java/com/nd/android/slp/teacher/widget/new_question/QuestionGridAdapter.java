/*
 * Adapter for a grid of image answers: it shows thumbnails through Universal Image Loader and
 * opens a picture explorer when an image is tapped. The constructor loads the loading and failed
 * drawables, creates a cache directory on external storage, and builds display options that use
 * only disk caching and RGB_565 bitmaps. getView recycles cells through a ViewHolder kept in the
 * view tag and loads each URL with a size parameter. withItemClickListener creates one listener on
 * first use and reuses it for any later grid; the listener gathers every item URL and passes them
 * along with the tapped position.
 */
package com.nd.android.slp.teacher.widget.new_question;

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

import com.nd.android.slp.teacher.adapter.BaseRefrenceAdapter;
import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.question.ImageAnswerItemInfo;
import com.nd.app.factory.slp.teacher.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionGridAdapter extends BaseRefrenceAdapter<ImageAnswerItemInfo>{

    /**
     * APP_NAME is a compile-time constant, so it can be used here even though it is declared
     * below; the directory is a dot-prefixed folder under the external storage root.
     */
    private final String PIC_CACHE_DIR=Environment.getExternalStorageDirectory()
            .getPath() + "/."+ APP_NAME +"/";

    private static final String APP_NAME = "slp-com.nd.android.slp.teacher";

    private static final int THUMB_SIZE = 240;

    private Context mContext;

    private Drawable loadingDrawable;

    private Drawable failedDrawable;

    private ImageLoaderConfiguration mImgConfig;

    private DisplayImageOptions mOptions;

    private AdapterView.OnItemClickListener mItemClickListener;

    public QuestionGridAdapter(Context context,List<ImageAnswerItemInfo> imageData){
        super(imageData);
        mContext = context;
        loadingDrawable = mContext.getResources().getDrawable(R.drawable.slp_ic_image_loading);
        failedDrawable = mContext.getResources().getDrawable(R.drawable.slp_ic_image_failed);

        // The directory is created when absent each time an adapter is constructed.
        File file = new File(PIC_CACHE_DIR);
        if(!file.exists()){
            file.mkdirs();
        }

        // Memory caching is off and disk caching is on. RGB_565 uses 2 bytes per pixel instead of
        // the 4 used by ARGB_8888, and EXIF orientation is applied.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingDrawable)
                .showImageForEmptyUri(failedDrawable)
                .showImageOnFail(failedDrawable)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With null or empty data, nothing is inflated and convertView is returned as it was
        // passed in.
        if(mDatas != null && mDatas.size() > 0){

            ViewHolder holder = null;
            // A new cell creates a holder that tags itself onto the view; a recycled cell gets its
            // holder back from the tag.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img_gridview,null);
                holder = new ViewHolder(convertView);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            String url = mDatas.get(position).getUrl();
            // An empty URL is replaced by the literal text; otherwise the thumbnail size is
            // appended, so a url becomes url&size=240.
            if(TextUtils.isEmpty(url)){
                url = "text";
            }else{
                url = url + "&size=" + THUMB_SIZE;
            }

            ImageLoader npm_imageLoader = ImageLoader.getInstance();
            npm_imageLoader.displayImage(url, holder.image, mOptions);
        }

        return convertView;

    }

    public QuestionGridAdapter withItemClickListener(GridView gridView){

        if(gridView != null){
            // The listener is created only once and is reused on every grid passed in later.
            if(mItemClickListener == null){
                mItemClickListener = new AdapterView.OnItemClickListener(){
                    {
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<String> pictureUrls = new ArrayList<String>();
                        if(mDatas != null && mDatas.size() > 0){
                            // Each item adds exactly one entry, so list positions line up with the
                            // tapped position. Empty URLs become "", and all others get "&size="
                            // with no value after it.
                            for(ImageAnswerItemInfo iaii:mDatas){
                                String url = iaii.getUrl();
                                if(TextUtils.isEmpty(url)){
                                    url = "";
                                }else{
                                    url = url + "&size=";
                                }

                                pictureUrls.add(url);
                            }
                        }
                        IntentHelp.toPictureExplorer(mContext,pictureUrls,position);
                    }
                };
            }

            gridView.setOnItemClickListener(mItemClickListener);
        }
        return this;
    }

    /**
     * Holds the cell's image view; the constructor stores the holder in the view's tag for reuse
     * by getView.
     */
    class ViewHolder{
        ImageView image;
        public ViewHolder(View convertView){
            image = (ImageView) convertView.findViewById(R.id.iv_item_gridview);
            convertView.setTag(this);
        }
    }
}
