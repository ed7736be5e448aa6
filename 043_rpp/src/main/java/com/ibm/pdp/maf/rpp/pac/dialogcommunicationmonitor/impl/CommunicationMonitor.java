package com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.ErrorMessageSentValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;

/**
 * Pac Communication Monitor
 */
public class CommunicationMonitor
				extends AbstractDialogCommunicationMonitor
				implements com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.CommunicationMonitor {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2016, 2018. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Resolved lazily from the wrapped model. A null link is looked up again on each call.
	 */
	com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor dialogCM = null;
	DialogServer dialogServer = null;

	/**
	 * Constructor
	 * @param wrapperObject the wrapped model object
	 */
	public CommunicationMonitor(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * {@inheritDoc}
	 */
	public com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor getDialogCommunicationMonitor() {
		if (dialogCM == null
			&&
			getCommunicationMonitor().getPacDialogCommunicationMonitor() != null) {
			dialogCM = (com.ibm.pdp.maf.rpp.pac.dialogcommunicationmonitor.DialogCommunicationMonitor)getRadicalElement(getCommunicationMonitor().getPacDialogCommunicationMonitor());
		}
		return dialogCM;
	}

	/**
	 * {@inheritDoc}
	 */
	public DialogServer getDialogServer() {
		if (dialogServer == null
			&&
			getCommunicationMonitor().getPacDialogServer() != null) {
			dialogServer = (DialogServer)getRadicalElement(getCommunicationMonitor().getPacDialogServer());
		}
		return dialogServer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.COMMUNICATION_MONITOR;
	}

	/**
	 * Gets the Pac Communication Monitor
	 * @return the Pac Communication Monitor
	 */
	protected PacCommunicationMonitor getCommunicationMonitor() {
		return (PacCommunicationMonitor)this.getWrapperObject();
	}

	/**
	 * Gets the message size
	 * @return The message size from pac Base (from the Dialog Communication Monitor, else 24, if 0)
	 */
	public int getMessageSize() {
		// A size of zero or less counts as unset. It then falls back to the dialog monitor's size,
		// else 24.
		int messageSize = ((PacCommunicationMonitor)this.getWrapperObject()).getMessageSize();
		if (messageSize > 0) return messageSize;
		if (getDialogCommunicationMonitor() != null) {
			return getDialogCommunicationMonitor().getMessageSize();
		}
		return 24;
	}

	/**
	 * Gets the send error message
	 * @return The send error message from pac Base (from the Dialog Communication Monitor if NONE) DEFAULT _N
	 */
	public ErrorMessageSentValues getErrorMessageSent() {
		ErrorMessageSentValues errorMessageSent = ValuesService.getErrorMessageSentValue(((PacCommunicationMonitor)this.getWrapperObject()).getErrorMessageSent().getValue());
		// NONE means unset. The dialog monitor's value is returned as is, even NONE. The _N
		// default applies only when no dialog monitor is linked.
		if (!errorMessageSent.equals(ErrorMessageSentValues.NONE)) return errorMessageSent;
		if (getDialogCommunicationMonitor() != null) {
			return getDialogCommunicationMonitor().getErrorMessageSent();
		}
		return ErrorMessageSentValues._N;
	}

	/**
	 * Gets the Cobol Type
	 * @return The Cobol Type from pac Base (from the Dialog Communication Monitor or the Dialog Server if NONE)
	 */
	public CobolTypeValues getCobolType() {
		CobolTypeValues cobolType = ValuesService.getCobolTypeValue(((PacCommunicationMonitor)this.getWrapperObject()).getCobolType().getValue());
		// Falls back to the dialog monitor, then to the dialog server. Without a linked dialog
		// monitor, this relies on a linked dialog server.
		if (!cobolType.equals(CobolTypeValues.NONE)) return cobolType;
		if (getDialogCommunicationMonitor() != null) {
			return getDialogCommunicationMonitor().getCobolType();
		}
		return getDialogServer().getCobolType();
	}

	/**
	 * Gets the Map Type
	 * @return The Map Type (from the Dialog Communication Monitor or the Dialog Server if NONE)
	 */
	public MapTypeValues getMapType() {
		MapTypeValues mapType = ValuesService.getMapTypeValue(((PacCommunicationMonitor)this.getWrapperObject()).getMapType().getValue());
		// Same order as the Cobol type: own value, then dialog monitor, then dialog server.
		if (!mapType.equals(MapTypeValues.NONE)) return mapType;
		if (getDialogCommunicationMonitor() != null) {
			return getDialogCommunicationMonitor().getMapType();
		}
		return getDialogServer().getMapType();
	}

	/**
	 * Gets the communication type
	 * @return The communication type (from the Dialog Communication Monitor, else LOCAL, if NONE)
	 */
	public CommunicationTypeValues getCommunicationType() {
		CommunicationTypeValues commType = ValuesService.getCommunicationTypeValue(((PacCommunicationMonitor)this.getWrapperObject()).getCommunicationType().getValue());
		// The LOCAL default applies only when no dialog monitor is linked. A NONE from the dialog
		// monitor is passed on unchanged.
		if (!commType.equals(CommunicationTypeValues.NONE)) return commType;
		if (getDialogCommunicationMonitor() != null) {
			return getDialogCommunicationMonitor().getCommunicationType();
		}
		return CommunicationTypeValues._LOCAL;
	}

	/**
	 * Gets the transaction code
	 * @return The transaction code (from the Dialog Communication Monitor or the Dialog Server if blank)
	 */
	public String getTransactionCode() {
		String transactionCode = ((PacCommunicationMonitor)this.getWrapperObject()).getTransactionCode();
		// Whitespace-only counts as blank. The stored code is trimmed here, so it is expected to
		// be non-null.
		if (transactionCode.trim().length() > 0) {
			return transactionCode;
		}
		if (getDialogCommunicationMonitor() != null) {
			return getDialogCommunicationMonitor().getTransactionCode();
		}
		// Reached only when no dialog monitor is linked, so a dialog server link is needed here.
		return getDialogServer().getTransactionCode();
	}

}
