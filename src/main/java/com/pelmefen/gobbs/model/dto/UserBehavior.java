package com.pelmefen.gobbs.model.dto;

/**
 * The other version's name for BehaviorDto: the same body.
 */
public class UserBehavior extends BehaviorDto {
}
