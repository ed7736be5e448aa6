/*
 * Two text attributes giving foreground colors for the macro editor: green (28,139,28) for
 * skeleton text and gray (128,128,128) for properties.
 */
package com.ibm.pdp.macro.common;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * constants that concerns Macrolibrary and not common constants
 */
public interface PdpUIMacroConstants {
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * Display.getCurrent() returns null off the UI thread, so this interface must first be used on
     * the UI thread for its colors to be bound to a display.
     */
    public static final TextAttribute SKEL_TA = new  TextAttribute(new Color(Display.getCurrent(), new RGB(28,139,28)));
    public static final TextAttribute PROPERTIES_TA = new  TextAttribute(new Color(Display.getCurrent(), new RGB(128,128,128)));
}
