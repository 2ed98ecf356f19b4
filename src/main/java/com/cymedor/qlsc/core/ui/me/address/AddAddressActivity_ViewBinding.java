/*
 * Connects AddAddressActivity's six annotated view fields to the views with matching ids, and
 * clears them again on unbind. The single-argument constructor searches the window's decor view,
 * while the two-argument form searches any given root view.
 */
package com.cymedor.qlsc.core.ui.me.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.customeview.widgets.SwitchView;
import com.cymedor.qlsc.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout mismatch shows up at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnAddressSel = Utils.findRequiredViewAsType(source, R.id.btn_address_sel, "field 'btnAddressSel'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.svDefault = Utils.findRequiredViewAsType(source, R.id.sv_default, "field 'svDefault'", SwitchView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.btnAddressSel = null;
    target.etAddress = null;
    target.btnSubmit = null;
    target.svDefault = null;
  }
}
