package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.util.RandomBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selects a run of tags from a generated-info tree, walking in pre-order (a tag, then its sons,
 * then its next brother or the next brother of the nearest ancestor having one) from a begin tag
 * up to a limit set by an end tag.
 */
public class GenInfoTagsExtractor {

	
	private static String TAB="  ";
	
	/**
	 * Each fetchTags call sets these and the walk reads them, so one instance serves one fetchTags
	 * call at a time.
	 */
	protected boolean _isBeginTag_Opening;
	protected boolean _isEndTag_Opening;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * @param inBeginTag   The Begin Tag.
	 * @param inEndTag     The End Tag (can be either included or excluded according to isEndTagBeginExt.)
	 * @param isBeginTagBeginExt  True to take every tag read from the Begin Tag on ; false to skip the tags ending at or before the end of the Begin Tag (except the Begin Tag itself)
	 * @param isEndTagBeginExt    True to stop at the first tag beginning at or after the beginning of the End Tag ; false to stop at the first tag ending after the end of the End Tag
 	 * @param takeOnlyMPTags      True to keep only the tags having an "mp" property.
 	 * @return 	a list of IGeneratedTags read from the Begin Tag, ending with the End Tag when the list is not empty.
 	 */
	public List<IGeneratedTag> fetchTags(IGeneratedTag inBeginTag, IGeneratedTag inEndTag, 
												boolean isBeginTagBeginExt, boolean isEndTagBeginExt, boolean takeOnlyMPTags){
	    
		this._isBeginTag_Opening = isBeginTagBeginExt;
		this._isEndTag_Opening = isEndTagBeginExt;
		
		List<IGeneratedTag> tagsList = new ArrayList<IGeneratedTag>();
		
		readThroughTags(inBeginTag,inBeginTag,inEndTag,tagsList,takeOnlyMPTags);
			
		// make sure the list ends with the End Tag when something was selected.
		int size = tagsList.size();
		// An empty selection stays empty. The end tag is compared by identity and can appear
		// twice: with T21 as an included end tag, T21 is taken, then its son T22, then T21 is
		// appended again.
		if(tagsList.size() > 0){
			IGeneratedTag lastTag = tagsList.get(size -1);
			if (lastTag != inEndTag ){
				// With the "mp" filter the end tag is appended only if it has that property, so
				// the list may then not end with it.
				if(takeOnlyMPTags){
					String prop = inEndTag.getProperty("mp");
					if(prop != null)
						tagsList.add(inEndTag);
				}
				else
					tagsList.add(inEndTag);
			}
		}
		
		return tagsList;
	}
	
	
	/**
	 * @param tag 		 the tag for which we want to find the next Brother.
	 * @param stopTag not used.
	 * @return  The next Brother of the tag parameter, or null if it has none.
	 */
	protected IGeneratedTag fetchNextBrother(IGeneratedTag tag, IGeneratedTag stopTag){
		
		if (tag == null)
			return null;
		
		IGeneratedTag parent = tag.getParent();
		if(parent == null)
			return null;
		
		Iterator<IGeneratedTag> parentSons = parent.sons();
				
		IGeneratedTag aSon = null;
		// Sons are matched by identity. If tag is the last son, or is not among the sons, no
		// brother is returned.
		while (parentSons.hasNext() && !(aSon == tag) )
			aSon = parentSons.next();
		
		if (parentSons.hasNext())
			return parentSons.next();
		
		return null;
	}
	
	
	/**
	 * @param tag the Tag for which we want to return the NextTag. Returns null when no tag after the tag.
	 * @param stopTag passed on to fetchNextBrother.
	 * @return the NextTag in the IGeneratedInfo according to the tag parameter.
	 */
	protected IGeneratedTag fetchNextTag(IGeneratedTag tag, IGeneratedTag stopTag){
	    if (tag == null)
	    	return null;
	    
	    Iterator<IGeneratedTag> sons = tag.sons();
	   	if (sons.hasNext())
	   		return sons.next(); 
	   	
	   	IGeneratedTag parent = tag;
		IGeneratedTag brother;
		 
	   	// No son : look for a brother, then for a brother of each ancestor.
	   	brother = this.fetchNextBrother(tag,stopTag);
	   	if (brother != null)
	   		return brother;
	   	
	   	// No son and no brother: climb until an ancestor has a next brother. Reaching the root
	   	// returns null, which ends the walk.
	   	parent = parent.getParent();
	   	if (parent == null)
	      	return brother;
	   	
		brother = fetchNextBrother(parent,stopTag);
	 
		while( brother == null ){
			parent = parent.getParent();
		   	if (parent == null)
		   		return brother;
		   	
		   	brother = fetchNextBrother(parent,stopTag);
		}

		return brother;
	}

	
	/**
	 * Means that we have passed the limit tag.
	 * Never stops when stopTag is null.
	 */
	private boolean stopCondition(IGeneratedTag tag, IGeneratedTag stopTag){
		if (stopTag == null)
			return false;
		// Not opening: keep tags that end no later than the end tag, e.g. its own sons. Opening:
		// keep tags that begin before it, so with end tag T21 the walk keeps T21 itself and stops
		// at its son T22.
		boolean toTake = 
		   (!this._isEndTag_Opening 
		      && ((tag.getEndIndex() <= stopTag.getEndIndex()) || (tag==stopTag)
			  )
		)
			||
		( this._isEndTag_Opening && ( 
			  (tag.getBeginIndex() < stopTag.getBeginIndex()) || (tag==stopTag))
		);
		return !toTake;
	}
	
	
	/**
	 * Read through tags and add tags included in parameters to tagsList param.
	 * @param tag			current tag on which we select or not the tag.
	 * @param beginTag		'included' or 'excluded' according to _isBeginTag_Opening member.
	 * @param endTag		'included' or 'excluded' according to _isEndTag_Opening member.
	 * @param tagsList		list of selected tags.
	 * @param takeOnlyMPTags True to keep only the tags having an "mp" property.
	 * 
	 */
	protected void readThroughTags(IGeneratedTag tag,IGeneratedTag beginTag, IGeneratedTag endTag, 
	                                            List<IGeneratedTag>tagsList, boolean takeOnlyMPTags ) {

	    while (tag != null && !stopCondition(tag,endTag)) {
	    
	    // && binds tighter than ||, so when the begin flag is set every visited tag is kept.
	    // Otherwise the begin tag is kept and so are tags ending after it; its sons end at or
	    // before it and are skipped, e.g. T16 under T15.
	    if(this._isBeginTag_Opening || (tag.getEndIndex() >= beginTag.getEndIndex()) 
	    		&& !(tag.getEndIndex() == beginTag.getEndIndex() && tag != beginTag))
	    {
			if(takeOnlyMPTags){
				String prop = tag.getProperty("mp");
				if(prop != null){
					tagsList.add(tag);  
				}
			}
			else
				tagsList.add(tag);
	    }
	    
	    // Move on to the next tag in pre-order until the stop.
	    IGeneratedTag nextGenTag = fetchNextTag(tag,endTag);
	    tag = nextGenTag;
	    }
	    
	    return;
	}
	
