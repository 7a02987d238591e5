/*
 * College node whose departmentList nests further CollegeDto items, forming a tree.
 */
package com.pelmefen.lib_net.bean

data class CollegeDto(
    val id: String,
    val title: String,
    val parentID: Int,
    val departmentList: List<CollegeDto>
)
