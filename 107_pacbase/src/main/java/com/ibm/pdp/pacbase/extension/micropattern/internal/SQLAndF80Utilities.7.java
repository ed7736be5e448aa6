package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.SQLUtilities;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that append SQL text to an MPALine. Every written line starts with "\r\n" and an
 * 11-space indent, so that text begins in the same column on each line.
 */
public class SQLAndF80Utilities implements MicroPatternConstants {

	/**
	 * The loop that writes all columns
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param isAdd
	 * @return false when there is no component, true otherwise
	 */
	private static boolean writeAllColumn(
			GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			Boolean isAdd) {

		// An empty component list writes nothing and returns false.
		if (entInfos.getLsComp().isEmpty())
			return false;
		Iterator<?> lsComponent = entInfos.getLsComp().iterator();
		Integer num = 0;

		while (lsComponent.hasNext()) {
			DataCall dc = (DataCall) lsComponent.next();
			num = num + 1;
			Boolean isSubSchema = true;
			// The subschema filter runs only when a subschema is set. Otherwise every component is
			// written.
			if (entInfos.getSubschema().length() > 0) {
				isSubSchema = entInfos.checkSubSchema(dc);
			}
			if (!isSubSchema)
				continue;

			if ((dc.getDataDefinition() != null)
					&& (dc.getDataDefinition() instanceof DataElement)) {
				DataElement de = (DataElement) dc.getDataDefinition();
				writeAllColumnForDataElement(entInfos, contribution, lsComponent
						.hasNext(), de, isAdd);
				// Clears the first flag so later columns skip the opening prefix. Only this branch
				// clears it.
				entInfos.setFirst(false);
			} else {

				if ((dc.getDataDescription() != null)
						&& (dc.getDataDescription() instanceof DataElementDescription)) {
					DataElementDescription ded = (DataElementDescription) dc
							.getDataDescription();
					PacDataElementDescription pdedp = null;
					PacDataElementDescription pded = null;
					Iterator<?> itpded = ded.getExtensions().iterator();
					Object objpded;

					// Keeps the last PacDataElementDescription extension found, because the loop
					// overwrites pded on each match.
					while (itpded.hasNext()) {
						objpded = itpded.next();
						if (objpded instanceof PacDataElementDescription) {
							pded = (PacDataElementDescription) objpded;
						}
					}
					Iterator<?> it2 = dc.getExtensions().iterator();
					while (it2.hasNext()) {
						Object obj2 = it2.next();
						String desc = "";

						if (obj2 instanceof PacDataCall) {
							PacDataCall pacDataCall = (PacDataCall) obj2;

							// The alias of the PacDataCall is preferred. When there is none, the
							// description name is used.
							desc = SQLUtilities.searchAlias(pacDataCall);
							if (desc == null)
								desc = dc.getDataDescription().getName();
							String description = desc;

							String infosToChar = null;
							if (entInfos.getPbb() != null && entInfos.isOracle()
									&& !entInfos.getStandardAccess().equals("W")) {
								infosToChar = entInfos.formatToChar(pded,
										pdedp, "");
							}
							String infosConvert = null;
							if (entInfos.getPbb() != null)
								infosConvert = entInfos.formatConvert(pded,
										pdedp, "");
							// No closing parenthesis is added here, so any must come from
							// infosToChar. A non-empty convert template then replaces the whole
							// text, TO_CHAR form included, with desc put in place of
							// LIBRELTOREPLACE.
							if (infosToChar != null && infosToChar.length() > 0) {
								description = new StringBuilder("TO_CHAR(")
								.append(desc).append(infosToChar).toString();
							}
							if (infosConvert != null && infosConvert.length() > 0) {
								description = infosConvert.replaceAll(
										"LIBRELTOREPLACE", desc);
							}

							writeAllColumnDetail(entInfos, contribution,
									lsComponent.hasNext(), description);
						}
					}
				}

			}

		}

		return true;
	}

