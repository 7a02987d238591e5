/*
 * Models a home screen response: a boxed code, a message and a ResultDTO. The ResultDTO reuses
 * GameList.ResultDTO and NewsList.ResultDTO alongside user, store and game-boss lists. Each
 * GameBean groups coordinates, two HP values, time strings, an id, two URL strings and three
 * MiniUser.ResultBean users.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.LatlngDto;
import com.pelmefen.gobbs.model.dto.PlaceDto;
import com.pelmefen.gobbs.model.dto.UserDto;

import java.io.Serializable;
import java.util.List;

public class HomeResult {

    private ResultDTO result;
    private Integer code;
    private String message;

    public ResultDTO getResult() {
        return result;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultDTO implements Serializable {

        /**
         * The field is named partyList but getGameList returns it, so code calling that getter
         * reads this field.
         */
        private GameList.ResultDTO partyList;
        private NewsList.ResultDTO newsList;
        private List<UserDto> userList;
        private List<PlaceDto> storeList;
        private List<GameBean> gameBossList;

        public GameList.ResultDTO getGameList() {
            return partyList;
        }

        public NewsList.ResultDTO getNewsList() {
            return newsList;
        }

        public List<UserDto> getUserList() {
            return userList;
        }

        public List<PlaceDto> getStoreList() {
            return storeList;
        }


        public List<GameBean> getGameBossList() {
            return gameBossList;
        }

        public static class GameBean {

            private LatlngDto coordinates;
            /**
             * currentHP and totalHP default to 0 and have no getters; GameBean exposes only
             * coordinates, imageUrl and returnUrl.
             */
            private int currentHP;
            private String endTime;
            /**
             * Reuses MiniUser.ResultBean for three user slots, so a change to that type also
             * changes the shape of GameBean.
             */
            private MiniUser.ResultBean firstUserInfo;
            private String id;
            private String imageUrl;
            private String returnUrl;
            private MiniUser.ResultBean secondUserInfo;
            private String startTime;
            private MiniUser.ResultBean thirdUserInfo;
            private int totalHP;

            public LatlngDto getCoordinates() {
                return coordinates;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getReturnUrl() {
                return returnUrl;
            }
        }


    }
}
