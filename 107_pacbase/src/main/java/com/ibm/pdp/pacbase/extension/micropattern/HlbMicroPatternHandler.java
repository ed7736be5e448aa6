/*
 * Implements the "HLB" micro-pattern handler, which edits generated COBOL text held as a tree of
 * builder tags. process runs five steps in a fixed order. First it rewrites the PROCEDURE DIVISION
 * USING clause, both in the visible tag text and in the hidden generatedText property. Then it
 * adds or updates a counting comment tag before F9099 and declares a counter field after
 * FILE-COUNTERS once. Last, it adds a sub-tag at the call's location. State shared between calls
 * lives only in tag properties ("count", "specificTag", "generatedText", "msp") and in each call's
 * "id" attribute.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.turbo.impl.GenInfoBuilder;
import com.ibm.pdp.util.Strings;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no instance fields, so the same instance can process any number of calls; everything it
 * remembers between calls is stored in the builder's tags and the calls' attributes.
 */
public class HlbMicroPatternHandler implements IMicroPatternHandler {

	/** Line separator */
	protected static final String CR = Strings.getLineSeparator();


	/**
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		// collectExistingIds compares other calls' ids with this same literal, so the two must
		// stay equal.
		return "HLB";
	}

	/**
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getNamespace()
	 */
	public String getNamespace() {
		return "com.ibm.pdp.pacbase";
	}

	/**
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#init()
	 */
	public void init() {
	}

	/**
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#process(com.ibm.pdp.engine.IMicroPattern,
	 *      com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The first four steps each look up their tags by name and return early when a tag is
		// missing, so any of them can do nothing without stopping the later ones.
		modifyUsing(microPattern, genInfoBuilder);
		modifyHiddenUsing(microPattern, genInfoBuilder);
		insertHlbTagAtEnd(microPattern, genInfoBuilder);
		insertSpecificCounter(microPattern, genInfoBuilder);
		insertSubtag(microPattern, genInfoBuilder);
	}

	/**
	 * Modify a using 
	 */
	protected void modifyUsing(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The USING attribute value replaces the first word after " USING ". For example,
		// "PROCEDURE DIVISION USING A-ZONE." with USING=B-ZONE becomes "PROCEDURE DIVISION USING
		// B-ZONE.", and "PROCEDURE DIVISION." becomes "PROCEDURE DIVISION USING B-ZONE.".
		String using = microPattern.getAttribute("USING");
		if (using == null) {
			return;
		}

		IBuilderTag tag = genInfoBuilder.tagFromName("PROCEDURE-DIVISION");
		if (tag == null) {
			return;
		}

		StringBuilder newText = new StringBuilder(tag.getText());
		int idx = newText.indexOf(" USING ");
		if (idx >= 0) {
			idx += " USING ".length();
			idx = skipBlanks(newText, idx);
			int end = endOfWord(newText, idx);
			// newText is only used to find offsets; the edit goes through replace because the
			// tag's text may be split among son tags.
			replace(tag, idx, end, using);
		}
		else {
			idx = newText.indexOf(" DIVISION");
			if (idx >= 0) {
				insert(tag, idx + " DIVISION".length(), new StringBuilder(" USING ").append(using).toString());
			}
		}
	}

	/**
	 * Modify a using 
	 */
	protected void modifyHiddenUsing(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		String using = microPattern.getAttribute("HIDDEN-USING");
		if (using == null) {
			return;
		}

		// The hidden variant edits the generatedText property of a tag marked specificTag, not its
		// visible text, so it works on one plain string and needs no son-aware helper.
		IBuilderTag tag = genInfoBuilder.tagFromName("PROCEDURE-DIVISION#1");
		if ((tag == null) || (tag.getProperty("specificTag") == null)) {
			return;
		}

		StringBuilder newText = new StringBuilder(tag.getProperty("generatedText"));
		int idx = newText.indexOf(" USING ");
		if (idx >= 0) {
			idx += " USING ".length();
			idx = skipBlanks(newText, idx);
			int end = endOfWord(newText, idx);
			newText.replace(idx, end, using);
			tag.setProperty("generatedText", newText.toString());
			
		}
		else {
			idx = newText.indexOf(" DIVISION");
			if (idx >= 0) {
				newText.insert(idx + " DIVISION".length(), new StringBuilder(" USING ").append(using).toString());
				tag.setProperty("generatedText", newText.toString());
			}
		}
	}