	private void test_displayTags(List<IGeneratedTag> tagsList){
		Trace.outPrintln("*****************************************************");
		for(int i=0;i<tagsList.size();i++){
			IGeneratedTag tag = tagsList.get(i);
			Trace.outPrintln(tag.getName()+" ["+tag.getBeginIndex()+", "+tag.getEndIndex()+"]");
		}
		Trace.outPrintln("*****************************************************");
	}
	
	
	private IGeneratedTag getTag(IGeneratedInfo genInfo, String tagName){
		IGeneratedTag root = genInfo.getRootTag();
		IGeneratedTag tag = root;
		// First tag in pre-order whose name matches ignoring case; null when none matches.
		while (tag != null && !tag.getName().equalsIgnoreCase(tagName)){
			tag = fetchNextTag(tag,null);
		}
		return tag;
	}
	
	
	private void test_displayGenTags(IGeneratedTag start, int level){
		if(start == null)
			return;
		
		String tabul = this.getTabul(level);
		Trace.outPrintln(tabul+start.getName()+" ["+start.getBeginIndex()+", "+start.getEndIndex()+"]");
		Iterator<IGeneratedTag> sons = start.sons();
		while (sons.hasNext()){
			test_displayGenTags(sons.next(),level+1);
		}
		return;
	}
	
	private String getTabul(int level){
		String result = "";
		// Two spaces per level, e.g. level 3 gives six spaces.
		for (int i=0;i<level;i++)
			result = result + TAB;
		return result;
	}
	
