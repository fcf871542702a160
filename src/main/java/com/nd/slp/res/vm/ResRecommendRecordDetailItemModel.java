/*
 * Wraps one ResourceItemBean as an observable row for a teacher's recommendation detail. Its
 * bindable getters read the bean on each call. Until setItemBean is called, the text getters
 * return an empty string and getPlayCount returns 0, so a row can be bound before its data
 * arrives. The display flag, resource id and per-user progress list are held state whose setters
 * only store the value.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.smartcan.content.CsManager;

import java.util.List;

/**
 * 教师推荐记录的 view model
 */
public class ResRecommendRecordDetailItemModel extends BaseObservable  {

    private List<UserProgressModel> userProgressModel;

    public ResourceItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ResourceItemBean itemBean) {
        this.itemBean = itemBean;
    }

    private ResourceItemBean itemBean = null;
    private boolean display=false;
    @Bindable
    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
  public String getResID(){
      return resID;
  }
  public List<UserProgressModel> getUserProgressModel(){
      return  userProgressModel;
  }
  public void setUserProgressModel(List<UserProgressModel> userProgressModel){
      this.userProgressModel=userProgressModel;
  }
    public void setResID(String resID) {
        this.resID = resID;
    }

    private String resID;

    public ResRecommendRecordDetailItemModel() {
    }

    /**
     * 资源的封面
     */
    @Bindable
     public String getCover() {
        return itemBean!=null?itemBean.getCover():"";
    }

    /**
     * 资源标题
     */
    @Bindable
    public String getTitle()
    {
        return itemBean!=null?itemBean.getTitle():"";
    }

    /**
     * 获取资源的创建者的真实名称
     */
    @Bindable
    public String getCreatorRealName()
    {
        return itemBean!=null?itemBean.getCreator_real_name():"";
    }


    /**
     * 获取资源的播放次数
     */
    @Bindable
    public int getPlayCount()
    {
        return itemBean!=null?itemBean.getPlay_count():0;
    }

    /**
     * 获取用户头像
     */
    @Bindable
    public String getUserAvatar()
    {
        String url="";
        if (itemBean!=null) {

            // Starts at 0 so that a creator id which is missing or not a decimal long still yields
            // an avatar request rather than an exception, since Long.valueOf throws
            // NumberFormatException for null as well as for non-numeric text.
            Long userId=0l;

            try{
                userId=Long.valueOf(itemBean.getCreator_id());
            }
            catch(NumberFormatException ex)
            {

            }

            // Passes 80 as the size argument; when itemBean is null this call is skipped and the
            // empty url is returned.
            url = CsManager.getRealAvatar(userId, null, 80);
        }
        return url;
    }


}
