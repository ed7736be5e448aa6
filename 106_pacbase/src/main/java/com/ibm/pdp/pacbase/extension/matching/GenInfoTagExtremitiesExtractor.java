/*
 * Lists the begin and end extremities of generated tags, in tree order, from a chosen extremity of
 * one tag up to a chosen extremity of another. getAllTagExtremities finds the deepest ancestor the
 * two tags share. getAllTagExtremitiesBetween2 then walks depth-first from it, adding a tag's
 * begin extremity before its sons and its end extremity after them. It prunes any tag that begins
 * past the end tag's end index. The field _startingPointReached carries the "recording has
 * started" state through the recursion, so calls on one instance must not overlap. A main method
 * builds a random tag tree with GeneratedInfoUtil and prints one extraction.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.util.RandomBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GenInfoTagExtremitiesExtractor {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private static String TAB = "  ";

	/**
	 * Reset to false before each walk and set to true once the walk reaches beginTag, or at once
	 * when beginTag is null; until then addBeginExtremity and addEndExtremity add nothing.
	 */
	private boolean _startingPointReached;

	/**
	 * Output slot of findTag: it holds the tag found by the last findTag call, or null when no tag
	 * matched.
	 */
	private IGeneratedTag findTagResult;

	/**
	 * One end of a tag: the tag, the text index of that end, and whether it is the begin end.
	 * tagName is copied at construction, so a later setTag leaves the name unchanged.
	 */
	private static class TagExtremity implements ITagExtremity2 {

		public TagExtremity(IGeneratedTag tag_, int idx, boolean start) {
			tag = tag_;
			tagName = tag.getName();
			index = idx;
			isTagStart = start;
		}
		
		String tagName;
		int index;
		boolean isTagStart;
		IGeneratedTag tag;

		public IGeneratedTag getTag() {
			return tag;
		}

		public void setTag(IGeneratedTag tag_) {
			this.tag = tag_;
		}

		public String getTagName() {
			return tagName;
		}

		public void setTagName(String tagName) {
			this.tagName = tagName;
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public boolean isTagStart() {
			return isTagStart;
		}

		public void setTagStart(boolean isTagStart) {
			this.isTagStart = isTagStart;
		}

		@Override
		public String toString() {
			return tagName+" @ "+index+(isTagStart?"(startExt)":"(endExt)");
		}
		
	}

	
	/**
	 * Begin extremities use getBeginIndex and end extremities use getEndIndex; both add methods
	 * skip silently while recording has not started.
	 */
	private void addBeginExtremity(IGeneratedTag tag, List<ITagExtremity2> extremitiesList) {
		if (!_startingPointReached) {
			return;
		}
		ITagExtremity2 ite = new TagExtremity(tag, tag.getBeginIndex(), true);
		extremitiesList.add(ite);

	}
	
	private void addEndExtremity(IGeneratedTag tag, List<ITagExtremity2> extremitiesList) {
		if (!_startingPointReached) {
			return;
		}
		ITagExtremity2 ite = new TagExtremity(tag, tag.getEndIndex(), false);
		extremitiesList.add(ite);
	}
	
	/**
	 * With the filter on, an extremity is kept if its tag has an "mp" property or its name starts
	 * with "SQL-"; either one is enough.
	 */
	private void addExtremity(ITagExtremity2 ext, List<ITagExtremity2> extremitiesList, boolean takeOnlyMPTagsAndSQLTag) {
		if (takeOnlyMPTagsAndSQLTag) {
			if (ext.getTag().getProperty("mp") == null && ! ext.getTag().getName().startsWith("SQL-")) { //$NON-NLS-1$ //$NON-NLS-2$
				return;				
			}
		}
		extremitiesList.add(ext);
	}
	
	/**
	 * Gets the tag extremities from the chosen extremity of beginTag up to (inclusive) the chosen extremity of endTag
	 * @param beginTag the tag whose extremity starts the result
	 * @param endTag the tag whose extremity ends the result
	 * @param beginTagBeginExt true to start at the begin extremity of beginTag, false for its end extremity
	 * @param endTagBeginExt true to stop at the begin extremity of endTag, false for its end extremity
	 * @param takeOnlyMPTagsAndSQLTag true to keep only the tags having the "mp" property or a name starting with "SQL-"
	 */
	public List<ITagExtremity2> getAllTagExtremities(
			IGeneratedTag root, 
			IGeneratedTag beginTag, 
			IGeneratedTag endTag,
			boolean beginTagBeginExt,
			boolean endTagBeginExt,
			boolean takeOnlyMPTagsAndSQLTag) {

		List<ITagExtremity2> result = new ArrayList<>();
		
		// Same tag and same end on both sides means the range is one extremity, built without
		// walking the tree but still subject to the mp/SQL- filter.
		if (beginTag == endTag && (beginTagBeginExt == endTagBeginExt)) {
			// that's a special case where the result will have at most 
			// one extremity
			if (takeOnlyMPTagsAndSQLTag) {
				if (beginTag.getProperty("mp") == null && ! beginTag.getName().startsWith("SQL-")) { //$NON-NLS-1$ //$NON-NLS-2$
					return result;				
				}
			}
			
			int index = beginTagBeginExt ? beginTag.getBeginIndex() : beginTag.getEndIndex();
			ITagExtremity2 ite = new TagExtremity(beginTag, index, beginTagBeginExt);
			result.add(ite);
			return result;
		}
		
		// If the tags share no ancestor this is null, the walk adds nothing and the method returns
		// an empty list.
		IGeneratedTag commonAncestor = getCommonAncestor(beginTag, endTag);
		_startingPointReached = false;
		
		List<ITagExtremity2> allNodes = getAllTagExtremitiesBetween(commonAncestor, beginTag, endTag);
		int i = 0;
		ITagExtremity2 ext = null;
		// The walk records beginTag's begin extremity first, so a request for its end extremity
		// skips all of its sons' extremities here.
		for  ( ; i < allNodes.size(); i++) {
			ext = allNodes.get(i);
			if (
					(ext.getTag() == beginTag && ext.isTagStart() && beginTagBeginExt )
					||
					(ext.getTag() == beginTag && ! ext.isTagStart() && ! beginTagBeginExt)
					) {
				break;
			}
		}
		// The requested begin extremity may never appear, for instance when beginTag begins after
		// endTag ends and is pruned. In that case an immutable empty list is returned, unlike the
		// mutable list of the other paths.
		if (i >= allNodes.size()) {
			return Collections.emptyList();
		}
		// i stands at the position where the first ext has been captured
		for  ( ; i < allNodes.size(); i++) {
			ext = allNodes.get(i);
			if (ext.getTag() == endTag && ext.isTagStart() && endTagBeginExt) {
				addExtremity(ext, result, takeOnlyMPTagsAndSQLTag);
				break;
			}
			else if (ext.getTag() == endTag && ! ext.isTagStart() && !endTagBeginExt) {
				addExtremity(ext, result, takeOnlyMPTagsAndSQLTag);
				break;
			}
			else {
				addExtremity(ext, result, takeOnlyMPTagsAndSQLTag);
			}
		}
		
		return result;
	}
	
	
	/**
	 * Gets the first common ancestor of beginTag and endTag
	 */
	private IGeneratedTag getCommonAncestor(IGeneratedTag beginTag, IGeneratedTag endTag) {

		// Both parent chains run leaf to root and are compared from the root end; the last equal
		// pair wins. Chains [A,P,R] and [B,P,R] match R, then P, then stop at A≠B, giving P. If
		// one tag is an ancestor of the other, as with [A,P,R] and [P,R], the shorter chain runs
		// out and the result is P.
		if (beginTag == endTag) {
			return endTag;
		}
		
		IGeneratedTag tag = beginTag;
		List<IGeneratedTag> beginTagAncestors = new ArrayList<>();
		for ( ; tag != null; tag = tag.getParent()) {
			beginTagAncestors.add(tag);
		}
		tag = endTag;
		List<IGeneratedTag> endTagAncestors = new ArrayList<>();
		for ( ; tag != null; tag = tag.getParent()) {
			endTagAncestors.add(tag);
		}
		
		boolean ancestorIsEqual = true;
		int i = beginTagAncestors.size() - 1;
		int j = endTagAncestors.size() - 1;
		IGeneratedTag smallestAncestor = null; 
		while (ancestorIsEqual && i >= 0 && j >= 0) {
			IGeneratedTag beginElem = beginTagAncestors.get(i);
			IGeneratedTag endElem = endTagAncestors.get(j);
			ancestorIsEqual = beginElem == endElem;
			if (ancestorIsEqual) {
				smallestAncestor = beginElem;
				i--;
				j--;				
			}
		}
		
		return smallestAncestor;
		
	}

	/**
	 * Gets the extremities of the tags under root, starting from beginTag and stopping after the tags beginning beyond the end of endTag.
	 * @param root The root of the IGeneratedTag to be scanned 
	 * @param beginTag the tag from which the extremities are collected
	 * @param endTag the last IGeneratedTag to be read
	 */
	private List<ITagExtremity2> getAllTagExtremitiesBetween(IGeneratedTag root, IGeneratedTag beginTag, IGeneratedTag endTag) {

		List<ITagExtremity2> nodes = new ArrayList<>();
		
		getAllTagExtremitiesBetween2(root, beginTag, endTag, nodes);
		
		return nodes;
	}

	
	/**
	 * The begin extremity is added before the sons and the end extremity after them, so in the
	 * list each tag encloses its descendants.
	 */
	private void getAllTagExtremitiesBetween2(IGeneratedTag root, IGeneratedTag beginTag, IGeneratedTag endTag, List<ITagExtremity2> nodesList) {
		
		if (root == null) {
			return;
		} 
			
		if (root == beginTag || beginTag == null) {
			_startingPointReached = true;
		}
		
		// Returning here drops both extremities of this tag and all of its sons. The parent's loop
		// still visits later siblings, and each of them is tested on its own.
		if (root.getBeginIndex() > endTag.getEndIndex()) {
			// tags are ordered : i do not need to search on the right of root
			return;
		}
		
		addBeginExtremity(root, nodesList);
		
		// sons
		Iterator<IGeneratedTag> sons = root.sons();
		while (sons.hasNext()) {
			IGeneratedTag aSon = sons.next();
			getAllTagExtremitiesBetween2(aSon, beginTag, endTag, nodesList);
		}
		
		addEndExtremity(root, nodesList);
	}


	/**
	 * Matches names ignoring case. The field is cleared before the sons are searched, and the son
	 * loop stops once a deeper call sets it, so the first match in pre-order wins.
	 */
	private void findTag(IGeneratedTag tag, String name) {
		if (tag.getName().equalsIgnoreCase(name)) {
			findTagResult = tag;
			return;
		}
		findTagResult = null;  // findTagResult is an instance variable !!!
		// sons
		Iterator<IGeneratedTag> sons = tag.sons();
		while (sons.hasNext() && findTagResult == null) {
			IGeneratedTag aSon = sons.next();
			findTag(aSon, name);
		}
	}
	
	/**
	 * Follows the last son at each level down to a leaf, which is the last tag in pre-order.
	 */
	private IGeneratedTag findLastTag(IGeneratedTag tag) {
		if (tag.nbOfSons() == 0) {
			return tag;
		}
		else {
			Iterator<IGeneratedTag> iter = tag.sons();
			IGeneratedTag aSon = null;
			while (iter.hasNext()) {
				aSon = iter.next();
			}
			return findLastTag(aSon);
		}
		
	}
	
	//------------------------------------------------------ TEST SECTION --------------------------------------------------------
	
	private void test_displayTagExtremities(List<ITagExtremity2> tagsExtremities) {
		Trace.outPrintln("*****************************************************"); //$NON-NLS-1$
		for (int i = 0; i < tagsExtremities.size(); i++) {
			ITagExtremity2 tag = tagsExtremities.get(i);
			Trace.outPrintln(tag.getTagName() + " [" + tag.getIndex() + ", " + (tag.isTagStart() ? "begin]" : "end]")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		Trace.outPrintln("*****************************************************"); //$NON-NLS-1$
	}
	
	private void test_displayGenTags(IGeneratedTag start, int level) {
		if (start == null) {
			return;
		}
		
		String tabul = getTabul(level);
		Trace.outPrintln(tabul+start.getName() + " [" + start.getBeginIndex() + ", " + start.getEndIndex()+ "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// sons
		Iterator<IGeneratedTag> sons = start.sons();
		while (sons.hasNext()) {
			IGeneratedTag aSon = sons.next();
			test_displayGenTags(aSon, level+1);
		}
	}
	
	private String getTabul(int level) {
		String result = ""; //$NON-NLS-1$
		for (int i = 0; i < level; i++) {
			result+=TAB;
		}
		return result;
	}
	
	/**
	 * At complexity 80, T23 and T36 both lie under T1, so T1 becomes the common ancestor. The
	 * range runs from T23's end extremity to T36's end extremity, with no filter.
	 */
	public static void main(String[] args) {

		GenInfoTagExtremitiesExtractor x = new GenInfoTagExtremitiesExtractor();
		System.out.println("Begin of Test in method main"); //$NON-NLS-1$
		boolean traceOn = Trace.traceOn;
		Trace.traceOn = true;
		int complexity = 80;
		System.out.println("Creation of the GeneratedInfo...."); //$NON-NLS-1$
		GeneratedInfoUtil util = new GeneratedInfoUtil();
		IGeneratedInfo genInfo = util.makeGeneratedInfo(complexity);
		
		x.test_displayGenTags(genInfo.getRootTag(), 0);
		
		System.out.println("Fetching ALL the IGeneratedTags in a List...."); //$NON-NLS-1$
		x.findTag(genInfo.getRootTag(), "T23"); //$NON-NLS-1$
		IGeneratedTag begin = x.findTagResult;
		x.findTag(genInfo.getRootTag(), "T36"); //$NON-NLS-1$
		IGeneratedTag end = x.findTagResult;
		
		long a= System.currentTimeMillis();
		List<ITagExtremity2> ext = x.getAllTagExtremities(genInfo.getRootTag(), begin, end, false, false, false);
		long b = System.currentTimeMillis();
		Trace.outPrintln("GenInfoTagExtremitiesExtractor.getTagExtremities elapsed ="+(b-a));
		x.test_displayTagExtremities(ext);
		

	}
	
	/**
	 * Builds a test tree through the engine factory: nested beginTag/endTag pairs, text between
	 * sibling tags, and random properties.
	 */
	private static class GeneratedInfoUtil {
		private RandomBuilder random;
		private long seed;

		private void putProperties(IGeneratedInfoFactory factory) {
			if (random.nextInt(10) == 0) {
				factory.setProperty("msp", random.nextBoolean() ? "MSPA" : "MSPB"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			if (random.nextInt(5) == 0) {
				factory.setProperty("ignoreCase", random.nextBoolean() ? "true" : "false");				 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			if (random.nextInt(5) == 0) {
				factory.setProperty("changeControl", random.nextBoolean() ? "Allow" : (random.nextBoolean() ? "Warning" : "Error")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		}
		
		public IGeneratedInfo makeGeneratedInfo(int complexity) {
			random = new RandomBuilder(seed);
			IEngineFactory engine = PdpTool.getEngineFactory();
			IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
			factory.setProperty("ignoreCase", random.nextBoolean() ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			factory.setProperty("changeControl", random.nextBoolean() ? "Allow" : (random.nextBoolean() ? "Warning" : "Error")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			factory.beginTag("T0"); //$NON-NLS-1$
			putProperties(factory);
			makeSubTags(factory, 1, complexity, 0);
			factory.endTag();
			return factory.createGeneratedInfo();
		}

		/**
		 * Opens complexity sons under the current tag, each filled with complexity/4, and returns
		 * the last tag number so names stay unique. Example: complexity 4 from T0 gives sons T1,
		 * T3, T5 and T7, each holding one leaf (T2, T4, T6, T8); complexity 0 adds only text.
		 */
		private int makeSubTags(IGeneratedInfoFactory factory, int level, int complexity, int tagCount) {
			String enclosingTag = "T" + tagCount; //$NON-NLS-1$
			if (complexity == 0) {
				appendText(factory, level, enclosingTag, enclosingTag, enclosingTag);
				return tagCount;
			}

			String fromTag = enclosingTag;
			String toTag = "T" + (++tagCount); //$NON-NLS-1$
			appendText(factory, level, enclosingTag, fromTag, toTag);

			for (int t = 0; t < complexity - 1; t++) {
				factory.beginTag(toTag);
				putProperties(factory);
				tagCount = makeSubTags(factory, level + 1, complexity / 4, tagCount);
				factory.endTag();

				fromTag = toTag;
				toTag = "T" + (++tagCount); //$NON-NLS-1$
				appendText(factory, level, enclosingTag, fromTag, toTag);
			}
			factory.beginTag(toTag);
			putProperties(factory);
			tagCount = makeSubTags(factory, level + 1, complexity / 4, tagCount);
			factory.endTag();

			appendText(factory, level, enclosingTag, toTag, enclosingTag);
			return tagCount;
		}

		/**
		 * Labels the gap as "[Tag X]" for a tag with no sons, as the first part when fromTag is
		 * the enclosing tag, as the last part when toTag is, and as a middle part otherwise. When
		 * nextInt(4) gives 0, it writes only blanks or nothing.
		 */
		protected void appendText(IGeneratedInfoFactory factory, int level, String enclosingTag, String fromTag, String toTag) {
			if (random.nextInt(4) == 0) {
				if (random.nextBoolean()) {
					factory.appendText("     "); //$NON-NLS-1$
				}
				return;
			}
			boolean fromEqualsTo = fromTag.equals(toTag);
			if (enclosingTag.equals(fromTag)) {
				if (fromEqualsTo) {
					factory.appendText("[Tag "); //$NON-NLS-1$
					factory.appendText(enclosingTag);
					factory.appendText("]"); //$NON-NLS-1$
				} else {
					factory.appendText("[First part of "); //$NON-NLS-1$
					factory.appendText(enclosingTag);
					factory.appendText(" before "); //$NON-NLS-1$
					factory.appendText(toTag);
					factory.appendText("\n"); //$NON-NLS-1$
					indent(factory, level);
				}
			} else if (enclosingTag.equals(toTag)) {
				factory.appendText("\n"); //$NON-NLS-1$
				indent(factory, level);
				factory.appendText("Last part of "); //$NON-NLS-1$
				factory.appendText(enclosingTag);
				factory.appendText(" after "); //$NON-NLS-1$
				factory.appendText(fromTag);
				factory.appendText("]"); //$NON-NLS-1$
			} else {
				factory.appendText("\n"); //$NON-NLS-1$
				indent(factory, level);
				factory.appendText("Middle part of "); //$NON-NLS-1$
				factory.appendText(enclosingTag);
				factory.appendText(" between "); //$NON-NLS-1$
				factory.appendText(fromTag);
				factory.appendText(" and "); //$NON-NLS-1$
				factory.appendText(toTag);
				factory.appendText("\n"); //$NON-NLS-1$
				indent(factory, level);
			}
		}

		private void indent(IGeneratedInfoFactory factory, int level) {
			for (int i = 0; i < level; i++) {
				factory.appendText("    "); //$NON-NLS-1$
			}
		}
	}
	
	
	
}
