/*
 * Coordinates sit three levels deep, under result, geometry and location; any level stays null
 * when the answer lacks it, so each getter's return needs a null check before the next call.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * Response of Google's place details (fields=geometry): the place's location.
 */
public class ModelPlaceIdResponse {
    private ResultBean result;
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private GeometryBean geometry;

        public GeometryBean getGeometry() {
            return geometry;
        }

        public static class GeometryBean {
            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public static class LocationBean {
                /**
                 * Primitive doubles, so a missing lat or lng reads as 0.0 rather than null.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}
