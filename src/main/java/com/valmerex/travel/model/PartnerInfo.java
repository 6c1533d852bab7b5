/*
 * Holds one traveller's identity, contact and id card data plus a selection flag; it is
 * Serializable and can be copied with clone, which copies each field value.
 */
package com.valmerex.travel.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 出行人. The id card fields are read under several names (idCard / idcard / cert); each pair
 * below reaches the same field.
 */
public class PartnerInfo implements Serializable, Cloneable {

    /**
     * DataStore finds, replaces and deletes travellers by comparing this id through getPartnerId;
     * getId returns the same value.
     */
    private String partnerId;
    private String name;
    private int sex;
    private Date birthday;
    private String mobile;
    private String email;
    /**
     * The card type is an int and the number a string; setIdCardType and setCertType write the
     * same type field, setIdCardNumber and setCertNo the same number field.
     */
    private int idCardType;
    private String idCardNumber;
    /**
     * A flag kept with the traveller itself, so a clone starts with the original's selection and
     * each copy can then change its own.
     */
    private boolean selected;

    public String getPartnerId() {
        return partnerId;
    }

    public String getId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public int getIdcardType() {
        return idCardType;
    }

    public int getCertType() {
        return idCardType;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public void setCertType(int certType) {
        this.idCardType = certType;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdcardNumber() {
        return idCardNumber;
    }

    public String getIdcardNo() {
        return idCardNumber;
    }

    public String getCertNo() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setCertNo(String certNo) {
        this.idCardNumber = certNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Shallow copy: the birthday Date is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field value; the strings and ints need no deeper copy, since
        // strings cannot change.
        return super.clone();
    }

}
