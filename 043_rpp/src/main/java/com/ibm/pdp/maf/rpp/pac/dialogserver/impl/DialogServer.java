/*
 * Wraps a dialog server model object, adding its type codes, error message file settings, common
 * area and PSB or sub-schema block to the inherited server API. Enumerated model values are mapped
 * through ValuesService from their raw value on each call. References to other elements are
 * wrapped by getRadicalElement on first call and cached in fields.
 */
package com.ibm.pdp.maf.rpp.pac.dialogserver.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServerTypeValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.ErrorMessageFileOrganizationServerValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;

public class DialogServer extends AbstractDialogServer implements com.ibm.pdp.maf.rpp.pac.dialogserver.DialogServer {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n5725-H03"
			+ "\n(C) Copyright Sample Vendor 2011, 2018.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor";

	public DialogServer(Object wrapperObject) {
		super(wrapperObject);
	}

	@Override
	public RadicalElementType getRadicalElementType() {
		return (RadicalElementType.DIALOG_SERVER);
	}
	
	/**
	 * Cast used by every getter in this class; a wrapped object that isn't a PacDialogServer
	 * throws ClassCastException.
	 */
	protected PacDialogServer getPacDialogServer() {
		return (PacDialogServer) getWrapperObject();
	}

	public String getOptions() {
		return getPacDialogServer().getOptions();
	}
	
	/**
	 * The model enumerator's raw value is converted to this API's value type on each call, not
	 * cached.
	 */
	public ErrorMessageFileOrganizationServerValues getErrorMessageFileOrganization() {
		return ValuesService.getErrorMessageFileOrganizationServerValue(
				getPacDialogServer().getErrorMessageFileOrganization().getValue());
	}

	public String getErrorMessageFileExternalName() {
		return getPacDialogServer().getErrorMessageFileExternalName();
	}

	/**
	 * Cached common area wrapper; the lookup runs only when the model has a common area, and the
	 * field stays null otherwise.
	 */
	DataStructure dataStructure = null;

	public DataStructure getCommonArea() {
		if (dataStructure == null && getPacDialogServer().getCommonArea() != null) {
			dataStructure = (DataStructure) getRadicalElement(getPacDialogServer().getCommonArea());
		}
		return dataStructure;
	}

	public int getComplementCommonAreaLength() {
		return 0;
	}

	/**
	 * Cached block base wrapper for getPsbOrSubSchemaCode, filled only when the model has a block
	 * base.
	 */
	AbstractBlockBase pbb = null;

	public AbstractBlockBase getPsbOrSubSchemaCode() {
		if (pbb == null && getPacDialogServer().getPacBlockBase() != null) {
			pbb = (AbstractBlockBase) getRadicalElement(getPacDialogServer().getPacBlockBase());
		}
		return pbb;
	}

	/**
	 * Dialog type, COBOL type and map type all follow the same step: take the model enumerator's
	 * raw value and map it with ValuesService to this API's value type.
	 */
	@Override
	public DialogServerTypeValues getDialogServerType() {
		return ValuesService.getDialogServerTypeValue(((PacDialogServer) getWrapperObject()).getDialogType().getValue());
	}

	@Override
	public CobolTypeValues getCobolType() {
		return ValuesService.getCobolTypeValue(((PacDialogServer) getWrapperObject()).getCobolType().getValue());
	}

	@Override
	public MapTypeValues getMapType() {
		return ValuesService.getMapTypeValue(((PacDialogServer) getWrapperObject()).getMapType().getValue());
	}

	@Override
	public String getTransactionCode() {
		return ((PacDialogServer) getWrapperObject()).getTransactionCode();
	}
} // DialogServer
