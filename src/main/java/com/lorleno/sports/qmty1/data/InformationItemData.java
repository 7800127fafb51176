package com.lorleno.sports.qmty1.data;

import com.lorleno.sports.qmty1.data.InfoNewsImags;
import java.io.Serializable;
import java.util.List;

public class InformationItemData implements Serializable {
    public boolean gray;
    public String imgUrl;
    public boolean isTop;
    public List<InfoNewsImags> newsImgs;
    public boolean showUser;
    public String title;
    public UserInfoData userInfoData;
}
