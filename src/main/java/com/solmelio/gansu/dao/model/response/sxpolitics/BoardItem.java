package com.solmelio.gansu.dao.model.response.sxpolitics;

/**
 * An entry of the board's lookups: a domain, leader, department or message type.
 */
public class BoardItem {
    /**
     * Both fields are null when the JSON leaves them out. Ids stay strings.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
