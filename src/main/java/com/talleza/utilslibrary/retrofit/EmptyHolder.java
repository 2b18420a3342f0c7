/*
 * Empty package-private class with no fields or methods.
 */
package com.talleza.utilslibrary.retrofit;

class EmptyHolder {
}
