/*
 * Abstract binding of the phone login page. The constructor takes seven views in a fixed order and
 * stores each in a public final field. Callers thus reach the agreement box, the code and phone
 * inputs, the back image, the submit button, the privacy text and the method text without looking
 * views up.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * The views of the phone login page, one final field each.
 */
public abstract class FragmentUsuPhoneLogin1Binding extends ViewDataBinding {
    public final CheckBox agreeBox;
    public final EditText codeEdit;
    public final StkEditText phoneEdit;
    public final ImageView backImage;
    public final Button submitButton;
    public final StkTextView privacyText;
    public final TextView methodText;

    public FragmentUsuPhoneLogin1Binding(DataBindingComponent _bindingComponent, View _root,
        CheckBox agreeBox, EditText codeEdit, StkEditText phoneEdit, ImageView backImage,
        Button submitButton, StkTextView privacyText, TextView methodText) {
        // Passes 0 as the observable local field count, so no value on this page is watched by the
        // binding for changes.
        super((Object) _bindingComponent, _root, 0);
        this.agreeBox = agreeBox;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.backImage = backImage;
        this.submitButton = submitButton;
        this.privacyText = privacyText;
        this.methodText = methodText;
    }

}
