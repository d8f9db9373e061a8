/*
 * Gson root object: the "Details" JSON array becomes the UserDetail list, and the list stays null
 * when that key is missing.
 */
package com.weldevio.englishlearner.LearnEnglish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailList {

    @SerializedName("Details")
    @Expose
    private List<UserDetail> details = null;

    public List<UserDetail> getDetails() {
        return details;
    }

}
