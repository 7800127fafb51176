package com.lorleno.sports.qmty1.ui.home.bean.hot;

import java.io.Serializable;

public class NewsTopBlocks implements Serializable {
}
