/*
 * Holds one observable, serializable filter option: the status it applies, the dialog title and
 * the item label.
 */
package com.nd.android.slp.teacher.module.faq.vm;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class FaqCenterFilter extends BaseObservable implements Serializable {
    public String status;//问题状态
    public String filterName;//筛选框标题
    public String itemName;//筛选条目

    public FaqCenterFilter() {
    }
}
