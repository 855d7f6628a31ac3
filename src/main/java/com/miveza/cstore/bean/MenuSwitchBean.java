/*
 * Serializable record of one menu entry: a name, an icon URL and an open flag that is false until
 * set, with isOpen and setOpen as its accessors.
 */
package com.miveza.cstore.bean;

import java.io.Serializable;

public class MenuSwitchBean implements Serializable {

    private String iconUrl;
    private String menuName;
    private boolean open;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMenuName() {
        return menuName;
    }

    public boolean isOpen() {
        return open;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
