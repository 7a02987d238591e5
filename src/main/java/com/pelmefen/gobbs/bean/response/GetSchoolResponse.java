/*
 * Wraps one SchoolDto as its result, where GetAllSchoolResponse holds a list of them; the result
 * reads null until set.
 */
package com.pelmefen.gobbs.bean.response;

import com.pelmefen.gobbs.model.dto.SchoolDto;

@SuppressWarnings("ALL")
public class GetSchoolResponse extends BaseResponse {

    private SchoolDto result;

    public SchoolDto getResult() {
        return result;
    }

    public void setResult(SchoolDto result) {
        this.result = result;
    }
}
