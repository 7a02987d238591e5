/*
 * Describes one comment: its ids, type, author, the replied-to user, content, publish time and
 * like state.
 */
package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.UserDto

/**
 * likeCount, isLike, userInfo and commentList are var, so they can change after construction;
 * replies nest as a CommentListDto of further CommentDto items.
 */
data class CommentDto(val commentID:String,
                      val objectID:String,
                      val parentID:String,
                      var userInfo: UserDto? = null, //评论回复的用户
                      val commentType:Int,//评论类型
                      val personInfo: UserDto,//评论者自己
                      val content:String,//内容
                      val pubTime:String,//发布时间
                      var likeCount:Int, //点赞数
                      var isLike:Boolean,//是否喜欢
                      var commentList: CommentListDto? = null) //回复列表
