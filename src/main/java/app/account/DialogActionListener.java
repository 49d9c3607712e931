/*
 * Dialog click handler that serves two screens, chosen by the type given at construction. Type 0
 * closes a feedback screen. Any other type treats the stored activity as a login dialog, dismisses
 * the dialog and, unless the negative button was pressed, submits a login. The activity must match
 * the type, because each branch casts it.
 */
package app.account;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.qb.camera.databinding.DialogPhoneLoginBinding;
import com.qb.camera.module.mine.ui.FeedbackActivity;
import com.dravidor.login.LoginDialog;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int type;


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                // Throws ClassCastException if type 0 was paired with an activity that is not a
                // FeedbackActivity.
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                feedbackActivity.finish();
                return;
            default:
                // Every non-zero type lands here, for example 1 or -5, so the activity must then
                // be a LoginDialog.
                LoginDialog loginDialog = (LoginDialog) activity;
                // The dialog is dismissed for every button, the negative one included, before the
                // button check below.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // Any button but the negative one ticks the agreement box,
                // then requests login with the current phone and code inputs.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    DialogPhoneLoginBinding binding = loginDialog.binding;
                    binding.verificationCodeLoginCb.setChecked(true);
                    String phone = String.valueOf(binding.phoneEt.getText());
                    LoginDialog.requestLogin(loginDialog, phone, String.valueOf(binding.verificationCodeEt.getText()));
                    return;
                }
                return;
        }
    }

    public DialogActionListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
