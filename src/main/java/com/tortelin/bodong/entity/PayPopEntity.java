package com.tortelin.bodong.entity;

/**
 * Reply of order/check_pay_order, what the pay popup needs: the user's balance, and with
 * is_balance 1 the part of it already frozen for these orders by an earlier, unfinished payment.
 * Both amounts are numeric strings.
 */
public class PayPopEntity {

    private int is_balance;
    private String balance;
    private String frozen_money;

    public int getIs_balance() {
        return is_balance;
    }

    public String getBalance() {
        return balance;
    }

    public String getFrozen_money() {
        return frozen_money;
    }
}
