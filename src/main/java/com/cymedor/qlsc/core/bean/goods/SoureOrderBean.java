/*
 * Order summary with item name, price, number, image and total price, plus the default address as
 * an AddressBean.
 */
package com.cymedor.qlsc.core.bean.goods;

import com.cymedor.qlsc.core.bean.AddressBean;

public class SoureOrderBean {

    private String name;
    private String price;
    private String number;
    private String img;
    /**
     * total_price arrives as text; nothing here recomputes it from price and number.
     */
    private String total_price;
    /**
     * defaultaddress is the only field with a setter, so a newly chosen address can replace it; it
     * stays null if the reply omits it.
     */
    private AddressBean defaultaddress;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getImg() {
        return img;
    }

    public String getTotal_price() {
        return total_price;
    }

    public AddressBean getDefaultaddress() {
        return defaultaddress;
    }

    public void setDefaultaddress(AddressBean defaultaddress) {
        this.defaultaddress = defaultaddress;
    }
}
