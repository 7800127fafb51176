package com.lorleno.sports.qmty1.ui.home.bean.hot;

import java.io.Serializable;

/** The special (match) blocks shown above the hot news. */
public class SpecialBlocks implements Serializable {
}
