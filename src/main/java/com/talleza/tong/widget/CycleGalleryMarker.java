/*
 * Declares no methods, so implementing it adds a type but no behaviour.
 */
package com.talleza.tong.widget;

interface CycleGalleryMarker {
}
