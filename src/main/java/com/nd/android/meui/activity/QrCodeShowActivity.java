/*
 * Shows the QR code for the user whose id comes in the "uid" intent extra, and lets the viewer
 * forward or save that image. Setup in initComponent sets the title (own code versus someone
 * else's) and the display name, loading the name in the background when it is not cached. It then
 * asks the app framework's synchronous "qrcode_encode" event to render the code into mBitmap. Both
 * menu actions write mBitmap to a new JPEG in the SD-card cache directory through saveBitmap:
 * forwarding sends the file's path, MD5, size and dimensions to the "forward_from_other_module"
 * event, and saving triggers a media scan. onDestroy recycles the bitmap.
 */
package com.nd.android.meui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.meui.util.HeadImageLoader;
import com.nd.android.meui.util.MeUtils;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.app.factory.slp.teacher.R;
import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import utils.CommonSdCardUtils;
import utils.EventAspect;

/**
 * 显示用户二维码的界面
 */
public class QrCodeShowActivity extends SocialBaseCompatActivity {
    /**
     * Log tag passed to Logger for every error this screen reports.
     */
    private static final String TAG = "QrCodeShowActivity";

    private TextView mTVGroupName;

    private ImageView mQRCodeImageView;

    /**
     * Id of the user whose code is shown; 0 means the extra was missing and the screen closes.
     */
    private long mUId;

    /**
     * QR image set by initBitmap, read by saveBitmap and recycled in onDestroy; stays null if
     * encoding gave no usable image.
     */
    private Bitmap mBitmap;

    public QrCodeShowActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        // Counted once per creation, while the page and session events below fire on every resume
        // and pause.
        EventAspect.statisticsEvent(this, "social_me_qrcode_view", null);

