/*
 * Binds dialog_login, exposing name and password EditText fields and an error TextView under a
 * LinearLayout root. The inflate overloads feed bind, which resolves the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the name and password login dialog. */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edLoginName;

  /**
   * Only the view reference is held. Input type, masking and any text read from it are set by the
   * layout and the caller, not by this class.
   */
  @NonNull
  public final EditText edLoginPassword;

  /**
   * Looked up like the inputs; its visibility and text are whatever the layout sets until a caller
   * changes them.
   */
  @NonNull
  public final TextView tvLoginUserError;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edLoginName, @NonNull EditText edLoginPassword, @NonNull TextView tvLoginUserError) {
    this.rootView = rootView;
    this.edLoginName = edLoginName;
    this.edLoginPassword = edLoginPassword;
    this.tvLoginUserError = tvLoginUserError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // With attachToParent true, the root is added before bind runs, so if bind then throws, the
    // root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edLoginName;
      EditText edLoginName = ViewBindings.findChildViewById(rootView, id);
      if (edLoginName == null) {
        break missingId;
      }

      id = R.id.edLoginPassword;
      EditText edLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edLoginPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginUserError;
      TextView tvLoginUserError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUserError == null) {
        break missingId;
      }

      // The two EditTexts are passed by position; swapping them would compile and swap the name
      // and password fields.
      return new DialogLoginBinding((LinearLayout) rootView, edLoginName, edLoginPassword, tvLoginUserError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
