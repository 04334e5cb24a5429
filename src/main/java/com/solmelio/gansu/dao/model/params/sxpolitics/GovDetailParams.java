package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class GovDetailParams extends CommonParams {
    /** The message id, as the caller put it in the map under "id". */
    public String getId() {
        // Null until the caller puts "id". The delete call sends it in its path and its form.
        return getMap().get("id");
    }
}
