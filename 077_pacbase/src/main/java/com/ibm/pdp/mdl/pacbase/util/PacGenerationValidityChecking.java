/*
 * Checks whether Pacbase programs, copybooks, screens, servers, communication monitors, folders
 * and block bases can be generated. Each check returns an empty string when the item is valid, and
 * a PacbaseLabel message when it is not. Screen-like checks first work out an effective COBOL
 * type, map type and dialog type, using the owning dialog's values as fallbacks. They then look up
 * the COBOL/map pair in PacScreenValidityVariant.lsVar and read the validity column for the
 * category that getType stores in the static field type. Block bases are looked up in
 * PacBlockBaseValidityType.lsVar.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.util.PacBlockBaseValidityType.ValidityBBType;
import com.ibm.pdp.mdl.pacbase.util.PacScreenValidityVariant.ValidityType;

import java.util.ArrayList;
import java.util.Iterator;

public class PacGenerationValidityChecking {

	public final static String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n"
			+ "5725-H03"
			+ "\n"
			+ "(C) Copyright Sample Vendor 2011, 2022.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	static ArrayList<PacScreenValidityVariant> lsOKStandard = new ArrayList<PacScreenValidityVariant>();

	/**
	 * Holds the category set by the latest getType call, one of ST, CL, SR or EB. It starts empty,
	 * so no branch keyed on it matches before getType runs. Being static, it is shared by every
	 * caller of the class.
	 */
	static String type = "";

	/**
	 * Category tags that getType writes into type and that the lookup methods compare against.
	 */
	static final String ST = "STANDARD";
	static final String CL = "CLIENT";
	static final String SR = "SERVER";
	static final String EB = "SERVEREB";

	/**
	 * Result lists for each category (St, Cl, Sr, SrEB) and each validity (OK, DEP, NA), filled by
	 * the getVariant methods. Nothing in this class clears them, so each call appends its matches
	 * again.
	 */
	static ArrayList<PacScreenValidityVariant> lsStOK = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsStDEP = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsStNA = new ArrayList<PacScreenValidityVariant>();

	static ArrayList<PacScreenValidityVariant> lsClOK = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsClDEP = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsClNA = new ArrayList<PacScreenValidityVariant>();

	static ArrayList<PacScreenValidityVariant> lsSrOK = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsSrDEP = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsSrNA = new ArrayList<PacScreenValidityVariant>();

	static ArrayList<PacScreenValidityVariant> lsSrEBOK = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsSrEBDEP = new ArrayList<PacScreenValidityVariant>();
	static ArrayList<PacScreenValidityVariant> lsSrEBNA = new ArrayList<PacScreenValidityVariant>();

	/**
	 * Scans lsVar in order and adds to the OK list of dialogType's category each variant whose
	 * validity for that category is OK. For example, a dialog type equal to the _NONE dialog
	 * literal maps to ST, so standard-OK variants land in lsStOK.
	 */
	static void getVariantOK (String dialogType) {
		getType (dialogType);

		Iterator<PacScreenValidityVariant> it = PacScreenValidityVariant.lsVar.iterator ();
		while (it.hasNext ()) {
			PacScreenValidityVariant vv = it.next ();

			if (type.equals (ST)) {
				if (vv.getStandardValidity ().equals (ValidityType.OK)) {
					lsStOK.add (vv);
				}
			} else if (type.equals (CL)) {
				if (vv.getClientValidity ().equals (ValidityType.OK)) {
					lsClOK.add (vv);
				}
			} else if (type.equals (SR)) {
				if (vv.getServerValidity ().equals (ValidityType.OK)) {
					lsSrOK.add (vv);
				}
			} else if (type.equals (EB)) {
				if (vv.getServerEBValidity ().equals (ValidityType.OK)) {
					lsSrEBOK.add (vv);
				}
			}
		}
	}

	/**
	 * Same scan as getVariantOK, but it selects DEP entries into the DEP list of the category.
	 */
	static void getVariantDEP (String dialogType) {
		getType (dialogType);

		Iterator<PacScreenValidityVariant> it = PacScreenValidityVariant.lsVar.iterator ();
		while (it.hasNext ()) {
			PacScreenValidityVariant vv = it.next ();

			if (type.equals (ST)) {
				if (vv.getStandardValidity ().equals (ValidityType.DEP)) {
					lsStDEP.add (vv);
				}
			} else if (type.equals (CL)) {
				if (vv.getClientValidity ().equals (ValidityType.DEP)) {
					lsClDEP.add (vv);
				}
			} else if (type.equals (SR)) {
				if (vv.getServerValidity ().equals (ValidityType.DEP)) {
					lsSrDEP.add (vv);
				}
			} else if (type.equals (EB)) {
				if (vv.getServerEBValidity ().equals (ValidityType.DEP)) {
					lsSrEBDEP.add (vv);
				}
			}
		}
	}

	/**
	 * Same scan once more, for NA entries.
	 */
	static void getVariantNA (String dialogType) {
		getType (dialogType);

		Iterator<PacScreenValidityVariant> it = PacScreenValidityVariant.lsVar.iterator ();
		while (it.hasNext ()) {
			PacScreenValidityVariant vv = it.next ();

			if (type.equals (ST)) {
				if (vv.getStandardValidity ().equals (ValidityType.NA)) {
					lsStNA.add (vv);
				}
			} else if (type.equals (CL)) {
				if (vv.getClientValidity ().equals (ValidityType.NA)) {
					lsClNA.add (vv);
				}
			} else if (type.equals (SR)) {
				if (vv.getServerValidity ().equals (ValidityType.NA)) {
					lsSrNA.add (vv);
				}
			} else if (type.equals (EB)) {
				if (vv.getServerEBValidity ().equals (ValidityType.NA)) {
					lsSrEBNA.add (vv);
				}
			}
		}
	}

	/**
	 * Maps a type literal to a category, stores it in type and also returns it. The _NONE dialog
	 * literal gives ST; the C, SC and MC dialog literals give CL; the IT server literal gives EB;
	 * any other string gives SR. The tests run in this order, so the first match wins.
	 */
	static String getType (String typeValue) {

		if (typeValue.equals (PacDialogTypeValues._NONE_LITERAL.getLiteral ()))
			type = ST;
		else if (typeValue.equals (PacDialogTypeValues._C_LITERAL.getLiteral ()) || typeValue.equals (PacDialogTypeValues._SC_LITERAL.getLiteral ()) || typeValue.equals (PacDialogTypeValues._MC_LITERAL.getLiteral ()))
			type = CL;
		else if (typeValue.equals (PacDialogServerTypeValues._IT_LITERAL.getLiteral ()))
			type = EB;
		else
			type = SR;

		return type;
	}

	/**
	 * Returns the validity of the first lsVar entry whose COBOL and map types both equal the
	 * arguments, read from the column for dialogType's category. If no entry matches, it returns
	 * NA. cobType must be non-null, since equals is called on it.
	 */
	static ValidityType getValidity (PacCobolTypeValues cobType, PacMapTypeValues mapType, String dialogType) {
		// Must run before the loop, because the branches below read the type field that it sets.
		getType (dialogType);
		Iterator<PacScreenValidityVariant> it = PacScreenValidityVariant.lsVar.iterator ();

		while (it.hasNext ()) {
			PacScreenValidityVariant vv = it.next ();

			if (cobType.equals (vv.getCobolType ()) && mapType.equals (vv.getMapType ())) {
				if (type.equals (ST)) {
					return vv.getStandardValidity ();
				} else if (type.equals (CL)) {
					return vv.getClientValidity ();
				} else if (type.equals (SR)) {
					return vv.getServerValidity ();
				} else if (type.equals (EB)) {
					// This branch reads getServerEBValidity; the getVariant methods use
					// getServerEBValidity for EB as well.
					return vv.getServerEBValidity ();
				}
			}
		}
		// Reached only when no entry matches the pair, so an unknown combination is reported as
		// unsupported by getMessage.
		return ValidityType.NA;
	}

	/**
	 * X, 3, 4, Q, Z, O and C pass with an empty message. N gives the no-variant label, and 0 or 1
	 * give the deprecated label. Any other value, including null, gives the unsupported label,
	 * since every == test fails.
	 */
	public static String CheckProgramVariantValidity (PacProgram pacPgm) {
		String message = "";
		PacProgramVariantValues varPgm = pacPgm.getVariante ();
		if (varPgm == PacProgramVariantValues._X_LITERAL || varPgm == PacProgramVariantValues._3_LITERAL || varPgm == PacProgramVariantValues._4_LITERAL || varPgm == PacProgramVariantValues._Q_LITERAL || varPgm == PacProgramVariantValues._Z_LITERAL || varPgm == PacProgramVariantValues._O_LITERAL || varPgm == PacProgramVariantValues._C_LITERAL) {
			message = "";
		} else if (varPgm == PacProgramVariantValues._N_LITERAL) {
			message = PacbaseLabel._PAC_NO_VARIANT;
		} else if (varPgm == PacProgramVariantValues._0_LITERAL || varPgm == PacProgramVariantValues._1_LITERAL) {
			message = PacbaseLabel._PAC_DEPRECATED_VARIANT;
		} else {
			message = PacbaseLabel._PAC_UNSUPPORTED_VARIANT;
		}
		return message;
	}

	/**
	 * Works out the screen's effective COBOL, map and dialog types, then turns the table's
	 * validity for that combination into a message. dialog may be null when the screen sets its
	 * own types, but not when the screen's dialog type is INHERITED.
	 */
	public static String CheckScreenVariantValidity (PacAbstractDialog pacScreen, PacDialog dialog) {

		// instantiated only for its constructor's side effects
		new PacScreenValidityVariant ();
		String message = "";
		PacCobolTypeValues cobType = pacScreen.getCobolType ();
		// A screen without its own COBOL type takes the dialog's; the map type below uses the same
		// fallback.
		if (cobType == PacCobolTypeValues._NONE_LITERAL && dialog != null) {
			cobType = dialog.getCobolType ();
		}
		PacMapTypeValues mapType = pacScreen.getMapType ();
		if (mapType == PacMapTypeValues._NONE_LITERAL && dialog != null) {
			mapType = dialog.getMapType ();
		}
		// With no COBOL type at all, the map type is forced to NONE, so the lookup uses the
		// NONE/NONE pair whatever map type was inherited.
		if (cobType.equals (PacCobolTypeValues._NONE_LITERAL)) {
			mapType = PacMapTypeValues._NONE_LITERAL;
		}
		String dialogType = pacScreen.getDialogType ().getLiteral ();
		// INHERITED is not a category of its own; the owning dialog's type literal is used
		// instead.
		if (pacScreen.getDialogType ().equals (PacDialogTypeValues._INHERITED_LITERAL)) {
			dialogType = dialog.getDialogType ().getLiteral ();
		}

		ValidityType valid = getValidity (cobType, mapType, dialogType);
		message = getMessage (valid);
		return message;
	}

	/**
	 * DEP, NA and NO become the deprecated, unsupported and no-variant labels. OK, and any other
	 * value, give an empty string, meaning valid.
	 */
	private static String getMessage (ValidityType valid) {
		String message;
		message = "";
		if (valid.equals (ValidityType.DEP)) {
			message = PacbaseLabel._PAC_DEPRECATED_VARIANT;
		} else if (valid.equals (ValidityType.NA)) {
			message = PacbaseLabel._PAC_UNSUPPORTED_VARIANT;
		} else if (valid.equals (ValidityType.NO)) {
			message = PacbaseLabel._PAC_NO_VARIANT;
		}
		return message;
	}

	/**
	 * Reports an unsupported type only when the server has no dialog type; any non-null type
	 * passes.
	 */
	public static String checkServerTypeValidity (PacAbstractDialogServer pacServer, PacDialogServer dialog) {
		String message = "";
		PacDialogServerTypeValues typeValues = pacServer.getDialogType ();
		if (typeValues == null) {
			message = PacbaseLabel._PAC_UNSUPPORTED_TYPE;
		}
		return message;
	}

	/**
	 * A null block type is unsupported at once. Otherwise the type is looked up, and only an NA
	 * result produces a message; that includes the case where nothing matches.
	 */
	public static String checkBlockBaseTypeValidity (PacBlockBase blockBase) {
		String message = "";
		PacBlockBaseTypeValues typeValue = blockBase.getBlockType ();
		if (typeValue == null) {
			message = PacbaseLabel._PAC_UNSUPPORTED_TYPE;
		} else {
			// instantiated only for its constructor's side effects
			new PacBlockBaseValidityType ();
			ValidityBBType valid = getValidityType (typeValue);
			message = getMessageBBType (valid);
		}
		return message;
	}

	/**
	 * Returns the standard validity of the first entry whose block base type equals typeValue, or
	 * NA when none does.
	 */
	private static ValidityBBType getValidityType (PacBlockBaseTypeValues typeValue) {
		Iterator<PacBlockBaseValidityType> it = PacBlockBaseValidityType.lsVar.iterator ();
		while (it.hasNext ()) {
			PacBlockBaseValidityType vt = it.next ();
			if (typeValue.equals (vt.getBlockBaseType ())) {
				return vt.getStandardValidity ();
			}
		}
		return ValidityBBType.NA;
	}

	/**
	 * Same lookup as getValidity: the first entry matching both COBOL and map type, read from the
	 * column of the category getType stores, or NA when nothing matches.
	 */
	static ValidityType getValidityType (PacCobolTypeValues cobType, PacMapTypeValues mapType, String dialogType) {
		getType (dialogType);
		Iterator<PacScreenValidityVariant> it = PacScreenValidityVariant.lsVar.iterator ();

		while (it.hasNext ()) {
			PacScreenValidityVariant vv = it.next ();

			if (cobType.equals (vv.getCobolType ()) && mapType.equals (vv.getMapType ())) {
				if (type.equals (ST)) {
					return vv.getStandardValidity ();
				} else if (type.equals (CL)) {
					return vv.getClientValidity ();
				} else if (type.equals (SR)) {
					return vv.getServerValidity ();
				} else if (type.equals (EB)) {
					return vv.getServerEBValidity ();
				}
			}
		}
		return ValidityType.NA;
	}

	/**
	 * Only NA yields the unsupported-type label; every other validity passes with an empty string.
	 */
	private static String getMessageBBType (ValidityBBType valid) {
		String message;
		message = "";
		if (valid.equals (ValidityBBType.NA)) {
			message = PacbaseLabel._PAC_UNSUPPORTED_TYPE;
		}
		return message;
	}

	/**
	 * Server version of CheckScreenVariantValidity, with the same fallbacks to dialogSrv. When the
	 * server's dialog type is INHERITED, dialogSrv must be non-null.
	 */
	public static String CheckServerVariantValidity (PacAbstractDialogServer pacSrv, PacDialogServer dialogSrv) {
		// Built before getValidity runs, which reads PacScreenValidityVariant.lsVar.
		new PacScreenValidityVariant ();
		String message = "";
		PacCobolTypeValues cobType = pacSrv.getCobolType ();
		if (cobType == PacCobolTypeValues._NONE_LITERAL && dialogSrv != null) {
			cobType = dialogSrv.getCobolType ();
		}
		PacMapTypeValues mapType = pacSrv.getMapType ();
		if (mapType == PacMapTypeValues._NONE_LITERAL && dialogSrv != null) {
			mapType = dialogSrv.getMapType ();
		}
		if (cobType.equals (PacCobolTypeValues._NONE_LITERAL)) {
			mapType = PacMapTypeValues._NONE_LITERAL;
		}
		// The server type literal goes through getType: IT selects the EB column, and other server
		// literals select SR unless they equal one of the dialog literals tested first.
		String dialogType = pacSrv.getDialogType ().getLiteral ();
		if (pacSrv.getDialogType ().equals (PacDialogServerTypeValues._INHERITED_LITERAL)) {
			dialogType = dialogSrv.getDialogType ().getLiteral ();
		}

		ValidityType valid = getValidity (cobType, mapType, dialogType);

		message = getMessage (valid);
		return message;
	}

	/**
	 * Checks a communication monitor against its dialog's COBOL and map types. The dialog type is
	 * fixed here rather than read from the monitor.
	 */
	public static String CheckCommunicationMonitorVariantValidityCom (PacAbstractDialogCommunicationMonitor pacCommMon, PacDialogCommunicationMonitor dialogCommMon) {
		new PacScreenValidityVariant ();
		String message = "";
		PacCobolTypeValues cobType = pacCommMon.getCobolType ();
		if (cobType == PacCobolTypeValues._NONE_LITERAL && dialogCommMon != null) {
			cobType = dialogCommMon.getCobolType ();
		}
		PacMapTypeValues mapType = pacCommMon.getMapType ();
		if (mapType == PacMapTypeValues._NONE_LITERAL && dialogCommMon != null) {
			mapType = dialogCommMon.getMapType ();
		}
		if (cobType.equals (PacCobolTypeValues._NONE_LITERAL)) {
			mapType = PacMapTypeValues._NONE_LITERAL;
		}

		// getType classifies the constant "EB" like any other literal. It selects the EB column
		// only if it equals the IT server literal; otherwise it selects SR.
		ValidityType valid = getValidity (cobType, mapType, "EB");
		message = getMessage (valid);
		return message;
	}

	/**
	 * Folder version of the monitor check. It falls back to dialogFolder and uses the same fixed
	 * "EB" type string.
	 */
	public static String CheckFolderVariantValidity (PacAbstractDialogFolder pacFolder, PacDialogFolder dialogFolder) {
		new PacScreenValidityVariant ();
		String message = "";
		PacCobolTypeValues cobType = pacFolder.getCobolType ();
		if (cobType == PacCobolTypeValues._NONE_LITERAL && dialogFolder != null) {
			cobType = dialogFolder.getCobolType ();
		}
		PacMapTypeValues mapType = pacFolder.getMapType ();
		if (mapType == PacMapTypeValues._NONE_LITERAL && dialogFolder != null) {
			mapType = dialogFolder.getMapType ();
		}
		if (cobType.equals (PacCobolTypeValues._NONE_LITERAL)) {
			mapType = PacMapTypeValues._NONE_LITERAL;
		}

		ValidityType valid = getValidity (cobType, mapType, "EB");
		message = getMessage (valid);
		return message;
	}

	/**
	 * Copybook overload: the copybook's COBOL type is a program variant value and is sorted into
	 * the same three groups as a program's variant.
	 */
	public static String CheckProgramVariantValidity (PacCopybook copybook) {
		String message = "";
		PacProgramVariantValues varPgm = copybook.getCobolType ();
		if (varPgm == PacProgramVariantValues._X_LITERAL || varPgm == PacProgramVariantValues._3_LITERAL || varPgm == PacProgramVariantValues._4_LITERAL || varPgm == PacProgramVariantValues._Q_LITERAL || varPgm == PacProgramVariantValues._Z_LITERAL || varPgm == PacProgramVariantValues._O_LITERAL || varPgm == PacProgramVariantValues._C_LITERAL) {
			message = "";
		} else if (varPgm == PacProgramVariantValues._N_LITERAL) {
			message = PacbaseLabel._PAC_NO_VARIANT;
		} else if (varPgm == PacProgramVariantValues._0_LITERAL || varPgm == PacProgramVariantValues._1_LITERAL) {
			message = PacbaseLabel._PAC_DEPRECATED_VARIANT;
		} else {
			message = PacbaseLabel._PAC_UNSUPPORTED_VARIANT;
		}
		return message;
	}

	/**
	 * Same as the other monitor check, except that COBOL and map types fall back to a dialog
	 * server instead of a communication-monitor dialog.
	 */
	public static String CheckCommunicationMonitorVariantValiditySrv (PacAbstractDialogCommunicationMonitor pacCommMon, PacDialogServer dialogServer) {
		new PacScreenValidityVariant ();
		String message = "";
		PacCobolTypeValues cobType = pacCommMon.getCobolType ();
		if (cobType == PacCobolTypeValues._NONE_LITERAL && dialogServer != null) {
			cobType = dialogServer.getCobolType ();
		}
		PacMapTypeValues mapType = pacCommMon.getMapType ();
		if (mapType == PacMapTypeValues._NONE_LITERAL && dialogServer != null) {
			mapType = dialogServer.getMapType ();
		}
		if (cobType.equals (PacCobolTypeValues._NONE_LITERAL)) {
			mapType = PacMapTypeValues._NONE_LITERAL;
		}

		ValidityType valid = getValidity (cobType, mapType, "EB");
		message = getMessage (valid);
		return message;
	}

	/**
	 * Returns false as soon as externalName contains any of nine characters: backslash, slash,
	 * colon, asterisk, question mark, double quote, less-than, greater-than or vertical bar. For
	 * example, "A:B" fails at the colon, while "ABC" passes.
	 */
	public static boolean isValidExternalName (String externalName) {
		boolean isValid = true;
		String[] tableCaract = { "\\", "/", ":", "*", "?", "\"", "<", ">", "|" };
		for (int i = 0; i < tableCaract.length; i++) {
			if (externalName.indexOf (tableCaract[i]) >= 0) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}

}
