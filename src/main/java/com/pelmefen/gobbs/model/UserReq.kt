/*
 * Holds an optional set of user fields in one mutable data class: profile, device and login trace,
 * verification images and mailing details.
 */
package com.pelmefen.gobbs.model

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled with only the fields present. As a data class, its equals, hashCode, copy and
 * toString cover all constructor properties, so toString also prints the ID, address and phone
 * values. Because every property is a var, two instances that compare equal can diverge later.
 */
data class UserReq(
    var userID: String? = null,
    var setType: Int? = null,
    var nickName: String? = null,//用户昵称
    var realName: String? = null,//真实姓名
    var age: Int? = null,//年龄
    var email: String? = null,//邮箱
    var num: Int? = null,//编号、学号
    var constellation: Int? = null,//星座
    var department: String? = null,//科系
    var introduction: String? = null,//个性签名
    var headImgUrl: String? = null,//头像
    var backgroundUrl: String? = null,//背景
    var motto: String? = null,//座右铭
    var voiceUrl: String? = null,//语音
    var img1Url: String? = null,
    var img2Url: String? = null,
    var img3Url: String? = null,
    var img4Url: String? = null,
    var status: Int? = null,//个人账号状态
    var isRelationVisible: Boolean? = null,//是否可见关注

    // 用户userTrace信息
    var lastIP: String? = null,// 最后上线IP
    var deviceModel: String? = null,//设备型号
    var deviceNumber: String? = null,//设备编号
    var devicePlatform: String? = null,//设备平台
    var deviceVersion: String? = null, //设备版本
    var lastLogInTime: String? = null,//最后一次登入时间
    var lastLogOutTime: String? = null,//上次登出时间

    //认证用户
    var idImgAUrl: String? = null,
    var idImgBUrl: String? = null,
    var qaImgUrl: String? = null,
    var qaIntroduce: String? = null,
    var diplomaCode: String? = null,
    //邮寄
    var receiveAddress: String? = null,
    var receiveName: String? = null,
    var receivePhone: String? = null
)