	/**
	 * Insert MP generated tag 
	 */
	protected void insertHlbTagAtEnd(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		// The first call creates the tag with count 1. Each later call finds it by name,
		// increments the count and rewrites its text with the new total; for example, the third
		// call turns "2" into 3.
		IBuilderTag hlbTag = genInfoBuilder.tagFromName("HLB");
		if (hlbTag == null) {

			// take as reference tag F9099
			IBuilderTag tag = genInfoBuilder.tagFromName("F9099");
			if (tag == null) {
				return;
			}

			// add a HLB tag at the beginning of F9099
			int idx = tag.getBeginIndex();
			// A zero-width tag at F9099's begin index places the comment just before F9099's
			// content.
			IBuilderTag newTag = genInfoBuilder.addTag(idx, idx, "HLB");
			newTag.setText(new StringBuilder("      * Ceci est un commentaire ajouté par le MP HLB").append(CR).toString());

			// set the HLB count
			newTag.setProperty("count", "1");
		}
		else {

			// increment HLB tag count
			String count = hlbTag.getProperty("count");
			// The count property is only ever set by this method, always to a decimal string.
			int value = 1 + Integer.parseInt(count);
			hlbTag.setProperty("count", String.valueOf(value));
			hlbTag.setText(new StringBuilder("      * Ceci est un commentaire ajouté par les ").append(value).append(" MPs HLB").append(CR).toString());

		}
	}
	
	protected void insertSpecificCounter(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		IBuilderTag fileCountersTag = genInfoBuilder.tagFromName("FILE-COUNTERS");
		IBuilderTag procedureTag = genInfoBuilder.tagFromName("PROCEDURE");
		if ((fileCountersTag == null) || (procedureTag == null)) {
			return;
		}
		
		// The window runs from the start of FILE-COUNTERS to the start of PROCEDURE. If
		// "5-HLB-CPTENR" is already there, the field was declared earlier, so repeated calls add
		// it only once.
		String text = genInfoBuilder.getText().subSequence(fileCountersTag.getBeginIndex(), procedureTag.getBeginIndex()).toString();
		
		int hlbCounterIdx = text.indexOf("5-HLB-CPTENR");
		if (hlbCounterIdx >= 0) {
			return;
		}
		
		int insertIdx = fileCountersTag.getEndIndex();
		IBuilderTag specificTag = genInfoBuilder.addTag(insertIdx, insertIdx, "HLB-CPTENR", fileCountersTag.getName());
		specificTag.setText(new StringBuilder("            05       5-HLB-CPTENR PICTURE S9(9) VALUE ZERO.").append(CR).toString());
		// The tag is marked specificTag with an empty generatedText, which are the properties that
		// modifyHiddenUsing and insertSubtag test.
		specificTag.setProperty("specificTag", "True");
		specificTag.setProperty("generatedText", "");
	}

	/**
	 * Insert a sub-tag for the call
	 */
	protected void insertSubtag(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Branches on whether the tag directly enclosing the call is a specific tag. A generated
		// enclosing tag gets a sub-tag after the call; a specific one gets a sub-tag named from
		// its nearest generated ancestor.
		IBuilderTag includingTag = findIncludingTag(microPattern, genInfoBuilder);
		if (includingTag.getProperty("specificTag") == null) {
			insertSubtagGeneratedMicroPatternKeepCall(includingTag, microPattern, genInfoBuilder);
		} else {
			insertSubtagSpecificMicroPattern(includingTag, microPattern, genInfoBuilder);
		}
	}

