/*
 * Inserts SQL declare-cursor code for a segment into the generated procedure, by default for the
 * START and READNEXT accesses. addSpecificsFragments is the entry point: it checks isDCInProcedure
 * and isDCFragmentTogenerate, then calls addDeclareCursorInProcedure. That method looks up tags by
 * progressively shorter names and creates the missing sub-function and segment tags, filling them
 * with text from SQLAndF80Utilities.generateF80DC. Subclasses override getFunctionForDC,
 * isDCFragmentTogenerate and isDCInProcedure to change the function code, the accesses handled, or
 * whether insertion happens at all.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;

public class XnnGenerationForOrganizationQ extends XnnGenerationForOrganizationSql {

	/** Copyright notice */
	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014, 2017.   All rights reserved." + "\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param aScreen
	 *            the screen
	 * @param microPattern
	 *            the micro-pattern
	 * @param dag
	 *            the data aggregate of the micro-pattern
	 * @param codeInScreen
	 *            the segment code in the screen
	 */
	public XnnGenerationForOrganizationQ(PacScreen aScreen, IMicroPattern microPattern, DataAggregate dag, String codeInScreen) {
		super(aScreen, microPattern, dag, codeInScreen);
	}

	@Override
	protected void addSpecificsFragments(AccessTypeFileValues accessCode, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
		// The segment code comes from the micro-pattern's current call line, and the line
		// separator from its processing context.
		if (isDCInProcedure() && isDCFragmentTogenerate(accessCode, microPattern))
			addDeclareCursorInProcedure(genInfoBuilder, handler.getCurrentCsLine(microPattern).getCsLine().getSegmentCode(), getFunctionForDC(), AbstractCommonMicroPatternHandler
					.GetProperty_NEW_LINE(microPattern.getProcessingContext()));
	}

	protected boolean isDCFragmentTogenerate(AccessTypeFileValues accessCode, IMicroPattern microPattern) {
		// Only START and READNEXT produce the cursor, and every other access returns false.
		if ((accessCode == AccessTypeFileValues.START) || (accessCode == AccessTypeFileValues.READNEXT)) {
			return true;
		}
		return false;
	}

	/**
	 * Inserts the declare cursor code of the segment in the procedure,
	 * creating the function and sub-function tags when needed.
	 */
	private void addDeclareCursorInProcedure(IGenInfoBuilder genInfoBuilder, String segmentCodeInScreen, String function, String newLine) {
		// With function F0A and segment code AB10, the lookups are F0AAB10, then F0AAB, then F0A,
		// then PROCEDURE.
		String tagName = function + segmentCodeInScreen;

		IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
		// When the segment tag already exists, the cursor is already present and nothing is done.
		if (tag == null) {
			String name = function + segmentCodeInScreen.substring(0, 2);
			tag = genInfoBuilder.tagFromName(name);
			if (tag == null) {
				tag = genInfoBuilder.tagFromName(function);
				if (tag == null) {
					tag = genInfoBuilder.tagFromName("PROCEDURE");
				}
				// Tags carrying msp or +SyntacticTag are not given new children here.
				if (tag.getProperty("msp") == null && tag.getProperty("+SyntacticTag") == null) { //$NON-NLS-1$ //$NON-NLS-2$
					int index = AbstractCommonMicroPatternHandler.SearchSubFunctionFrom(tag, name).getEndIndex();
					// Starting from the tag around the character before the insertion point,
					// climbs to the nearest ancestor whose name starts with the function code and
					// whose level is below 10, and moves the insertion there when it differs.
					IBuilderTag tag1 = searchParentTag(genInfoBuilder.includingTag(index - 1, index), function);
					if (tag1 != null && tag1 != tag) {
						tag = tag1;
						index = AbstractCommonMicroPatternHandler.SearchSubFunctionFrom(tag, name).getEndIndex();
					}

					// Creates the sub-function tag at level 10, then at the same position the
					// segment tag nested inside it that holds the cursor text.
					IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, name, tag.getName());
					newTag.setProperty("level", "10");
					IBuilderTag newTag1 = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagName, newTag.getName());
					newTag1.setText(SQLAndF80Utilities.generateF80DC(this.scrInfos, segmentCodeInScreen));

					// For the name F0AAB, the segment text is framed by "F0AAB." before it and
					// "F0AAB-FN.    EXIT." after it.
					newTag1.setTextBefore("       " + name + "." + newLine);
					newTag1.setTextAfter("       " + name + "-FN.    EXIT." + newLine);
				}
			} else {
				if (tag.getProperty("msp") == null && tag.getProperty("+SyntacticTag") == null) { //$NON-NLS-1$ //$NON-NLS-2$
					// The sub-function already exists, so only the segment tag is added, placed
					// among the existing children by name order.
					int index = getIndexForInsertion(tag, tagName);

					IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagName, tag.getName());
					newTag.setText(SQLAndF80Utilities.generateF80DC(this.scrInfos, segmentCodeInScreen));
				} else if (tag.getProperty("+SyntacticTag") == "true" && tag.getProperty("+category") == "pac_function") {

					// For a syntactic pac_function tag, finds the sub-function label in the text
					// and appends its -FN EXIT line to the enclosing tag when that line is
					// missing.
					String etiq = "       " + name;
					int index = tag.getText().toString().indexOf(newLine + etiq + ".");
					if (index != -1) {
						// Offsets in the tag text are relative, so the tag's begin index is added
						// to get the builder position that includingTag expects.
						index = index + tag.getBeginIndex();
						IBuilderTag tagfct = genInfoBuilder.includingTag(index, index + etiq.length());
						String text = tagfct.getText().toString();
						etiq += "-FN.    EXIT.";
						if (text.indexOf(newLine + etiq) == -1) {
							text += etiq + newLine;
							tagfct.setText(text);
						}

					}
				}
			}
		}

	}

	private IBuilderTag searchParentTag(IBuilderTag previousTag, String function) {
		IBuilderTag tag = null;
		if (previousTag != null) {
			// Only the first three characters of the tag name are compared with the function code,
			// so F0AAB gives F0A.
			String functionName = previousTag.getName().length() > 3 ? previousTag.getName().substring(0, 3) : previousTag.getName();
			if (functionName.equals(function)) {
				String level = previousTag.getProperty("+level");
				// A +level property takes precedence over level.
				level = level != null ? level : previousTag.getProperty("level");
				if (level != null && level.length() > 0) {
					float lev = getLevel(level);
					// A level below 10 qualifies, and because getLevel returns -1 for text that
					// fails to parse, such a level qualifies too.
					if (lev < 10)
						tag = previousTag;
				}

			}

		}
		// Otherwise the search climbs parent by parent and returns null once no parent is left.
		if (tag == null && previousTag != null && previousTag.getParent() != null)
			return searchParentTag(previousTag.getParent(), function);
		else
			return tag;

	}

	/**
	 * Parses a level value.
	 * 
	 * @param level
	 *            the level text
	 * @return the level, or -1 when it is missing or not a number
	 */
	public float getLevel(String level) {
		/* not null test */
		if (level == null)
			return -1;

		/* parsing */
		try {
			return Float.parseFloat(level);
		} catch (final NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * This function code is the prefix of every tag name built by addDeclareCursorInProcedure.
	 */
	protected String getFunctionForDC() {
		return "F0A"; //$NON-NLS-1$
	};

	/**
	 * Returns the begin index of the first child not starting with PROCEDURE whose name sorts
	 * after tagName in EBCDIC order, which keeps the children ordered. With no such child it
	 * returns the end of the last child, or the end of startTag when it has no children.
	 */
	protected int getIndexForInsertion(IBuilderTag startTag, String tagName) {
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		while (currentTag != null) {
			currentFct = currentTag.getName();

			if (!currentFct.startsWith("PROCEDURE") && Ebcdic.stringCompare(currentFct, tagName) > 0)
				return currentTag.getBeginIndex();
			result = currentTag;
			currentTag = currentTag.nextTag();
		}
		return result.getEndIndex();
	}

	protected boolean isDCInProcedure() {
		// Returns true here, and a subclass returning false turns off the declare-cursor
		// insertion.
		return true;
	}

}
