/*
 * Helpers for user avatar URLs and for showing dictionary code names in a TextView.
 * displayCodeTypeName first shows the raw code and tags the view with it, then asks
 * DictTypeCacheBiz for the code's name. When the lookup returns, the name replaces the code only
 * if the view still exists and still carries that tag, so a recycled view is not overwritten with
 * a stale answer. setText applies an optional format resource and optional HTML parsing to both
 * the raw code and the name.
 */
package com.nd.slp.faq.teacher.biz;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.slp.faq.teacher.entity.CodeTitleInfo;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.content.CsManager;

import java.lang.ref.WeakReference;

public class CommonBiz {

    public static final String TAG = CommonBiz.class.getSimpleName();


    /**
     * 获取用户头像
     * @param uid
     * @return
     */
    public static String getRealAvatarUrl(long uid){
        // The one-argument form always asks for this 120 size through the sized overload.
        int defaultSize=120;// 获取 120*120 的头像
        return getRealAvatarUrl(uid,defaultSize);
    }

    /**
     * 获取用户头像（带尺寸）
     * @param uid
     * @return
     */
    public static String getRealAvatarUrl(long uid,int size){
        return CsManager.getRealAvatar(uid,null,size);
    }

    /**
     * 像数据字典一样向服务器获取类型名称
     * @param dictType 数据字典类型
     * @param code 编码
     * @param textView TextView
     */
    public static void displayCodeTypeName(String dictType,String code,TextView textView){
        displayCodeTypeName(dictType,code,0,false,textView);
    }

    /**
     * 像数据字典一样向服务器获取类型名称
     * @param dictType 数据字典类型
     * @param code 标签类型code
     * @param formatResId 格式化的资源
     * @param textView
     */
    public static void displayCodeTypeName(String dictType,String code,int formatResId,TextView textView){
        displayCodeTypeName(dictType,code,formatResId,false,textView);
    }

    /**
     * formatResId 0 means no formatting and codeName is shown through toString; otherwise codeName
     * fills the resource's format argument, read through the application context. codeName must
     * not be null. containHtml then decides whether the text is parsed as HTML.
     */
    public static void setText(TextView textView,int formatResId,boolean containHtml,Object codeName){
        String displayName = "";
        if( formatResId == 0 ){
            displayName = codeName.toString();
        }else {
            displayName = AppFactory
                    .instance()
                    .getApplicationContext()
                    .getResources()
                    .getString(formatResId,codeName);
        }

        if( containHtml ){
            textView.setText(Html.fromHtml(displayName) );
        }else {
            textView.setText(displayName);
        }
    }

    public static void displayCodeTypeName(String dictType,String code,int formatResId,boolean containHtml,TextView textView){
        if(textView == null){
            return;
        }
        // An empty code skips the lookup and clears the view's tag.
        if( TextUtils.isEmpty(code) ){
            textView.setTag("");
            // With an empty code a format resource is still applied, with an empty string as its
            // argument.
            setText(textView,formatResId,containHtml,"");
        }else {
            // The raw code is shown first so the view has content while the lookup is pending; the
            // tag records which code this view is waiting for.
            setText(textView,formatResId,containHtml,code);
            textView.setTag(code);
            // A weak reference lets the view be collected while the lookup is pending; the
            // callback checks for null before using it.
            WeakReference<TextView> tvReference = new WeakReference<>(textView);
            DictTypeCacheBiz.instance().getAsyncCodeTypeName(new DictTypeCacheBiz.DictCodeCallback(dictType,code) {

                @Override
                protected void onSuccess(CodeTitleInfo codeTitleInfo) {
                    // When the cache has no entry for the code (null) or the name is empty, the
                    // raw code set earlier stays on screen.
                    TextView textView = tvReference.get();
                    // only update if the view still shows the same code
                    if( textView != null
                            && textView.getTag().toString().equals(codeType)
                            && codeTitleInfo != null
                            && !StringUtils.isEmpty(codeTitleInfo.getName())){
                        setText(textView,formatResId,containHtml,codeTitleInfo.getName());
                    }
                }

                @Override
                protected void onFail() {
                    // Failure is only logged; the view keeps showing the raw code.
                    LogUtil.e("displayTagName", "onFail");

                }
            });
        }
    }

}
