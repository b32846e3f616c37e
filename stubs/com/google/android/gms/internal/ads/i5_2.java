package com.google.android.gms.internal.ads;

import com.bumptech.glide.g;

import menu.ItemHolder;
import menu.MenuEntry;
import menu.MenuModel;

/**
 * Stand-in: the R8-merged Runnable that appcompat's CascadingMenuPopup posts on item hover (close
 * the next submenu, then open the hovered item's). Only its construction is used by
 * com.bumptech.glide.g; here it closes the next menu.
 */
public final class i5_2 implements Runnable {
    public final g owner;
    public final ItemHolder next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;
    public final boolean flag;

    public i5_2(g owner, ItemHolder next, MenuEntry item, MenuModel menu, int kind, boolean flag) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
        }
    }
}
