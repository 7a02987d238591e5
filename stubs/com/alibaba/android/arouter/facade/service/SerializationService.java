package com.alibaba.android.arouter.facade.service;

/**
 * Stand-in for ARouter's object serialization service, which this host lacks: only a type here.
 * The generated Autowired classes ask for it, but no provider is registered with this stand-in,
 * so {@code ARouter.getInstance().navigation(SerializationService.class)} returns null.
 */
public interface SerializationService {
}
