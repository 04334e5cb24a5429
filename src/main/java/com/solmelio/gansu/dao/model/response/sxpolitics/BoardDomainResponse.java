/*
 * Board domains as BoardItem entries under "list"; the list is null when the key is absent.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;

public class BoardDomainResponse extends CommonResponse {
    private List<BoardItem> list;

    public List<BoardItem> getList() {
        return list;
    }
}
