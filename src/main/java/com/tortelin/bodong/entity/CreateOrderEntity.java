package com.tortelin.bodong.entity;

import java.util.List;

/**
 * Reply of order/create_order: the ids of the orders made, one per cart entry.
 */
public class CreateOrderEntity {

    private List<Integer> oids;

    public List<Integer> getOids() {
        return oids;
    }
}
