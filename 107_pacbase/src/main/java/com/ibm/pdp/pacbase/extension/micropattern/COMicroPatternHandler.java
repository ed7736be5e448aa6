package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.PacTool;

/**
 * CO micro pattern handler
 *
 */
public class COMicroPatternHandler extends AbstractCommonMicroPatternHandler {
  	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2013, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 
	/** microPattern identifier */
	private static final String MPCO_IDENTIFIER = "CO";
  
	private static final String SPACES_BEFORE_STATEMENT = "                       ";

	/**
	 * "ffss" is replaced by a tag name: tag F10BB gives "       F10BB-900. ".
	 */
	private String LABEL_FFSS_900 = "       ffss"+LABEL_900+". ";

	/**
	 * "ffmm" is replaced by the name of the current tag's parent.
	 */
	private String LABEL_GOTO_900 = "GO TO ffmm-FN.";

	protected static final String LABEL_900 = "-900";

	private static final String IF_STATEMENT = "IF ";	
	
    
	/**
     * {@inheritDoc}
     */
    public String getId() {
        return MPCO_IDENTIFIER;
    }
    
    /**
	 * Handling the local fragment of the microPattern
	 * 
	 * @param microPattern the microPattern to handle
	 * @return the declaration local fragment
	 */
    @Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Without operands, nothing is generated or rewritten.
		String oper = operandes(microPattern);
		if (oper == null) {
			return "";
		}

		IBuilderTag tag = CurrentTag(microPattern);
		String level = getLevel(tag);
		// Tags whose first five characters match this one are skipped in the scan below.
		String ffss = tag.getName().substring(0, Math.min(5, tag.getName().length()));
		if (tag.getParent().getName().endsWith("-BODY")) {
			tag = tag.getParent();
		}
		// take the path of the parent for the grand parent
		if (tag.getParent().getProperty("msp") == null) {
			IBuilderTag tempTag = tag;
			tag = tag.getParent();
			while (!tempTag.getParent().getName().startsWith(ffss)) {
				tempTag = tempTag.getParent();
			} // end of while
			level = getLevel(tempTag);
		}

		// Scans every following tag up to the end, at any depth.
		IBuilderTag nextTag = tag.nextTag(); // the next forward tag, without limitation on the different level
		 String level1 = null;

		while (nextTag != null) {
			String ffssNextTag = nextTag.getName().substring(0, Math.min(5, nextTag.getName().length()));
			if (!ffss.equals(ffssNextTag)) {
				boolean isCO = false;
				String currentLevel = nextTag.getProperty("level");
				// Levels compare as strings, so they must all have the same width; otherwise "5"
				// sorts after "10".
				if (currentLevel == null || currentLevel.compareTo(level) > 0) {
					// Both 0 and -1 mean no usable IF, because an IF must be preceded by
					// indentation.
					int index = getIndexForIfStatement(nextTag.getText().toString());
					if (index > 0) {
						IBuilderTag tagIF = genInfoBuilder.includingTag(nextTag.getBeginIndex() + index, nextTag.getBeginIndex() + index);
						String categ = GetPropertyFor(tagIF.getParent(), "category");

						if (GetPropertyFor(tagIF, "msp") != null
								|| (categ != null && ("pac_function".equals(categ)) && GetPropertyFor(tagIF.getParent(), "msp") != null)) { 

							String currentLevel1 = getLevel(tagIF);
							// Only IFs at the same level as nextTag are rewritten, and every
							// rewritten IF must share the level of the first one matched.
							if (currentLevel != null
									&& (currentLevel1 == null || currentLevel.compareTo(currentLevel1) == 0)
									&& (level1 == null || level1.compareTo(currentLevel1) == 0)) {
								String tagText = tagIF.getText().toString();

								if (isIfLinkedToCO(tagText)) {
									// Managing the change of the if
									String msp = GetPropertyFor(tagIF, "msp");
									if (msp != null) {
										String newText = generateNewTextForCO(tagIF.getText().toString(), oper, msp)
												.toString();
										// Replaces from just after "IF " through the end of that
										// line, newline included.
										int beginIndex = tagText.indexOf(IF_STATEMENT) + IF_STATEMENT.length();
										int endIndex = beginIndex + tagText.substring(beginIndex).indexOf(NEW_LINE);
										ReplaceText(tagIF, tagIF.getBeginIndex() + beginIndex,
												tagIF.getBeginIndex() + endIndex + NEW_LINE.length(), newText, false);
									}
									// Set even when there is no msp, so the 900 label is still
									// added.
									isCO = true;
								}
								level1 = currentLevel1;
							}
						}
					} 
					if (isCO) {
						String text900 = LABEL_FFSS_900.replace("ffss", nextTag.getName());

						// The hook may return a negative index so that the label is added anyway.
						index = nextTag.getText().toString().indexOf(text900);
						if (index > 0) {
							index = updateTheLast900Label(genInfoBuilder, nextTag, index, currentLevel, level1, text900);
						}
						if (index < 0) {
							if (nextTag.lastSon() != null) {
								text900 = text900 + LABEL_GOTO_900.replace("ffmm", tag.getParent().getName());
								if (!tag.getName().endsWith("-BODY")) {
									nextTag.lastSon().setTextAfter(
											text900 + NEW_LINE + nextTag.lastSon().getTextAfter());
								} else {
									nextTag.lastSon().setTextBefore(
											text900 + NEW_LINE + nextTag.lastSon().getTextBefore());
								}
							}
						}
					}
				}
			}
			nextTag = nextTag.nextTag();
		}
		
