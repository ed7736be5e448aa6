package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragment;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.extension.Ebcdic;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EObject;

/*
 * The super class of AD Micro-Patterns Handler.
 * <p>
 * Subclass may choose the redefine the internalProcess() method.
 */

public abstract class AbstractADMicroPatternHandler extends AbstractBaseGlobalMicroPatternHandler {
	/**
	 * The type values are stored in each global fragment's "type" attribute; findExistingFragment
	 * matches on them. The two _NULL keys stand for a missing X or Y format letter.
	 */
	private static final String TYPE_FUNCTION = "function";
	private static final String TYPE_VARIABLE = "variable";
	private static final String _YNULL_KEY    = "_YNULL";
	private static final String _XNULL_KEY    = "_XNULL";

	/* The MP ID of AD. */
	public static final String MP_ID = "AD";

	/* The original operands list. */
	public static final String ATTRIBUTE_OPERANDES = "OPERANDES";



	/** A flag for the variable generation for creation date. */
	public static final String FLAG_VARIABLE_DATE_CREATED = "_variable_date_created";

	/** A flag for the function generation for creation date. */
	public static final String FLAG_FUNCTION_DATE_CREATED = "_function_date_created";

	/**
	 * Mapping between the operande in the MP and the work area variable's names.
	 */
	private HashMap<String, String> workAreaNames = new HashMap<String, String>(10);


	/**
	 * The statcic copyright message.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n"
	                                       + "5724-T07\n"
	                                       + "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n"
	                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";








	@Override
	public void init() {
		// The parent init runs first. The entries below map each one-letter format code to its
		// work-area name, and each _NULL key to its default work area.
		super.init();
		workAreaNames.put(_XNULL_KEY, "DAT1");
		workAreaNames.put(_YNULL_KEY, "DAT2");
		workAreaNames.put("I", "DAT6");
		workAreaNames.put("D", "DAT7");
		workAreaNames.put("E", "DAT8");
		workAreaNames.put("S", "DAT6C");
		workAreaNames.put("C", "DAT7C");
		workAreaNames.put("M", "DAT8C");
		workAreaNames.put("G", "DAT8G");
	}

	@Override
	public String getId() {
		return MP_ID;
	}

	@Override
	protected void internalProcess(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		// The parent call clears the cached global id, so the variable and function fragments
		// below take this micro-pattern's id and not the previous one's.
		super.internalProcess(microPattern, response);
		addGlobalVariables(microPattern, response);
		addGlobalFunction(microPattern, response);
		addLocalFragment(microPattern, response);
	}

	/**
	 * @param dataName the data to convert.
	 * @param xWorkArea the work area of the input format.
	 * @param separator the date separator.
	 * @return the COBOL statements.
	 */
	protected abstract String addSpecificLocalFragment(String dataName, String xWorkArea, String separator);

