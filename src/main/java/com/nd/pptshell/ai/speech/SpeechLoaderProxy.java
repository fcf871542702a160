/*
 * Singleton that stands in front of one concrete speech-evaluation loader, choosing between the CS
 * and XS implementations and forwarding init, recording, replay and teardown calls to it.
 * Initialisation saves the context, registers the caller's callback, and then runs proxy().
 * proxy() builds an internal callback that filters and remaps loader errors before handing them to
 * the base class's callback dispatch, and it creates the loader, letting an optional asset
 * configuration override the requested engine type. Once a loader exists, a later init with
 * another engine type or online mode is refused through an error callback, so destroy() must run
 * first; destroy() also clears the static instance so the next lookup builds a fresh proxy.
 */
package com.nd.pptshell.ai.speech;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.nd.pptshell.ai.speech.cs.CSSpeechLoaderImpl;
import com.nd.pptshell.ai.speech.exception.EngineInitException;
import com.nd.pptshell.ai.speech.util.CmpPropertyUtil;
import com.nd.pptshell.ai.speech.util.RankType;
import com.nd.pptshell.ai.speech.util.RefTextType;
import com.nd.pptshell.ai.speech.xs.XSSpeechLoaderImpl;
import com.nd.smartcan.appfactory.lazyInit.LazyInitUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 包装器类，可以针对不同的引擎进行代理调用
 *
 */
public class SpeechLoaderProxy extends BaseSpeechLoader {
    /**
     * Asset file read by readLibraryConfigure; its switch_library entry overrides the engine type
     * that callers request.
     */
    private static final String LIB_CONFIG_NAME = "engine_configure.property";
    private static final String CONFIG_KEY_SWITCH_LIB = "switch_library"; //切換庫的key
    private static final String TAG = SpeechLoaderProxy.class.getSimpleName();
    /**
     * Set by both init paths before proxy() runs, because readLibraryConfigure needs it to open
     * the asset; while it is null the asset override is skipped.
     */
    private Context mContext;
    /**
     * Volatile so that the double-checked locking in getInstance(EngineType) publishes a fully
     * constructed proxy; destroy() resets it to null.
     */
    private static volatile SpeechLoaderProxy _instance;
    /**
     * Requested engine type, which proxy() may overwrite from the asset configuration before
     * choosing which loader to create; getEngineType() reports the loader's type instead.
     */
    private EngineType mEngineType;
    private BaseSpeechLoader mLoader;
    /**
     * Created anew by each proxy() call and handed to the loader in place of the caller's
     * callback.
     */
    private SpeechCallback callbackProxy;
    /**
     * Recorded only when proxy() creates a new loader, so it describes the mode that loader was
     * started in.
     */
    private boolean isOffline;  //标记是否是离线引擎

    /**
     * State for collapsing bursts of one repeated error in callbackProxy.onError; see the worked
     * example there.
     */
    private int cbErrorCount = 0;
    private long lastCbErrorTime = 0L;
    private int lastErrorCode = -1;

    private SpeechLoaderProxy(EngineType engineType) {
        mEngineType = engineType;
    }

    /**
     * Returns the current proxy, creating one that requests the CS engine when none exists; no
     * loader is built here, so init or initOffline must still be called.
     */
    public static SpeechLoaderProxy getInstance() {
        if (_instance != null) {
            return _instance;
        }
        try {
            _instance = getInstance(EngineType.TYPE_CS);
        } catch (EngineInitException e) {
            e.printStackTrace();
        }
        return _instance;
    }

    /**
     * 将前面创建的引擎销毁，切换重新创建新的指定引擎，并初始化
     *
     * @param context      上下文
     * @param engineType   引擎类型
     * @param appId        应用ID
     * @param callback     回调
     * @param isOffline    是否需要离线包
     */
    public void switchNewEngineWithInit(@NonNull Context context, @NonNull EngineType engineType, @NonNull String appId, SpeechCallback callback, boolean isOffline) {
        // Works on the static _instance rather than on this, since destroy() below replaces the
        // singleton. Reuse happens only when both the online/offline mode and the running loader's
        // type match the request.
        if (_instance != null && _instance.mLoader != null) {
            BaseSpeechLoader loader = _instance.mLoader;
            if (_instance.isOffline == isOffline && loader.getEngineType() == engineType) {       //如果已经初始化过同类引擎，则不予初始化
                Log.d(TAG, "已经初始化过同类引擎，不予初始化" + _instance.mLoader.isEngineStarted());
                // 己初始化过时，已初始化的回调处理
                if (_instance.mLoader.isEngineStarted() && callback != null) {
                    // An already started loader will not signal success again, so this caller is
                    // notified directly.
                    callback.onEngineSuccess();
                }
                // If the loader is still starting, the newly added callback instead receives the
                // success that arrives later through callbackProxy.
                _instance.addCallback(callback);
                return;
            } else {       //引擎类型不一致，则直接先销毁，然后执行后面的代码，重新创建
                // destroy() nulls _instance, so the getInstance call below builds a new proxy
                // object.
                _instance.destroy();
            }
        }
        try {
            _instance = getInstance(engineType);
            // Needed because getInstance ignores its argument when a proxy already exists; proxy()
            // may still replace this value from the asset configuration.
            _instance.mEngineType = engineType;
            if (isOffline) {
                _instance.initOffline(context, appId, callback);
            } else {
                _instance.init(context, appId, callback);
            }
        } catch (EngineInitException e) {
            e.printStackTrace();
        }
    }


