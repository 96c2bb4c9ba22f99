/*
 * Gives the verify-code dialog typed access to its captcha view, code input and two buttons.
 * inflate builds the layout and passes the root to bind. bind looks up the four children by id in
 * a fixed order and throws on the first one missing, naming it. Otherwise the private constructor
 * stores all of them. A returned binding therefore has every field non-null.
 */
package com.garsano.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garsano.feedback.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsano.feedback.R;

/**
 * Binds dialog_verify_code: captcha, its input and two buttons.
 */
public final class DialogVerifyCodeBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind, so the dialog layout's root must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final EditText inputVerifyCode;

    public final TextView leftBtn;

    public final TextView rightBtn;

    /**
     * VerifyCodeView is a view class of this module. bind assigns the verifycode_image child to
     * it, so the layout must declare that class or a subclass under this id, not a plain
     * ImageView.
     */
    public final VerifyCodeView verifycodeImage;

    /**
     * leftBtn and rightBtn are both TextViews passed by position; swapping them in bind would
     * compile but swap which button each field refers to.
     */
    private DialogVerifyCodeBinding(LinearLayout rootView, EditText inputVerifyCode, TextView leftBtn, TextView rightBtn, VerifyCodeView verifycodeImage) {
        this.rootView = rootView;
        this.inputVerifyCode = inputVerifyCode;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.verifycodeImage = verifycodeImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVerifyCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true;
     * parent may be null only otherwise.
     */
    public static DialogVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVerifyCodeBinding bind(View rootView) {
        int id;
        // Order is input_verify_code, left_btn, right_btn, verifycode_image. For example, with
        // right_btn missing, id becomes R.id.right_btn, the lookup returns null, and the break
        // skips the verifycode_image lookup and the constructor.
        missingId: {
            id = R.id.input_verify_code;
            EditText inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (inputVerifyCode == null) {
                break missingId;
            }
            id = R.id.left_btn;
            TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }
            id = R.id.right_btn;
            TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }
            id = R.id.verifycode_image;
            VerifyCodeView verifycodeImage = ViewBindings.findChildViewById(rootView, id);
            if (verifycodeImage == null) {
                break missingId;
            }
            return new DialogVerifyCodeBinding((LinearLayout) rootView, inputVerifyCode, leftBtn, rightBtn, verifycodeImage);
        }
        // The message carries the resource name rather than the int id, naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