	/**
	 * Insert a sub-tag for a call located inside a specific tag
	 */
	protected void insertSubtagSpecificMicroPattern(IBuilderTag includingTag, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		
		// find the tag including the call (it is a generated tag)
		IBuilderTag generatedIncludingTag = findGeneratedIncludingTag(microPattern, genInfoBuilder);
		
		// find id
		String id = findId(generatedIncludingTag, microPattern, genInfoBuilder);

		// create sub-tag
		String tagName = new StringBuilder(String.valueOf(generatedIncludingTag.getName())).append("-HLB").append(id).toString();
		// The name is the nearest non-specific ancestor's name plus "-HLB" plus an id; for
		// example, ancestor "F20" and free id "2" give "F20-HLB2". The tag is zero-width at the
		// call's end, so the call text stays.
		int idx = microPattern.getLocation().getEndIndex();
		IBuilderTag newTag = genInfoBuilder.addTag(idx, idx, tagName);

		// add the id attribute to the call
		if (microPattern.getAttribute("id") == null) {
			// When the call had no id, the chosen id is written into the call text that precedes
			// the new tag, right after "*{HLB", giving "*{HLB id=2". It is also stored in the
			// attribute map so that findId and collectExistingIds see it on later calls.
			StringBuilder attributes = new StringBuilder(newTag.getTextBefore());
			int idIdx = attributes.indexOf("*{HLB");
			if (idIdx >= 0) {
				attributes.insert(idIdx + "*{HLB".length(), new StringBuilder(" id=").append(id).toString());
			}
			newTag.setTextBefore(attributes);
			microPattern.getAttributes().put("id", id);
		}

		// set generated text
		newTag.setText(new StringBuilder("       DISPLAY 'Généré par le MP HLB sous le tag ").append(tagName).append(" 1'.")
				.append(CR)
				.append("       DISPLAY 'Généré par le MP HLB sous le tag ").append(tagName).append(" 2'.")
				.append(CR)
				.append("       DISPLAY 'Généré par le MP HLB sous le tag ").append(tagName).append(" 3'.")
				.append(CR)
				.toString());
	}

	/**
	 * Insert a sub-tag replacing the call
	 */
	protected void insertSubtagGeneratedMicroPattern(IBuilderTag includingTag, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		// The id is appended only if the call already has one, giving "F20-HLB" or "F20-HLBA".
		// String.valueOf turns a null tag name into "null" instead of throwing.
		String subTagName = new StringBuilder(String.valueOf(includingTag.getName())).append("-HLB").toString();
		String id = microPattern.getAttribute("id");
		if (id != null) {
			subTagName = new StringBuilder(subTagName).append(id).toString();
		}
		int beginIdx = microPattern.getLocation().getBeginIndex();
		int endIdx = microPattern.getLocation().getEndIndex();
		// Unlike the keep-call variant, this tag spans the call from its begin to its end index,
		// so the sub-tag covers the call text.
		IBuilderTag newTag = genInfoBuilder.addTag(beginIdx, endIdx, subTagName, includingTag.getName());
		newTag.setText(new StringBuilder("       DISPLAY 'Généré par le MP HLB sous le tag ").append(subTagName).append(" 1'.")
				.append(CR)
				.append("       DISPLAY 'Généré par le MP HLB sous le tag ").append(subTagName).append(" 2'.")
				.append(CR)
				.append("       DISPLAY 'Généré par le MP HLB sous le tag ").append(subTagName).append("  3'.")
				.append(CR)
				.toString());
		// Copies the enclosing tag's msp property onto the new sub-tag so that both carry the same
		// value.
		String msp = includingTag.getProperty("msp");
		if (msp != null) {
			newTag.setProperty("msp", msp);
		}
	}

	/**
	 * Insert a sub-tag after the call, keeping the call
	 */
	protected void insertSubtagGeneratedMicroPatternKeepCall(IBuilderTag includingTag, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		String subTagName = new StringBuilder(String.valueOf(includingTag.getName())).append("-HLB").toString();
		String id = microPattern.getAttribute("id");
		if (id != null) {
			subTagName = new StringBuilder(subTagName).append(id).toString();
		}
		// A zero-width tag at the call's end index leaves the call text in place and puts the
		// generated lines right after it.
		int idx = microPattern.getLocation().getEndIndex();
		IBuilderTag newTag = genInfoBuilder.addTag(idx, idx, subTagName, includingTag.getName());
		newTag.setText(new StringBuilder("       DISPLAY 'Généré par le MP HLB sous le tag ").append(subTagName).append(" 1'.")
				.append(CR)
				.append("       DISPLAY 'Généré par le MP HLB sous le tag ").append(subTagName).append(" 2'.")
				.append(CR)				
				.append("       DISPLAY 'Généré par le MP HLB sous le tag ").append(subTagName).append("  3'.")
				.append(CR)
				.toString());
		String msp = includingTag.getProperty("msp");
		if (msp != null) {
			newTag.setProperty("msp", msp);
		}
	}

