/*
 * Around-closure for SettingsClickListener: run ignores its argument, unpacks the listener, view
 * and join point that onClick stored in that order, and calls openWriteSettings.
 */
package com.talleza.utilslibrary.mvp.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingsClickClosure extends AroundClosure {

    public SettingsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        SettingsClickListener.openWriteSettings((SettingsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;

    }
}
