package com.lorleno.sports.user.data;

/**
 * A bound withdraw account (Alipay or bank card).
 */
public class WdAccount {
    private String id;
    private String name;
    private String account;
    private String bankName;
    private String bankType;
    private String idCard;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getIdCard() {
        return idCard;
    }
}
