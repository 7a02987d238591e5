/*
 * Response for the department call: a college tree, a code and a message.
 */
package com.pelmefen.lib_net.bean

data class DepartmentList(
    val result: List<CollegeDto>,
    val code: Int,
    val message:String
)