	/**
	 * For each test, we have a GeneratedInfo with tags with Names as follows :
	 * T0 : The root tag.
	 * [Tag T3] : A leaf without subTags.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		System.out.println("Begin of Test in method main");
		// Trace output is switched on for the test run and the previous setting is put back at the
		// end.
		boolean originalTrace = Trace.traceOn;
		Trace.traceOn = true;
		
		GenInfoTagsExtractor x = new GenInfoTagsExtractor();

		// With 20, root T0 gets 20 sons, each of those 5 sons (20/4), each of those 1 leaf son
		// (5/4): 221 tags. Numbering is pre-order, so T12 holds T13, T15, T17, T19, T21, each with
		// one leaf son (T14 ... T22).
		int complexity = 20;
        System.out.println("Creation of the GeneratedInfo....");
    
        GeneratedInfoUtil util = new GeneratedInfoUtil();
        IGeneratedInfo genInfo = util.makeGeneratedInfo(complexity);
       
		x.test_displayGenTags(genInfo.getRootTag(),0);
		
		System.out.println("Fetching ALL the IGeneratedTags in a List....");
		// 1. Select all GenTags
		List<IGeneratedTag> tagsList = new ArrayList<IGeneratedTag>();
		IGeneratedTag tag = genInfo.getRootTag();
		while (tag != null){
			tagsList.add(tag);
			tag = x.fetchNextTag(tag,null);
		}
		x.test_displayTags(tagsList);
		
		// 2. Select a Part
		System.out.println("First test : From T15 included to T12 included....");
		System.out.println("Result expected = [T15, T16, T17, T18, T19, T20, T21, T22, T12]");
		
		IGeneratedTag begin, end;
		begin = x.getTag(genInfo, "T15");
		end = x.getTag(genInfo, "T12");
		tagsList = x.fetchTags(begin,end,true,false,false);
		x.test_displayTags(tagsList);
		
		// 3.
		System.out.println("2nd test : From T15 excluded to T21 excluded....");
		System.out.println("Result expected = [T15, T17, T18, T19, T20, T21]");
		begin = x.getTag(genInfo, "T15");
		end = x.getTag(genInfo, "T21");
		tagsList = x.fetchTags(begin,end,false,true,false);
		x.test_displayTags(tagsList);
		
		// 4.
		System.out.println("3rd test : From T15 excluded to T21 included....");
		System.out.println("Result expected = [T15,T17,T18,T19,T20,T21,T22,T21]");
		begin = x.getTag(genInfo, "T15");
		end = x.getTag(genInfo, "T21");
		tagsList = x.fetchTags(begin,end,false,false,false);
		x.test_displayTags(tagsList);
		
		// 5.
		System.out.println("4th test : From T11 excluded to T15 excluded....");
		System.out.println("Result expected = [T11,T12,T13,T14,T15]");
		
		begin = x.getTag(genInfo, "T11");
		end = x.getTag(genInfo, "T15");
		tagsList = x.fetchTags(begin,end,false,true,false);
		x.test_displayTags(tagsList);
		
		
		// 6.
		System.out.println("5th test : From T20 excluded to T12 included....");
		System.out.println("Result expected = [T20,T21,T22,T12]");
		
		begin = x.getTag(genInfo, "T20");
		end = x.getTag(genInfo, "T12");
		tagsList = x.fetchTags(begin,end,false,false,false);
		x.test_displayTags(tagsList);
		
		// 7.
	
		System.out.println("First test : From T15 included to T23 excluded....");
		System.out.println("Result expected = [T15, T16, T17, T18, T19, T20, T21, T22, T12, T23]");
		begin = x.getTag(genInfo, "T15");
		end = x.getTag(genInfo, "T23");
		tagsList = x.fetchTags(begin,end,true,true,false);
		x.test_displayTags(tagsList);
		
		System.out.println("End of Test in method main");
		Trace.traceOn = originalTrace;
	}
	
	
	static private class GeneratedInfoUtil {
		
		private RandomBuilder random;
		private long seed;
		
		/**
		 * Adds random properties to the current tag.
		 * @param factory
		 */
		private void putProperties(IGeneratedInfoFactory factory) {
			// None of these properties is "mp", so fetchTags with the "mp" filter returns an empty
			// list on this tree.
			if (random.nextInt(10)==0) {
				factory.setProperty("msp", random.nextBoolean()? "MSPA" : "MSPB");
			}
			if (random.nextInt(5)==0) {
				factory.setProperty("ignoreCase", random.nextBoolean()? "true" : "false");
			}
			if (random.nextInt(5)==0) {
				factory.setProperty("changeControl", random.nextBoolean() ? "Allow" : (random.nextBoolean() ? "Warning" : "Error"));
			}
		}

