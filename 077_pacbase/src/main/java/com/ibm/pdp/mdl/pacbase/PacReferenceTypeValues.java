package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>PacReferenceTypeValues</b></em>',
 * and utility methods for working with them.
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage#getPacReferenceTypeValues()
 * @model
 * @generated
 */
public final class PacReferenceTypeValues extends AbstractEnumerator {
	public static final int LIBRARY = 0;
	public static final int BLOCKBASE = 1;
	public static final int DIALOG = 2;
	public static final int PROGRAM = 3;
	public static final int REPORT = 4;
	public static final int TEXT = 5;
	public static final int INPUT_AID = 6;
	public static final int VOLUME = 7;
	public static final int MACRO = 8;
	public static final int DIALOG_SERVER = 9;
	public static final int DIALOG_CM = 10;
	public static final int DIALOG_FOLDER = 11;
	public static final int DIALOG_FOLDERVIEW = 12;
	public static final int SCREEN = 13;
	public static final int SERVER = 14;
	public static final int COMMUNICATION_MONITOR = 15;
	public static final int FOLDER = 16;
	public static final int FOLDERVIEW = 17;

	public static final PacReferenceTypeValues LIBRARY_LITERAL = new PacReferenceTypeValues(LIBRARY, "LIBRARY", "LIBRARY");
	public static final PacReferenceTypeValues BLOCKBASE_LITERAL = new PacReferenceTypeValues(BLOCKBASE, "BLOCKBASE", "BLOCKBASE");
	public static final PacReferenceTypeValues DIALOG_LITERAL = new PacReferenceTypeValues(DIALOG, "DIALOG", "DIALOG");
	public static final PacReferenceTypeValues PROGRAM_LITERAL = new PacReferenceTypeValues(PROGRAM, "PROGRAM", "PROGRAM");
	public static final PacReferenceTypeValues REPORT_LITERAL = new PacReferenceTypeValues(REPORT, "REPORT", "REPORT");
	public static final PacReferenceTypeValues TEXT_LITERAL = new PacReferenceTypeValues(TEXT, "TEXT", "TEXT");
	public static final PacReferenceTypeValues INPUT_AID_LITERAL = new PacReferenceTypeValues(INPUT_AID, "INPUT_AID", "INPUT_AID");
	public static final PacReferenceTypeValues VOLUME_LITERAL = new PacReferenceTypeValues(VOLUME, "VOLUME", "VOLUME");
	public static final PacReferenceTypeValues MACRO_LITERAL = new PacReferenceTypeValues(MACRO, "MACRO", "MACRO");
	public static final PacReferenceTypeValues DIALOG_SERVER_LITERAL = new PacReferenceTypeValues(DIALOG_SERVER, "DIALOG_SERVER", "DIALOG_SERVER");
	public static final PacReferenceTypeValues DIALOG_CM_LITERAL = new PacReferenceTypeValues(DIALOG_CM, "DIALOG_CM", "DIALOG_CM");
	public static final PacReferenceTypeValues DIALOG_FOLDER_LITERAL = new PacReferenceTypeValues(DIALOG_FOLDER, "DIALOG_FOLDER", "DIALOG_FOLDER");
	public static final PacReferenceTypeValues DIALOG_FOLDERVIEW_LITERAL = new PacReferenceTypeValues(DIALOG_FOLDERVIEW, "DIALOG_FOLDERVIEW", "DIALOG_FOLDERVIEW");
	public static final PacReferenceTypeValues SCREEN_LITERAL = new PacReferenceTypeValues(SCREEN, "SCREEN", "SCREEN");
	public static final PacReferenceTypeValues SERVER_LITERAL = new PacReferenceTypeValues(SERVER, "SERVER", "SERVER");
	public static final PacReferenceTypeValues COMMUNICATION_MONITOR_LITERAL = new PacReferenceTypeValues(COMMUNICATION_MONITOR, "COMMUNICATION_MONITOR", "COMMUNICATION_MONITOR");
	public static final PacReferenceTypeValues FOLDER_LITERAL = new PacReferenceTypeValues(FOLDER, "FOLDER", "FOLDER");
	public static final PacReferenceTypeValues FOLDERVIEW_LITERAL = new PacReferenceTypeValues(FOLDERVIEW, "FOLDERVIEW", "FOLDERVIEW");

	private static final PacReferenceTypeValues[] VALUES_ARRAY =
		new PacReferenceTypeValues[] {
			LIBRARY_LITERAL,
			BLOCKBASE_LITERAL,
			DIALOG_LITERAL,
			PROGRAM_LITERAL,
			REPORT_LITERAL,
			TEXT_LITERAL,
			INPUT_AID_LITERAL,
			VOLUME_LITERAL,
			MACRO_LITERAL,
			DIALOG_SERVER_LITERAL,
			DIALOG_CM_LITERAL,
			DIALOG_FOLDER_LITERAL,
			DIALOG_FOLDERVIEW_LITERAL,
			SCREEN_LITERAL,
			SERVER_LITERAL,
			COMMUNICATION_MONITOR_LITERAL,
			FOLDER_LITERAL,
			FOLDERVIEW_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static PacReferenceTypeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacReferenceTypeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static PacReferenceTypeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacReferenceTypeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static PacReferenceTypeValues get(int value) {
		switch (value) {
			case LIBRARY: return LIBRARY_LITERAL;
			case BLOCKBASE: return BLOCKBASE_LITERAL;
			case DIALOG: return DIALOG_LITERAL;
			case PROGRAM: return PROGRAM_LITERAL;
			case REPORT: return REPORT_LITERAL;
			case TEXT: return TEXT_LITERAL;
			case INPUT_AID: return INPUT_AID_LITERAL;
			case VOLUME: return VOLUME_LITERAL;
			case MACRO: return MACRO_LITERAL;
			case DIALOG_SERVER: return DIALOG_SERVER_LITERAL;
			case DIALOG_CM: return DIALOG_CM_LITERAL;
			case DIALOG_FOLDER: return DIALOG_FOLDER_LITERAL;
			case DIALOG_FOLDERVIEW: return DIALOG_FOLDERVIEW_LITERAL;
			case SCREEN: return SCREEN_LITERAL;
			case SERVER: return SERVER_LITERAL;
			case COMMUNICATION_MONITOR: return COMMUNICATION_MONITOR_LITERAL;
			case FOLDER: return FOLDER_LITERAL;
			case FOLDERVIEW: return FOLDERVIEW_LITERAL;
		}
		return null;
	}

	private PacReferenceTypeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

}