        setContentView(R.layout.me_qrcode_show);
        initComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventAspect.beginSession(this);
        EventAspect.startPage(this, "social_me_qrcode_page");
    }

    @Override
    protected void onPause() {
        // Ends the session and page begun in onResume before the superclass pauses.
        EventAspect.endSession(this);
        EventAspect.endPage(this, "social_me_qrcode_page");
        super.onPause();
    }

    private void initComponent() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getLongExtra returns the default 0 when the extra is absent, which the next check treats
        // as invalid.
        mUId = getIntent().getLongExtra("uid", 0);
        if (mUId == 0) {
            Logger.e(TAG, "mUId is 0");
            finish();
        } else {
            // Chooses the "my code" title only when the id matches the signed-in user from
            // MeUtils.
            if(mUId == MeUtils.getUid()){
                getSupportActionBar().setTitle(R.string.me_my_qrcode);
            }else{
                getSupportActionBar().setTitle(R.string.me_ta_qrcode);
            }

            mTVGroupName = (TextView) findViewById(R.id.group_name);
            // On a cache miss the raw id is shown at once as a placeholder, and the async task
            // replaces it when the lookup finishes.
            User user = User.getUserInfoFromCache(mUId);
            if(user == null) {
                mTVGroupName.setText(String.valueOf(mUId));
                new AsyncTask<Void, Void, User>(){
                    {
                    }

                    @Override
                    protected User doInBackground(Void... params) {
                        User user = null;
                        try {
                            // A DaoException is swallowed, leaving user null, so onPostExecute
                            // falls back to showing the id.
                            user = UCManager.getInstance().getUserById(mUId, "");
                        } catch (DaoException e) {
                        }
                        return user;
                    }

                    @Override
                    protected void onPostExecute(User loadedUser) {
                        super.onPostExecute(loadedUser);
                        if(loadedUser==null){
                            mTVGroupName.setText(String.valueOf(mUId));
                        }else {
                            mTVGroupName.setText(UserHelper.getUserDisplayName(loadedUser));
                        }
                    }
                }.execute();
            } else {
                mTVGroupName.setText(UserHelper.getUserDisplayName(user));
            }

            HeadImageLoader.displayAvatar(mUId, (ImageView) findViewById(R.id.group_item_img_face));
            mQRCodeImageView = (ImageView) findViewById(R.id.qrshow_iv);
            // The encoded text is the fixed friend prefix followed by the decimal uid, so uid
            // 12345 ends in "/friend/12345".
            boolean result = initBitmap("http://im.example/s/friend/" + mUId);
            if (!result) {
                finish();
                // The toast uses this activity as its context even though finish has already been
                // requested.
                Toast.makeText(this, R.string.me_generate_qrcode_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.me_menu_qrcode_show, menu);
        setMenuIconFromSkin(menu.findItem(R.id.action_settings), R.drawable.general_top_icon_more);
        return true;
    }

    /**
     * Sends the text and a pixel size from a dimension resource to the framework's "qrcode_encode"
     * handlers and uses only the first reply. The image is stored and shown only when that reply's
     * "result" flag is true, so with no reply or a false flag mBitmap stays null and later saves
     * do nothing.
     */
    private boolean initBitmap(String content) {
        MapScriptable param = new MapScriptable();
        param.put("content", content);
        param.put("size", getResources().getDimensionPixelSize(R.dimen.me_group_qrcode_widthandheight));
        MapScriptable[] qrcodeEncodeContents = AppFactory.instance().triggerEventSync(this, "qrcode_encode", param);
        if(qrcodeEncodeContents!=null&&qrcodeEncodeContents.length>0){
            MapScriptable qrcodeEncodeContent = qrcodeEncodeContents[0];
            if((Boolean)qrcodeEncodeContent.get("result")){
                mBitmap = (Bitmap) qrcodeEncodeContent.get("image");
                mQRCodeImageView.setImageBitmap(mBitmap);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory, and clearing the field keeps anything from touching
        // the recycled bitmap.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the MD5 of the file's bytes as 32 lowercase hex characters, reading in 1024-byte
     * chunks. A missing MD5 provider is turned into an IOException, so callers handle a single
     * exception type.
     */
    public static String getFileEncryptString(File file) throws IOException {
        MessageDigest messageDigestMD5;
        try {
            messageDigestMD5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.e("ContentService_Upload", "getFileEncryptString : No MD5 algorithm.");
            throw new IOException("No MD5 algorithm.");
        }
        FileInputStream in = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer, 0, 1024))
                != -1) {
            messageDigestMD5.update(buffer, 0, len);
        }
        in.close();

        return getHashString(messageDigestMD5);
    }

    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            // The high nibble is written before the low one, and masking with 0xf drops sign
            // extension, so byte -1 (0xff) becomes "ff" and byte 10 becomes "0a", always two
            // characters.
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes the screen rather than starting a parent activity.
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result;
        if(id == R.id.chat_menu_qrcode_forward){
            EventAspect.statisticsEvent(this, "social_me_qrcode_relay", null);
            android.util.Log.v("EventAspect", "EventAspect : 转发");
            result = true;
            // Shows or hides the forward item depending on whether the IM component is present at
            // the time of the click.
            if(AppFactory.instance().getComponent("com.nd.social.im") == null) {
                item.setVisible(false);
            } else {
                item.setVisible(true);
            }
            // A random UUID name means each forward or save writes a new file instead of
            // overwriting an earlier one.
            File imgFile = getSavePath(this, UUID.randomUUID() + ".jpg");
            if (imgFile != null) {
                String bmpPath = imgFile.getAbsolutePath();
                if (saveBitmap(bmpPath)) {

                    MapScriptable<String, Object> param = new MapScriptable<String, Object>();
                    param.put("content_type", "IMAGE");//消息类型是图片
                    try {
                        // If hashing fails the error is logged and the event is still sent, just
                        // without an "md5" entry.
                        param.put("md5", getFileEncryptString(imgFile));
                    } catch (IOException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                    param.put("local_path", bmpPath);//图片路径
                    param.put("filename", imgFile.getName());//图片文件名

                    BitmapFactory.Options option = new BitmapFactory.Options();//图片的宽高、文件大小等参数
                    // Decodes only the header of the JPEG just written, filling outWidth and
                    // outHeight without allocating pixels.
                    option.inJustDecodeBounds = true;//true，图片文件size，但不会申请大内存
                    BitmapFactory.decodeFile(bmpPath, option);
                    // File size in bytes of the written JPEG.
                    param.put("size", imgFile.length());
                    param.put("width", option.outWidth);
                    param.put("height", option.outHeight);
                    param.put("mime", "jpg");
                    AppFactory.instance().triggerEvent(this, "forward_from_other_module", param);//转发这张图片
                }
            }
        }else if(id == R.id.chat_menu_qrcode_save){
            EventAspect.statisticsEvent(this, "social_me_qrcode_save", null);
            android.util.Log.v("EventAspect", "EventAspect : 保存");
            result = true;
            File imgFile = getSavePath(this, UUID.randomUUID() + ".jpg");
            if (imgFile != null) {
                String bmpPath = imgFile.getAbsolutePath();
                if (saveBitmap(bmpPath)) {
                    // Broadcasting a scan request for the new file lets the gallery list the saved
                    // image.
                    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri contentUri = Uri.fromFile(imgFile);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                    Toast.makeText(this, String.format(getString(R.string.me_down_success_path), bmpPath), Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            // Returning false for other ids lets the framework continue its normal handling of the
            // item.
            result = false;
        }
        return result;
    }

    public File getSavePath(Context context, String fileName) {
        // The cache directory string is joined directly to the name, so it must already end with a
        // path separator.
        return new File(CommonSdCardUtils.getSDCardCacheDir(context) + fileName);
    }

    /**
     * Writes mBitmap to bmpPath as a JPEG and returns true only when a new file was created and
     * compress was called. It returns false with a toast when there is no SD card, and returns
     * false with no toast when mBitmap is null, createNewFile fails, or an IOException occurs.
     */
    private boolean saveBitmap(String bmpPath) {
        boolean result = false;

        if (!CommonSdCardUtils.isSdCardExist()) {
            Toast.makeText(this, R.string.me_no_sdcard, Toast.LENGTH_SHORT).show();
        } else if (mBitmap != null) {
            File imgFile = new File(bmpPath);
            if (imgFile.exists()) {
                // Removes any existing file so that createNewFile can succeed on the same path.
                imgFile.delete();
            }

            FileOutputStream out = null;

            try {
                if (imgFile.createNewFile()) {
                    out = new FileOutputStream(imgFile);
                    // Quality 100 is the highest JPEG setting, and result is set whether or not
                    // compress reports success.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    result = true;
                }
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
            } finally {
                // The stream is flushed and closed only if it was opened, and close errors are
                // logged rather than changing the result.
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                }
            }
        }

        return result;
    }
}
