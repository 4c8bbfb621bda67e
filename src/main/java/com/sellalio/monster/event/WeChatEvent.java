/*
 * Groups the WeChat-related event types as static nested classes: a login result holding a code
 * and a status, share and pay results whose int codes are compared against the public static
 * constants, and a mini-program event carrying raw extra data. Share and pay codes overlap, since
 * 17 and 18 appear in both sets, so a code means something only together with its event class.
 */
package com.sellalio.monster.event;

public class WeChatEvent {

    public static class WxLoginEvent {
        private String code;
        private int status;

        public WxLoginEvent(String code, int status) {
            this.code = code;
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }
    }


    public static class WeChatShareEvent {
        /**
         * Share codes evaluate to 1, 17, 18 and 19.
         */
        public static int WeChat_Share_Fail = 1;
        public static int WeChat_Share_Health = 16 + 1;

        public static int WeChat_Share_VIDEO_FAIL = 16 + 2;
        public static int WeChat_Share_VIDEO_SUCCESS = 16 + 3;
        private int code;

        public WeChatShareEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


    public static class WeChatPayEvent {
        /**
         * Pay codes evaluate to 48, 16, 272, 32, 288, 17, 289, 18 and 290, and each failure code
         * differs from its success code.
         */
        public static int WeChat_Pay_Fail = 16 + 16 + 16;


        public static int WeChat_Pay_HEALTH_Fail = 16;
        public static int WeChat_Pay_Health = 16 * 16 + 16;

        public static int WeChat_Pay_ORDER_Fail = 32;
        public static int WeChat_Pay_ORDER = 32 * 9;
        //医生的
        public static int WeChat_Pay_Doctor_Fail = 17;

        public static int WeChat_Pay_Doctor = 17 * 17;

        public static int WeChat_Pay_Doctor_Order_Fail = 18;

        public static int WeChat_Pay_Doctor_Order = 18 * 16 + 2;


        private int code;

        public WeChatPayEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static class WeChatXiaoChengEvent {
        public String extraData;

        public WeChatXiaoChengEvent(String extraData) {
            this.extraData = extraData;
        }
    }
}
