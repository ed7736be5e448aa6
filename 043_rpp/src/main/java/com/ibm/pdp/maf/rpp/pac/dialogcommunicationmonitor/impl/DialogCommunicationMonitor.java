/*
 * Wraps a PacDialogCommunicationMonitor and returns its settings exactly as stored, with no
 * defaults applied; enum fields are converted from their raw model values by ValuesService.
 * CommunicationMonitor consults these getters when its own value is unset, so whatever they
 * return, NONE or blank included, is what that class ends up with.
 */
package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.ErrorMessageSentValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;

/**
 * Pac Dialog Communication Monitor
 */
public class DialogCommunicationMonitor
				extends AbstractDialogCommunicationMonitor
				implements com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016, 2018. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param wrapperObject the wrapped model object
	 */
	public DialogCommunicationMonitor(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		// Identifies this wrapper as the dialog-level monitor, as distinct from
		// COMMUNICATION_MONITOR.
		return RadicalElementType.DIALOG_CM;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getMessageSize() {
		// Zero is returned as is, so a CommunicationMonitor with no size of its own also gets zero
		// here rather than its default of 24.
		return ((PacDialogCommunicationMonitor)this.getWrapperObject()).getMessageSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ErrorMessageSentValues getErrorMessageSent() {
		// NONE can come back here, and CommunicationMonitor passes it on without applying its _N
		// default.
		return ValuesService.getErrorMessageSentValue(((PacDialogCommunicationMonitor)this.getWrapperObject()).getErrorMessageSent().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CobolTypeValues getCobolType() {
		return ValuesService.getCobolTypeValue(((PacDialogCommunicationMonitor)this.getWrapperObject()).getCobolType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public MapTypeValues getMapType() {
		return ValuesService.getMapTypeValue(((PacDialogCommunicationMonitor)this.getWrapperObject()).getMapType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CommunicationTypeValues getCommunicationType() {
		return ValuesService.getCommunicationTypeValue(((PacDialogCommunicationMonitor)this.getWrapperObject()).getCommunicationType().getValue());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTransactionCode() {
		// A blank code is returned unchanged, and CommunicationMonitor then does not try the
		// dialog server.
		return ((PacDialogCommunicationMonitor)this.getWrapperObject()).getTransactionCode();
	}

}
