/*
 * Sorts UserInfo by getPy() with String.compareTo, so a key starting with '#' sorts before
 * uppercase letters; a null key throws.
 */
package com.valdevik.yunmai.tool;

import java.util.Comparator;

/**
 * 按拼音首字母排序
 */
public class PinyinComparator implements Comparator<UserInfo> {

    @Override
    public int compare(UserInfo o1, UserInfo o2) {
        return o1.getPy().compareTo(o2.getPy());
    }
}
