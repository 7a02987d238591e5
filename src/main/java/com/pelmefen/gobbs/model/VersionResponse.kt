package com.pelmefen.gobbs.model

import com.pelmefen.gobbs.model.dto.VersionDto

/**
 * The other version's name for the GetVersion answer (as model.dto.VersionResult).
 */
data class VersionResponse(
    val code: Int,
    val result: VersionDto
)