	/**
	 * Find including tag
	 */
	protected IBuilderTag findIncludingTag(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		ITextArtefactLocation location = microPattern.getLocation();
		return genInfoBuilder.includingTag(location.getBeginIndex(), location.getEndIndex());
	}

	/**
	 * Find the nearest including tag that is not a specific tag
	 */
	protected IBuilderTag findGeneratedIncludingTag(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		ITextArtefactLocation location = microPattern.getLocation();
		IBuilderTag includingTag = genInfoBuilder.includingTag(location.getBeginIndex(), location.getEndIndex());
		if (includingTag == null) {
			return null;
		}

		// Walks up the parent chain from the innermost enclosing tag and returns the first one
		// without specificTag. Returns null if none encloses the call or every ancestor is
		// specific.
		do {
			if (includingTag.getProperty("specificTag") == null) {
				return includingTag;
			}
			includingTag = includingTag.getParent();
		}
		while (includingTag != null);
		return null;
	}

	protected String findId(IBuilderTag parentTag, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// An existing id is reused, so processing the same call again yields the same sub-tag
		// name.
		String id = microPattern.getAttribute("id");
		if (id != null) {
			return id;
		}

		// take an id not yet used by the HLB calls included in parentTag
		List<IMicroPattern> calls = ((GenInfoBuilder) genInfoBuilder).getMicroPatternsList();
		Set<String> ids = collectExistingIds(parentTag, calls, genInfoBuilder);
		// Picks the first entry of IDS not already taken under parentTag; for example, with "1"
		// and "2" used it returns "3". It returns "0" only when all 35 entries are taken.
		for (int i=0; i < IDS.length; i++) {
			if (! ids.contains(IDS[i])) {
				return IDS[i];
			}
		}
		return "0";
	}
	
	/**
	 * The array order is the allocation order: digits 1 to 9, then letters A to Z.
	 */
	protected static final String[] IDS = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

	protected Set<String> collectExistingIds(IBuilderTag parentTag, List<IMicroPattern> calls, IGenInfoBuilder genInfoBuilder) {
		Set<String> ids = new HashSet<String>();
		for (IMicroPattern call : calls) {
			// Only calls whose id is "HLB" count. The current call is in the list too, but it has
			// no id here, because findId returns early when it does.
			if ("HLB".equals(call.getId())) {
				IBuilderTag includingTag = findGeneratedIncludingTag(call, genInfoBuilder);
				// Identity comparison: only HLB calls whose nearest non-specific including tag is
				// this exact tag object count.
				if (includingTag == parentTag) {
					String existingId = call.getAttribute("id");
					if (existingId != null) {
						ids.add(existingId);
					}
				}
			}
		}
		return ids;
	}

	/**
	 * Skips spaces only, not tabs or line breaks, and returns the sequence length if it runs out
	 * of text.
	 */
	protected int skipBlanks(CharSequence sequence, int idx) {
		while((idx < sequence.length()) && (sequence.charAt(idx) == ' ')) {
			idx++;
		}
		return idx;
	}

	/**
	 * A word ends at a space, period, CR, LF or the end of the text; for example, scanning
	 * "A-ZONE." from 0 returns 6.
	 */
	protected int endOfWord(CharSequence sequence, int idx) {
		while((idx < sequence.length()) && (! isEndOfWord(sequence.charAt(idx)))) {
			idx++;
		}
		return idx;
	}

	protected boolean isEndOfWord(char c) {
		return ((c == ' ') || (c == '.') || (c == '\n') || (c == '\r'));
	}


