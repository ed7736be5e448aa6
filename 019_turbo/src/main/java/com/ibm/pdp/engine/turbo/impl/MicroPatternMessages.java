/*
 * Looks up message text by key in a resource bundle that ICU's UResourceBundle loads once, when
 * the class is initialized. A missing key does not throw: getString returns the key wrapped in
 * exclamation marks, e.g. "!badKey!", so the gap shows in the output.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.icu.util.UResourceBundle;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * MicroPattern messages
 */
public class MicroPatternMessages {
	
    private static final String BUNDLE_NAME = "com.ibm.pdp.engine.turbo.impl.microPattern"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = UResourceBundle.getBundle(BUNDLE_NAME);
    
    public static final String copyright =
          "Licensed Materials - Property of Examplesoft\n5724-T07\n"
        + "(C) Copyright Examplesoft 2010.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // Adding the char '!' to the String key concatenates text, so this gives a string and
            // not a number.
            return '!' + key + '!';
        }
    }
}