    /**
     * 这里只是做一个引擎版本的预校验处理。  首次引擎初始化时候有效 <代理切换>
     * 因为在切换引擎或者离线在线模式时，没有手动调用destroy后引擎，已经进行初始化了。强制切换到下面的配置路径了。
     */
    private EngineType readLibraryConfigure() {
        // Returns null when no context is saved yet, the asset cannot be read, or no
        // switch_library line names CS or XS; callers then keep the requested type.
        EngineType et = null;
        if (mContext != null) {
            AssetManager assetManager = mContext.getAssets();
            InputStream is = null;
            try {
                is = assetManager.open(LIB_CONFIG_NAME);
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line = br.readLine();
                while (line != null) {
                    // Example: the line " switch_library = XS " is trimmed and split on "=" into
                    // "switch_library " and " XS", and both trimmed halves match, giving TYPE_XS.
                    // Lines that begin with "#" after trimming are skipped, and the first
                    // recognised value wins.
                    if (!line.trim().startsWith("#")) {
                        String[] config_arr = line.trim().split("=");
                        if (CONFIG_KEY_SWITCH_LIB.equals(config_arr[0].trim())) {
                            if ("CS".equals(config_arr[1].trim())) {
                                et = EngineType.TYPE_CS;
                                break;
                            } else if ("XS".equals(config_arr[1].trim())) {
                                et = EngineType.TYPE_XS;
                                break;
                            }
                        }
                    }
                    line = br.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the underlying stream releases the asset whether parsing finished,
                // stopped early or threw.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return et;
    }

    /**
     * 获取引擎实例（单例）
     *
     * @param engineType
     * @return
     * @throws EngineInitException
     */
    private static SpeechLoaderProxy getInstance(EngineType engineType) throws EngineInitException {
        // The unsynchronised test avoids locking once the proxy exists, and the second test inside
        // the lock stops two threads from both constructing one. An existing proxy is returned
        // unchanged, whatever engineType is passed.
        if (_instance == null) {
            synchronized (SpeechLoaderProxy.class) {
                if (_instance == null) {
                    _instance = new SpeechLoaderProxy(engineType);
                }
            }
        }
        return _instance;
    }

    /**
     * 初始化MediaSpeechLoader，同时代理callback
     */
    private boolean proxy(boolean isOffline) {
        // callbackProxy用来代理callback，对callbackProxy调用的回调函数，转到调用最新加入的callback。
        callbackProxy = new SpeechCallback() {

            @Override
            public void onError(int errorCode, String message) {

                Log.d(TAG,"SpeechCallback: onError ,message:"+message);

                // 短时间内同一错误重复超过3次时，直接回调
                if (System.currentTimeMillis() - lastCbErrorTime < 1000L && lastErrorCode == errorCode) {
                    // Example: the same code arriving five times, each within a second of the
                    // previous one, gives counts 0 (the first sighting resets), 1, 2, 3, then 4.
                    // Because 4 exceeds 3, the count resets and the error is forwarded unchanged,
                    // skipping the stop and remapping steps below and leaving lastCbErrorTime and
                    // lastErrorCode as they were.
                    cbErrorCount++;
                    if (cbErrorCount > 3) {
                        Log.w(TAG, "cbErrorCount:" + cbErrorCount + ",errorCode:" + errorCode + ",message:" + message);
                        cbErrorCount = 0;
                        callbackOnError(errorCode, message);
                        return;
                    }
                } else {
                    cbErrorCount = 0;
                }
                // Each call that is not short-circuited above refreshes the window, so the
                // one-second test compares against the previous occurrence, not the first.
                lastCbErrorTime = System.currentTimeMillis();
                lastErrorCode = errorCode;

                //CS引擎的这两种错误直接回调，不停止录音
                if ((errorCode == 922014 || errorCode == 1006) && getEngineType() == EngineType.TYPE_CS) {
                    callbackOnError(errorCode, message);
                } else if (errorCode == 70005 && getEngineType() == EngineType.TYPE_XS) {
                    callbackOnError(1006, message);//XS引擎的该错误转为1006返回

                } else {
                    // Every other error stops recording and replay, except that code 1003 leaves
                    // recording running and 1004 leaves replay running.
                    if (errorCode != 1003) {
                        stopRecord();
                    }

                    if (errorCode != 1004) {
                        stopReplay();
                    }

                    // These two engine-specific codes are reported to callers as 3001, and all
                    // other codes pass through unchanged; getEngineType() here reads the loader's
                    // type, not mEngineType.
                    if (errorCode == 923010 && getEngineType() == EngineType.TYPE_CS
                            || errorCode == 70006 && getEngineType() == EngineType.TYPE_XS) {
                        callbackOnError(3001, message);
                    } else {
                        callbackOnError(errorCode, message);
                    }
                }
            }

            @Override
            public void onEngineSuccess() {
                // The remaining events are logged and forwarded as they arrive, without filtering.
                Log.d(TAG,"SpeechCallback: onEngineSuccess");
                callbackOnEngineSuccess();
            }

            @Override
            public void onResult(String result, String localAudioPath) {
                Log.d(TAG,"SpeechCallback: onResult");
                callbackOnResult(result, localAudioPath);
            }

            @Override
            public void onReplayCompleted() {
                Log.d(TAG,"SpeechCallback: onReplayCompleted");
                callbackOnReplayCompleted();
            }

            @Override
            public void onStart() {
                Log.d(TAG,"SpeechCallback: onStart");
                callbackOnStart();
            }

            @Override
            public void onRealTimeVolume(double value) {
                Log.d(TAG,"SpeechCallback: onRealTimeVolume");
                callbackOnRealTimeVolume(value);
            }
        };

        EngineType lastEngineType = readLibraryConfigure();   //这里不能全部切换，只能在初始化时候切换，不然会出现中间的各种问题和场景不处理
        //不一致则用前面读到的强制覆盖，并以最后读取的配置文件为依据
        if (lastEngineType != null) {
            if (mEngineType != lastEngineType) {
                Log.w(TAG, "当前依赖的语音评测所支持的引擎环境与调用传入的不一致，当前环境只支持：EngineType：" + lastEngineType + ";将强制切换到该引擎");
            }
            // Example: a caller asking for TYPE_CS while the asset says XS gets the warning above,
            // and mEngineType becomes TYPE_XS, so an XS loader is built.
            mEngineType = lastEngineType;
        }
        //标记是否新建了引擎，防止重复初始化
        boolean returnVal;
        // A loader is created only on the first call after construction or destroy(); returning
        // true tells the init methods to go on and initialise it.
        if (mLoader == null) {
            if (mEngineType == EngineType.TYPE_CS) {
                mLoader = new CSSpeechLoaderImpl();
            } else if (mEngineType == EngineType.TYPE_XS) {
                mLoader = new XSSpeechLoaderImpl();
            }
            returnVal = true;
            this.isOffline = isOffline;
        } else {
            // With a loader already present nothing is re-initialised. A mismatch is reported
            // through callbackProxy as 1001 (engine type) or 1002 (online mode), and a full match
            // stays silent.
            returnVal = false;
            if (mLoader.getEngineType() != mEngineType) {
                callbackProxy.onError(1001, "please call destroy before you switch to another engine");
            } else if (this.isOffline != isOffline) {
                callbackProxy.onError(1002, "please call destroy before you change online mode");
            }
        }

        return returnVal;
    }

    // 初始化(必须要先初始化),在线引擎
    @Override
    public void init(@NonNull final Context context, @NonNull final String appId, @NonNull SpeechCallback callback) {
        // Delegates with a null InitParam, so the keys are read from the component configuration.
        this.init(context, appId, callback, null);
    }

    // 初始化(必须要先初始化),在线引擎
    @Override
    protected void init(@NonNull final Context context, @NonNull final String appId, @NonNull final SpeechCallback callback, InitParam initParam) {
        // 保存Context
        mContext = context;

        // 加入回调函数
        addCallback(callback);
        //引擎代理的初始化
        if (proxy(false)) {
            // 当没有传入InitParam时，从组件配置中读取默认的InitParam
            if (initParam == null) {
                // The component id follows the engine that proxy() actually chose. The component
                // is loaded before its properties are read, and a failure to load is ignored here.
                String cmpId = null;
                if (getEngineType() == EngineType.TYPE_CS) {
                    cmpId = VoiceEvaluationComponent.KEY_CS_COMPONENT;
                } else if (getEngineType() == EngineType.TYPE_XS) {
                    cmpId = VoiceEvaluationComponent.KEY_XS_COMPONENT;
                }
                // 尝试加载组件
                if (cmpId != null) {
                    try {
                        LazyInitUtils.initLazyComponentBase(cmpId);
                    } catch (Exception ignored) {
                    }
                }
                String appKey = CmpPropertyUtil.getProperty(cmpId, "appKey"); // 云评测AppKey
                String secretKey = CmpPropertyUtil.getProperty(cmpId, "secretKey");// 云评测SecretKey
                String provisionFile = CmpPropertyUtil.getProperty(cmpId, "provisionFileName");// 授权文件
                // An InitParam is built only when neither appKey nor secretKey equals the empty
                // string; otherwise initParam stays null and is passed to the loader as it is.
                if (!"".equals(appKey) && !"".equals(secretKey)) {
                    initParam = new InitParam();
                    initParam.appKey = appKey;
                    initParam.secretKey = secretKey;
                    initParam.provisionFileName = provisionFile;
                }
            }
            // The loader gets callbackProxy, never the caller's callback, so all of its events
            // pass through the filtering above.
            mLoader.init(context, appId, callbackProxy, initParam);
        }
    }

    // 初始化(必须要先初始化),离线引擎
    @Override
    public void initOffline(@NonNull Context context, @NonNull String appId, SpeechCallback callback) {
        // Same flow as init, except that proxy(true) records offline mode and the loader's
        // initOffline is called.
        this.initOffline(context, appId, callback, null);
    }

    // 初始化(必须要先初始化),离线引擎
    @Override
    protected void initOffline(@NonNull Context context, @NonNull String appId, SpeechCallback callback, InitParam initParam) {
        // 保存Context
        mContext = context;

        // 加入回调函数
        addCallback(callback);
        if (proxy(true)) {
            // 当没有传入InitParam时，从组件配置中读取默认的InitParam
            if (initParam == null) {
                String cmpId = null;
                if (getEngineType() == EngineType.TYPE_CS) {
                    cmpId = VoiceEvaluationComponent.KEY_CS_COMPONENT;
                } else if (getEngineType() == EngineType.TYPE_XS) {
                    cmpId = VoiceEvaluationComponent.KEY_XS_COMPONENT;
                }
                // 尝试加载组件
                if (cmpId != null) {
                    try {
                        LazyInitUtils.initLazyComponentBase(cmpId);
                    } catch (Exception e) {
                        // Unlike the online path, a failure to load the component is printed
                        // before continuing.
                        e.printStackTrace();
                    }
                }
                String appKey = CmpPropertyUtil.getProperty(cmpId, "appKey"); // 云评测AppKey
                String secretKey = CmpPropertyUtil.getProperty(cmpId, "secretKey");// 云评测SecretKey
                String provisionFile = CmpPropertyUtil.getProperty(cmpId, "provisionFileName");// 授权文件
                if (!"".equals(appKey) && !"".equals(secretKey)) {
                    initParam = new InitParam();
                    initParam.appKey = appKey;
                    initParam.secretKey = secretKey;
                    initParam.provisionFileName = provisionFile;
                }
            }
            mLoader.initOffline(context, appId, callbackProxy, initParam);
        }
    }


    @Override
    public boolean startRecord(@NonNull Context context, @NonNull String refText, @NonNull RefTextType refTextType, @Nullable RankType rankType) {

        // Returns false when no loader exists or the loader throws; otherwise it returns the
        // loader's own result.
        boolean val = false;

        if (mLoader != null) {
            try {
                val = mLoader.startRecord(context, refText, refTextType, rankType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "can't startRecord! Please initialize the engine first ");
        }

        return val;
    }

    @Override
    public void stopRecord() {

        // Exceptions are swallowed so that destroy() and the error handler can call this whatever
        // the recording state.
        if (mLoader != null) {
            try {
                mLoader.stopRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startReplay(@NonNull final Context context) {
        // Unlike stopReplay, exceptions from the loader's startReplay reach the caller.
        if (mLoader != null) {
            mLoader.startReplay(context);
        } else {
            Log.e(TAG, "can't startReplay! Please initialize the engine first ");
        }
    }

    @Override
    public void stopReplay() {
        if (mLoader != null) {
            try {
                mLoader.stopReplay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void destroy() {

        // Recording is stopped before the loader is destroyed; stopRecord itself does nothing when
        // there is no loader.
        stopRecord();

        if (mLoader != null) {
            try {
                mLoader.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the loader and the callbacks lets the next proxy() build a new loader with
            // a new mode and type.
            mLoader = null;
            removeAllCallback();
        } else {
            Log.w(TAG, "The engine seems to have been destroyed.");
        }
        // 清空实例，让其重新可以创建
        _instance = null;
    }

    @Override
    public EngineType getEngineType() {
        // Null before a loader exists; the error handler relies on this value, not on mEngineType.
        return mLoader != null ? mLoader.getEngineType() : null;
    }

    @Override
    public boolean isEngineStarted() {
        // False whenever no loader exists.
        return mLoader != null ? mLoader.isEngineStarted() : false;
    }

    /**
     * Mode of the loader last created by proxy(); destroy() does not reset it.
     */
    public boolean isOffline() {
        return isOffline;
    }
}
