/*
 * Static helpers turn loosely typed values into display strings and primitives. They trim trailing
 * zeros from decimal strings, parse objects to numbers or booleans with a zero or false fallback,
 * and format amounts to fixed decimals. They also mask the middle of phone-like strings, prefix
 * relative paths with the configured base URL, and map sex and doctor-title codes to labels. No
 * method shares state with another, and every method that parses catches the failure and returns a
 * fallback instead of throwing.
 */
package com.sellalio.monster.widget.xpop.util;

import android.text.TextUtils;

import com.sellalio.monster.GlobalConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class FixValues {
    /**
     * Trailing zeros and then a dangling dot are removed only when the string contains a dot, so
     * "12.500" becomes "12.5", "3.00" becomes "3" and "100" stays "100"; null or empty gives "".
     */
    public static String fixStr(String s) {
        if ((s == null) || (s.equalsIgnoreCase(""))) {
            return "";
        }
        String text = s;
        if (s.contains(".")) {
            // The dot check above bounds this loop, because it always stops at the '.' at the
            // latest, so an integer's own zeros are never stripped.
            while (text.charAt(text.length() - 1) == '0') {
                text = text.substring(0, text.length() - 1);
            }
            if (text.endsWith(".")) {
                text = text.substring(0, text.length() - 1);
            }
        }
        return text;
    }

    /**
     * Trims the same way as fixStr and differs only in its fallback, returning "100000" for null
     * or empty input.
     */
    public static String fixStr3(String text) {
        if ((text == null) || (text.equalsIgnoreCase("")))
            return "100000";
        if (text.contains(".")) {
            while (text.charAt(text.length() - 1) == '0')
                text = text.substring(0, text.length() - 1);
            if (text.endsWith("."))
                text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Trims the same way as fixStr and falls back to "0", so both "" and "0.00" become "0".
     */
    public static String fixStr2(String text) {
        if ((text == null) || (text.equalsIgnoreCase("")))
            return "0";
        if (text.contains(".")) {
            while (text.charAt(text.length() - 1) == '0')
                text = text.substring(0, text.length() - 1);
            if (text.endsWith("."))
                text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /**
     * Input is trimmed before parsing, so " 42 " gives 42, while null, empty text, a decimal such
     * as "4.5" or a value beyond int range all end at 0 through the catch.
     */
    public static int fixInteger(Object o) {
        if ((o == null) || (o.toString().length() <= 0))
            return 0;
        try {
            return Integer.parseInt(o.toString().trim());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Follows the same rules as fixInteger at long range, so "4.5" still gives 0 because parseLong
     * rejects decimals.
     */
    public static long fixLong(Object o) {
        if ((o == null) || (o.toString().length() <= 0))
            return 0;
        try {
            return Long.parseLong(o.toString().trim());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * There is no empty check here; an empty string fails to parse and reaches 0 through the
     * catch.
     */
    public static double fixDouble(Object o) {
        if (o == null)
            return 0.0D;
        try {
            return Double.parseDouble(o.toString());
        } catch (Exception e) {
        }
        return 0;
    }

    public static float fixFloat(Object o) {
        if (o == null)
            return 0F;
        try {
            return Float.parseFloat(o.toString());
        } catch (Exception e) {
        }
        return 0F;
    }

    /**
     * "0" and "1" are tested first because Boolean.parseBoolean would read both as false; any
     * other value is true only for "true" in any letter case.
     */
    public static boolean fixBoolean(Object o) {
        if (o == null)
            return false;
        try {
            if (o.toString().equals("0"))
                return false;
            if (o.toString().equals("1"))
                return true;
            return Boolean.parseBoolean(o.toString());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 按指定的最大小数位数格式化，向上取整
     */
    public static String formatDouble(double money, int maximumFractionDigits) {
        // The number instance uses the default locale, so grouping separators may appear, e.g.
        // 12345.671 with two digits gives "12,345.68" in an English locale.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();// 获取格式化对象
        numberFormat.setMaximumFractionDigits(maximumFractionDigits);// 设置显示的小数位数
        // UP rounds away from zero, so 1.231 with two digits becomes "1.24" and -1.231 becomes
        // "-1.24".
        numberFormat.setRoundingMode(RoundingMode.UP);
        return numberFormat.format(money);
    }

    /**
     * double保留两位小数
     */
    public static String formatDouble2(double value) {
        // Pads to exactly two decimals, so 3 becomes "3.00"; the separator follows the default
        // locale.
        return String.format("%.2f", value);
    }

    /**
     * string转double保留两位小数
     */
    public static String formatDouble2(String value) {
        try {
            // Null or empty gives "0.00", but unparsable text such as "abc" falls to the catch and
            // is returned unchanged rather than zeroed.
            if (TextUtils.isEmpty(value))
                return "0.00";
            return String.format("%.2f", Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * string转double保留1位小数
     */
    public static String formatDoubleOne(String value) {
        // Works like formatDouble2(String) with one decimal, so "2" gives "2.0" and "" gives
        // "0.0".
        try {
            if (TextUtils.isEmpty(value))
                return "0.0";
            return String.format("%.1f", Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    // Stops the runtime's FinalizerWatchdogDaemon via reflection
    public void fix() {

        try {
            Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Method method = clazz.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            Object o = field.get(null);
            method.invoke(o);

        } catch (Throwable e) {
        }
    }

    public static String fixSex(String sex) {
        // The value goes through fixStr first, so "0.0" matches like "0"; "0" and "1" each pick
        // their own label, and anything else, including null, gets the third label.
        if ("0".equalsIgnoreCase(fixStr(sex))) {
            return "男";
        } else if ("1".equalsIgnoreCase(fixStr(sex))) {
            return "女";
        }
        return "保密";
    }

    public static String fixClientImgPath(String img) {
        if (TextUtils.isEmpty(img)) {
            img = "1";
        } else {
            if (!img.startsWith("http://") && !img.startsWith("https://")) {
                img = GlobalConfig.getBaseUrl() + img;
            }
        }
        return img;
    }

    public static String fixPath(String path) {
        // Applies the same rules as fixClientImgPath.
        if (TextUtils.isEmpty(path)) {
            path = "1";
        } else {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                path = GlobalConfig.getBaseUrl() + path;
            }
        }
        return path;
    }

    public static String fixVideoPath(String videoPath) {
        // Applies the same rules as fixClientImgPath.
        if (TextUtils.isEmpty(videoPath)) {
            videoPath = "1";
        } else {
            if (!videoPath.startsWith("http://") && !videoPath.startsWith("https://")) {
                videoPath = GlobalConfig.getBaseUrl() + videoPath;
            }
        }
        return videoPath;
    }

    public static String fixDoctorPath(String path) {
        // Applies the same rules as fixClientImgPath.
        if (TextUtils.isEmpty(path)) {
            path = "1";
        } else {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                path = GlobalConfig.getBaseUrl() + path;
            }

        }
        return path;
    }

    public static String fixBrokerPath(String path) {
        // Applies the same rules as fixClientImgPath.
        if (TextUtils.isEmpty(path)) {
            path = "1";
        } else {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                path = GlobalConfig.getBaseUrl() + path;
            }
        }
        return path;
    }

    public static String turn2Star(String phone) {
        String original = phone;
        // Requiring at least seven characters keeps the slice indices from crossing; the first
        // three and last four characters stay, so "13812345678" becomes "138****5678", and at
        // exactly seven nothing is masked.
        if (TextUtils.isEmpty(phone) || phone.length() <= 6)
            return original;
        phone = phone.substring(3, phone.length() - 4);
        return original.substring(0, 3) + craete(phone) + original.substring(original.length() - 4);

    }

    public static String turn2StarSix(String phone) {
        String original = phone;
        // At least ten characters are needed for substring(6, length - 4) to be valid, so
        // "ABCDEF12345678" becomes "ABCDEF****5678".
        if (TextUtils.isEmpty(phone) || phone.length() <= 9)
            return original;
        phone = phone.substring(6, phone.length() - 4);
        return original.substring(0, 6) + craete(phone) + original.substring(original.length() - 4);
    }

    /**
     * Only the input's length matters, giving one star per character, and empty input gives "".
     */
    public static String craete(String phone) {
        String stars = "";
        for (int i = 0; i < phone.length(); i++) {
            stars += "*";
        }
        return stars;
    }

    public static String addMoney(String m1, String m2) {
        // An empty side counts as absent, so "1.5" and "" give "1.50" and "1.5" plus "2.25" gives
        // "3.75"; a parse failure on either side returns "0.00" even if the other side is valid.
        try {
            if (TextUtils.isEmpty(m1) && TextUtils.isEmpty(m2))
                return "0.00";
            if (TextUtils.isEmpty(m1))
                return String.format("%.2f", Double.parseDouble(m2));
            if (TextUtils.isEmpty(m2))
                return String.format("%.2f", Double.parseDouble(m1));
            return String.format("%.2f", Double.parseDouble(m1) + Double.parseDouble(m2));
        } catch (Exception e) {
            return "0.00";
        }
    }


    /**
     * 将医师职称代码转为中文
     */
    public static String handleDoctorJob(String job){
        // A switch on a String throws NullPointerException for null, so the caller must pass a
        // non-null code; unknown codes fall to the default label.
        switch (job){
            case "CHIEFPHYSICIAN":
                return "主任医师";
            case "RESIDENTSRESIDENTS":
                return "住院医师";
            case "ATTENDING":
                return "主治医师";
            case "DEPUTYCHIEFPHYSICIAN":
                return "副主任医师";
                default:
                    return "医师";
        }
    }

}
