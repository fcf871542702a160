package com.nd.android.component.mafnet.constant;

/**
 * Command中Field字段类型
 */
public enum FieldType {
    /**
     * Each constant marks how a Command field is carried.
     */
    BIND,//命令传递
    FIELD,//数据传递
    PARAMS//跟着URL一起的参数
}
