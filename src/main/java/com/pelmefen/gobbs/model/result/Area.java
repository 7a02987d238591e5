/*
 * Models a response with a code, a message and a result made of an area id, a within flag and a
 * list of schools. Each school carries an area id, a coordinate, nested coordinate lists and a
 * school id. Access is through getters only; no setter or constructor assigns any field.
 */
package com.pelmefen.gobbs.model.result;

import com.pelmefen.gobbs.model.dto.LatlngDto;

import java.io.Serializable;
import java.util.List;

public class Area {

    private ResultDTO result;
    /**
     * A boxed Integer that can be null; unboxing a null code to int throws NullPointerException.
     */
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

        private String areaID;
        /**
         * A boxed Boolean returned by isIsWithIn; using a null value directly in a condition
         * throws NullPointerException.
         */
        private Boolean isWithIn;
        private List<SchoolListDTO> schoolList;

        public String getAreaID() {
            return areaID;
        }

        public Boolean isIsWithIn() {
            return isWithIn;
        }

        public List<SchoolListDTO> getSchoolList() {
            return schoolList;
        }

        public static class SchoolListDTO implements Serializable {

            private String areaID;
            private LatlngDto coordinates;
            /**
             * A list of lists of points, where each inner list is its own sequence of LatlngDto
             * values.
             */
            private List<List<LatlngDto>> location;
            private String schoolID;

            public String getSchoolID() {
                return schoolID;
            }

            public LatlngDto getCoordinates() {
                return coordinates;
            }

            public String getAreaID() {
                return areaID;
            }

            public List<List<LatlngDto>> getLocation() {
                return location;
            }
        }
    }
}
