/*
 * Turns a PAC screen's analysed layout into a list of Field positions and checks each one against
 * the screen's row and column size. getAllFields runs the ScreenPositions analysis and converts
 * each non-null structure into a Field. It then takes the grid size from the screen, or from the
 * dialog when either dimension is not positive, validates, and sorts the list by line then column.
 * Validation flags fields and attaches messages, and hasErrorFields rebuilds the whole list and
 * reports whether any field is flagged.
 */
package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScreenAddress {

	public static final String copyright = "COPYRIGHT_PLACEHOLDER";

	/**
	 * This class provides operations to build the screen address (PAC) and to check the fields vs the size of the screen.
	 * 
	 *
	 */

	/**
	 * This method return true if detect a field with a mistake, false else.
	 * @param screen
	 * @return boolean
	 */
	public static boolean hasErrorFields(PacScreen screen) {
		// Each call repeats the full analysis and validation, and the loop stops at the first
		// flagged field.
		for (Field field : getAllFields(screen)) {
			if (field.isInError()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method return a list of Field corresponding to every part that
	 * contains a token in the screen
	 * 
	 * @param screen
	 * @return List<Field>
	 */
	public static List<Field> getAllFields(PacScreen screen) {

		List<Field> addressFields = new ArrayList<Field>();

		addressFields = InitializeFields(screen, addressFields);
		int rows = 0;
		int colomns = 0;

		// A zero or negative size is left at 0, which is what triggers the dialog fallback below.
		if (screen.getScreenLineNumber() > 0) {
			rows = screen.getScreenLineNumber();
		}
		if (screen.getScreenColumnNumber() > 0) {
			colomns = screen.getScreenColumnNumber();
		}

		// Fall back on the dialog's screen size when the screen does not define one
		if ((rows == 0) || (colomns == 0)) {
			// The dialog is looked up by the first two characters of the screen name, so substring
			// throws for a name shorter than two characters.
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(screen,
					screen.getName().substring(0, 2), "pacdialog");
			// If the lookup does not return a PacDialog, a missing dimension stays 0, and validate
			// then flags any field whose line or column exceeds it.
			if (obj instanceof PacDialog) {
				PacDialog dialog = (PacDialog) obj;
				if (rows == 0) {
					rows = dialog.getScreenLineNumber();
				}
				if (colomns == 0) {
					colomns = dialog.getScreenColumnNumber();
				}
			}

		}

		// Validation sees the fields in analysis order, so when two fields share a cell the
		// earlier one keeps it and the later one is flagged.
		validate(addressFields, rows, colomns);

		sortAddressFields(addressFields);

		return addressFields;
	}

	/**
	 * The given list is appended to and returned as the same instance.
	 */
	public static List<Field> InitializeFields(PacScreen screen, List<Field> fields) {
		ScreenPositions sp = new ScreenPositions();
		sp.analyse(screen, screen.getGenerationParameter());
		ScreenPositions.ScreenStructure tab[] = sp.getAllFieldsBeforeSort();

		return ConvertScreenStructure(tab, fields);
	}

	public static List<Field> ConvertScreenStructure(ScreenPositions.ScreenStructure tab[], List<Field> fields) {

		for (ScreenPositions.ScreenStructure sc : tab) {
			if (sc != null) {
				Field f = new Field();
				f.setLine(sc.getPOLEC9());
				f.setColumn(sc.getPOCEC9());
				f.setLength(sc.getLOLIB());
				f.setFieldType(sc.getTLIB());
				f.setCode(sc.getCORUB());
				// Repeat counts are set as strings only when positive, so a zero count leaves the
				// Field's own default.
				if (sc.getREPET91() > 0)
					f.setCategoryRepeat(String.valueOf(sc.getREPET91()));
				if (sc.getREPET92_ADR() > 0)
					f.setFieldHorizontalRepeat(String.valueOf(sc.getREPET92_ADR()));
				if (sc.getREPET93_ADR() > 0)
					f.setFieldVerticalRepeat(String.valueOf(sc.getREPET93_ADR()));
				f.setToken(sc.getTOKEN());
				fields.add(f);
			}
		}
		return fields;
	}

	public static void validate(List<Field> fields, int rows, int colomns) {

		// Each cell holds the 1-based index of the field occupying it, 0 when free
		int intersection[][] = new int[rows][colomns];
		// The length, row and column checks exclude each other, and only a field passing all three
		// can also get a width or token error and claim grid cells.
		for (int l = 0; l < fields.size(); l++) {
			StringBuilder message = new StringBuilder();
			Field field = fields.get(l);
			int fieldLength = field.getLength();
			if (fieldLength < 0) {
				message.append(Messages._WRONG_FIELD_LENGTH + formatMessage(field, null));
				field.setInError(true);
				field.setErrorMessage(message);
			} else if (field.getLine() > rows) {
				message.append(Messages._WRONG_FIELD_ROW + formatMessage(field, null));
				field.setInError(true);
				field.setErrorMessage(message);

			} else if (field.getColumn() > colomns) {
				message.append(Messages._WRONG_FIELD_COLUMN + formatMessage(field, null));
				field.setInError(true);
				field.setErrorMessage(message);

			} else {
				// The last occupied column is column plus length minus one, so column 75 with
				// length 10 ends at 84, which is flagged on an 80-column screen.
				if (((field.getColumn() + fieldLength) - 1) > colomns) {
					message.append(Messages._WRONG_FIELD_COLUMN_LENGTH + formatMessage(field, null));
					field.setInError(true);
					field.setErrorMessage(message);
				}
				if (field.getToken().equals("<")) {
					message.append(Messages._WRONG_ADR_MESSAGE + formatMessage(field, null));
					field.setInError(true);
					field.setErrorMessage(message);
					// Any overlap text found afterwards is built in a fresh builder rather than
					// appended after the address message.
					message = new StringBuilder();
				}

				for (int c = 0; c < fieldLength; c++) {

					try {
						if (intersection[field.getLine() - 1][(field.getColumn() - 1 + c)] != 0) {
							Field fieldOverlap = fields.get(intersection[field.getLine() - 1][(field.getColumn() - 1 + c)] - 1);
							message.append(Messages._WRONG_FIELD_OVERLAP + formatMessage(field, fieldOverlap));
							field.setInError(true);
							field.setErrorMessage(message);
							break;
						} else {
							intersection[field.getLine() - 1][(field.getColumn() - 1 + c)] = (l + 1);
						}
					} catch (Exception e) {

					}

				}

			}

		}
	}

	/**
	 * Each field is described on its own tab-indented line, with a second line for the overlapped
	 * field only when one is given.
	 */
	private static String formatMessage(Field current, Field overlap) {
		StringBuilder message = new StringBuilder("\n\t");
		message.append(Messages._LINE + " : " + current.getLine());
		message.append(" - " + Messages._COLUMN + " : " + current.getColumn());
		message.append(" - " + Messages._LENGTH + " : " + current.getLength());
		message.append(" - " + Messages._LABEL + " : " + current.getFieldCode());

		if (overlap != null) {
			message.append("\n\t");
			message.append(Messages._LINE + " : " + overlap.getLine());
			message.append(" - " + Messages._COLUMN + " : " + overlap.getColumn());
			message.append(" - " + Messages._LENGTH + " : " + overlap.getLength());
			message.append(" - " + Messages._LABEL + " : " + overlap.getFieldCode());
		}
		return message.toString();
	}

	private static void sortAddressFields(List<Field> fields) {

		Collections.sort(fields, new Comparator<Field>() {
			public int compare(Field f1, Field f2) {
				if (f1.getLine() != f2.getLine())
					return f1.getLine() - f2.getLine();
				return f1.getColumn() - f2.getColumn();
			}
		});
	}
}