	/**
	 * Add the local fragment.
	 * <p>
	 * Subclass may redefine this method.
	 *
	 * @param microPattern the micro pattern.
	 * @param response the receiver.
	 */
	protected void addLocalFragment(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		boolean inUserCode = getCurrentContext().inUserCode();
		ArrayList<String> operandes = operandes(microPattern.getAttribute(ATTRIBUTE_OPERANDES));


		// Only 2 or 3 operands are accepted. Otherwise no local code is generated, but the global
		// variables and function have already been added by internalProcess.
		if (operandes.size() < 2 || operandes.size() > 3) {
			logRecoverableError(Messages.AbstractADMicroPatternHandler_INVALID_OPERANDE_NUMBER);
			return;
		}
		/*
		 * default value of XY
		 */
		String xOper = null;
		String yOper = null;
		String dat1 = null;
		String dat2 = null;
		String separator = dateSeparator();

		/*
		 * It's a validate list of operandes. Parse the XY and fill the dat1/dat2
		 */
		if (operandes.size() == 2) {
			dat1 = operandes.get(0);
			dat2 = operandes.get(1);
			xOper = _XNULL_KEY;
			yOper = _YNULL_KEY;

			String dat1Format = partInvocationFormat(dat1);
			String dat2Format = partInvocationFormat(dat2);

			if (dat1Format != null && dat1Format.length() >= 1) {
				xOper = dat1Format.substring(0, 1);
			}

			if (dat2Format != null && dat2Format.length() >= 1) {
				yOper = dat2Format.substring(0, 1);

				if (dat2Format.length() > 1) {
					separator = new StringBuilder("'").append(dat2Format.substring(1, 2)).append("'").toString();
				}
			}
		} else {
			// With three operands, the first is the two-letter XY code: "DE" gives X "D" and Y
			// "E". A one-letter code leaves Y null, which the lookup below then treats as unknown.
			String xy = operandes.get(0);

			if (xy != null) {
				if (xy.length() > 0) {xOper = xy.substring(0, 1);}

				if (xy.length() > 1) {yOper = xy.substring(1, 2);}
			}
			dat1 = operandes.get(1);
			dat2 = operandes.get(2);
		}
		// The lookup runs before the _NULL keys are blanked, because those keys are what map to
		// the default work areas.
		String convertedXOper = workAreaNames.get(xOper);
		String convertedYOper = workAreaNames.get(yOper);

		if (_XNULL_KEY.equals(xOper)) {xOper = "";}

		if (_YNULL_KEY.equals(yOper)) {yOper = "";}

		// An unknown letter only logs a warning. Generation goes on with the default work area and
		// an empty suffix.
		if (convertedXOper == null || convertedYOper == null) {
			logWarning(Messages.AbstractADMicroPatternHandler_INVALID_OPERANDE_VALUE);

			if (convertedXOper == null) {
				convertedXOper = workAreaNames.get(_XNULL_KEY);
				xOper = "";
			}

			if (convertedYOper == null) {
				convertedYOper = workAreaNames.get(_YNULL_KEY);
				yOper = "";
			}
		}
		/*
		 * Generate the first contribution to replace 'AD...' : MOVE .... PERFORM ...
		 */
		CobolFragmentContribution contrib1 = newContribution();

		// In user code the micro-pattern header and closing sequence surround the generated lines.
		if (inUserCode) contrib1.addRawLine(microPattern.getHeader());

		contrib1.addFormattedCobolLine("     MOVE CENTUR TO DAT-CTY "
		                               + " MOVE SPACE TO DAT-ADO");
		contrib1.addFormattedCobolLine(addSpecificLocalFragment(dat1, convertedXOper, separator));

		// With function name N and X "D", this gives "PERFORM  N-D  THRU   N-Z". With an empty X
		// it gives "PERFORM  N-  THRU   N-Z".
		contrib1.addFormattedCobolLine(new StringBuilder("     PERFORM  ").append(subFunctionName()).append("-")
		                               .append(xOper).append("  THRU   ").append(subFunctionName()).append("-Z")
		                               .toString());
		contrib1.addFormattedCobolLine(new StringBuilder("     MOVE   ").append(convertedYOper).append("  TO  ")
		                               .append(dat2).append(".").toString());

		if (inUserCode) contrib1.addRawLine(microPattern.getClosingSequence());
		// The local contribution replaces the text at the micro-pattern's own location.
		contrib1.setContributionLocation(microPattern.getLocation());
		response.addFragmentContribution(contrib1);
	}

	/**
	 * Search the DataElement description from the PacbaseLalDescriptionVisitor for a data element code.
	 * @param codRub the data element code.
	 * @return the description of the data element, or null if the reference is not a RadicalEntity.
	 */
	protected PacbaseLalDescription findDataElementVisitor(String codRub) {
		// Returns null unless the searched reference is a RadicalEntity. The data element is
		// looked up by code in that entity's project and package.
		PacbaseLalDescription pld = null;
	    EObject obj = searchReference();

	    DataElement dataelement = null;
		if(obj instanceof RadicalEntity) {
		    RadicalEntity re = (RadicalEntity) obj;
		    dataelement = (DataElement) searchRadicalEntity(re.getProject(), re.getPackage(), codRub, "dataelement");

		    // Lengths and positions are computed with the entity's variant, generation-parameter
		    // variant and generated language.
		    GenerationContext ctx = new GenerationContext(SearchVariantFor(re), SearchGenerationParameterVariantFor(re), SearchGeneratedLanguageFor(re),  getPattern());
		    LengthAndPositionVisitor lpv = new LengthAndPositionVisitor(null, ctx);
		    lpv.doSwitch(dataelement);

		    pld = lpv.getTopParentLal();
		}

		return (pld);
	}

