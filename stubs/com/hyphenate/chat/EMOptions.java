package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's EMOptions: settings handed to EMClient.init. The app sets
 * none of them.
 */
public class EMOptions {
}
