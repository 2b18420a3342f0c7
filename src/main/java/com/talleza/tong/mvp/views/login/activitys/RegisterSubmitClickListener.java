/*
 * Gathers the registration form on submit and passes it to the activity's presenter for phone
 * registration, with the area code taken from the activity's area-code text.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.EditText;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final EditText firstInput, secondInput, thirdInput, fourthInput;

    RegisterSubmitClickListener(RegisterActivity activity, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

    @Override
    public void onClick(View v) {
        // Only the second and third inputs are trimmed; the first and fourth are passed as typed.
        // The area code is the first space-separated token of the text, so "+1 Canada" yields
        // "+1".
        activity.presenter.registerByPhone(firstInput.getText().toString(),
                activity.areaCodeText.getText().toString().split(" ")[0],
                secondInput.getText().toString().trim(),
                thirdInput.getText().toString().trim(),
                fourthInput.getText().toString());
    }
}
