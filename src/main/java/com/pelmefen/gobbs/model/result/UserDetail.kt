package com.pelmefen.gobbs.model.result

import com.pelmefen.gobbs.model.dto.UserDto

/**
 * Private setters: outside code can read these fields but never assign them.
 */
class UserDetail {
    var code: Int = 0
        private set
    var message: String? = null
        private set
    var result: UserDto? = null
        private set
}