	/**
	 * Search the invocation format of a part invocation operand from the current generated text.
	 * <p>
	 * Reads the WORKING-STORAGE SECTION lines between the *{ and *} markers.
	 * @param partName the operand naming the part.
	 * @return the invocation format, or null if not found.
	 */
	protected String partInvocationFormat(String partName) {
		IGeneratedInfo genInfo = getCurrentContext().getGeneratedInfo();
		IGeneratedTag beginTag = findTag("WORKING", genInfo.getRootTag());
		IGeneratedTag endTag = findTag("PROCEDURE", genInfo.getRootTag());
		// Only the text from the start of the WORKING tag to the start of the PROCEDURE tag is
		// scanned.
		String workingStorageSection = genInfo.getText().subSequence(beginTag.getBeginIndex(), endTag.getBeginIndex()).toString();

	    ByteArrayInputStream bais = new ByteArrayInputStream(workingStorageSection.getBytes());
	    BufferedReader reader = new BufferedReader(new InputStreamReader(bais));
	    String line = null;
	    String mpDeclLine = null;
	    boolean inMPDecl = false;

	    try {
	    	while ((line = reader.readLine()) != null) {
	    		// A line starting with "      *{" opens a declaration block. It is kept because
	    		// the invocation type is read from it.
	    		if (line.startsWith("      *{")) {
	    			mpDeclLine = line;
	    			inMPDecl = true;
		    	}

	    		if (line.startsWith("      *}")) {
	    			mpDeclLine = null;
	    			inMPDecl = false;
		    	}

	    		// The first matching line inside a block wins. A match at index 0 of the line is
	    		// not counted.
	    		if (inMPDecl && line.indexOf(partName) > 0) {
	    			// column 9 of the declaration line is the invocation type
	    			int corubIndex = partName.indexOf('-');
	    			String corub = corubIndex > 0 ? partName.substring(corubIndex + 1) : partName;
	    			// Index 9 is the tenth character of the opening line, so that line must be at
	    			// least 10 characters long.
	    			String invocationType = mpDeclLine.substring(9, 10);
	    			PacbaseLalDescription pld = findDataElementVisitor(corub);

	    			return pld == null ? null : pld.getFormat(invocationType);
	    		}
	    	}
		} catch (IOException e) {
			logError(e.getMessage());
		}

		return (null);
	}

	/**
	 * @param operandeValue the operands values to parse.
	 * @return the list of operandes.
	 */
	private ArrayList<String> operandes(String operandeValue) {
		// A null value gives an empty list. Runs of spaces yield no empty tokens.
		ArrayList<String> operandes = new ArrayList<String>(3);

		if (operandeValue != null) {
			StringTokenizer st = new StringTokenizer(operandeValue, " ");
			while (st.hasMoreTokens())
				operandes.add(st.nextToken());
			return operandes;
		}

		return operandes;
	}

	/**
	 * @return the key to use on the builder to add the function declaration.
	 */
	private String functionFlagAttributeName() {
		// Builds "<namespace>.<id>._function_date_created". A null namespace becomes "null". The
		// key marks that the function was already generated in this context.
		return new StringBuilder(String.valueOf(getNamespace())).append('.')
		                                                        .append(getId()).append('.')
		                                                        .append(FLAG_FUNCTION_DATE_CREATED)
		                                                        .toString();
	}

	/**
	 * @return the key to use on the builder to add the variable declaration.
	 */
	private String variableFlagAttributeName() {
		return new StringBuilder(String.valueOf(getNamespace())).append('.')
		                                                        .append(getId()).append('.')
		                                                        .append(FLAG_VARIABLE_DATE_CREATED)
		                                                        .toString();
	}

	/**
	 * @return the generated code of the function.
	 */
	protected abstract String generateFunctionCode();

	/**
	 * @return the generated code of the variables.
	 */
	protected abstract String generateVariableCode();

	/**
	 * Add the sub-program function.
	 *
	 * @param microPattern the micro pattern.
	 * @param response the receiver of the generation.
	 */

