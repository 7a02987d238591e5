/*
 * Wraps a single PlaceDto result, set through the constructor or the setter and read through
 * getResult.
 */
package com.pelmefen.gobbs.event;

import com.pelmefen.gobbs.model.dto.PlaceDto;

public class CreateEvclusiveLocateSuccessEvent {

    private PlaceDto result;

    public PlaceDto getResult() {
        return result;
    }

    public void setResult(PlaceDto result) {
        this.result = result;
    }

    public CreateEvclusiveLocateSuccessEvent(PlaceDto result) {
        this.result = result;
    }
}
