/*
 * Gson model for one list row: the JSON keys "Age" and "Name" fill two string fields, which are
 * exposed only through getters.
 */
package com.weldevio.englishlearner.LearnEnglish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetail {

    @SerializedName("Age")
    @Expose
    private String age;

    @SerializedName("Name")
    @Expose
    private String name;

    public String getAge() {
        return age;
    }

    public String getName() {
        return name;
    }

}
