/*
 * Checks that NameValuePairComparator orders pairs by name without regard to case. It also expects
 * names that differ only in case to keep their input order, which List.sort's stable sort
 * preserves when the comparator ties them.
 */
package com.veltevio.sdk.pay.lianlian.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

public class NameValuePairComparatorTest {
    @Test
    public void ordersByNameIgnoringCase() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>(Arrays.<NameValuePair>asList(
                new BasicNameValuePair("sign", "1"), new BasicNameValuePair("Amount", "2"),
                new BasicNameValuePair("busi_partner", "3"), new BasicNameValuePair("AMOUNT", "4")));
        // Folded to lower case, the names read amount, amount, busi_partner, sign. Amount stays
        // before AMOUNT because it came first, although a case-sensitive order would put AMOUNT
        // first.
        pairs.sort(new NameValuePairComparator());
        assertEquals("Amount", pairs.get(0).getName());
        assertEquals("AMOUNT", pairs.get(1).getName());
        assertEquals("busi_partner", pairs.get(2).getName());
        assertEquals("sign", pairs.get(3).getName());
    }
}
