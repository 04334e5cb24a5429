/*
 * The user's point total; it is 0 both when absent and on failure, so _success tells the two
 * apart.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

public class PersonalIntegralResponse extends CommonResponse {
    private int integral;

    public int getIntegral() {
        return integral;
    }
}
