/*
 * Keeps the member rows of one reply behind getters only; every field, money included, is text, so
 * adding the amounts up needs each one parsed first.
 */
package com.tortelin.bodong.entity.myparterner;

import java.util.List;

/**
 * Reply of team/my_team: the members the partner invited, with the commission each brought.
 */
public class MyTeamEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String money;
        private String uname;
        private String phone;
        private String photo;

        public String getMoney() {
            return money;
        }

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
