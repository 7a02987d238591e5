/*
 * One praise entry: its publish time and attached user info.
 */
package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.UserDto

data class PraiseDto(val pubTime: String, val userInfo: UserDto)
