/*
 * Holds the state of a report form for data binding: free text with a live character count, the
 * reasons to choose from, the chosen reason, and whether the text can be edited. The constructor
 * registers a callback so that every change to content recomputes countTip. selectReason updates
 * the choice and editability, then notifies all bindings on this object.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

public class ResourceReportViewModel extends BaseObservable {

    public final  ObservableField<String> content=new ObservableField<>("");
    public final ObservableField<String> countTip=new ObservableField<>("0/30");
    public final ObservableList<CommonCodeItemBean> reasons=new ObservableArrayList<>();
    public final ObservableField<CommonCodeItemBean> reason=new ObservableField<>();

    public final ObservableField<Boolean> isEditable=new ObservableField<>(false);

    public ResourceReportViewModel(){
        content.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // For example, typing "hello" gives length 5, so countTip becomes "5/30".
                String tip=String.format("%1$d/30",content.get().length());
                countTip.set(tip);
            }
        });
    }

    public void selectReason(CommonCodeItemBean item){
        // 清掉上一个选项 直接覆盖就行了
        reason.set(item);
        //如果是 其他则显示可编辑的选项
        if("other".equals(item.getCode())){
            isEditable.set(true);
        }else{
            isEditable.set(false);
        }
        notifyChange();
    }

    public boolean isSeled(CommonCodeItemBean item){
        if(item==null||reason.get()==null){
            return  false;
        }
        // Reasons are matched by code, not by identity, so a different bean instance with the same
        // code counts as selected. A null item or no current selection gives false.
        return item.getCode().equals(reason.get().getCode());
    }

}
