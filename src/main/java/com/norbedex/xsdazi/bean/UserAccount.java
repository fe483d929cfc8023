/*
 * Realm model with three persisted fields, psd, id and account, which also implements
 * Serializable. Each public getter and setter goes through the realmGet$ and realmSet$ methods
 * instead of touching the field, so a proxy subclass that overrides those methods can redirect
 * reads and writes. On a plain instance those methods simply read and write the fields.
 */
package com.norbedex.xsdazi.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_norbedex_xsdazi_bean_UserAccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class UserAccount extends RealmObject implements Serializable,
        com_norbedex_xsdazi_bean_UserAccountRealmProxyInterface {
    @Required
    public String psd;
    /**
     * Realm keeps primary key values unique among stored UserAccount objects, so storing a second
     * object with an id that is already present is rejected unless an update-style insert is used.
     */
    @PrimaryKey
    public Long id;
    @Required
    public String account;

    public UserAccount() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$account rather than the field, so a managed proxy can supply the
     * stored value.
     */
    public String getAccount() {
        return realmGet$account();
    }

    public Long getId() {
        return realmGet$id();
    }

    public String getPsd() {
        return realmGet$psd();
    }

    @Override
    public String realmGet$account() {
        return account;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$psd() {
        return psd;
    }

    @Override
    public void realmSet$account(String account) {
        this.account = account;
    }

    @Override
    public void realmSet$id(Long id) {
        this.id = id;
    }

    @Override
    public void realmSet$psd(String psd) {
        this.psd = psd;
    }

    /**
     * Routes through realmSet$account so that a proxy override, not this field, receives the
     * write.
     */
    public void setAccount(String account) {
        realmSet$account(account);
    }

    public void setId(Long id) {
        realmSet$id(id);
    }

    public void setPsd(String psd) {
        realmSet$psd(psd);
    }
}