		/**
		 * Make a generated info with nested tags 
		 *  
		 * @param complexity number of sub tags of the first level
		 * @return the generated info
		 */
		public IGeneratedInfo makeGeneratedInfo(int complexity) {
			random = new RandomBuilder(seed);
			IEngineFactory engine = PdpTool.getEngineFactory();
			IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
			factory.setProperty("ignoreCase", random.nextBoolean()? "true" : "false");
			factory.setProperty("changeControl", random.nextBoolean() ? "Allow" : (random.nextBoolean() ? "Warning" : "Error"));
			factory.beginTag("T0");
			putProperties(factory);
			makeSubTags(factory,1,complexity, 0);
			factory.endTag();
			return factory.createGeneratedInfo();
		}

		/**
		 * Returns the highest tag number used so far; each son takes the next number before its
		 * own subtree is built.
		 */
		private int makeSubTags(IGeneratedInfoFactory factory, int level, int complexity, int tagCount) {
			String enclosingTag = "T"+tagCount;
			// Complexity 0 makes a leaf holding only its own text.
			if (complexity == 0) {
				appendText(factory, level, enclosingTag, enclosingTag, enclosingTag);
				return tagCount;
			} 
			String fromTag, toTag;
			fromTag = enclosingTag;
			toTag = "T"+(++tagCount);
			appendText(factory, level, enclosingTag, fromTag, toTag);
			// The loop makes complexity-1 sons and the last one follows it, so there are
			// complexity sons with a text slot between each pair.
			for(int t=0; t<complexity-1; t++) {
				factory.beginTag(toTag);
				putProperties(factory);
				tagCount = makeSubTags(factory,level+1,complexity/4, tagCount);
				factory.endTag();
				fromTag = toTag;
				toTag = "T"+(++tagCount);
				appendText(factory, level, enclosingTag, fromTag, toTag);
			}
			factory.beginTag(toTag);
			putProperties(factory);
			tagCount = makeSubTags(factory,level+1,complexity/4, tagCount);
			factory.endTag();
			appendText(factory, level, enclosingTag, toTag, enclosingTag);
			return tagCount;
		}

		protected void appendText(IGeneratedInfoFactory factory, int level, String enclosingTag, String fromTag, String toTag) {
			// One text slot in four writes nothing or only blanks, so some tags hold little or no
			// text of their own.
			if (random.nextInt(4)==0) {
				if (random.nextBoolean()) {
					factory.appendText("     "); 	
				}
			} else {
				// Labels open with "[" in the first part and close with "]" in the last part, so
				// the text mirrors the tag nesting.
				boolean fromEqualsTo = fromTag.equals(toTag);
				if (enclosingTag.equals(fromTag)) {
					if (fromEqualsTo) {
						factory.appendText("[Tag ");
						factory.appendText(enclosingTag);
						factory.appendText("]"); 	
					} else {
						factory.appendText("[First part of ");
						factory.appendText(enclosingTag);
						factory.appendText(" before ");
						factory.appendText(toTag);
						factory.appendText("\n");
						indent(factory, level);
					}
				} else {
					if (enclosingTag.equals(toTag)) {
						factory.appendText("\n");
						indent(factory, level);
						factory.appendText("Last part of ");
						factory.appendText(enclosingTag);
						factory.appendText(" after ");
						factory.appendText(fromTag);
						factory.appendText("]");
					} else {
						factory.appendText("\n");
						indent(factory, level);
						factory.appendText("Middle part of ");
						factory.appendText(enclosingTag);
						factory.appendText(" between ");
						factory.appendText(fromTag);
						factory.appendText(" and ");
						factory.appendText(toTag);
						factory.appendText("\n");
						indent(factory, level);
					}
				}
			}
		}

		private void indent(IGeneratedInfoFactory factory, int level) {
			for(int i=0; i<level; i++)
					factory.appendText("    ");
		}		
		
	}
		
}
