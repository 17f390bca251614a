package com.tortelin.bodong.entity;

/**
 * The user's data as login/index and uinfo/get_uinfo return it. token is the session key that every
 * later call sends; uinfo holds the profile.
 */
public class UserInfoEntity {

    private String token;
    private UinfoBean uinfo;

    public String getToken() {
        return token;
    }

    public UinfoBean getUinfo() {
        return uinfo;
    }

    /**
     * sex: 0 not set, 1 man, 2 woman. identity: 1 user (车友), 2 merchant (商家).
     */
    public static class UinfoBean {

        private String uname;
        private String photo;
        private String phone;
        private String birthday;
        private int sex;
        private int identity;

        public String getUname() {
            return uname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhone() {
            return phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
