/*
 * Base for commands that set a reference on a report edition line. The constructor takes the
 * edition line from the node's data and its owner, cast to PacReport, as the radical entity.
 * getContainer returns the edition line, so subclasses build their commands against it.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;

public abstract class SetRefInReportEditionLineAction extends CommonAction {

	protected PdpDesignView	_view;
	protected PacReport		_report;
	protected PacEditionLine _editionLine;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public SetRefInReportEditionLineAction(PdpDesignView view, DesignViewNode viewNode) {
		super(viewNode);
		_view = view;
		_editionLine = (PacEditionLine) viewNode.getData();
		// The edition line's owner must be a PacReport, or this cast throws ClassCastException.
		_report = (PacReport)_editionLine.getOwner();
		_radicalEntity = _report;
	}

	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}

	@Override
	protected Object getContainer() {
		return _editionLine;
	}

}
