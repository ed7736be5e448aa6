package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;

/**
 * LabelProvider for the logical view call CS lines: the CS line text, then the logical view name
 * in brackets.
 */
public class PacCSLineLogicalViewCallLabelProvider extends PacAbstractCSLineLabelProvider {

	public String getText(PacCSLineLogicalViewCall aCall) {
		DataAggregate logicalView = aCall.getLogicalView();
		return super.getText(aCall) + " (" + (logicalView == null ? "" : logicalView.getName()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
