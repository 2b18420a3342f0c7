/*
 * An empty final class; it declares no constants or other members.
 */
package com.talleza.tong;

public final class AppConstants {
}
