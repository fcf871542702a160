/*
 * Downloads the list of common codes from the server and replaces the local Realm copy, using a
 * saved last-modified value for a conditional request. loadByServer reads the StoreModifyTime row
 * keyed by TAG and passes its value to getCodes, or null when there is none. When the response
 * body is non-null, one async transaction deletes every CommonCode row, writes the new ones and
 * saves the response's Last-Modified header. A listener registered with setStoreLoadback receives
 * the matching codes, or an error message when the request fails.
 */
package com.nd.sdp.slp.datastore.cache;

import android.content.Context;
import android.text.TextUtils;

import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.IStoreLoadBack;
import com.nd.sdp.slp.datastore.SlpStoreService;
import com.nd.sdp.slp.datastore.StoreManager;
import com.nd.sdp.slp.datastore.realmdata.CommonCode;
import com.nd.sdp.slp.datastore.realmdata.StoreModifyTime;
import com.nd.sdp.slp.sdk.network.RequestClient;

import java.util.List;

import io.realm.Realm;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonCodeCache {

    /**
     * TAG is also the storeType key of the StoreModifyTime row, so renaming the class changes
     * which row is read and written.
     */
    public static final String TAG = CommonCodeCache.class.getSimpleName();
    String mCodeType;
    IStoreLoadBack iStoreLoadBack;

    private Context mContext;
    public CommonCodeCache(Context context) {
        super();
        this.mContext = context;
    }

    public void loadByServer() {
        SlpStoreService clientService = RequestClient.buildService(mContext,
                SlpStoreService.class);

        StoreModifyTime storeModifyTime = StoreManager.getInstance().getRealm().where(StoreModifyTime.class).equalTo("storeType", TAG).findFirst();
        // An empty value means no earlier sync; the request below turns it into null, so no time
        // is sent.
        String lastModifyTime = "";
        if (storeModifyTime != null) {
            lastModifyTime = storeModifyTime.getLastModified();
        }

        Log.d(TAG, "get lastModifyTime :" + lastModifyTime);
        Call<List<CommonCode>> call = clientService.getCodes(TextUtils.isEmpty(lastModifyTime) ? null : lastModifyTime);
        call.enqueue(new Callback<List<CommonCode>>() {
            @Override
            public void onResponse(Call<List<CommonCode>> call, Response<List<CommonCode>> response) {
                List<CommonCode> bodyObj = response.body();
                if (bodyObj != null) {
                    final Realm realm = StoreManager.getInstance().getRealm();
                    // The delete, the insert and the new modify time are written in one
                    // transaction, so the saved time only advances together with the codes it
                    // describes.
                    realm.executeTransactionAsync(inRealm -> {
                        Log.d(TAG, "executeTransactionAsync start Realm");
                        inRealm.delete(CommonCode.class);
                        inRealm.copyToRealmOrUpdate(bodyObj);

                        // If the header is missing, null is saved, and the next call sends no
                        // time.
                        String lastModifiedHeader = response.headers().get("Last-Modified");
                        Log.d(TAG, "save lastModifiedHeader:" + lastModifiedHeader);

                        StoreModifyTime storeModifyTime = new StoreModifyTime();
                        storeModifyTime.setLastModified(lastModifiedHeader);
                        storeModifyTime.setStoreType(TAG);
                        inRealm.copyToRealmOrUpdate(storeModifyTime);

                    }, () -> Log.e(TAG, "executeTransactionAsync onError"), error -> {
                        Log.e(TAG, "executeTransactionAsync onError");
                    });

                    // Codes are delivered from the response list, not from Realm, so this loop can
                    // run before the async transaction has finished; nothing is delivered when
                    // mCodeType is empty or no listener is set.
                    for (CommonCode commonCode:bodyObj) {
                        if (!TextUtils.isEmpty(mCodeType) && iStoreLoadBack != null && commonCode.getCode_type().equals(mCodeType)) {
                            iStoreLoadBack.loadBack(commonCode);
                        }
                    }

                } else {
                    Log.e(TAG, "getCodes body is null");
                }
            }

            @Override
            public void onFailure(Call<List<CommonCode>> call, Throwable t) {
                Log.d(TAG, "onFailure");
                // Retrofit calls onFailure only for transport errors; an HTTP error status arrives
                // in onResponse with a null body and is only logged there.
                if (iStoreLoadBack != null) {
                    iStoreLoadBack.onError("load server error");
                }
            }
        });
    }

    /**
     * The fields are read inside the response callback, so they must be set before the response
     * arrives.
     */
    public void setStoreLoadback(String codeType, IStoreLoadBack<CommonCode> iStoreLoadBack) {
        this.mCodeType = codeType;
        this.iStoreLoadBack = iStoreLoadBack;
    }
}
