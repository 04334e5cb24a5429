/*
 * Board counts of all messages and of replied ones; {"total":10,"replied":7} gives 10 and 7, and a
 * missing key gives 0.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class BoradStatisticsResponse extends CommonResponse {
    private int total;
    private int replied;

    public int getTotal() {
        return total;
    }

    public int getReplied() {
        return replied;
    }
}
