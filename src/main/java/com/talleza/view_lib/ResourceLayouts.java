/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.talleza.view_lib;

public final class ResourceLayouts {

}
