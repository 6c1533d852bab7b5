/*
 * Serializable user profile of nickname, person name, sex, e-mail, phone, address and birthday,
 * each stored as passed with no checks.
 */
package com.valmerex.travel.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String niceName;
    private String personName;
    /**
     * Defaults to 1; setSex accepts any int, and no mapping of its values exists here.
     */
    private int sex = 1;
    private String email;
    private String phone;
    private String addr;
    /**
     * Kept as a String, so no date parsing or format validation occurs.
     */
    private String birthday;

    public String getNiceName() {
        return niceName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public int getSex() {
        return sex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Prints every field; since equals is not overridden, instances compare by identity.
     */
    @Override
    public String toString() {
        return "UserInfo [niceName=" + niceName + ", personName=" + personName + ", sex=" + sex + ", email=" + email
                + ", phone=" + phone + ", addr=" + addr + ", birthday=" + birthday + "]";
    }

}
