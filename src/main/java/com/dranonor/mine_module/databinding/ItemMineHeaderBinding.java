/*
 * Gives the Mine header item typed access to seven required children: several TextViews, a
 * LinearLayout group and an ImageView. inflate builds the layout and passes the root to bind. bind
 * looks up each child by id in the order the constructor takes them. It stops at the first one
 * missing and throws with its resource name; otherwise it stores all of them in final fields. A
 * returned binding therefore always has every field non-null.
 */
package com.dranonor.mine_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.mine_module.R;

/**
 * Binds item_mine_header: account, login state, VIP logo and term.
 */
public final class ItemMineHeaderBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind; the header's root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView account;

    public final TextView btnLoginAndRegister;

    /**
     * Unlike the neighbouring fields this is a LinearLayout. bind assigns the found view to that
     * type, so a layout declaring another view class under this id throws ClassCastException.
     */
    public final LinearLayout loginedStatusGroup;

    public final TextView phoneNumber;

    public final TextView quick;

    public final TextView termOfValidity;

    public final ImageView vipLogo;

    /**
     * Parameters are positional and five share the type TextView. Swapping two of them in bind
     * would still compile but would attach each field to the wrong view.
     */
    private ItemMineHeaderBinding(LinearLayout rootView, TextView account, TextView btnLoginAndRegister, LinearLayout loginedStatusGroup, TextView phoneNumber, TextView quick, TextView termOfValidity, ImageView vipLogo) {
        this.rootView = rootView;
        this.account = account;
        this.btnLoginAndRegister = btnLoginAndRegister;
        this.loginedStatusGroup = loginedStatusGroup;
        this.phoneNumber = phoneNumber;
        this.quick = quick;
        this.termOfValidity = termOfValidity;
        this.vipLogo = vipLogo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMineHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView is called here only when attachToParent is true, after inflating with attachment
     * off; parent must be non-null in that case.
     */
    public static ItemMineHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mine_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMineHeaderBinding bind(View rootView) {
        int id;
        // Example: if phone_number were absent, account, btn_login_and_register and
        // logined_status_group are found. id is then set to R.id.phone_number, the lookup returns
        // null and the break leads to the exception naming phone_number. quick, term_of_validity
        // and vip_logo are never looked up.
        missingId: {
            id = R.id.account;
            TextView account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }
            id = R.id.btn_login_and_register;
            TextView btnLoginAndRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginAndRegister == null) {
                break missingId;
            }
            id = R.id.logined_status_group;
            LinearLayout loginedStatusGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginedStatusGroup == null) {
                break missingId;
            }
            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.quick;
            TextView quick = ViewBindings.findChildViewById(rootView, id);
            if (quick == null) {
                break missingId;
            }
            id = R.id.term_of_validity;
            TextView termOfValidity = ViewBindings.findChildViewById(rootView, id);
            if (termOfValidity == null) {
                break missingId;
            }
            id = R.id.vip_logo;
            ImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
            if (vipLogo == null) {
                break missingId;
            }
            return new ItemMineHeaderBinding((LinearLayout) rootView, account, btnLoginAndRegister, loginedStatusGroup, phoneNumber, quick, termOfValidity, vipLogo);
        }
        // Only the first missing id is reported, even if several children are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
