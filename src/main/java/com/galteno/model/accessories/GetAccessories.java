package com.galteno.model.accessories;

import java.util.List;

/**
 * Reply to Accessories/GetAccessories: every accessory list, by type.
 */
public class GetAccessories {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
