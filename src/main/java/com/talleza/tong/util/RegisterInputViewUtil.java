/*
 * Styles login and registration inputs. A field's container background and vector icon tint follow
 * its focus state, and an agreement label gets a colored, clickable span. setInputViewListener
 * records the container and icon under the EditText's id in this instance's maps, and the focus
 * listener looks them up by the focused view's id, so fields sharing one instance need distinct
 * ids. Focus and text events are also forwarded to an optional InputViewListener.
 */
package com.talleza.tong.util;

import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;

import java.util.HashMap;
import java.util.Map;

public class RegisterInputViewUtil {

    /**
     * All three maps are keyed by EditText id; the icon map and the icon-resource map are filled
     * together, so either both hold an id or neither does.
     */
    Map<Integer, ImageView> inputIconMap = new HashMap<>();
    Map<Integer, View> inputContainerMap = new HashMap<>();
    Map<Integer, Integer> inputIconResMap = new HashMap<>();

    public interface InputViewListener {
        void onFocusChange(View view, boolean hasFocus);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public static void setupAgreeContactLab(TextView lab, String prefix, String contactStr, int prefixColor, int contectColor, ClickableSpan clickableSpan) {
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span would
        // only be styled text.
        lab.setMovementMethod(LinkMovementMethod.getInstance());
        // The prefix covers [0, prefix.length) and the contact text covers the rest. For example,
        // prefix "Agree " (6 chars) and "Terms" give ranges 0–6 and 6–11.
        SpannableString spannableString = new SpannableString(prefix + contactStr);
        if(clickableSpan!=null)
        spannableString.setSpan(clickableSpan, prefix.length(), prefix.length() + contactStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //用ForegroundColorSpan分别设置前缀和协议文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(lab.getContext().getResources().getColor(prefixColor)), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(lab.getContext().getResources().getColor(contectColor)), prefix.length(), prefix.length() + contactStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        lab.setText(spannableString);
    }

    static void updateSvgIconColor(ImageView imageView, int res, int color) {
        // -1 means no icon resource. Tinting runs only above API 23, so on 23 and below the icon
        // is left unchanged.
        if (imageView != null && res != -1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            VectorDrawableCompat drawable = VectorDrawableCompat.create(imageView.getContext().getResources(),
                    res, imageView.getContext().getTheme());
            drawable.setTint(
                    imageView.getContext().getResources().getColor(color)
            );
            imageView.setImageDrawable(drawable);
        }
    }

    public void setInputViewListener(InputViewListener listener, EditText et, View contanier, ImageView iconView, int iconRes) {
        // Without an EditText nothing is stored or attached.
        if (et == null) return;
        if (contanier != null) {
            inputContainerMap.put(et.getId(), contanier);
        }
        if (iconView != null && iconRes != -1) {
            inputIconMap.put(et.getId(), iconView);
            inputIconResMap.put(et.getId(), iconRes);
        }
        // setOnFocusChangeListener replaces any earlier focus listener on the field, while
        // addTextChangedListener below adds another watcher. Calling this twice for one field
        // therefore forwards each text change twice.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // The external listener is told first; the background and icon update afterwards.
                if (listener != null) listener.onFocusChange(view, isFocus);
                int id = view.getId();
                if (inputContainerMap.containsKey(id)) {
                    View viewContanier = inputContainerMap.get(view.getId());
                    if (viewContanier != null) {
                        viewContanier.setBackground(viewContanier.getContext().getResources().getDrawable(isFocus ? R.drawable.shape_login_input_focus : R.drawable.shape_login_input));
                    }
                }
                if (inputIconMap.containsKey(id) && inputIconResMap.containsKey(id)) {
                    ImageView imageView = inputIconMap.get(id);
                    int res = inputIconResMap.get(id);
                    // Tint switches between text_blue_one when focused and color_icon_normal
                    // otherwise, applied to the resource stored for this id.
                    updateSvgIconColor(imageView, res, isFocus ? R.color.text_blue_one : R.color.color_icon_normal);
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged is forwarded; the before and after callbacks do nothing.
                if (listener != null) listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
