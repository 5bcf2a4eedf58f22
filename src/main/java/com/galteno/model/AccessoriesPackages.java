package com.galteno.model;

import com.galteno.model.inapp.Result;

import java.util.List;

/**
 * Reply to Accessories/GetPackages: the sticker packages on sale.
 */
public class AccessoriesPackages {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
