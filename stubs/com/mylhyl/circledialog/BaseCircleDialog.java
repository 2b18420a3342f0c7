/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.BaseCircleDialog): the DialogFragment a
 * CircleDialog.Builder shows: a rounded card with the title, text, body view, progress text and the negative and
 * positive buttons, placed and sized as the builder says. */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

public class BaseCircleDialog extends DialogFragment {

    private CircleDialog.Builder builder;

    public BaseCircleDialog() {
    }

    static BaseCircleDialog newInstance(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.builder = builder;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Re-created by the system after the builder is gone: there is nothing to show.
            setShowsDialog(false);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        setCancelable(builder.dialogParams.cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        DialogParams params = builder.dialogParams;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent(context));
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(params.gravity);
            if (params.animStyle != 0) {
                window.setWindowAnimations(params.animStyle);
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (metrics.widthPixels * params.width);
            window.setAttributes(attributes);
        }
        return dialog;
    }

    private View createContent(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int maxHeight = (int) (metrics.heightPixels * builder.dialogParams.maxHeight);
        LinearLayout root = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxHeight > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size > 0 ? Math.min(size, maxHeight) : maxHeight,
                            MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        if (builder.titleParams.text != null) {
            TextView title = text(context, builder.titleParams.text, 18, builder.titleParams.textColor,
                    builder.titleParams.gravity);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.textParams.text != null) {
            TextView text = text(context, builder.textParams.text, 15, builder.textParams.textColor,
                    builder.textParams.gravity);
            int[] padding = builder.textParams.padding;
            if (padding != null && padding.length == 4) {
                text.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            root.addView(text, shrinkable());
        }
        if (builder.bodyViewId != 0) {
            View body = LayoutInflater.from(context).inflate(builder.bodyViewId, root, false);
            root.addView(body, shrinkable());
            if (builder.bodyViewListener != null) {
                builder.bodyViewListener.onCreateBodyView(body);
            }
        }
        if (builder.progressText != null) {
            root.addView(text(context, builder.progressText, 14, 0xFF666666, Gravity.CENTER),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (builder.negativeParams.text != null || builder.positiveParams.text != null) {
            View line = new View(context);
            line.setBackgroundColor(0xFFE0E0E0);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeParams.text != null) {
                buttons.addView(button(context, builder.negativeParams, builder.negativeListener), weighted());
            }
            if (builder.negativeParams.text != null && builder.positiveParams.text != null) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFE0E0E0);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (builder.positiveParams.text != null) {
                buttons.addView(button(context, builder.positiveParams, builder.positiveListener), weighted());
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) dp(context, 48)));
        }
        return root;
    }

    /** A row that gives up height first when the dialog is held below its max height. */
    private static LinearLayout.LayoutParams shrinkable() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, String value, int sp, int color, int gravity) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(gravity);
        int padding = (int) dp(context, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private TextView button(Context context, ButtonParams params, final View.OnClickListener listener) {
        TextView view = text(context, params.text, 16, params.textColor, Gravity.CENTER);
        view.setPadding(0, 0, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (builder != null && builder.dialogParams.manualClose && getDialog() != null && getDialog().getWindow() != null) {
            InputMethodManager manager = (InputMethodManager) getDialog().getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        super.onDismiss(dialog);
        if (builder != null && builder.dismissListener != null) {
            builder.dismissListener.onDismiss(dialog);
        }
    }
}
