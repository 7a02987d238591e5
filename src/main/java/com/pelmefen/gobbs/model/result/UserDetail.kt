package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.UserDto

/**
 * Private setters: outside code can read these fields but never assign them. result is a val, so
 * callers can smart-cast it after a null check; Gson fills it all the same.
 */
class UserDetail {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    val result: UserDto? = null
}
