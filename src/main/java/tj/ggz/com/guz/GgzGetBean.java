package tj.ggz.com.guz;

import java.util.List;

/**
 * A pile's readings: {"rows":[{"siteNo":"A1","latitude":"38.914",...}]}.
 */
public class GgzGetBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String siteNo, latitude, longitude, elevation, xAngle, yAngle, zAngle;

        public String getSiteNo() {
            return siteNo;
        }

        public void setSiteNo(String siteNo) {
            this.siteNo = siteNo;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getElevation() {
            return elevation;
        }

        public void setElevation(String elevation) {
            this.elevation = elevation;
        }

        public String getXAngle() {
            return xAngle;
        }

        public void setXAngle(String xAngle) {
            this.xAngle = xAngle;
        }

        public String getYAngle() {
            return yAngle;
        }

        public void setYAngle(String yAngle) {
            this.yAngle = yAngle;
        }

        public String getZAngle() {
            return zAngle;
        }

        public void setZAngle(String zAngle) {
            this.zAngle = zAngle;
        }
    }
}
