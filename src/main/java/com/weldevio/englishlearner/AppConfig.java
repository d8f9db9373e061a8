/*
 * Holds fixed product ids and billing credential strings as compile-time constants; nothing here
 * is computed or changed at run time.
 */
package com.weldevio.englishlearner;

/**
 * Product ids sold by the purchase screens, and the billing service's credentials.
 */
public class AppConfig {
    public static final String PRODUCT_ID = "remove_ads";
    public static final String QUIZ_PRODUCT_ID = "quiz_unlock";
    // Handed to the billing service as they are; no key is made here.
    public static final String MERCHANT_ID = "";
    public static final String LICENSE_KEY = "";
}
