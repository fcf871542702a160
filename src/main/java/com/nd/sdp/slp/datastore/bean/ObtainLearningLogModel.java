/*
 * Request parameters for looking up a learning log: resource id, asset id and type, a total, and a
 * resource type. The resource type is set through an enum and exposed as a string.
 */
package com.nd.sdp.slp.datastore.bean;

public class ObtainLearningLogModel {

  private String assetId;      //素材id
  private String resId;        //资源id
  private String assetType;    //素材类型
  private String resType;      //资源类型
  private RES_TYPE resource_type;
  private int total;

  public enum RES_TYPE{
    RESOURCE_PACKAGE,//资源包
    MICRO_COURSE;    //微课

    RES_TYPE() {
    }
  }
  
  /**
   * resType and total are left unset, so getResType returns null until setResType is called.
   */
  public ObtainLearningLogModel(String resId, String assetType, String assetId) {
    super();
    this.resId = resId;
    this.assetType = assetType;
    this.assetId = assetId;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  
  
  public String getResId() {
    return resId;
  }

  public void setResId(String resId) {
    this.resId = resId;
  }

  public String getAssetType() {
    return assetType;
  }

  public void setAssetType(String assetType) {
    this.assetType = assetType;
  }

  public String getAssetId() {
    return assetId;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  
  
  public int getTotal() {
    return total;
  }

  
  
  public String getResType() {
    return resType;
  }

  /**
   * Translates the enum into the string returned by getResType. A null argument matches neither
   * branch, so resource_type becomes null while resType keeps its previous value.
   */
  public void setResType(RES_TYPE resEType) {
    resource_type = resEType;
    if(RES_TYPE.RESOURCE_PACKAGE == resource_type){
      resType = "resource_package";
    }else if(RES_TYPE.MICRO_COURSE == resource_type){
      resType = "micro_course";
    }
  }
  
  
  
}
