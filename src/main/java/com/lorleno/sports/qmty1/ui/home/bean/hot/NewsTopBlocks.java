package com.lorleno.sports.qmty1.ui.home.bean.hot;

import java.io.Serializable;

/** The pinned news block of the hot news tab. */
public class NewsTopBlocks implements Serializable {
}
