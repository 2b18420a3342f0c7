/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.talleza.tong.adapter;

class EmptyPlaceholder {
}
