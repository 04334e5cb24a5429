/*
 * Point records under "list", each a Record with a title and points; the list is null when the key
 * is absent, as on a failed call.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

/**
 * The user's point records.
 */
public class IntegralDetailBaseResponse extends CommonResponse {
    private List<Record> list;

    public List<Record> getList() {
        return list;
    }

    /**
     * {"title":"Sign in","integral":5} gives 5 points; a missing integral key gives 0.
     */
    public static class Record {
        private String title;
        private int integral;

        public String getTitle() {
            return title;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
