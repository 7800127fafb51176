package com.lorleno.sports.baselib.api.data;

/** A team's coach in the match library: name, photo, age, nationality, start of the post and win rate (percent). */
public class Coach {
    public String cnName;
    public String picUrl;
    public Integer age;
    public String nationality;
    public String start;
    public String wRate;

    public String getCnName() {
        return cnName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getAge() {
        return age;
    }

    public String getNationality() {
        return nationality;
    }

    public String getStart() {
        return start;
    }

    public String getWRate() {
        return wRate;
    }
}