	protected void addGlobalFunction(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		// The function is generated at most once per context. Later AD micro-patterns find the
		// flag set and add nothing.
		String flag = getCurrentContext().getAttribute(functionFlagAttributeName());

		if (flag == null) {
			IMicroPatternFragment functionFragment = findExistingFragment(microPattern, TYPE_FUNCTION);
			ITextArtefactLocation location = subFunctionLocation();

			if (functionFragment != null) {
				int oldEndIndex = functionFragment.getLocation().getEndIndex();
				/*
				 * The computed location falls inside the existing fragment: move it after that fragment
				 */
				if (functionFragment.getLocation().getBeginIndex() < location.getBeginIndex()
				    && oldEndIndex > location.getEndIndex()) {
					location = new TextArtefactLocation(oldEndIndex, oldEndIndex);
				}

				// When the position changes, the old fragment is emptied and a new one is written
				// at the new location. Otherwise the fragment is rewritten in place.
				if (functionFragment.getLocation().getBeginIndex() != location.getBeginIndex()
				    || functionFragment.getLocation().getEndIndex() != location.getEndIndex()) {
					CobolFragmentContribution contribution = newContribution();
					contribution.setContributionLocation(functionFragment.getLocation());
					contribution.addRawLine(""); // Delete
					response.addFragmentContribution(contribution);
				}
				addGlobalFragment(microPattern, response, generateFunctionCode(), TYPE_FUNCTION, location);
			} else {
				/*
				 * No function is found.
				 * search for the location for the sub-function generation.
				 */
				String function = generateFunctionCode();

				/*
				 * Special case
				 * If the generated function is already in the text, replace the
				 * marker before it and the end marker on the next line
				 */
				String cSeq = getCurrentContext().getGeneratedInfo().getText().toString();
				// The function text may already appear verbatim without markers. In that case it
				// is wrapped with markers instead of inserting a second copy.
				int beginLocation = cSeq.indexOf(function);
				if (beginLocation != -1) {
					// A begin marker starting within 80 characters before the function is
					// replaced. If none is found, the marker is inserted right at the function
					// start.
					int startLoc = cSeq.indexOf("      *//<", beginLocation - 80);
					if (startLoc > beginLocation || startLoc == -1) {
						startLoc = beginLocation;
					}
					CobolFragmentContribution contribution = newContribution();
					contribution.setContributionLocation(new TextArtefactLocation(startLoc, beginLocation));
					contribution.addFormattedCobolLine(beginFragmentDeclaration(getGlobalId(microPattern),
					                                                            TYPE_FUNCTION)); // Add
					response.addFragmentContribution(contribution);

					startLoc = beginLocation + function.length();
					String lineAfter = cSeq.substring(startLoc, cSeq.indexOf(NEW_LINE, startLoc));
					String lineAfterTrim = lineAfter.trim();
					int endLoc = startLoc;
					// An end-marker line right after the function is replaced. Otherwise a new end
					// marker is inserted there.
					if (lineAfterTrim.startsWith("*//</") && lineAfterTrim.endsWith(">//*")) {
						endLoc = startLoc + lineAfter.length();
					}
					contribution = newContribution();
					contribution.setContributionLocation(new TextArtefactLocation(startLoc, endLoc));
					contribution.addFormattedCobolLine(endFragmentDeclaration(getGlobalId(microPattern)));
					response.addFragmentContribution(contribution);
				}
				else {
					addGlobalFragment(microPattern, response, generateFunctionCode(), TYPE_FUNCTION, location);
				}
			}
			// The flag is set on every path, including the verbatim-text case.
			getCurrentContext().setAttribute(functionFlagAttributeName(), "true");
		}
	}

	/**
	 * Add the global variables in the WORKING STORAGE SECTION
	 *
	 * @param microPattern the micro pattern.
	 * @param response the receiver of the generation.
	 */

