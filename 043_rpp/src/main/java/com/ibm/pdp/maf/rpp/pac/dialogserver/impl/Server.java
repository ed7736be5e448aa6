/*
 * Presents a model server (PacServer) through the dialog-server Server interface, reading its own
 * settings and falling back to its owning dialog server when a setting is not set locally. Dialog
 * type falls back when it is INHERITED, COBOL and map types when they are NONE, and the
 * transaction code when it is blank. The owning dialog server is resolved through the inherited
 * getRadicalElement and kept in a field, which each fallback reads via getDialogServer.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServerTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacServer;

public class Server extends AbstractDialogServer implements com.ibm.pdp.maf.rpp.pac.dialogserver.Server {

	/**
	 * Server Constructor
	 * 
	 * @param wrapperObject
	 */
	public Server(Object wrapperObject) {
		super(wrapperObject);
	}

	/**
	 * Cache for the owning dialog server; it stays null until getDialogServer finds a dialog on
	 * the model server.
	 */
	com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer dialogServer = null;

	protected PacServer getPacServer() {
		return (PacServer) getWrapperObject();
	}

	public String getServerExternalName() {
		return getPacServer().getServerExternalName();
	}

	public com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer getDialogServer() {
		// While the model server has no dialog, the lookup runs again on every call, so the cache
		// is only filled once a dialog is present.
		if (dialogServer == null && getPacServer().getDialog() != null) {
			dialogServer = (com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer) getRadicalElement(getPacServer().getDialog());
		}
		return dialogServer;
	}

	public DialogServerTypeValues getDialogServerType() {
		DialogServerTypeValues dialogType = ValuesService.getDialogServerTypeValue(((PacServer) getWrapperObject()).getDialogType().getValue());
		// Each fallback in this class calls a method on the result of getDialogServer without a
		// null check, so it needs the model server to have a dialog.
		if (!dialogType.equals(DialogServerTypeValues.INHERITED)) {
			return dialogType;
		} else {
			return getDialogServer().getDialogServerType();
		}
	}

	public CobolTypeValues getCobolType() {
		CobolTypeValues cobolType = ValuesService.getCobolTypeValue(((PacServer) getWrapperObject()).getCobolType().getValue());
		if (!cobolType.equals(CobolTypeValues.NONE)) {
			return cobolType;
		} else {
			return getDialogServer().getCobolType();
		}
	}

	public MapTypeValues getMapType() {
		MapTypeValues mapType = ValuesService.getMapTypeValue(((PacServer) getWrapperObject()).getMapType().getValue());
		if (!mapType.equals(MapTypeValues.NONE)) {
			return mapType;
		} else {
			return getDialogServer().getMapType();
		}
	}

	public String getTransactionCode() {
		String transactionCode = ((PacServer) getWrapperObject()).getTransactionCode();
		// Only whitespace counts as unset: "   " falls back to the dialog server, while " T1 " is
		// returned untrimmed.
		if (transactionCode.trim().length() > 0) {
			return transactionCode;
		} else {
			return getDialogServer().getTransactionCode();
		}
	}

	/**
	 * getRadicalElementType
	 * 
	 * @return SERVER
	 */
	@Override
	public RadicalElementType getRadicalElementType() {
		return RadicalElementType.SERVER;
	}

	/**
	 * The copyright.
	 */
	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2011, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
}
