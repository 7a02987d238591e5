/*
 * Holds a list of SchoolDto entries as its result and declares Serializable; the list is stored
 * and returned by reference, so callers share one instance.
 */
package com.pelmefen.gobbs.bean.response;

import com.pelmefen.gobbs.model.dto.SchoolDto;

import java.io.Serializable;
import java.util.List;

/**
 * 获取所有学校的数据列表
 * */

public class GetAllSchoolResponse extends BaseResponse implements Serializable {

    private List<SchoolDto> result;

    public List<SchoolDto> getResult() {
        return result;
    }

    public void setResult(List<SchoolDto> result) {
        this.result = result;
    }

}
