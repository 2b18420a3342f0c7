/*
 * Stand-in for the Hyphenate IM SDK's EMOptions: settings handed to EMClient.init. The app sets
 * none of them.
 */
package com.hyphenate.chat;

public class EMOptions {
}
