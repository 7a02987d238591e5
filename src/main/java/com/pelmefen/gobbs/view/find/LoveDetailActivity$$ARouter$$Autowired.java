/*
 * Copies the "news_id" and "need_comment" intent extras into a LoveDetailActivity when ARouter
 * injects it. Each field keeps its current value when its extra is absent.
 */
package com.pelmefen.gobbs.view.find;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoveDetailActivity substitute = (LoveDetailActivity)target;
    // The string is read only when an extras bundle exists. Otherwise, or when the key is missing,
    // newsID keeps its prior value.
    substitute.newsID = substitute.getIntent().getExtras() == null ? substitute.newsID : substitute.getIntent().getExtras().getString("news_id", substitute.newsID);
    substitute.needComment = substitute.getIntent().getBooleanExtra("need_comment", substitute.needComment);
  }
}
