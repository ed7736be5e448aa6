package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.widgets.Composite;

/**
 * A PDP check control; all control hooks are no-ops
 */
public class PDPCheck extends PDPAbstractControl {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2012.   All rights reserved.\n" +//$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Adds no state of its own. The constructor only forwards parent and style, and every
	 * overridden hook below does nothing.
	 */
	public PDPCheck(Composite parent, int style) {
		super(parent, style);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#getDisplayText()
	 */
	@Override
	protected Object getDisplayText() {
		// The check control has no display text. Callers always get null here, and setDisplayText
		// discards any value passed in.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#setDisplayText(java.lang.Object)
	 */
	@Override
	public void setDisplayText(Object value) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#initialize(int)
	 */
	@Override
	protected void initialize(int style) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#setEditable(boolean, boolean)
	 */
	@Override
	public void setEditable(boolean editable, boolean swtcontrol) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.widgets.ui.control.PDPAbstractControl#computePattern()
	 */
	@Override
	protected void computePattern() {
	}


}
