package com.nd.slp.student.mediaplay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference工具类
 */
public class SPUtil {
    private SharedPreferences mSp = null;
    private SharedPreferences.Editor mEditor; // 编辑器
    public SPUtil(Context cxt,String name){
        mSp = cxt.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is created here and reused by every save call.
        mEditor = mSp.edit();
    }
    
    /**
     * 向sp中保存字符串
     * @param key
     * @param value
     */
    public boolean saveStr(String key, String value) {
        mEditor.putString(key, value);
        // commit() writes synchronously and returns whether the write succeeded.
        return mEditor.commit();
    }
    
    /**
     * 向sp中保存数字
     * @param key
     * @param pos
     */
    public boolean saveInt(String key, int pos) {
        
        mEditor.putInt(key, pos);
       return mEditor.commit();
    }
	
    /**
	 * 获取sp中的字符串
	 * @param key
	 * @return 返回结果 为"" 则获取的值无效，否则有效
	 */
	public String getStrValue(String key){
	    // A missing key and a stored "" both come back as "".
	    return mSp.getString(key, "");
	}
	
	/**
	 * 获取sp中的数字
	 * @param key
	 * @return 未保存时返回0
	 */
	public int getIntValue(String key){
        // A missing key and a stored 0 both come back as 0.
        return mSp.getInt(key, 0);
        
    }
}
