/*
 * A serializable filter entry. It extends BaseObservable so that notifyChange can redraw its
 * selected state.
 */
package com.nd.slp.faq.teacher.vm;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class FaqCenterFilter extends BaseObservable implements Serializable {

    public String filterName;
    public String itemName;
    public String status;
}
