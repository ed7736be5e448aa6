package com.ibm.pdp.framework;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * Text attributes of the framework's views: the default text.
 */
public interface PdpUIConstants {

	TextAttribute DEFAULT_TA = new TextAttribute(Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
}
