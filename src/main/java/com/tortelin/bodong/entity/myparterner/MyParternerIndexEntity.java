/*
 * Holds one InfoBean with four account amounts: balance, today's commission, total commission and
 * cash money. All four are Strings with no parsing or arithmetic, so any number formatting or
 * conversion happens in the callers. Callers read them through getInfo and the InfoBean getters.
 */
package com.tortelin.bodong.entity.myparterner;

public class MyParternerIndexEntity {

    /**
     * Stays null until setInfo is called, so getInfo can return null.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * Each amount stays null until its own setter runs.
         */
        private String balance;
        private String today_commission;
        private String total_commission;
        private String cash_money;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getToday_commission() {
            return today_commission;
        }

        public void setToday_commission(String today_commission) {
            this.today_commission = today_commission;
        }

        public String getTotal_commission() {
            return total_commission;
        }

        public void setTotal_commission(String total_commission) {
            this.total_commission = total_commission;
        }

        public String getCash_money() {
            return cash_money;
        }

        public void setCash_money(String cash_money) {
            this.cash_money = cash_money;
        }
    }
}
