/*
 * Null and empty checks used by the other utilities: the hasText overloads take a String,
 * StringBuilder or StringBuffer and return false only for null or zero length, while isObjNotNull
 * is a plain null test.
 */
package com.velvador.utils;

/**
 * 
 * 处理字符串的工具类
 * 
 * 
 */
public class StringUtils {

    /**
     * 判断字符串是否有效，true表示有效，false表示无效
     * 
     * @param srcString 要判断的字符串
     * @return 是否有效
     */
    public static boolean hasText(String srcString) {
        boolean return_boolean = true;

        // Only length is checked, so whitespace such as " " (length 1) counts as text.
        if (null == srcString || srcString.length() <= 0) {
            return_boolean = false;
        }

        return return_boolean;
    }

    /**
     * 判断字符串是否有效，true表示有效，false表示无效
     * 
     * @param stringBuilder 要判断的字符串
     * @return 是否有效
     */
    public static boolean hasText(StringBuilder stringBuilder) {
        boolean return_boolean = true;

        // The builder's content is read through toString() at the time of the call, and only its
        // length is used.
        if (null == stringBuilder || stringBuilder.toString().length() <= 0) {
            return_boolean = false;
        }

        return return_boolean;
    }

    /**
     * 判断字符串是否有效，true表示有效，false表示无效
     * 
     * @param stringBuffer 要判断的字符串
     * @return 是否有效
     */
    public static boolean hasText(StringBuffer stringBuffer) {
        boolean return_boolean = true;

        if (null == stringBuffer || stringBuffer.toString().length() <= 0) {
            return_boolean = false;
        }

        return return_boolean;
    }

    /**
     * DatabaseUtil uses this to test a query cursor before reading rows from it.
     */
    public static boolean isObjNotNull(Object object) {
        return null != object;
    }
}
