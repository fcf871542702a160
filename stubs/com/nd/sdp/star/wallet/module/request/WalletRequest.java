package com.nd.sdp.star.wallet.module.request;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.sdp.star.wallet.module.entity.LoveDonateQueryParam;
import com.nd.sdp.star.wallet.module.entity.PersonalDonateResultInfo;
import com.nd.sdp.star.wallet.module.entity.QueryPersonalDonateAmountResultInfo;
import com.nd.sdp.star.wallet.utils.WalletEnv;
import com.nd.sdp.walletpaycommon.cmd.WalletPaymentHttpCallback;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in (maker's wallet service): the signed-in user's love-foundation donations, read from
 * {wallet_host}/users/{uid}/donations (and .../amount). No payment is made or assumed here: a
 * user the service knows nothing of has given nothing.
 */
public class WalletRequest {
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static void queryPersonalDonateAmount(WalletPaymentHttpCallback callback) {
        request("/amount", QueryPersonalDonateAmountResultInfo.class, callback);
    }

    public static void queryPersonalDonate(LoveDonateQueryParam param, WalletPaymentHttpCallback callback) {
        request("?" + param.toQuery(), PersonalDonateResultInfo.class, callback);
    }

    private static void request(final String path, final Class<?> type, final WalletPaymentHttpCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = fetch(path, type);
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onHttpFail(e);
                        }
                    });
                    return;
                }
                final Object answer = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onHttpSuccess(answer);
                    }
                });
            }
        });
    }

    private static Object fetch(String path, Class<?> type) throws Exception {
        String url = WalletEnv.getInstance().getmWalletHost() + "/users/" + UCManager.getInstance().getCurrentUserId() + "/donations" + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            try {
                return MAPPER.readValue(in, type);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            return type.newInstance();
        } finally {
            connection.disconnect();
        }
    }
}
