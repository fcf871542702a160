/*
 * Data-binding model for one user's progress. Its getters turn the numeric id into an avatar
 * address of size 120 through CsManager, and turn the fractional progress into a whole-number
 * percentage string.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;

import com.nd.smartcan.content.CsManager;

import java.text.DecimalFormat;

public class UserProgressModel extends BaseObservable {
    String id;
    String name;
    Double progress;
    private String userHeadPhotoUrl;


    public String getUserHeadPhotoUrl() {
        return CsManager.getRealAvatar(Long.parseLong(id),null,120);
    }

    public void setUserHeadPhotoUrl(String userHeadPhotoUrl) {
        this.userHeadPhotoUrl = userHeadPhotoUrl;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgress() {
        // For example, 0.456 becomes 45.6, which the pattern "0" rounds to "46", shown as "46%".
        String result =new DecimalFormat("0").format(progress*100);
        return Integer.parseInt(result)+"%";
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }
}
