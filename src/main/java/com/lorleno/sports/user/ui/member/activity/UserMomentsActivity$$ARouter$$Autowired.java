/*
 * Route injector that copies the "qiupiao_count" string extra of the target activity's intent into
 * its qiupiaoCount field; inject casts its argument straight to UserMomentsActivity, so any other
 * target throws ClassCastException.
 */
package com.lorleno.sports.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ArouterHelper;

public class UserMomentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ArouterHelper.getInstance().getService(SerializationService.class);
    UserMomentsActivity substitute = (UserMomentsActivity)target;
    substitute.qiupiaoCount = substitute.getIntent().getStringExtra("qiupiao_count");
  }
}
