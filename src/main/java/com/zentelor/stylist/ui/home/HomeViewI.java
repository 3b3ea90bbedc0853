package com.zentelor.stylist.ui.home;

import com.zentelor.stylist.ui.common.BaseViewI;

/**
 * 首页视图接口
 */
public interface HomeViewI extends BaseViewI {

}
