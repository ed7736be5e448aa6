package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Writes DE and GG lines of a view through wg; blockBaseType must be set before any write method
 * runs, since it is compared with equals.
 */
public class VisitorSQLBlockBase  {

	/** Write generation utility */
	WriteGeneration wg = new WriteGeneration();
	/** Block type */
	String blockBaseType = null;
	/** Comma indicator */
	boolean comma = true;

	/** GG list by DR */
	HashMap<String, ArrayList<String>> hmDRgg = new HashMap<String, ArrayList<String>>();
	/** DE suppress by GG list */
	ArrayList<String> deSuppressByGG = new ArrayList<String>();

	/**
	 * Search the name of the nearest segment among the parents.
	 * @param parentPld the current parent PacbaseLalDescription
	 * @return parent name
	 */
	private String searchParentName(PacbaseLalDescription parentPld) {
		// Walks up the parents to the first segment; returns "" when no parent is a segment.
		if (parentPld != null) {
			if (!parentPld.isSegment()) {
				return searchParentName(parentPld.getParent());
			} else {
				return parentPld.getName();
			}
		}
		return "";
	}

	
	/**
	 * Write data element for view for as select.
	 * @param aPacDRLine the current PacDRLine
	 * @param alName the current E#
	 * @param bComma boolean for comma
	 * @param alPrefixForSelect list of prefix for select
	 * @param segment the dataaggregate if isDbe
	 * @param pld the PacbaseLalDescription of current segment
	 */
	private void writeDataElementForViewForAsSelect(PacDRLine aPacDRLine, String alName, boolean bComma,
			ArrayList<String> alPrefixForSelect, DataAggregate segment, PacbaseLalDescription pld) {

		StringBuilder sb = new StringBuilder(11);
		if (segment != null) {
			sb.append(segment.getName());
		} else {
			sb.append(aPacDRLine.getSegment().getName());
		}
		sb.append("-");
		sb.append(alName);
		// Keys in hmDRgg and deSuppressByGG are padded to 11 characters, so "SG-DE" needs six
		// trailing spaces to match.
		for (int j = sb.length(); j < 11; j++) {
			sb.append(" ");
		}
		// Write DE Suppress by GG.
		if (hmDRgg.containsKey(sb.toString()) && deSuppressByGG
				.contains(sb.toString())) {
			ArrayList<String> alGG = hmDRgg.get(sb.toString());
			for (int k = 0; k < alGG.size(); k++) {
				String gg = alGG.get(k);
				// A GG line not starting with a space opens a new entry, so ";" closes the
				// previous one first.
				if (!gg.startsWith(" ")) {
					wg.writePonctuation(";");
				}
				// QP blocks never write a comma after a GG line.
				if (blockBaseType.equals("QP")) {
					comma = false;
				} else {
					comma = bComma;
					// trailing "&": drop it and write no comma
					int index = gg.lastIndexOf("&");
					if (index != -1) {
						// Only an "&" followed by nothing but blanks counts; it is cut off and
						// suppresses the comma.
						if (gg.substring(index + 1).trim().length() == 0) {
							comma = false;
							gg = gg.substring(0, index);
						}
					}
				}
				writeGG(gg, comma, true);
			}

		} else {
			// Retries the lookup with the segment and DE joined by "." instead of "-".
			sb = new StringBuilder(11);
			if (segment != null) {
				sb.append(segment.getName());
			} else {
				sb.append(aPacDRLine.getSegment().getName());
			}
			sb.append(".");
			sb.append(alName);
			for (int j = sb.length(); j < 11; j++) {
				sb.append(" ");
			}

			// Write DE Suppress by GG.
			if (hmDRgg.containsKey(sb.toString()) && deSuppressByGG.contains(
					sb.toString())) {
				ArrayList<String> alGG = hmDRgg.get(sb.toString());
				for (int k = 0; k < alGG.size(); k++) {
					String gg = alGG.get(k);
					if (!gg.startsWith(" ")) {
						wg.writePonctuation(";");
					}
					if (blockBaseType.equals("QP")) {
						comma = false;
					} else {
						comma = bComma;
						// trailing "&": drop it and write no comma
						int index = gg.lastIndexOf("&");
						if (index != -1) {
							if (gg.substring(index + 1).trim().length() == 0) {
								comma = false;
								gg = gg.substring(0, index);
							}
						}
					}
					writeGG(gg, comma, true);
				}
			} else {
				String prefixForSelect = null;
				if (segment == null) {
					prefixForSelect = computePrefixForSelect(aPacDRLine, alPrefixForSelect, pld);
				} else if (segment.getDataDescription() != null) {
					prefixForSelect = computePrefixForSelectForDbe(aPacDRLine, segment);
					
				} else {
					sb = new StringBuilder(11);
					sb.append("ADMIN.");
					int index = segment.getDesignURI().toString().indexOf(".dataaggregate");
					// Uses the four characters just before ".dataaggregate" in the design URI as
					// the table name.
					sb.append(segment.getDesignURI().toString().substring(index - 4, index));
					prefixForSelect = sb.toString();
				}
				// When the trimmed prefix still holds a blank, only the part before it qualifies
				// the DE.
				if (prefixForSelect != null && prefixForSelect.trim()
						.indexOf(" ") != -1) {
					wg.writeDataElementView((prefixForSelect.substring(0,
							prefixForSelect.trim().indexOf(" "))
						+ "." + alName),
							bComma,
							blockBaseType.equals("QC"),
							blockBaseType.equals("QU") || blockBaseType.equals("QT"));
				} else {
					wg.writeDataElementView((prefixForSelect + "." + alName),
							bComma,
							blockBaseType.equals("QC"),
							blockBaseType.equals("QU") || blockBaseType.equals("QT"));
				}
				// Each prefix is recorded once, in first-use order.
				if (!alPrefixForSelect.contains(prefixForSelect)) {
					alPrefixForSelect.add(prefixForSelect);
				}
			}
		}
	}

	/**
	 *  Write data element for view.
	 * @param alName the E#
	 * @param DRKeyType the DR key type
	 */
	private void writeDataElementForView(List<String> alName, String DRKeyType) {
		// writing DESs
		for (int i = 0; i < alName.size(); i++) {
			StringBuilder sb = new StringBuilder(6);
			sb.append(alName.get(i));
			// Keys for DEs alone are padded to 6 characters.
			for (int j = sb.toString().length(); j < 6; j++) {
				sb.append(" ");
			}

			// Write DE unless suppressed by GG.
			if (!deSuppressByGG.contains(sb.toString())) {
				wg.writeDataElement(i == 0,
						i == alName.size() - 1,
						alName.get(i),
						true,
						hmDRgg.containsKey(sb.toString()),
						"",
						blockBaseType.equals("QC"));
			}

			// Write GG.
			if (hmDRgg.containsKey(sb.toString())) {
				ArrayList<String> alGG = hmDRgg.get(sb.toString());
				for (int j = 0; j < alGG.size(); j++) {
					String gg = alGG.get(j);
					if (!gg.startsWith(" ")) {
						wg.writePonctuation(";");
					}
					if (DRKeyType.equals("All") || DRKeyType.equals("BLANK")) {
						// A comma follows the GG only when it replaces the DE and does not end
						// with ")".
						writeGG(gg, deSuppressByGG.contains(sb.toString()) && !gg.trim().endsWith(")"), true);
					} else {
						writeGG(gg, false, true);
					}
				}
			}
		}
	}
}
