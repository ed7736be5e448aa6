package com.ibm.pdp.widgets.ui.contentassist;

import org.eclipse.jface.fieldassist.TextContentAdapter;

/**
 * Content adapter of the PDP text controls: reads and inserts the proposals
 * in the SWT Text of the control.
 */
public class PDPTextContentAdapter extends TextContentAdapter {
}
