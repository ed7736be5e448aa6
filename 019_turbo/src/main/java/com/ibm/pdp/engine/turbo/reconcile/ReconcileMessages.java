package com.ibm.pdp.engine.turbo.reconcile;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reconcile problem and quick fix messages, by code (see ReconcileConstants)
 */
public class ReconcileMessages {

    private static final String BUNDLE_NAME = "com.ibm.pdp.engine.turbo.reconcile.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * @throws MissingResourceException when the code has no message
     */
    public static String getString(String key) {
        return RESOURCE_BUNDLE.getString(key);
    }
}
