/*
 * Gathers three R.styleable arrays under fixed names; the private constructor keeps the class from
 * being instantiated.
 */
package com.talleza.tong;

/**
 * 自定义视图读取属性用的 styleable 数组（values/attrs_start.xml），按下标读取
 */
public final class Styleables {

    public static final int[] GestureLockView = R.styleable.GestureLockView;

    public static final int[] TagFlowLayout = R.styleable.TagFlowLayout;

    public static final int[] DepthMapView = R.styleable.DepthMapView;

    private Styleables() {
    }
}
