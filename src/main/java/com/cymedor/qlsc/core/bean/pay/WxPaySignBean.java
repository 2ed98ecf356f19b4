package com.cymedor.qlsc.core.bean.pay;

import com.google.gson.annotations.SerializedName;

public class WxPaySignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        @SerializedName("package")
        private String packageX;
        private String sign;
        private String order_sn;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
