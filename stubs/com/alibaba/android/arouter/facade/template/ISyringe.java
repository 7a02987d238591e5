package com.alibaba.android.arouter.facade.template;

/**
 * Stand-in for ARouter's injector contract, which this host lacks (the ARouter runtime's route
 * discovery needs dex files): a generated {@code X$$ARouter$$Autowired} class implements it, and
 * {@code ARouter.inject(x)} runs it.
 */
public interface ISyringe {
    void inject(Object target);
}