	/**
	 * insertIdx is relative to the tag's own text. Gap text before each son lives in that son's
	 * textBefore, and previousIdx is the previous son's end. For example, with sons at 10–20 and
	 * 30–40, index 25 goes into the second son's textBefore at offset 5. Because the test uses <=,
	 * an index at a son's boundary goes into the gap, not the son.
	 */
	protected void insert(IBuilderTag tag, int insertIdx, String str) {
		if (! tag.hasSon()) {
			StringBuilder newText = new StringBuilder(tag.getText());
			newText.insert(insertIdx, str);
			tag.setText(newText);
			return;
		}

		int previousIdx = 0;
		IBuilderTag son = tag.firstSon();
		do {
			int idx = son.getRelativeBeginIndex();
			if (insertIdx <= idx) {
				StringBuilder newText = new StringBuilder(son.getTextBefore());
				newText.insert(insertIdx - previousIdx, str);
				son.setTextBefore(newText);
				return;
			}
			int nextIdx = son.getRelativeEndIndex();
			if (insertIdx <= nextIdx) {
				// Inside a son, the index is rebased to the son's start before recursing, so
				// nested sons are handled the same way.
				insert(son, insertIdx - idx, str);
				return;
			}
			previousIdx = nextIdx;
			son = son.nextTag();
		} while (son != null);
		// Text after the last son is kept in that son's textAfter; an index beyond the tag's
		// length changes nothing.
		if (insertIdx <= tag.getLength()) {
			son = tag.lastSon();
			StringBuilder newText = new StringBuilder(son.getTextAfter());
			newText.insert(insertIdx - previousIdx, str);
			son.setTextAfter(newText);
		}
	}

	/**
	 * Uses the same walk as insert, but the whole range must fit inside one gap or one son; a
	 * range that crosses a son boundary matches no branch and the text is left unchanged.
	 */
	protected void replace(IBuilderTag tag, int beginIdx, int endIdx, String str) {
		if (! tag.hasSon()) {
			StringBuilder newText = new StringBuilder(tag.getText());
			newText.replace(beginIdx, endIdx, str);
			tag.setText(newText);
			return;
		}

		int previousIdx = 0;
		IBuilderTag son = tag.firstSon();
		do {
			int idx = son.getRelativeBeginIndex();
			if (included(beginIdx, endIdx, previousIdx, idx)) {
				StringBuilder newText = new StringBuilder(son.getTextBefore());
				newText.replace(beginIdx - previousIdx, endIdx - previousIdx, str);
				son.setTextBefore(newText);
				return;
			}
			int nextIdx = son.getRelativeEndIndex();
			if (included(beginIdx, endIdx, idx, nextIdx)) {
				replace(son, beginIdx - idx, endIdx - idx, str);
				return;
			}
			previousIdx = nextIdx;
			son = son.nextTag();
		} while (son != null);
		if (included(beginIdx, endIdx, previousIdx, tag.getLength())) {
			son = tag.lastSon();
			StringBuilder newText = new StringBuilder(son.getTextAfter());
			newText.replace(beginIdx - previousIdx, endIdx - previousIdx, str);
			son.setTextAfter(newText);
		}
	}

	/**
	 * Both ends are inclusive; for example, (5,8) fits in (0,8), but (5,9) does not.
	 */
	protected boolean included(int beginIdx, int endIdx, int rangeBeginIdx, int rangeEndIdx) {
		if ((beginIdx < rangeBeginIdx) || (beginIdx > rangeEndIdx) ||
				(endIdx < rangeBeginIdx) || (endIdx > rangeEndIdx)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns null rather than an empty list, so this handler reports no referenced entities.
	 */
	public List<Object> getReferencedEntities(IMicroPattern microPattern) {
		return null;
	}

	public static final String copyright = "Licensed Materials - Property of Example"
		+ "\n5725-H03"
		+ "\n(C) Copyright Example Corp.2012, 2015.   All rights reserved."
		+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure"
		+ "restricted by GSA ADP Schedule Contract with Example Corp.";
}
