/*
 * Carries a map position as an AMap LatLng together with an int type and optional game, news, user
 * and place records, each field read and written through plain getters and setters.
 */
package com.pelmefen.gobbs.view.map.marker;

import com.amap.api.maps.model.LatLng;
import com.pelmefen.gobbs.model.dto.GameDto;
import com.pelmefen.gobbs.model.dto.NewsDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.UserDto;
import com.pelmefen.gobbs.model.result.HomeResult;

public class RegionItem {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only the position is set here, so type starts at 0 and every record field starts as null
     * until its setter is called.
     */
    public RegionItem(LatLng latLng) {
        this.latLng = latLng;
    }

    private LatLng latLng;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    private GameDto gameDto;

    public GameDto getGameDto() {
        return gameDto;
    }

    public void setGameDto(GameDto gameDto) {
        this.gameDto = gameDto;
    }

    private NewsDto newsDto;

    public NewsDto getNewsDto() {
        return newsDto;
    }

    public void setNewsDto(NewsDto newsDto) {
        this.newsDto = newsDto;
    }

    /**
     * Holds a UserDto under this name, and getMomentDto and setMomentDto pass that object through
     * unchanged.
     */
    private UserDto momentDto;

    public UserDto getMomentDto() {
        return momentDto;
    }

    public void setMomentDto(UserDto momentDto) {
        this.momentDto = momentDto;
    }

    private PlaceDto placeDto;

    public PlaceDto getPlaceDto() {
        return placeDto;
    }

    public void setPlaceDto(PlaceDto placeDto) {
        this.placeDto = placeDto;
    }

    private HomeResult.ResultDTO.GameBean gameBossDto;

}