	protected void addGlobalVariables(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		String flag = getCurrentContext().getAttribute(variableFlagAttributeName());
		// Only the first AD micro-pattern of the context writes the variables. Every later one
		// empties any variables fragment it still carries, so one copy remains.
		if (flag == null) {
			/*
			 * Add the variables only in one MP
			 */

			IMicroPatternFragment variableFragment = findExistingFragment(microPattern, TYPE_VARIABLE);
			ITextArtefactLocation location = null;

			if (variableFragment != null) {
				location = variableFragment.getLocation();
			} else {
				location = variableLocation();
			}
			addGlobalFragment(microPattern, response, generateVariableCode(), TYPE_VARIABLE, location);
			getCurrentContext().setAttribute(variableFlagAttributeName(), "true");
		} else {
			/*
			 * Delete the variable from an existing MP
			 */
			IMicroPatternFragment variableFragment = findExistingFragment(microPattern, TYPE_VARIABLE);

			if (variableFragment != null) {
				CobolFragmentContribution contribution = newContribution();
				contribution.setContributionLocation(variableFragment.getLocation());
				contribution.addRawLine(""); // Delete
				response.addFragmentContribution(contribution);
			}
		}
	}
	/**
	 * @return the name of the function.
	 */
	protected abstract String subFunctionName();

	/**
	 * @return the separator for the 'date' generation.
	 */
	protected abstract String dateSeparator();

	/**
	 * @return the century reference ie the threshold between the 20th and the 21st century.
	 */
	protected abstract int centuryReferenceYear();


	/**
	 * Returns the location of the global variables for the micro-pattern.
	 * <p>
	 * Subclass must provide an implementation of this method.
	 *
	 * @return the location of the global MP fragment.
	 */
	protected abstract ITextArtefactLocation variableLocation();

	/**
	 * Find the location of the function.
	 * <p>
	 * This function looks for the function named by {@link #subFunctionName()} in the
	 * PROCEDURE DIVISION.
	 *
	 *
	 * @return the location after the function or where to add the function.
	 */
	private ITextArtefactLocation subFunctionLocation() {
		String functionName = subFunctionName();
		TextArtefactLocation location = null;
		CharSequence cSeq = getCurrentContext().getGeneratedInfo().getText();
	    // Offsets assume every line ends with exactly NEW_LINE. Another separator length would
	    // shift the computed index.
	    ByteArrayInputStream bais = new ByteArrayInputStream(cSeq.toString().getBytes());
	    BufferedReader reader = new BufferedReader(new InputStreamReader(bais));
	    String line = null;
	    int beginIndex = 0;
	    int locationIndex = 0;
	    boolean inProcedureDivision = false;
	    try {
			while ((line = reader.readLine()) != null) {
				if (inProcedureDivision) {
					// A header line is seven spaces then "F", longer than 12 characters. Its name
					// is the five characters at indexes 7 to 11.
					if (line.startsWith("       F") && line.length() > 12) {
						/*
						 * FBIENUM.<description...>
						 */
						String currentFunctionName = line.substring(7, 12);
						// The insertion point follows the last header line whose name sorts at or
						// before the function name in EBCDIC order. The scan stops at the first
						// greater name once a point is found.
						if (Ebcdic.stringCompare(functionName, currentFunctionName) >= 0) {
							locationIndex = beginIndex + line.length() + NEW_LINE.length();
						} else {
							if (locationIndex != 0) {
								break;
							}
						}
					}
					// else : this is out of sub-programs
				}
				// beginIndex is advanced only after the check, so above it still holds the start
				// of the current line.
				beginIndex += line.length() + NEW_LINE.length();

				/*
				 * search for the PROCEDURE DIVISION.
				 */
				if (line.indexOf("PROCEDURE DIVISION.") > 0) {
					inProcedureDivision = true;
				}
			}
		} catch (IOException e) {
			logError(e.getMessage());
		}
	    // A match can never yield 0, so 0 means no header was found, and the function goes at the
	    // end of the text.
	    if (0 == locationIndex) {
	    	/*
	    	 * no function is found. Add at the end of the file.
	    	 */
	    	locationIndex = cSeq.length();
	    }
		location = new TextArtefactLocation(locationIndex, locationIndex);
		return location;
	}

	/**
	 * Looks for the first location down the tag hierarchy starting from the
	 * parent tag.
	 *
	 * @param tagName
	 *            the targeted tag name.
	 * @param parentTag
	 *            the tag to start from.
	 * @return the target tag.
	 */
	protected abstract IGeneratedTag findTag(String tagName, IGeneratedTag parentTag);

}
