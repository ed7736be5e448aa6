package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementVirtualImpl;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.sql.writeGeneration.WriteGeneration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VisitorSQLBlockBase {

	/** The wg. */
	WriteGeneration wg = new WriteGeneration();

	/** The block base type. */
	String blockBaseType = null;

	/** The prefix. */
	boolean prefix = true;

	/** The upper. */
	boolean upper = true;

	/** The time. */
	boolean time = false;

	/** The option. */
	String option = null;

	/** The nom espace. */
	String nomEspace = null;
	
	/** The nom table. */
	String nomTable = null;
	
	/** The name of project. */
	private String nameOfProject;

	/** The version. */
	String version = null;

	/** The interim length. */
	int interimLenght = 0;

	/** The number line. */
	int numberLine = 1;

	/** The segment view without table. */
	HashMap<String, String> segmentViewWithoutTable = new HashMap<String, String>();

	/** The scvisitor. */
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;

	/** The ples. */
	private PacbaseLinksEntitiesService ples;

	/** The lower-case letter pattern. */
	private static final Pattern alphaCaracter = Pattern.compile("[a-z]");

	/**
	 * Get Lenght in SQL.
	 */
	private String getLenght(String format, String intF, int intL, String tyrub) {
		// Character formats give their length zero-padded to five digits, so intL 30 gives
		// "(00030)". Numeric formats get their precision from the picture in intF. LOB formats
		// pass intF through. Any other format gets no length.
		String stringLenght = "";
		if (format.equals("CHAR") || format.equals("CHARACTER") || format.equals("VARCHAR") || format.equals("VARCHAR2"))
		{
			stringLenght = String.valueOf(intL);

			for (int j = stringLenght.length(); j < 5; j++) {
				stringLenght = "0" + stringLenght;

			}
			return "(" + stringLenght + ")";

		}
		else if (format.equals("NUMBER") || format.equals("NUMERIC") || format.equals("DECIMAL"))
		{
			String stringEntier = intF;
			String stringDecimal = "";

			// The part after "V" is the scale, padded to two digits: "V99" and "V9(2)" both give
			// "02".
			if (intF.contains("V")) {

				stringEntier = String.valueOf(intF.substring(0, intF.indexOf("V")));
				stringDecimal = String.valueOf(intF.substring(intF.indexOf("V") + 1));

				if (stringDecimal.contains("(")) {
					stringDecimal = stringDecimal.substring(stringDecimal.indexOf("(") + 1, stringDecimal.indexOf(")"));
				} else {

					stringDecimal = String.valueOf(stringDecimal.length());
				}
				for (int j = stringDecimal.length(); j < 2; j++) {
					stringDecimal = "0" + stringDecimal;
				}
			}

			// Counts in parentheses are added up and a trailing single "9" counts one more.
			// "9(3)9" gives 4, "S9(3)9(2)" gives 5, and "9(5)V99" gives 5 digits before the scale.
			if (stringEntier.contains("(")) {
				int compteur = 0;
				int index = stringEntier.indexOf(")");
				compteur = Integer.parseInt(stringEntier.substring(stringEntier.indexOf("(") + 1, index));
				String newStringEntier = stringEntier.substring(index + 1);
				if (newStringEntier.contains("(")) {
					compteur += Integer.parseInt(newStringEntier.substring(newStringEntier.indexOf("(") + 1,
							newStringEntier.indexOf(")")));
				}
				if (newStringEntier.equals("9")) {
					compteur++;
				}
				stringEntier = String.valueOf(compteur);
			} else if (stringEntier.startsWith("S")) {
				stringEntier = String.valueOf(stringEntier.length() - 1);
			} else {
				// For rubric type "L", a plain picture yields a zero length without further
				// parsing.
				if (tyrub.equals("L")) {
					return "(00000)";
				}
				stringEntier = String.valueOf(stringEntier.length());
			}
			stringLenght = stringEntier;
			if (stringDecimal.trim().length() > 0) {
				// The scale is added into the total precision, so "9(5)V99" gives 7.
				stringLenght = String.valueOf(Integer.parseInt(stringEntier) + Integer.parseInt(stringDecimal));
			}
			// QR adds one more position to the total before padding, so "9(5)V99" gives
			// "(00008.02)".
			if (blockBaseType.equals("QR")) {
				stringLenght = String.valueOf(Integer.parseInt(stringLenght) + 1);
			}
			for (int j = stringLenght.length(); j < 5; j++) {
				stringLenght = "0" + stringLenght;
			}
			// Separators differ by block type. QR uses ".", QB and QS use ", ", and QC uses ","
			// for DECIMAL. Other DECIMAL blocks use ", " and the remaining numeric formats use
			// ",".
			if (stringDecimal.trim().length() > 0) {

				if (blockBaseType.equals("QR")) {
					return "(" + stringLenght + "." + stringDecimal + ")";
				} else if (blockBaseType.equals("QB") || blockBaseType
						.equals("QS")) {
					return "(" + stringLenght + ", " + stringDecimal + ")";
				} else {
					// A zero scale, for example from "9(5)V", is dropped here but is kept for QR,
					// QB and QS.
					if (stringDecimal.equals("00")) {
						return "(" + stringLenght + ")";
					}
					if (format.equals("DECIMAL")) {

						if (blockBaseType.equals("QC")) {

							return "(" + stringLenght + "," + stringDecimal + ")";
						} else {
							return "(" + stringLenght + ", " + stringDecimal + ")";
						}
					} else {
						return "(" + stringLenght + "," + stringDecimal + ")";
					}
				}

			} else {

				return "(" + stringLenght + ")";
			}

		}
		else if ((format.equals("BLOB") || format.equals("CLOB") || format.equals("DBCLOB") || format.equals("BFILE")) && ! blockBaseType.equals("QP"))
		{
			return "(" + intF + ")";
		}
		return "";
	}
	
	/**
	 * Get name in SQL.
	 *
	 * @param initialName the initial name
	 * @param option the option
	 * @return the name
	 */
	private String getName(String initialName, String option) {
		String name = initialName;
		if (scvisitor != null) {
			// The later assignment wins. Under C3 and C4 the SQL label overrides the alias, and
			// under any other option the alias overrides the label.
			if (option.equals("C3") || option.equals("C4")) {
				if (scvisitor.getAlias().get(initialName) != null) {
					name = (String) scvisitor.getAlias().get(initialName);
				}
				if (scvisitor.getLabelSQL().get(initialName) != null) {
					name = (String) scvisitor.getLabelSQL().get(initialName);
				}
			} else {
				if (scvisitor.getLabelSQL().get(initialName) != null) {
					name = (String) scvisitor.getLabelSQL().get(initialName);
				}
				if (scvisitor.getAlias().get(initialName) != null) {
					name = (String) scvisitor.getAlias().get(initialName);
				}
			}
		}
		return name;
	}
	
	/**
	 * Gets the number line.
	 *
	 * @return the number line
	 */
	private int getNumberLine() {
		return numberLine;
	}

	/**
	 * Gets the option.
	 *
	 * @return the option
	 */
	private String getOption() {
		return option;
	}
	
	/**
	 * Gets the pac links entities service.
	 *
	 * @return the pac links entities service
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/**
	 * Gets the ponctuation of final line.
	 */
	private String getPonctuation() {
		// QY and Q3 end statements with "go"; all other block types use ";".
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			return "go";
		} else {
			return ";";
		}
	}
	
	/**
	 * Gets the write generation.
	 *
	 * @return the write generation
	 */
	protected WriteGeneration getWriteGeneration() {
		return wg;
	}
	
	/**
	 * Sets the interim lenght.
	 *
	 * @param il the new interim lenght
	 */
	protected void setInterimLenght(int il) {
		interimLenght = il;
	}
	
	/**
	 * Sets the name of project.
	 *
	 * @param projectName the new name of project
	 */
	void setNameOfProject(String projectName) {
		nameOfProject = projectName;
	}
	

	/**
	 * Sets the number line.
	 *
	 * @param n the new number line
	 */
	void setNumberLine(int n) {
		numberLine = n;
	}

	/**
	 * Sets the option.
	 *
	 * @param optionParam the new option
	 */
	protected void setOption(String optionParam) {
		option = optionParam;
	}
	
	/**
	 * Transfo for format in SQL.
	 */
	private String transfoForFormat(String interimFormat, int lenght) {

		// Formats starting with "T", other than "TS", become X(8) unless the block type is listed
		// here. QN also qualifies when time is set or version is 3000 or more. version must hold
		// digits whenever it is non-empty, or parseInt throws.
		if (!interimFormat.startsWith("T") || interimFormat.equals("TS") || blockBaseType.equals("Q2")
				|| blockBaseType.equals("QB") || blockBaseType.equals("QC")
				|| blockBaseType.equals("QP") || blockBaseType.equals("QS")
				|| blockBaseType.equals("QU") || blockBaseType.equals("QY")
				|| blockBaseType.equals("Q3")
				|| (blockBaseType.equals("QN")
						&& version != null && version.length() > 0 && (Integer.parseInt(version) >= 3000 || time))) {

			// Each branch records the interim length it implies; the branches that return the
			// format unchanged leave the previous interim length in place.
			if (interimFormat.equals("TS") && !blockBaseType.equals("Q3")
					&& !blockBaseType.equals("Q2")
					&& !blockBaseType.equals("QB")
					&& !blockBaseType.equals("QC")
					&& !blockBaseType.equals("QS")
					&& !blockBaseType.equals("QU")
					&& (!blockBaseType.equals("QN") || version == null || version.length() == 0
							|| version.length() > 0 && Integer.parseInt(version) < 3000 && !time)) {
				setInterimLenght(lenght);
				StringBuilder sb = new StringBuilder(5);
				sb.append("X(");
				sb.append(lenght);
				sb.append(")");
				return sb.toString();

			} else if (blockBaseType.equals("QP")) {
				return interimFormat;

			} else if (interimFormat.equals("D")) {
				setInterimLenght(6);
				return "X(6)";
			} else if (interimFormat.equals("C")) {
				setInterimLenght(8);
				return "X(8)";
			} else if (blockBaseType.equals("QY")
					|| blockBaseType.equals("Q3")) {
				return interimFormat;
			} else if (interimFormat.equals("I")) {
				setInterimLenght(6);
				return "X(6)";
			} else if (interimFormat.startsWith("E") && !blockBaseType.equals("QT")) {
				setInterimLenght(8);
				return "X(8)";
			} else if (interimFormat.equals("S")) {
				setInterimLenght(8);
				return "X(8)";
			} else if (interimFormat.startsWith("M") && !blockBaseType.equals("Q2")
					&& !blockBaseType.equals("QB")
					&& !blockBaseType.equals("QC")
					&& !blockBaseType.equals("QT")
					&& !blockBaseType.equals("QS")
					&& (!blockBaseType.equals("QN") || version == null || version.length() == 0
							|| version.length() > 0 && Integer.parseInt(version) < 3000 && !time)) {
				setInterimLenght(10);
				return "X(10)";
			} else if (interimFormat.startsWith("G") && !blockBaseType.equals("Q2")
					&& !blockBaseType.equals("QS")
					&& !blockBaseType.equals("QU")
					&& !blockBaseType.equals("QT")
					&& !blockBaseType.equals("QB")) {
				setInterimLenght(10);
				return "X(10)";
			} else {
				return interimFormat;
			}
		} else {
			setInterimLenght(8);
			return "X(8)";
		}

	}
		
	/**
	 * Find DEST (for Index).
	 */
	private String findDestForIndex(PacDRLine aPacDRLine) {

		String destForIndex = "";
		// A non-blank external name wins. Otherwise the first extension with a structure code
		// decides. A quoted code loses its quotes, so "'ABC'" gives "ABC". Any other code loses
		// its first character and is cut to 8, so "XABCDEFGHIJ" gives "ABCDEFGH".
		if (aPacDRLine.getDataBaseObjectExternalName() != null
				&& aPacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
			destForIndex = aPacDRLine.getDataBaseObjectExternalName();

		} else {
			Iterator extensions = aPacDRLine.getSegment().getExtensions().iterator();
			while (extensions.hasNext()) {
				try {
					PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
					if (pacDag.getStructureCodeValue().length() > 0) {
						// The closing quote is found from the trimmed length, so spaces after the
						// quote are ignored.
						if (pacDag.getStructureCodeValue().charAt(0) == '\''
								&& pacDag.getStructureCodeValue()
										.charAt(pacDag.getStructureCodeValue().trim().length() - 1) == '\'') {
							return pacDag.getStructureCodeValue().substring(1,
									pacDag.getStructureCodeValue().trim().length() - 1);

						}

						else {

							String s = pacDag.getStructureCodeValue().substring(1);
							if (s.length() > 8) {
								s = s.substring(0, 8);
							}
							return s;
						}
					}
				} catch (Exception e) {
					continue;
				}
			}

		}
		return destForIndex;

	}
			
	/**
	 * transform External Name For Deco.
	 */
	private String transformExternalName(PacDRLine aPacDRLine, boolean isSpecialV) {
		String initialExternalName = "";
		String destForDeco = "";
		String DRKeyType = "";

		if (isSpecialV
				|| (aPacDRLine.getDataBaseObjectExternalName() == null
						|| aPacDRLine.getDataBaseObjectExternalName().trim().length() <= 0)) {
			DRKeyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());

			// This returns nomTable without the ADMIN qualification applied below.
			if (isSpecialV && DRKeyType.equals("BLANK") && nomTable != null) {
				return nomTable;
			} else {
				// The loop does not stop early, so the last extension decides. An extension that
				// throws leaves an empty name for that pass.
				Iterator extensions = aPacDRLine.getSegment().getExtensions().iterator();
				while (extensions.hasNext()) {
					String structureCode = "";
					try {
						PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
						if (pacDag.getStructureCodeValue().length() > 0) {
							if (isSpecialV) {

								structureCode = pacDag.getStructureCodeValue().substring(1,
										pacDag.getStructureCodeValue().trim().length() - 1);

							} else {
								structureCode = pacDag.getStructureCodeValue().substring(1,
										pacDag.getStructureCodeValue().trim().length() - 1);
							}
						} else {
							if (isSpecialV) {
								structureCode = aPacDRLine.getSegment().getName();

							} else {

								structureCode = aPacDRLine.getSegment().getName();

							}
						}
					} catch (Exception e) {
					}
					destForDeco = structureCode;
				}
			}
			initialExternalName = destForDeco;
		} else {
			// Without a name space, only the text before the first space is kept, so "TAB1 XYZ"
			// gives "TAB1".
			if (nomEspace == null && aPacDRLine.getDataBaseObjectExternalName().charAt(0) != '.'
					&& aPacDRLine.getDataBaseObjectExternalName().indexOf(" ") != -1) {
				initialExternalName= aPacDRLine.getDataBaseObjectExternalName().substring(0, aPacDRLine.getDataBaseObjectExternalName().indexOf(" "));
		
		
			}else {
				initialExternalName = aPacDRLine.getDataBaseObjectExternalName();
			}
		}
		return transformLightExternalName(initialExternalName);
	}
	
	/**
	 * Adds the ADMIN qualifier to an external name for Q2, QS and QB blocks.
	 */
	protected String transformLightExternalName(String initialExternalName) {
		// With prefix set, ".T" gives "T", "S.T" is kept and "T" gives "ADMIN.T". Without prefix,
		// ".T" gives "ADMIN.T", "S.T" gives "ADMIN.S.T" and "T" is kept.
		if (initialExternalName.trim().length() > 0 && (blockBaseType.equals("Q2")
				|| blockBaseType.equals("QS") || blockBaseType.equals("QB"))) {

			if (prefix) {
				if (initialExternalName.startsWith(".")) {
					initialExternalName = initialExternalName.substring(1);
				}else if (initialExternalName.contains(".")) {
					// already qualified: kept as is
				} else {
					initialExternalName = "ADMIN" + "." + initialExternalName;

				}

			} else {
				if (initialExternalName.startsWith(".")) {
					initialExternalName = "ADMIN" + initialExternalName;
				}else if (initialExternalName.contains(".")) {
					initialExternalName = "ADMIN" + "." + initialExternalName;
		
				}  
			}
		}
		return initialExternalName;
	}
	
	
	/**
	 * Find PREFIX for select for Dbe Or Segment In Segment.
	 */
	private String findPrefixForSelectForDbeOrSegmentInSegment(DataAggregate da) {
		String structureCode = "";
		Iterator extensions = da.getExtensions().iterator();
		while (extensions.hasNext()) {
			try {
				PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
				if (pacDag.getStructureCodeValue().length() > 0) {
					if (pacDag.getStructureCodeValue().charAt(0) == '\''
							&& pacDag.getStructureCodeValue()
									.charAt(pacDag.getStructureCodeValue().trim().length() - 1) == '\'') {
						structureCode = pacDag.getStructureCodeValue().substring(1,
								pacDag.getStructureCodeValue().trim().length() - 1);

					}

					else {
						String s = pacDag.getStructureCodeValue().substring(1);
						if (s.length() > 8) {
							s = s.substring(0, 8);
						}
						structureCode = s;
					}
				} else {
					// A view found in segmentViewWithoutTable is returned as is. Otherwise the
					// segment name stands, and a later extension may still replace it.
					structureCode = segmentViewWithoutTable.get(da.getName());

					if (structureCode == null || structureCode.length() == 0) {
						structureCode = da.getName();
					} else {
						return structureCode;
					}

				}

			} catch (Exception e) {
				continue;
			}
		}
		return transformLightExternalName(structureCode);
	}

	
	/**
	 * Tree with virt for DRLine.
	 */
	private TreeMap<Integer, ArrayList<String>> treeWithVirtForDRLine(List v,String blockBaseType, String drType) {
		TreeMap<Integer, ArrayList<String>> tmDRP = new TreeMap<Integer, ArrayList<String>>();
		for (int i = 0; i < v.size(); i++) {

			// Only virtual lines of type "G" are kept. They are keyed by line number, so a later
			// element with the same number replaces an earlier one.
			if (v.get(i) instanceof PacGenerationElementVirtualImpl) {
				PacGenerationElementVirtualImpl pgev = (PacGenerationElementVirtualImpl) v.get(i);
				if (pgev.getLineType().equals("G")) {

					ArrayList<String> al = new ArrayList<String>();
					// Each entry starts with the "VIRT" marker, followed by at most one
					// description.
					al.add("VIRT");
				

					if( drType.equals("K") && (pgev.getDescription().indexOf("ADD PRIMARY KEY")!= -1)) {
							// This rewrites the element's own description, not only the copy
							// placed in the map.
							pgev.setDescription("    ADD   PRIMARY KEY");
		
					}
					// The blockBaseType parameter is used here, not the field of the same name.
					// For QP with drType "J", version must be non-null. Each description must be
					// at least as long as its cut. Line numbers not listed keep only the "VIRT"
					// marker.
					if (blockBaseType.equals("QP") && drType.equals("J")) {
						if (pgev.getLineNumber() == 150
								|| pgev.getLineNumber() == 450) {
							al.add(pgev.getDescription());
						} else if (pgev.getLineNumber() == 800) {
							al.add(pgev.getDescription().substring(0, 8));
						} else if ( version.length()>0) {
							if (pgev.getLineNumber() == 180) {
								al.add(pgev.getDescription().substring(0, 10));
							}
							if (pgev.getLineNumber() == 190) {
								al.add(pgev.getDescription().substring(0, 16));
							}
							if ((pgev.getLineNumber() == 195)
									|| (pgev.getLineNumber() == 500)) {
								al.add(pgev.getDescription().substring(0, 21));
							}
						} else {
							if (pgev.getLineNumber() == 180) {
								al.add(pgev.getDescription().substring(0, 22));
							}
							if (pgev.getLineNumber() == 700) {
								al.add(pgev.getDescription().substring(0, 15));
							}
						}

					} else if (blockBaseType.equals("QP") && pgev.getLineNumber() == 800) {
						al.add(pgev.getDescription().substring(0, 8));
					} else {
						al.add(pgev.getDescription());

					}

					tmDRP.put(pgev.getLineNumber(), al);
				}
			}
		}

		return tmDRP;
	}
	
	/**
	 * Write Generation Line.
	 */
	private void writeGG(final String ggString, final boolean bComma, final boolean forceUpper) {
		// A line holding only ")" never gets a trailing comma.
		boolean specialDeInfo = (ggString.trim().length() == 1 && ")".equals(ggString.trim()));
		int length = ggString.length();
		StringBuilder sb = new StringBuilder(length);

		// Only ASCII a–z are upper-cased, and all other characters pass through unchanged.
		if (upper || forceUpper) {
			for (int i = 0; i < length; i++) {
				final String str = String.valueOf(ggString.charAt(i));

				if (str.trim().length() == 0) {
					sb.append(str);
				} else {
					Matcher m = alphaCaracter.matcher(str);
					if (m.lookingAt()) {
						sb.append(str.toUpperCase());
					} else {
						sb.append(str);
					}
				}
			}
		} else {
			sb.append(ggString);
		}

		// When bComma is set, ggString must be non-empty. A comma is added only if the line does
		// not already end with one.
		if (bComma && ggString.charAt(ggString.length() - 1) != ',' && specialDeInfo == false) {
			sb.append(",");
		}
		wg.writeGenerationElement(sb.toString(), blockBaseType.equals("QC"));
	}
	
	private int getInternalLineNumber(PacBlockBaseGenerationElement element) {
		// Sub-lines must stay below 1000 to keep the order, so line 150 with sub-line 3 gives
		// 150003.
		return  element.getLineNumber() * 1000 + element.getSubLineNumber();

	}
}
