// Stand-in for the accessor interface Realm's annotation processor generates for UserAccount.
package io.realm;

public interface com_norbedex_xsdazi_bean_UserAccountRealmProxyInterface {
    String realmGet$account();

    Long realmGet$id();

    String realmGet$psd();

    void realmSet$account(String account);

    void realmSet$id(Long id);

    void realmSet$psd(String psd);
}
