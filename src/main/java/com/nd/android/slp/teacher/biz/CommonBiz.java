/*
 * Static helpers for the teacher screens. They resolve display names (user real names, class
 * names, dictionary code names, knowledge tag and quota names) from shared caches, with fallbacks.
 * They also map strings to enums and status drawables, build and update empty-state views, and
 * format URLs, dates and percentages. The asynchronous display methods first tag the TextView with
 * the key they are resolving and hold the view only through a WeakReference. A late callback
 * writes text only if the view still carries that same key, so a view rebound to another item
 * keeps its own text. reset empties the singleton caches that several of these lookups read from.
 */
package com.nd.android.slp.teacher.biz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.android.slp.teacher.constant.EDocumentFileType;
import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.constant.EResCatalogType;
import com.nd.android.slp.teacher.constant.EResourceOriginType;
import com.nd.android.slp.teacher.constant.EUtsStateValidity;
import com.nd.android.slp.teacher.constant.EVideoFileType;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.entity.resource.DocumentFileInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.utils.DateUtil;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.slp.exam.teacher.biz.EduPeriodCacheBiz;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.content.CsManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommonBiz {
    /**
     * Log tag used by the enum, uid and encoding helpers when they swallow an exception.
     */
    public static final String TAG = CommonBiz.class.getSimpleName();

    /**
     * 重置为默认值
     */
    public static void reset() {
        // Clears the singleton caches, including the user-info cache behind the class lookups and
        // the dictionary cache behind displayCodeTypeName.
        ExamDataBiz.instance().reset();
        DictTypeCacheBiz.instance().reset();
        UserInfoCacheBiz.instance().clear();
        EduPeriodCacheBiz.getInstance().clear();
    }

    /**
     * 如果缓存了真实用户名，则返回真实用户名，当返回值为其他值（如真实姓名为空），则不设置TextView的值
     *
     * @param uid
     * @return
     */
    public static String getRealNameForCache(String uid) {
        // Returns null for a null or empty uid. On a cache miss it returns the uid itself, so
        // callers compare the result with uid to detect a miss: uid "42" with no cached entry
        // gives "42".
        String name = null;
        if (!TextUtils.isEmpty(uid)) {
            name = RealNameCacheBiz.instance().contain(uid) ? RealNameCacheBiz.instance().get(uid) : uid;
        }
        return name;
    }

    /**
     * @param context
     * @param uid
     * @param textView
     * @param defaultValue 定义TextView默认显示名字,默认显示uid
     */
    public static void displayUserName(final Context context, final String uid, final TextView textView, final String defaultValue) {
        // Without a view there is nothing to update, so no request is made either.
        if (textView == null) {
            return;
        }

        final String realname = getRealNameForCache(uid);

        // Null here means uid was empty, and the view is left exactly as it was.
        if (realname == null) {
            return;
        }

        // Name equal to uid is treated as a cache miss. This also triggers a request when a cached
        // real name happens to equal the uid.
        if (uid.equals(realname)) {
            final List<String> uids = new ArrayList<String>();
            uids.add(uid);

            // The tag must be set before the request, because the callback uses it to check that
            // the view still belongs to this uid.
            textView.setTag(uid);

            if (defaultValue == null) {
                textView.setText(realname);
            } else {
                textView.setText(defaultValue);
            }

            // The weak reference lets a pending request finish without keeping the view alive.
            final WeakReference<TextView> tvReference = new WeakReference<TextView>(textView);
            SlpTeacherNetBiz.getUserName(uids, new IRestfulCallback<List<UserInfo>>() {
                @Override
                public void onSuccess(List<UserInfo> result) {
                    // Every returned user is cached, but only the first entry's real name is
                    // shown. An empty result clears the text to null.
                    if (!EmptyUtil.isEmpty(result)) {
                        RealNameCacheBiz.instance().putAll(result);
                        setRealName(result.get(0).getReal_name());
                    } else {
                        setRealName(null);
                    }
                }

                @Override
                public void onFailure(int httpCode, String errorCode, String errorMsg) {
                    // On failure realname still equals uid here, so the uid replaces any
                    // defaultValue shown meanwhile.
                    setRealName(realname);
                }

                private void setRealName(String result) {
                    TextView tv = tvReference.get();
                    // getTag() is dereferenced directly; the text is skipped when the view has
                    // been retagged for another uid.
                    if (tv != null && tv.getTag().toString().equals(uid))
                        tv.setText(result);
                }
            });
        } else {
            // Cache hit: the name is shown synchronously and no request is made.
            textView.setTag(uid);
            textView.setText(realname);
        }
    }

    // 根据属性type获取目录类型
    public static EResCatalogType getResourceType(ResourceCatalogInfo resourceCatalogInfo) {
        if (resourceCatalogInfo == null || TextUtils.isEmpty(resourceCatalogInfo.getType())) {
            return null;
        }
        // The type is lowercased before matching constant names. getDocumentFileType below does
        // not lowercase, so its match is case-sensitive.
        return getEnumType(EResCatalogType.class, resourceCatalogInfo.getType().toLowerCase());
    }

    // 根据属性type获取文档类型
    public static EDocumentFileType getDocumentFileType(DocumentFileInfo documentFileInfo) {
        if (documentFileInfo == null || TextUtils.isEmpty(documentFileInfo.getType())) {
            return null;
        }
        return getEnumType(EDocumentFileType.class, documentFileInfo.getType());
    }

    public static EVideoFileType getVideoFileType(int videoFileType) {
        // Delegates to the enum's own lookup by int code.
        return EVideoFileType.valueOf(videoFileType);
    }

    /**
     * Enum.valueOf needs an exact, case-sensitive constant name. Empty or unmatched strings give
     * null instead of an exception.
     */
    public static <T extends Enum<T>> T getEnumType(Class<T> enumClass, String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Enum.valueOf(enumClass, str);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return null;
    }

    public static List<String> getImageGroupPaths(String host, DocumentFileInfo documentFileInfo) {
        List<String> pathList = new ArrayList<String>();
        // Each name becomes host + path + separator + name, with nothing inserted between host and
        // path. Host "h/", path "p" and names [a, b] give "h/p/a" and "h/p/b". The file-name list
        // must be non-null.
        for (String fileName : documentFileInfo.getFile_names()) {
            pathList.add(host + documentFileInfo.getPath() + File.separator + fileName);
        }
        return pathList;
    }

    /**
     * @param classId
     * @param textView
     */
    public static void displayClassName(String classId, TextView textView) {
        if (textView == null) {
            return;
        }
        // The tag is set and the text cleared first, so a name left over from earlier use does not
        // remain when no class matches.
        textView.setTag(classId);
        textView.setText("");
        List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
        if (!EmptyUtil.isEmpty(simpleClassInfos)) {
            for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
                // classId must be non-null whenever the list is non-empty. The first class with a
                // matching id wins.
                if (classId.equals(simpleClassInfo.getClass_id())) {
                    textView.setText(simpleClassInfo.getClass_name());
                    break;
                }
            }
        }
    }

    /**
     * 获取班级名称
     *
     * @param classId
     * @return
     */
    public static String getClassName(String classId) {
        // Returns null when the cached class list is empty or no id matches. classId must be
        // non-null if the list has entries.
        List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
        if (!EmptyUtil.isEmpty(simpleClassInfos)) {
            for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
                if (classId.equals(simpleClassInfo.getClass_id())) {
                    return simpleClassInfo.getClass_name();
                }
            }
        }
        return null;
    }

    /**
     * A null classId, an empty class list or a missing class all yield false.
     */
    public static boolean isGraduateClass(String classId) {
        List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
        if (!EmptyUtil.isEmpty(simpleClassInfos)) {
            for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
                if (classId != null && classId.equals(simpleClassInfo.getClass_id())) {
                    return simpleClassInfo.is_graduate();
                }
            }
        }
        return false;
    }

    /**
     * 根据班级ID来获取学段
     *
     * @param classId
     * @return
     */
    public static String getPeriodByClassId(String classId) {
        // Returns the matching class's education period, or null under the same conditions as
        // isGraduateClass.
        List<SimpleClassInfo> simpleClassInfos = UserInfoCacheBiz.instance().getClassListForCurCourse();
        if (!EmptyUtil.isEmpty(simpleClassInfos)) {
            for (SimpleClassInfo simpleClassInfo : simpleClassInfos) {
                if (classId != null && classId.equals(simpleClassInfo.getClass_id())) {
                    return simpleClassInfo.getEdu_period();
                }
            }
        }
        return null;
    }

    public static long getCurrentUid() {
        // -1 signals that no current user could be read; a null anywhere in the getter chain is
        // caught and logged.
        long uid = -1;
        try {
            uid = UCManager.getInstance().getCurrentUser().getUser().getUid();
        } catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
        }
        return uid;
    }

    /**
     * @param course
     * @param tagCode             知识点编码
     * @param eduPeriod           学段
     * @param curriculumCriteria  版本
     * @param defaultName         当取不到名称时，默认出现值
     */
    public static String getKnowledgeTagName(String course, String tagCode, String eduPeriod, String curriculumCriteria, String defaultName) {
        String tagName = null;
        // Knowledge data is only looked up when eduPeriod is non-empty. An empty or missing name
        // falls back to defaultName, which may itself be null.
        if (!TextUtils.isEmpty(eduPeriod)) {
            KnowledgeRealm knowledgeRealm = KnowledgeCache.getKnowledge(course, eduPeriod, curriculumCriteria);
            if (knowledgeRealm != null) {
                tagName = KnowledgeCache.getNameByCode(tagCode, knowledgeRealm);
            }
        }
        if (TextUtils.isEmpty(tagName)) {
            tagName = defaultName;
        }
        return tagName;
    }

    /**
     * @param course
     * @param knowledgeCode       知识点编码
     * @param quotaCode           素养编码
     * @param eduPeriod           学段
     * @param curriculumCriteria  版本
     * @param defaultName         当取不到名称时，默认出现值
     * @return
     */
    public static String getKnowledgeQuotaName(String course, String knowledgeCode, String quotaCode,
                                               String eduPeriod, String curriculumCriteria, String defaultName) {
        String quotaName = null;
        if (!TextUtils.isEmpty(eduPeriod)) {
            Map<String, String> mapQuota = KnowledgeCache.getQuotaMap(course, eduPeriod, curriculumCriteria);
            // Quota names are keyed by the two codes concatenated: knowledge "K1" with quota "Q2"
            // looks up "K1Q2".
            quotaName = mapQuota.get(knowledgeCode + quotaCode);
        }
        if (TextUtils.isEmpty(quotaName)) {
            quotaName = defaultName;
        }
        return quotaName;
    }

    /**
     * 设置编码表的相应Name
     *
     * @param dictType
     * @param codeType
     * @param textView
     */
    public static void displayCodeTypeName(String dictType, final String codeType, TextView textView) {
        // formatResId 0 and containHtml false mean the name is shown as plain text without a
        // format string.
        displayCodeTypeName(dictType, codeType, 0, false, textView);
    }

    public static void displayCodeTypeName(String dictType, final String codeType, int textResId, TextView textView) {
        displayCodeTypeName(dictType, codeType, textResId, false, textView);
    }

    /**
     * 设置编码表的相应Name
     *
     * @param codeType
     * @param textView
     */
    @Deprecated
    public static void displayCodeTypeName(String dictType, final String codeType, final int formatResId, final boolean containHtml,
                                           final TextView textView) {
        if (textView == null) {
            return;
        }

        // An empty code clears both tag and text to "", so a callback still pending for a previous
        // code no longer matches the tag.
        if (TextUtils.isEmpty(codeType)) {
            textView.setTag("");
            setText(textView, formatResId, containHtml, ""); // 先清除
        } else {
            // The raw code is shown immediately and stays as the fallback if no name arrives. The
            // tag is set afterwards, before the async lookup starts.
            setText(textView, formatResId, containHtml, codeType);

            textView.setTag(codeType);
            final WeakReference<TextView> tvReference = new WeakReference<TextView>(textView);

            DictTypeCacheBiz.instance().getAsyncCodeTypeName(new DictTypeCacheBiz.DictCodeCallback(dictType, codeType) { // 获取编码表数据，根据编码获取codeName，如果为空，则显示编码，如果不为空，则显示名字

                @Override
                protected void onSuccess(CodeTitleInfo codeTitleInfo) {
                    TextView tv = tvReference.get();
                    // The name replaces the code only if the view is still tagged with this code
                    // and the returned name is non-empty.
                    if (tv != null && tv.getTag().toString().equals(codeType) && codeTitleInfo != null && !StringUtils.isEmpty(codeTitleInfo.getName())) {
                        setText(tv, formatResId, containHtml, codeTitleInfo.getName());
                    }
                }

                @Override
                protected void onFail() {
                    // Failure is only logged; the raw code remains visible.
                    LogUtil.e("displayTagName", "onFail");
                }
            });
        }
    }

    public static void setText(TextView textView, int formatResId, boolean containHtml, Object text) {
        String formatStr;
        // formatResId 0 shows text.toString() as-is. Otherwise text fills the format string's
        // argument, so a format "Level: %s" with "A" gives "Level: A". text must be non-null.
        if (formatResId == 0) {
            formatStr = text.toString();
        } else {
            formatStr = AppFactory.instance().getApplicationContext().getResources().getString(formatResId, text);
        }

        if (containHtml) {
            textView.setText(Html.fromHtml(formatStr));
        } else {
            textView.setText(formatStr);
        }
    }

    public static int roundUpPercent(float progress) {
        int i;

        // Zero takes a shortcut. Otherwise the fraction is scaled by 100 and Math.round rounds to
        // nearest with ties upward: 0.125 becomes 12.5 and then 13, and 0.004 becomes 0. The input
        // range is not checked, so 1.5 gives 150.
        if (progress == 0) {
            i = 0;
        } else {
            float fPercent = progress * 100;
            i = Math.round(fPercent);
        }

        return i;
    }

    public static int getUtsStatusResId(String uts_status) {
        // Empty or unrecognised strings keep the expired icon. A recognised constant not listed in
        // the switch gets the unknown icon instead.
        int resId = R.drawable.slp_ic_expired;
        if (!TextUtils.isEmpty(uts_status)) {
            EKnowledgeUtsStatus utsStatus = getEnumType(EKnowledgeUtsStatus.class, uts_status);

            if (utsStatus != null) {
                switch (utsStatus) {
                    case excellence: // 优秀
                        resId = R.drawable.slp_ic_excellence;
                        break;
                    case outstanding: // 良好
                        resId = R.drawable.slp_ic_outstanding;
                        break;
                    case good: // 一般
                        resId = R.drawable.slp_ic_good;
                        break;
                    case not_up: // 待提高
                        resId = R.drawable.slp_ic_no_up;
                        break;
                    case up:
                        resId = R.drawable.slp_ic_up;
                        break;
                    default:
                        resId = R.drawable.slp_ic_unknown;
                        break;
                }
            }
        }
        return resId;
    }

    public static int getUtsStatusSmallResId(String utsStatus) {
        // Unlike getUtsStatusResId, the default case keeps the unlearned icon, so empty,
        // unrecognised and unlisted statuses all look the same here.
        int resId = R.drawable.slp_ic_unlearned2;
        if (!TextUtils.isEmpty(utsStatus)) {
            EKnowledgeUtsStatus eUtsStatus = getEnumType(EKnowledgeUtsStatus.class, utsStatus);
            if (eUtsStatus != null) {
                switch (eUtsStatus) {
                    case excellence: // 优秀
                        resId = R.drawable.slp_ic_excellence2;
                        break;
                    case outstanding: // 良好
                        resId = R.drawable.slp_ic_outstanding2;
                        break;
                    case good: // 一般
                        resId = R.drawable.slp_ic_good2;
                        break;
                    case not_up: // 待提高
                        resId = R.drawable.slp_ic_no_up2;
                        break;
                    case up:
                        resId = R.drawable.slp_ic_up2;
                        break;
                    default:
                        break;
                }
            }
        }
        return resId;
    }

    public static int getUtsStatusResId(String validity, String uts_status) {
        // Only a validity exactly equal to the valid constant's name returns a drawable; anything
        // else, including null, returns 0.
        return EUtsStateValidity.valid.name().equals(validity) ? getUtsStatusResId(uts_status) : 0;
    }

    public static boolean isInvalidity(String validity) {
        // Null and empty count as invalid. Any other string that is not the invalid name returns
        // false here, yet still gets 0 from getUtsStatusResId above.
        return (TextUtils.isEmpty(validity) || EUtsStateValidity.invalid.name().equals(validity));
    }

    /**
     * 获取CS_UPLOAD中图片地址，默认为120
     *
     * @param uid
     * @return
     */
    public static String getRealAvatarUrl(long uid) {
        // 120 is the default avatar size passed on.
        return CommonBiz.getRealAvatarUrl(uid, 120);
    }

    /**
     * 获取CS_UPLOAD中图片地址
     *
     * @param uid
     * @param size 图片尺寸
     * @return
     */
    public static String getRealAvatarUrl(long uid, int size) {
        // The null second argument is passed through to CsManager unchanged.
        return CsManager.getRealAvatar(uid, null, size);
    }

    public static View getEmptyView(Context context) {
        return getEmptyView(context, 0);
    }

    public static View getEmptyView(Context context, int resId) {
        // A bare centered TextView without layout params; the caller attaches it and can later
        // update it with changeEmptyViewByStatus.
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);

        // With no text resource the view shows nothing and is disabled, so it does not respond to
        // clicks.
        if (resId != 0) {
            tv.setText(resId);
        } else {
            tv.setText("");
            tv.setEnabled(false);
        }

        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    public static void changeEmptyViewByStatus(TextView emptyView, @NonNull ELoadDataStatus status) {
        if (emptyView != null) {
            // Loading and success leave the view disabled, while failed and no-data enable it so
            // it accepts clicks. Unlisted statuses show empty text and stay disabled.
            int strId = 0;
            boolean canClick = false;
            switch (status) {
                case status_loading:
                    strId = R.string.slp_loading_data;
                    break;
                case status_failed:
                    strId = R.string.slp_prompt_failed;
                    canClick = true;
                    break;
                case status_nodata:
                    strId = R.string.slp_prompt_no_data;
                    canClick = true;
                    break;
                case status_success:
                    strId = R.string.slp_loading_data_success;
                    break;
                default:
                    break;
            }

            if (strId != 0) {
                emptyView.setText(strId);
            } else {
                emptyView.setText("");
            }

            emptyView.setEnabled(canClick);
        }
    }

    /**
     * 改变emptyView
     *
     * @param emptyView
     * @param status
     * @param options   数据加载失败、数据加载中、数据为空的文本
     */
    public static void changeEmptyViewByStatus(TextView emptyView, @NonNull ELoadDataStatus status, @NonNull EmptyStatusOptions options) {
        if (emptyView != null) {
            int strId = 0;
            boolean canClick = false;
            switch (status) {
                case status_loading:
                    // The texts come from the options as resource ids, and an id of 0 results in
                    // empty text. Success still uses the fixed string.
                    strId = options.getLoadingText();
                    break;
                case status_failed:
                    strId = options.getFailedText();
                    canClick = true;
                    break;
                case status_nodata:
                    strId = options.getNodataText();
                    canClick = true;
                    break;
                case status_success:
                    strId = R.string.slp_loading_data_success;
                    break;
                default:
                    break;
            }

            if (strId != 0) {
                emptyView.setText(strId);
            } else {
                emptyView.setText("");
            }

            emptyView.setEnabled(canClick);
        }
    }

    public static String encode(String source) {
        if (source != null) {
            // Null passes through unchanged. URLEncoder form-encodes as UTF-8, so "a b" becomes
            // "a+b".
            source = encode(source, "utf-8");
        }
        return source;
    }

    public static String encode(String source, String charset) {
        if (source != null) {
            try {
                source = URLEncoder.encode(source, charset);
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getMessage());
                // An unsupported charset yields an empty string, not the original text.
                source = "";
            }
        }
        return source;
    }

    public static boolean isThirdResource(ResourceCatalogInfo resCatalogInfo) {
        // resCatalogInfo must be non-null. A null or unrecognised origin gives false.
        EResourceOriginType resOrigin = getEnumType(EResourceOriginType.class, resCatalogInfo.getOrigin());
        return (resOrigin != null && resOrigin == EResourceOriginType.third);
    }

    public static String getCommonDateString(String utcDateString){
        Date date = DateUtil.dbDatetimeToStringDate(utcDateString);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The fixed-width "yyyy-MM-dd HH:mm" pattern puts the time at index 11, so substring(11)
        // yields "HH:mm".
        String strDate = sdf.format(date);
        String hourminute = strDate.substring(11);
        // The day label is compared with the words for today and yesterday. Those get the label
        // plus time, and other days keep the full date and time.
        String witchDate = DateUtil.getWitchDate(strDate);
        String res;
        if ("今天".equals(witchDate)) {
            res = "今天" + hourminute;
        } else if ("昨天".equals(witchDate)) {
            res = "昨天" + hourminute;
        } else {
            res = strDate;
        }
        return res;
    }

    /**
     * 获取cs上传文件的缩略图url
     */
    public static String getCsThumbnailUrl(String csImgUrl, int size) {
        // Empty strings and strings not starting with "http" are logged and returned unchanged.
        if (TextUtils.isEmpty(csImgUrl) || !csImgUrl.startsWith("http")) {
            LogUtil.e("CommonBiz", "getCsThumbnailUrl imgurl not legal");
        } else {
            // An existing size parameter is left alone so it is not duplicated.
            if (csImgUrl.contains("size=")) {
                LogUtil.e("CommonBiz", "getCsThumbnailUrl imgurl already contains 'size' params: url=" + csImgUrl);
            } else {
                // A URL without '?' gains "?size=80" for size 80, and one that already has a query
                // gains "&size=80".
                if (!csImgUrl.contains("?")) {
                    csImgUrl = csImgUrl + "?";
                } else {
                    csImgUrl = csImgUrl + "&";
                }
                csImgUrl = csImgUrl + "size=" + size;
            }
        }
        return csImgUrl;
    }

    /**
     * 按递增顺序排序后比较两个列表的元素是否相同
     *
     * @param a
     * @param b
     * @param <T>
     * @return
     */
    public static <T extends Comparable<T>> boolean compare(List<T> a, List<T> b) {
        // Null and empty lists both count as size 0, so two such lists compare equal.
        int aSize = ((EmptyUtil.isEmpty(a)) ? 0 : a.size());
        int bSize = ((EmptyUtil.isEmpty(b)) ? 0 : b.size());
        if (aSize != bSize) {
            return false;
        }

        if (aSize == 0) {
            return true;
        }

        // Copies are sorted so the callers' lists keep their order. Elements must be non-null and
        // mutually comparable for the sort.
        List<T> tempA = new ArrayList<>();
        List<T> tempB = new ArrayList<>();

        tempA.addAll(a);
        tempB.addAll(b);

        Collections.sort(tempA);
        Collections.sort(tempB);

        // Position-wise equality after sorting compares the lists as multisets: [b, a, a] matches
        // [a, b, a], but [a, b] does not match [a, a].
        for (int i = 0; i < tempA.size(); i++) {
            if (!tempA.get(i).equals(tempB.get(i))) {
                return false;
            }
        }

        return true;
    }

}
