/*
 * Gives HTTP name-value pairs a case-insensitive alphabetical order by name, ignoring values.
 */
package com.veltevio.sdk.pay.lianlian.utils;

import java.util.Comparator;

import org.apache.http.NameValuePair;

/**
 * 按名称（忽略大小写）给NameValuePair排序
 */
final class NameValuePairComparator implements Comparator<NameValuePair> {
    NameValuePairComparator() {
    }

    public final int compare(NameValuePair pair1, NameValuePair pair2) {
        // Names differing only in case compare equal, so a stable sort keeps their input order; a
        // null name throws.
        return pair1.getName().compareToIgnoreCase(pair2.getName());
    }

}
