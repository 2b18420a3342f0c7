/* Stand-in for the slide-puzzle Captcha library (com.callezo.captcha.CaptchaListener): told how a slide ended;
 * each method returns the message the captcha shows. */
package com.callezo.captcha;

public interface CaptchaListener {
    /** The piece was slid into its gap; time is how long the slide took in ms. */
    String onAccess(long time);

    /** The piece was let go away from its gap; failCount counts the misses so far. */
    String onFailed(int failCount);

    /** The misses reached the maximum; the slider stays locked until a new picture is set. */
    String onMaxFailed();
}