	/**
	 * The subroutine that writes all column : data description
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param isComponentNext
	 * @param description
	 */
	private static void writeAllColumnDetail(
			GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			boolean isComponentNext, String description) {
		String beginLine = "";
		// For "W" access the first column opens a parenthesis. Worked example: the first column
		// COL1 gives 11 spaces, then "       ( COL1,".
		if (entInfos.getStandardAccess().equals("W"))
			beginLine = "       (";


		contribution.append("\r\n");
		contribution.append("           ");
		// Every column, the last one included, is followed by a comma.
		if (entInfos.isFirst())
			contribution.append(new StringBuilder(beginLine)
			.append(" ").append(description).append(",").toString());
		else
			contribution.append(new StringBuilder(" ").append(description)
					.append(",").toString());
	}

	/**
	 * The loop that writes the host variable
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param descriptionSeg
	 * @param isAdd
	 * @param aRank
	 * @return true when the description has at least one component
	 */
	private static boolean writeRWLine(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, DataAggregateDescription descriptionSeg,
			Boolean isAdd, Integer aRank) {

		int rank = aRank;
		boolean hasComponent = false;
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		// The default form is a SET list ending with a space. "W" access gives a parenthesised
		// list closed by ")". isAdd ends the last line with "," instead, so more text can follow.
		String beginLine = "SET     ";
		String endLine = " ";

		if (standardAccess.equals("W")) {
			beginLine = "       (";
			endLine = ")";
		}

		if (isAdd) {
			endLine = ",";
		}

		// Without a data aggregate nothing is written, and the method returns false.
		if (dag != null) {
			Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
			int num = 0;

			while (lsComponent.hasNext()) {
				Object component = lsComponent.next();
				// hasComponent is set before the subschema filter, so components that are filtered
				// out still count.
				hasComponent = true;
				String infosExt = null;
				if (component instanceof DataCall) {
					DataCall dc = (DataCall) component;

					Boolean isSubSchema = true;
					if (entInfos.getSubschema().trim().length() > 0) {
						isSubSchema = entInfos.checkSubSchema(dc);
					}
					if (!isSubSchema)
						continue;
					Boolean isRelationalLabel = false;
					int k;
					// num counts only the components that pass the filter.
					num = num + 1;
					PacDataCall pacDataCall = null;
					List<?> extensionsDC = dc.getExtensions();
					String sortKey = "";
					for (k = 0; k < extensionsDC.size(); k++) {
						Object objectDC = extensionsDC.get(k);

						if (objectDC instanceof PacDataCall) {
							pacDataCall = (PacDataCall) objectDC;

							// Host variables get a "V" prefix when the block is not Oracle, not Q3
							// or QY, and the sort key is V, W or L. Once set, sortKey stays "V"
							// for the rest of this component.
							if (entInfos.getPbb() != null
									&& !entInfos.isOracle()
									&& !entInfos.getPbb().getBlockType()
											.equals(PacBlockBaseTypeValues._Q3_LITERAL)
									&& !entInfos.getPbb().getBlockType()
											.equals(PacBlockBaseTypeValues._QY_LITERAL)
									&& (pacDataCall.getSortKey().equals("V")
											|| pacDataCall.getSortKey().equals(
													"W") || pacDataCall
											.getSortKey().equals("L")))
								sortKey = "V";

							if ((dc.getDataDefinition() != null)
									&& (dc.getDataDefinition() instanceof DataElement)) {
								DataElement de = (DataElement) dc
										.getDataDefinition();
								String type = "";
								if (entInfos.getPbb() != null
										&& entInfos.isOracle()) {
									infosExt = entInfos
											.findExtendedFormat(de);
								}
								if (entInfos.getPbb() != null
										&& (entInfos.getPbb().getBlockType()
												.equals(PacBlockBaseTypeValues._QT_LITERAL) || entInfos
												.getPbb().getBlockType().equals(
														PacBlockBaseTypeValues._QU_LITERAL)))
									type = entInfos
											.findInfosCheckType(de);

								// For QN, no extended format while isExtendedFormat is set leaves
								// type empty. Otherwise the check type is looked up.
								if (entInfos.getPbb() != null
										&& entInfos.getPbb().getBlockType()
												.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
									infosExt = entInfos
											.findExtendedFormat(de);
									if (infosExt == null
											&& entInfos.isExtendedFormat()) {
										type = "";
									} else {
										type = entInfos
												.findInfosCheckType(de);
									}
								}

								PacDataElement pacDataElement = null;
								List<?> extensions = de.getExtensions();
								for (int i = 0; i < extensions.size(); i++) {
									Object object = extensions.get(i);

									if (object instanceof PacDataElement) {

										pacDataElement = (PacDataElement) object;
										List<?> dLines = pacDataElement
												.getDLines();
										for (int j = 0; j < dLines.size(); j++) {
											PacDLine dline = (PacDLine) dLines
													.get(j);
											if (dline.getLineType()
													.equals("R")) {
												contribution.append("\r\n");
												contribution.append("           ");

												// The prefix goes only on the first counted
												// component, and only when rank is 1. endLine closes
												// the last component only when its count equals
												// rank. Every other assignment ends with a comma.
												if (lsComponent.hasNext()) {

													if (num == 1
															&& rank == num)
														writeRWLineForOneElement(
																entInfos,
																contribution,
																beginLine,
																",",
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
													else
														writeRWLineForOneElement(
																entInfos,
																contribution,
																" ",
																",",
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
												} else {
													if (num == 1
															&& rank == num)
														writeRWLineForOneElement(
																entInfos,
																contribution,
																beginLine,
																endLine,
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
													else if (num == rank)
														writeRWLineForOneElement(
																entInfos,
																contribution,
																" ",
																endLine,
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
													else
														writeRWLineForOneElement(
																entInfos,
																contribution,
																" ",
																",",
																dline.getDescription(),
																sortKey, type,
																infosExt,
																de.getName());
												}
												// Each R line writes its own assignment. When there
												// is none, the label from the aggregate is used,
												// else the element name.
												isRelationalLabel = true;
											}
										}
										if (!isRelationalLabel) {
											String desc = null;
											desc = SQLUtilities.findRelationalLabelInDag(
													de.getName(), dag);
											
											if (desc == null)
												desc = de.getName();
											
											contribution.append("\r\n");
											contribution.append("           ");

											if (lsComponent.hasNext()) {

												if (num == 1 && rank == num)
													writeRWLineForOneElement(
															entInfos,
															contribution,
															beginLine,
															",",
															desc,
															sortKey, type,
															infosExt,
															de.getName());
												else
													writeRWLineForOneElement(
															entInfos,
															contribution, " ",
															",",
															desc,
															sortKey, type,
															infosExt,
															de.getName());
											} else {
												if (num == 1 && rank == num)
													writeRWLineForOneElement(
															entInfos,
															contribution,
															beginLine,
															endLine,
															desc,
															sortKey, type,
															infosExt,
															de.getName());
												else if (num == rank)
													writeRWLineForOneElement(
															entInfos,
															contribution,
															" ",
															endLine,
															desc,
															sortKey, type,
															infosExt,
															de.getName());
												else
													writeRWLineForOneElement(
															entInfos,
															contribution,
															" ",
															",",
															desc,
															sortKey, type,
															infosExt,
															de.getName());
											}
										}
									}

								}
							} else {

								if ((dc.getDataDescription() != null)
										&& (dc.getDataDescription() instanceof DataAggregateDescription)) {
									// A nested aggregate is written by recursion. Its position in
									// this list becomes the rank, which decides whether its own
									// first and last lines get beginLine and endLine.
									DataAggregateDescription dad2 = (DataAggregateDescription) dc
											.getDataDescription();
									writeRWLine(entInfos, contribution, dad2,
											isAdd, num);
								}

								else if ((dc.getDataDefinition() != null)
										&& (dc.getDataDefinition() instanceof DataAggregate)) {
									DataAggregate dag2 = (DataAggregate) dc
											.getDataDefinition();
									DataAggregateDescription dad = (DataAggregateDescription) dag2
											.getDataDescription();
									writeRWLine(entInfos, contribution, dad,
											isAdd, num);

								} else {

									// On this path type is empty and infosExt is still null, so
									// the plain host-variable form is written.
									if ((dc.getDataDescription() != null)
											&& (dc.getDataDescription() instanceof DataElementDescription)) {
										DataDescription dd = dc
												.getDataDescription();

										String desc = null;
										String type = "";

										desc = SQLUtilities.searchAlias(pacDataCall);
										if (desc == null)
											desc = dd.getName();

										contribution.append("\r\n");
										contribution.append("           ");

										if (lsComponent.hasNext()) {

											if (num == 1 && rank == num)
												writeRWLineForOneElement(
														entInfos,
														contribution,
														beginLine, ",", desc,
														sortKey, type, infosExt,
														dd.getName());
											else
												writeRWLineForOneElement(
														entInfos, contribution,
														" ", ",", desc, sortKey,
														type, infosExt,
														dd.getName());
										} else {
											if (num == 1 && rank == num)
												writeRWLineForOneElement(
														entInfos,
														contribution,
														beginLine, endLine,
														desc, sortKey, type,
														infosExt, dd.getName());
											else if (num == rank)
												writeRWLineForOneElement(
														entInfos, contribution,
														" ", endLine, desc,
														sortKey, type, infosExt,
														dd.getName());
											else
												writeRWLineForOneElement(
														entInfos, contribution,
														" ", ",", desc, sortKey,
														type, infosExt,
														dd.getName());
										}
									}
								}
							}
						}
					}

				}
			}
		}

		return hasComponent;
	}

	/**
	 * The subroutine that writes the host variable
	 * 
	 * @param entInfos
	 * @param contribution
	 * @param beginLine
	 * @param endLine
	 * @param desc
	 * @param sortKey
	 * @param type
	 * @param infosExt
	 * @param name
	 */
	private static void writeRWLineForOneElement(
			GeneratorInfosForSQLEntities entInfos, GeneratorInfosForSQLEntities.MPALine contribution,
			String beginLine, String endLine, String desc, String sortKey,
			String type, String infosExt, String name) {
		// Worked example with sortKey "", cursorCode "CU01", name "DT1" and the indicator on. The
		// host variable is ":CU01-DT1" and the indicator is ":V-CU01-DT1". Without the indicator
		// it is ":VCU01DT1".
		String cursorCode = entInfos.getCursorCode();
		String SQLindicator = "";
		if (entInfos.isSQLIndicator())
			SQLindicator = "-";

		// Writes "<beginLine> <desc> = ". With the default prefix this gives "SET      COL1 = ".
		contribution.append(new StringBuilder().append(beginLine).append(" ")
				.append(desc).append(" = ").toString());

		contribution.append("\r\n");
		contribution.append("           ");
		// QN and QC blocks write no indicator variable, and always end with a comma instead of
		// endLine.
		if (entInfos.getPbb() != null
				&& entInfos.getPbb().getBlockType()
						.equals(PacBlockBaseTypeValues._QN_LITERAL)) {
			if (infosExt != null && infosExt.length() > 0) {
				// The TYPE AS DATETIME text replaces any type that was passed in.
				type = " TYPE AS DATETIME";
				// Outside standard access, the extended format stays on the same line. From
				// standard access, it moves to its own line.
				if (!entInfos.isFromStandardAccess())
					contribution.append(new StringBuilder(" :").append(sortKey)
							.append(cursorCode).append("-").append(name)
							.append(type).append(infosExt).append(",")
							.toString());
				else {
					contribution.append(new StringBuilder(" :").append(sortKey)
							.append(cursorCode).append("-").append(name)
							.append(type).toString());
					contribution.append("\r\n");
					contribution.append("           ");
					contribution.append(new StringBuilder(infosExt).append(",").toString());

				}
			}
			else
				contribution.append(new StringBuilder(" :").append(sortKey)
						.append(cursorCode).append("-").append(name).append(
								type).append(",").toString());
		} else {
			if (entInfos.getPbb() != null
					&& entInfos.getPbb().getBlockType()
							.equals(PacBlockBaseTypeValues._QC_LITERAL))
				contribution.append(new StringBuilder(" :").append(sortKey)
						.append(cursorCode).append("-").append(name).append(
								type).append(",").toString());
			else {
				// Oracle dates are wrapped in TO_DATE(, and the text that follows, including any
				// closing parenthesis, comes from infosExt.
				if (entInfos.getPbb() != null && entInfos.isOracle()) {
					if (infosExt != null && infosExt.length() > 0)
						contribution.append(new StringBuilder("TO_DATE(:")
								.append(sortKey).append(cursorCode).append("-")
								.append(name).append(":V").append(SQLindicator)
								.append(cursorCode).append(SQLindicator).append(
										name).append(infosExt).append(endLine)
								.toString());
					else
						contribution.append(new StringBuilder(" :")
								.append(sortKey).append(cursorCode).append("-")
								.append(name).append(":V").append(SQLindicator)
								.append(cursorCode).append(SQLindicator).append(
										name).append(endLine).toString());
				} else {
					// For QT and QU with a non-empty type, the type text is put first and ")"
					// closes it before endLine.
					if (entInfos.getPbb() != null
							&& (entInfos
									.getPbb()
									.getBlockType()
									.equals(
											PacBlockBaseTypeValues._QT_LITERAL) || entInfos
									.getPbb().getBlockType().equals(
											PacBlockBaseTypeValues._QU_LITERAL))
							&& !type.equals(""))
						contribution.append(new StringBuilder().append(type)
								.append(":").append(sortKey).append(cursorCode)
								.append("-").append(name).append(":V").append(
										SQLindicator).append(cursorCode)
								.append(SQLindicator).append(name).append(")")
								.append(endLine).toString());
					else
						contribution.append(new StringBuilder(" :").append(
								sortKey).append(cursorCode).append("-").append(
								name).append(":V").append(SQLindicator).append(
								cursorCode).append(SQLindicator).append(name)
								.append(endLine).toString());
				}
			}
		}
	}
	/**
	* The loop that writes all columns : data element
	 * @param entInfos
	 * @param contribution
	 * @param isComponentNext
	 * @param de
	 * @param isAdd
	 */
	public static void writeAllColumnForDataElement(GeneratorInfosForSQLEntities entInfos,
			GeneratorInfosForSQLEntities.MPALine contribution, boolean isComponentNext, DataElement de,
			Boolean isAdd) {
		
		String standardAccess = entInfos.getStandardAccess();
		DataAggregate dag = entInfos.getDag();
		Boolean isRelationalLabel = false;
		String infosToChar = null;
		String descrel = "";
		// TO_CHAR formatting applies only to Oracle, and not for "W" access. Convert templates are
		// used only when access is neither "RW" nor "W".
		if (entInfos.getPbb() != null && entInfos.isOracle() && !standardAccess.equals("W"))
			infosToChar = entInfos.findExtendedFormat(de);

		String infosConvert = null;
		if (entInfos.getPbb() != null && !standardAccess.equals("RW") && !standardAccess.equals("W"))
			infosConvert = entInfos.findInfosConvert(de);
		
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List<?> dLines = pacDataElement.getDLines();
				for (int j = 0; j < dLines.size(); j++) {
					PacDLine dline = (PacDLine) dLines.get(j);
					// Each R line supplies the relational column name. With several R lines, only
					// the last one reaches descrel.
					if (dline.getLineType().equals("R")) {
						// R line
						String description = dline.getDescription();
						String descriptioninDag = SQLUtilities
								.findRelationalLabelInDag(de.getName(), dag);
						// The aggregate's relational label wins over the R line only when no
						// program is set.
						if (entInfos.getPgm() == null && descriptioninDag != null)
							description = descriptioninDag;

						if (infosToChar != null && infosToChar.length() > 0) {
							description = new StringBuilder("TO_CHAR(")
									.append(description).append(infosToChar).toString();
						}
						// The template is filled with the raw R-line text, not the label or the
						// TO_CHAR form built above.
						if (infosConvert != null && infosConvert.length() > 0) {
							description = infosConvert.replaceAll("LIBRELTOREPLACE",
									dline.getDescription());
						}
						descrel = description;
						isRelationalLabel = true;
					}
				}
				if (!isRelationalLabel) {
					// No R line: label from the data aggregate, else the element name
					String description = SQLUtilities
							.findRelationalLabelInDag(de.getName(), dag);
					
					
					if (description == null)
						description = de.getName();
					
					// TO_CHAR wraps the element name, not the aggregate label found above.
					if (infosToChar != null && infosToChar.length() > 0) {
						description = new StringBuilder("TO_CHAR(")
								.append(de.getName()).append(infosToChar)
								.toString();
					}
					
					if (infosConvert != null && infosConvert.length() > 0) {
						description = infosConvert.replaceAll("LIBRELTOREPLACE", de
								.getName());
					}

					writeAllColumnDetail(entInfos, contribution,
							isComponentNext, description);

				} else {
					// One column is written for each PacDataElement extension, using the last R
					// line seen.
					writeAllColumnDetail(entInfos, contribution,
							isComponentNext, descrel);
				}
			}
		}
	}

}
