/*
 * Holds the reply to a reading request: a list of rows, each giving one pile's number, position
 * and three angles.
 */
package tj.ggz.com.guz;

import java.util.List;

/**
 * A pile's readings: {"rows":[{"siteNo":"A1","latitude":"38.914",...}]}. Fastjson fills the fields.
 */
public class GgzGetBean {

    /**
     * Empty for a pile the test server lacks.
     */
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Every reading stays a string and shows as sent, such as "117.203"; a key absent from the
         * JSON leaves its field null.
         */
        public String siteNo, latitude, longitude, elevation, xAngle, yAngle, zAngle;

        public String getSiteNo() {
            return siteNo;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getElevation() {
            return elevation;
        }

        public String getXAngle() {
            return xAngle;
        }

        public String getYAngle() {
            return yAngle;
        }

        public String getZAngle() {
            return zAngle;
        }
    }
}
