/*
 * Holds chain_tx_hash and chain_account as plain Strings with pass-through accessors; unlike
 * LinshiBean it is not Serializable, so it cannot pass through Java serialization as is.
 */
package com.cymedor.qlsc.core.bean;

public class NFTBean {
    private String chain_tx_hash;
    private String chain_account;

    public String getChain_tx_hash() {
        return chain_tx_hash;
    }

    public void setChain_tx_hash(String chain_tx_hash) {
        this.chain_tx_hash = chain_tx_hash;
    }

    public String getChain_account() {
        return chain_account;
    }

    public void setChain_account(String chain_account) {
        this.chain_account = chain_account;
    }

}
