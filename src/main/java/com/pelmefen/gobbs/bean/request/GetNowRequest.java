/*
 * Mutable bean of a skip value, a current user ID, a nested sort-flag object and a nested
 * coordinate pair, filled through setters after default construction. Unlike the other request
 * beans that have skip, it declares no count field. The two nested types are static classes, so
 * callers build each one separately and attach it with setSort or setCoordinates. Both stay null
 * otherwise.
 */
package com.pelmefen.gobbs.bean.request;

public class GetNowRequest extends BaseRequest {

    /**
     * skip : 0
     * sort : {"additionalProp1":true,"additionalProp2":true,"additionalProp3":true}
     * currentUserID : string
     * coordinates : {"longitude":-180,"latitude":-90}
     */

    private int skip;
    /**
     * Null until setSort is called; its SortBean flags all start false, not true as in the sample
     * above.
     */
    private SortBean sort;
    /**
     * Holds the user ID string as given; the getter and setter sit after coordinates but work like
     * the other plain accessors.
     */
    private String currentUserID;
    /**
     * Null until setCoordinates is called, so code that reads getCoordinates().getLongitude() on a
     * fresh request throws a NullPointerException.
     */
    private CoordinatesBean coordinates;

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public SortBean getSort() {
        return sort;
    }

    public void setSort(SortBean sort) {
        this.sort = sort;
    }

    public CoordinatesBean getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(CoordinatesBean coordinates) {
        this.coordinates = coordinates;
    }

    public String getCurrentUserID() {
        return currentUserID;
    }

    public void setCurrentUserID(String currentUserID) {
        this.currentUserID = currentUserID;
    }


    /**
     * Three boolean flags defaulting to false; this type is distinct from the same-shaped SortBean
     * classes elsewhere, so instances of those are not accepted by setSort here.
     */
    public static class SortBean {
        /**
         * additionalProp1 : true
         * additionalProp2 : true
         * additionalProp3 : true
         */

        private boolean additionalProp1;
        private boolean additionalProp2;
        private boolean additionalProp3;

        public boolean isAdditionalProp1() {
            return additionalProp1;
        }

        public void setAdditionalProp1(boolean additionalProp1) {
            this.additionalProp1 = additionalProp1;
        }

        public boolean isAdditionalProp2() {
            return additionalProp2;
        }

        public void setAdditionalProp2(boolean additionalProp2) {
            this.additionalProp2 = additionalProp2;
        }

        public boolean isAdditionalProp3() {
            return additionalProp3;
        }

        public void setAdditionalProp3(boolean additionalProp3) {
            this.additionalProp3 = additionalProp3;
        }
    }

    /**
     * Two doubles that default to 0.0; the setters accept any value, including ones outside the
     * usual degree ranges for longitude and latitude, and nothing clamps or checks them.
     */
    public static class CoordinatesBean {
        /**
         * longitude : -180
         * latitude : -90
         */

        private double longitude;
        private double latitude;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