		// All output goes into other tags, so this micro pattern's own contribution stays empty.
		setAllowedToHaveEmptyLocalContribution(microPattern, true);

		return "";
	}


    /**
     * Only the first line containing "IF " after column 1 decides. It is linked when columns 1-7
     * are blank and column 8 is not.
     */
    private boolean isIfLinkedToCO(String text) {
    	String[] lines = text.split(NEW_LINE);
    	for (int i = 0; i < lines.length; i++) {
    		if (lines[i].indexOf(IF_STATEMENT) > 0) {
    			if (lines[i].length() > 8 && lines[i].substring(0, 7).trim().length() == 0) {
    				if (lines[i].charAt(7) != ' ') {
    					return true;
    				} else {
    					return false;
    				}
    			} else {
    				return false;
    			}
    		}
    	}
    	return false;
    }

	/**
	 * Return the index of the IF statement in the first non-comment line containing one
	 * @param text the text where to calculate the index
	 * @return the index, or -1 if there is none
	 */
	private int getIndexForIfStatement(String text) {
		int index = 0;
		String[] lines = text.split(NEW_LINE);
		for (int i = 0; i < lines.length; i++) {
			if (!lines[i].trim().startsWith("*") && lines[i].indexOf(IF_STATEMENT) > 0) {
				index += lines[i].indexOf(IF_STATEMENT);
				return index;
			} 
			index += lines[i].length() + NEW_LINE.length();
		}
		return -1;
	}

	/**
	 * utilities for the method getLevel
	 * @param tag current tag
	 * @return the level property
	 */
	protected String getLevel(IBuilderTag tag) {
		// walk up the parents until one has a level
		String level = null;
		// Starts at the parent, not at the tag itself; some ancestor must carry a level.
		while (level == null) {
			level = tag.getParent().getProperty("level");
			tag = tag.getParent();
		}
		return level;
	}

	/**
	 * generate a new text for combined instruction
	 * @param text current text
	 * @param oper the operands
	 * @param msp the msp property
	 * @return the new text
	 */
	protected StringBuilder generateNewTextForCO(String text, String oper, String msp) {
		// Take care of columns 72 to 80
		StringBuilder result = new StringBuilder();
		StringBuilder newLine = new StringBuilder();
		String[] lines = text.split(NEW_LINE); // managing the multi-line with the if statement

		int i = 0;
		while (i < lines.length) {
			String line = lines[i];
			if (line.contains(IF_STATEMENT)) {
				// Points at the space after IF.
				int ifIndex = line.indexOf(IF_STATEMENT) + 2;
				int endIndex = line.length();
				String textAfter = "";

				// it's possible that the if is managed in multiple lines
				
				if (endIndex > 71) {
					// Columns 73 onward are kept apart and copied to the end of the first output
					// line.
					endIndex = 72;
					textAfter = line.substring(endIndex);
				}
				
				String value = trimRight(line.substring(ifIndex, endIndex));
				result.append(SPACES_BEFORE_STATEMENT.substring(0,3));
				result.append(oper).append(" =");
				if (textAfter.length() > 0 ) {
					// The rewritten text starts at ifIndex + 1 in the original line, so padding to
					// 71 - ifIndex puts textAfter in column 73: ifIndex 13 pads to 58, and 14 + 58
					// = 72.
					while(result.length() < 71 - ifIndex) {
						result.append(" ");
					}
					result.append(textAfter);
				}
				result.append(NEW_LINE);
				
				textAfter = "";
				if (PacTool.markAtEndOfLine()) {
					textAfter = msp;
				}
				newLine.append(SPACES_BEFORE_STATEMENT).append(value.trim());
				if (textAfter.length() > 0 ) {
					// Puts the msp mark in column 73.
					while(newLine.length() < 72) {
						newLine.append(" ");
					}
					newLine.append(textAfter);
				}
				result.append(newLine).append(NEW_LINE);
				// Only the first line containing "IF " is rewritten; if no line contains it, the
				// result is empty.
				break;	
			}
			i++;
		}
		return result;
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
	}

	/**
	 * Returns the index unchanged, so an existing 900 label is left as found.
	 */
	protected int updateTheLast900Label(IGenInfoBuilder genInfoBuilder, IBuilderTag nextTag, int index, String currentLevel, String level, String text900) {
		return index;
	}

	
}
