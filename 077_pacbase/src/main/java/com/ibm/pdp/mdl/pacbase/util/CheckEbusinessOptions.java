package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;

/**
 * Used to verify options for Tab Dialog e-Business
 * 
 */
public class CheckEbusinessOptions {

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * Updates GO parameters of HashMap tabOptionsDialog from Pacbase PacInputAidGLine and PacGLine lines present in an EList.
	 * @param goLines
	 * @param tabOptionsDialog
	 * @param paths 
	 * @return internal options new values as a HashMap
	 */
	public static HashMap<String, String> parseOptions(EList goLines, HashMap<String, String> tabOptionsDialog, List paths) {
		// Updating Tab options with GO options
		Iterator goLinesIterator = goLines.iterator();
		while (goLinesIterator.hasNext()) {
			Object objGO = goLinesIterator.next();
			if (objGO instanceof PacInputAidGLine) {
				PacInputAidGLine piagline = (PacInputAidGLine) objGO;
				URI proxyURI = piagline.getPacInputAid().getProxyURI();
				PacInputAid resolvedpia = piagline.getPacInputAid();
				// A proxy input aid is resolved against paths before its type is read; otherwise
				// the referenced input aid is used as it stands.
				if (proxyURI != null) {
					resolvedpia = (PacInputAid) (Util.resolveRadicalEntity(proxyURI, paths));
				}
				// Only input aids of type O contribute options, and each of their detail lines is
				// parsed like a GO line description.
				if (resolvedpia.getType().equals(PacInputAidTypeValues._O_LITERAL)) {
					List ls = new PacInputAidCompletedDetailManager().getAsGLineList(piagline, false, resolvedpia);
					Iterator<PacInputAidCompletedDetailManager.AsGLine> it = ls.iterator();
					while (it.hasNext()) {
						PacInputAidCompletedDetailManager.AsGLine iacdm = it.next();
						setTabOptionsDialog(iacdm.getDescription(), tabOptionsDialog);
					}
				}
			}
			else if (objGO instanceof PacGLine) {
				String typeGO = ((PacGLine) objGO).getLineType();
				// Only G lines of type "O" carry options; lines of any other type leave the map
				// unchanged.
				if (typeGO.equals("O")) {
					String optionsGO = ((PacGLine) objGO).getDescription();
					setTabOptionsDialog(optionsGO, tabOptionsDialog);
				}
			}
		}

		// The caller's map is updated in place and the same instance is returned.
		return tabOptionsDialog;
	}

	/**
	 * Updates tabOptionsDialog with values from optionsS
	 * @param optionsS
	 * @param tabOptionsDialog
	 */
	protected static void setTabOptionsDialog(String optionsS, HashMap<String, String> tabOptionsDialog) {
		// Nothing to do
		if (optionsS == null) {
			return;
		}
		if (optionsS.trim().length() == 0) {
			return;
		}
		String options = optionsS.trim();
		// Tokens are whitespace-separated and uppercased, so keys and values are always uppercase.
		// Tokens without "=" are skipped, a later key overwrites an earlier one, and the split is
		// at the first "=": "lg=fr a=b=c x=" gives LG=FR, A=B=C, X="".
		StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.indexOf("=") != -1) {
				String option = token.substring(0, token.indexOf("="));
				String value = token.substring(token.indexOf("=") + 1);
				tabOptionsDialog.put(option, value);
			}
		}
	}
	
	/**
	 * Updates tabOptionsDialog with the single option=value pair held in optionsS
	 * @param optionsS
	 * @param tabOptionsDialog
	 */
	protected static void setTabOptionsDialogIA(String optionsS, HashMap<String, String> tabOptionsDialog){
		// Nothing to do
		if (optionsS == null) {
			return;
		}
		if (optionsS.trim().length() == 0) {
			return;
		}
		String line = optionsS.trim();
		
		// The whole line is one pair, split at the first "=". Case is kept and only the value is
		// trimmed: "Lg = fr" gives key "Lg " and value "fr".
		if (line.indexOf("=") != -1) {
			String option = line.substring(0, line.indexOf("="));
			String value = line.substring(line.indexOf("=") + 1);
			tabOptionsDialog.put(option, value.trim());
		}
	}
}
