package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.ICommonMicroPatternHandler;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.engine.internal.IPostProcessorParticipant;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Strings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

// if we have one tag go in, fill it and out. Otherwise fill the first and
// remove/fill the rest

public class MicroPatternEngine {
	public static final String copyright = ""; //$NON-NLS-1$ 

	/**
	 * The directory used for the debug dump of the updated generated info.
	 */
	private static final String TRACE_DIR = PdpConstants.IS_UNIX_OS ? "/tmp/" //$NON-NLS-1$
			: "c:/temp/"; //$NON-NLS-1$

	public final static String SPECIFIC_TAG_PROPERTY = "SpecificTag"; //$NON-NLS-1$
	public final static String MICRO_PATTERN_TAG = "micro_pattern"; //$NON-NLS-1$
	public final static String CATEGORY_PROPERTY = "category"; //$NON-NLS-1$
	public final static String RANK_PROPERTY = "tagRank"; //$NON-NLS-1$

	public final static int INDEX_MP_HEADER_BEGIN = 0;
	public final static int TAG_RANK_MP_HEADER_BEGIN = 1;

	public final static int INDEX_MP_HEADER_END = 1;
	public final static int TAG_RANK_MP_HEADER_END = 2;

	public final static int INDEX_COUNT = 2;

	private IMicroPatternHandlerManager mpExtension;
	private ITracerDelegate tracer;
	IGenerationPostProcessorExtension _generationPostProcessorExtension;
	
	private class MicroPatternDeclaration {

		int beginIndex;

		public void setDeclarationBeginIndex(final int index) {
			beginIndex = index;
		}

		public int getDeclarationBeginIndex() {
			return beginIndex;
		}

	}

	/**
	 * Debug mode is always on here, so every trace goes to standard output and the debug dump is
	 * written.
	 */
	private class DefaultTracerDelegate implements ITracerDelegate {
		private boolean DEBUG_MODE = true;

		public boolean isDebugModeEnabled() {
			return DEBUG_MODE;
		}

		public void info(Object sourceObject, String methodName, String message) {
			System.out.println(sourceObject == null ? "static" : sourceObject.getClass().getSimpleName() + "#" //$NON-NLS-1$ //$NON-NLS-2$
					+ methodName + "() I " + message); //$NON-NLS-1$

		}

		public void debug(Object sourceObject, String methodName, String message) {
			System.out.println(sourceObject == null ? "static" : sourceObject.getClass().getSimpleName() + "#" //$NON-NLS-1$ //$NON-NLS-2$
					+ methodName + "() D " + message); //$NON-NLS-1$

		}
	}

	public MicroPatternEngine(IMicroPatternHandlerManager mpExtension, IGenerationPostProcessorExtension genPostProcessorExt) {
		this.mpExtension = mpExtension;
		this._generationPostProcessorExtension = genPostProcessorExt;
		this.tracer = mpExtension.getTracerDelegate();

		if (tracer == null) {
			// no tracer delegate set. use default
			this.tracer = (ITracerDelegate) new DefaultTracerDelegate();
		}
	}

	public IGeneratedInfo expandMicroPatterns(MicroPatternProcessingContext context, SyntacticInfo syntacticInfo,
			List<IMicroPatternGenerationExtension> extensions,
			Map<String, Object> contextFromTextProcessor) {

		if (this.tracer.isDebugModeEnabled()) {
			this.tracer.debug(this, "expandMicroPatterns", "Entering method"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// With no syntactic info, the context's generated info is returned unchanged.
		if (syntacticInfo == null) {
			return context.getGeneratedInfo();
		}

		// Text processor entries are copied into the context data before collecting, so parsing
		// gets them through the context.
		if (contextFromTextProcessor != null) {
			Iterator<String> it = contextFromTextProcessor.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				context.setData(key, contextFromTextProcessor.get(key));
			}
		}
		IGeneratedInfo updatedGeneratedInfo = null;

		// collect Micro-Pattern within the generated info
		List<IMicroPattern> microPatterns = collectMicroPatterns( context, syntacticInfo);
		if(checkStatus(context)) {

			// get a copy of the GeneratedInfo builder. This GenInfoBuilder copy
			// will be used while expanding the Micro-Pattern
			IGenInfoBuilder giBuilder = context.getGeneratedInfo()
					.toGeneratedInfoBuilder();
			((GenInfoBuilder) giBuilder).setMicroPatternGenearationProcess(true);

			// keep the cleaned and filtered Micro-Pattern list in the context data

			microPatterns = clean(microPatterns);
			microPatterns = filtersMicroPatterns(microPatterns, context);

			context.setData("_micro.patterns", microPatterns); //$NON-NLS-1$
			expandComplexMicroPatterns(microPatterns, giBuilder, context);

			// get the updated content and, in debug mode, dump it to
			// updatedGeninfo_afterMP.xml in the trace directory
			updatedGeneratedInfo = giBuilder.getGeneratedInfo();
			if(!microPatterns.isEmpty()) {
				if(this.tracer.isDebugModeEnabled()) {
					Strings.stringToFile(new File(TRACE_DIR + "updatedGeninfo_afterMP.xml"), updatedGeneratedInfo.toString()); //$NON-NLS-1$
				}
			}

			// Participants run only while the status is still accepted and context.inUserCode()
			// holds.
			if(checkStatus(context) && context.inUserCode()) {
				// execute the registered post-processor participants
				if(tracer.isDebugModeEnabled()) {
					tracer.debug(this, "expandMicroPatterns", "Handling registered Post-processor"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// context may have been modified by MPs so we need to update the IGenInfo (so that post processor can see modifications)
				if(updatedGeneratedInfo != null) {
					context.setGeneratedInfo(updatedGeneratedInfo);
				}
				// execute them on context
				Iterator<IPostProcessorParticipant> participants = context.getAllParticipants();
				while (participants.hasNext()) {
					IPostProcessorParticipant aParticipant = participants.next();
					if(tracer.isDebugModeEnabled()) {
						tracer.debug(this, "expandMicroPatterns", " - executing " + aParticipant.getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$
					}
					aParticipant.postProcess(giBuilder);
				}

			}
			// call the generator PostProcessor
			// (IGeneratorPostProcessorExtension)
			if(_generationPostProcessorExtension != null) {
				_generationPostProcessorExtension.postProcess(context);
			}


			// the generation extensions are called last
			if (extensions != null) {
				for (IMicroPatternGenerationExtension extension : extensions) {
					extension.end(context);
				}
			}
			
			//Finally get the updated generated info which may have been updated by the postProcessing
			updatedGeneratedInfo = giBuilder.getGeneratedInfo();

		}
		// Still null when collection left an unaccepted status, so the context's info is returned.
		if(updatedGeneratedInfo == null) {
			updatedGeneratedInfo = context.getGeneratedInfo();
		}

		if(this.tracer.isDebugModeEnabled()) {
			this.tracer.debug(this, "expandMicroPatterns", "Leaving method"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return updatedGeneratedInfo;
	}

	/**
	 * Expand into the original code the complex Micro-Pattern regarding the
	 * micro-pattern list
	 * 
	 * @param microPatternList
	 *            the list of micro-pattern to process
	 * @param genInfoBuilder
	 *            an copy of the actual generated info builder that will be
	 *            updated with the result of the macro expansion
	 * @param context
	 *            the Micro-Pattern processing context
	 */
	private void expandComplexMicroPatterns(List<IMicroPattern> microPatternList,
			IGenInfoBuilder genInfoBuilder,
			MicroPatternProcessingContext context) {

		if(microPatternList.isEmpty()) {
			return;
		}

		if(genInfoBuilder instanceof GenInfoBuilder) {
			((GenInfoBuilder) genInfoBuilder).setMicroPatternsList(microPatternList);
		}

		Iterator<IMicroPattern> i = microPatternList.iterator();
		// Processing stops at the first pattern that leaves the status outside 0, 4 and 5.
		while (i.hasNext() && checkStatus(context)) {
			IMicroPattern microPattern = i.next();
			// find the suitable handler for the Micro-Pattern considering all
			// the registered handler
			ICommonMicroPatternHandler handler = mpExtension
					.findSuitableHandler(microPattern);
			// A handler that is not an IMicroPatternHandler, or no handler at all, leaves the
			// pattern untouched.
			if (handler instanceof IMicroPatternHandler) {
				IMicroPatternHandler currentHandler = (IMicroPatternHandler) handler;

				if (this.tracer.isDebugModeEnabled()) {
					this.tracer.debug(this, "expandComplexMicroPatterns", " - handler is a " + handler.getClass().getCanonicalName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				currentHandler.init();
				currentHandler.process(microPattern, genInfoBuilder);
				if(genInfoBuilder instanceof GenInfoBuilder) {
					// The pattern stays in the builder's list only if the context recorded a
					// status for it.
					if(!context.IsMPHasStatus(microPattern)) {
						((GenInfoBuilder) genInfoBuilder).removeMicroPatternFromList(microPattern);
					}
				}
			}
		}
	}

	/**
	 * Drops patterns not tagged well-formed by the parser. The given list is changed in place and
	 * returned.
	 */
	private List<IMicroPattern> clean(List<IMicroPattern> microPatternList) {
		if(microPatternList.isEmpty()) {
			return microPatternList;
		}

		ArrayList<IMicroPattern> badDecls = new ArrayList<IMicroPattern>(microPatternList.size());
		Iterator<IMicroPattern> i = microPatternList.iterator();
		while(i.hasNext()) {
			IMicroPattern mp = i.next();
			if(!mp.isWellFormed()) {
				badDecls.add(mp);
			}
		}

		if(!badDecls.isEmpty()) {
			i = badDecls.iterator();
			while(i.hasNext()) {
				IMicroPattern mp = i.next();
				microPatternList.remove(mp);
			}
			return microPatternList;
		}

		return microPatternList;
	}

	private List<IMicroPattern> filtersMicroPatterns(List<IMicroPattern> microPatterns, MicroPatternProcessingContext context) {
		if(this.tracer.isDebugModeEnabled()) {
			this.tracer.debug(this, "filtersMicroPatterns", "Entering method"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		IGenInfoBuilder genInfoBuilder =  context.getGeneratedInfo().toGeneratedInfoBuilder();
		if(genInfoBuilder instanceof GenInfoBuilder) {
			((GenInfoBuilder) genInfoBuilder).setMicroPatternsList(microPatterns);
		}

		// Filters are chained, and each receives the list the previous one returned.
		Iterator<IMicroPatternFilter> filters = this.mpExtension.getFilters().iterator();
		List<IMicroPattern> updatedMicroPatternList = microPatterns;
		while(filters.hasNext()) {
			IMicroPatternFilter filter = filters.next();
			updatedMicroPatternList = filter.filters(updatedMicroPatternList, context);
		}

		return updatedMicroPatternList;
	}

	// processing goes on only while the status is 0, 4 or 5
	private boolean checkStatus(IMicroPatternProcessingContext context) {
		if(context.getStatus() != 0
				&& context.getStatus() != 4
				&& context.getStatus() != 5) {
			return false;
		}
		return true;
	}

	/**
	 * Get all the Micro-Pattern declaration order by the order they are
	 * detected
	 * 
	 * @return the list of Micro-Pattern declaration
	 */
	public List<IMicroPattern> collectMicroPatterns(MicroPatternProcessingContext context, SyntacticInfo syntacticInfo) {
		if (this.tracer.isDebugModeEnabled()) {
			this.tracer.debug(this, "collectMicroPatterns", "Entering method"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		Iterator<SyntacticTag> it = syntacticInfo.tags();
		SyntacticTag tag;
		ArrayList<IMicroPattern> microPatterns = new ArrayList<IMicroPattern>(20);
		Stack<MicroPatternDeclaration> mpDeclStack = new Stack<MicroPatternDeclaration>();
		Stack<MicroPattern> microPatternsStack = new Stack<MicroPattern>();
		Stack<Integer> levelStack = new Stack<Integer>();
		int level = 0;

		while (it.hasNext()
				&& (context.getStatus() == 0
				|| context.getStatus() == 4 || context
				.getStatus() == 5)) { // it will stop as soon as there a problem.
			tag = it.next();


			if (!MICRO_PATTERN_TAG.equals(tag.getProperty(CATEGORY_PROPERTY))) {
				continue;
			}

			// A missing or non-numeric rank makes parseInt throw NumberFormatException.
			int tagRank = Integer.parseInt(tag.getProperty(RANK_PROPERTY));


			// Only the header-begin rank is acted on. Tags of any other rank are skipped.
			switch (tagRank) {
			case TAG_RANK_MP_HEADER_BEGIN:
				level++;

				// Saving initial Micro Pattern tag offset
				MicroPatternDeclaration mpDecl = new MicroPatternDeclaration();
				mpDeclStack.push(mpDecl);
				mpDecl.setDeclarationBeginIndex( tag.beginIndex() );

				// The peek returns the declaration just pushed.
				mpDecl = mpDeclStack.peek();
				IMicroPattern microPattern = retrieveMicroPattern( context, mpDecl );

				// Parsing may change the status. The pattern is then dropped, and the loop
				// condition ends collection.
				if (context.getStatus() != 0
						&& context.getStatus() != 4
						&& context.getStatus() != 5) {
					break;
				}

				// Stacked patterns recorded at a deeper level than the current one are popped and
				// attached as children of the new pattern.
				if(!microPatternsStack.isEmpty()) {
					int stackedMPLevel = levelStack.peek().intValue();
					while (level < stackedMPLevel) {
						levelStack.pop();
						IMicroPattern stackedMicroPattern = microPatternsStack.pop();
						((MicroPattern) microPattern).addChild(stackedMicroPattern);
						if(this.tracer.isDebugModeEnabled()) {
							this.tracer.debug(this, "collectMicroPatterns", "- adding child Micro-Pattern ID='" + stackedMicroPattern.getId() //$NON-NLS-1$ //$NON-NLS-2$
									+ "'  to current Micro-Pattern ID='" + microPattern.getId() + "'");  //$NON-NLS-1$ //$NON-NLS-2$
						}
						if (!levelStack.isEmpty()) {
							stackedMPLevel = levelStack.peek().intValue();
						} else {
							// stop the while loop
							stackedMPLevel = -1;
						}
					}
				}

				// Level-1 patterns go into the result list. Deeper ones wait on the stack until an
				// enclosing pattern collects them.
				if(level > 1) {
					microPatternsStack.push((MicroPattern) microPattern);
					levelStack.push(level);
				} else {
					microPatterns.add(microPattern);
				}
				level--;
				break;
			}

		}

		return microPatterns;
	}


	/**
	 * Instantiation of a Micro-Pattern from the the parsed declaration
	 * 
	 * @param mpDecl
	 *            the Micro-Pattern declaration
	 * @return a MicroPattern instance
	 */
	protected IMicroPattern retrieveMicroPattern(MicroPatternProcessingContext context,
			MicroPatternDeclaration mpDecl) {

		if (this.tracer.isDebugModeEnabled()) {
			this.tracer.debug(this, "retrieveMicroPattern", "Entering method"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		final IMicroPatternParser parser = this.mpExtension.getMicroPatternHeaderParser();
		final IMicroPatternHeaderHelper helper = this.mpExtension.getMicroPatternHeaderHelper();
		final MicroPattern microPattern = new MicroPattern();
		
		microPattern.setHeaderHelper(helper);
		// The location is zero-length at the header's begin index.
		microPattern.setLocation(new TextArtefactLocation(mpDecl.getDeclarationBeginIndex(), mpDecl.getDeclarationBeginIndex()));

		// The parser comes from the extension, so its event handler is replaced on every call to
		// write into this pattern.
		parser.setParsingEventHandler(

				new IMicroPatternParsingEventHandler() {



					public void setAttribute(String name, String value) {
						if(MicroPatternEngine.this.tracer.isDebugModeEnabled()) {
							MicroPatternEngine.this.tracer.debug(this, "retrieveMicroPattern", "- attribute: " + name + "=" + value); //$NON-NLS-1$ //$NON-NLS-2$ ; //$NON-NLS-3$
						}

						microPattern.setAttribute(name, value);
					}

					public void setConfigurationArea(String configurationArea) {
						if(MicroPatternEngine.this.tracer.isDebugModeEnabled()) {
							MicroPatternEngine.this.tracer.debug(this, "retrieveMicroPattern", "- configuration area: " + configurationArea); //$NON-NLS-1$ //$NON-NLS-2$
						}
						microPattern.setConfigurationArea(configurationArea);						
					}


					public void setIdentifier(final String identifier) {

						if (MicroPatternEngine.this.tracer.isDebugModeEnabled()) {
							MicroPatternEngine.this.tracer.debug(this, "retrieveMicroPattern", "Micro-Pattern ID: " + identifier); //$NON-NLS-1$ //$NON-NLS-2$
						}

						microPattern.setId(identifier);

					}

					public void setHeaderDelimiter(String sequence) {
						if (MicroPatternEngine.this.tracer.isDebugModeEnabled()) {
							MicroPatternEngine.this.tracer.debug(this, "retrieveMicroPattern", "- header delimiter sequence: " + sequence); //$NON-NLS-1$ //$NON-NLS-2$
						}
						microPattern.setHeaderDelimiterSequence(sequence);						
					}

					/**
					 * Used to tag the Micro-Pattern as valid so that the
					 * engine will not remove it from the collected Micro
					 * Pattern declaration
					 */
					public void tagAsWellFormed() {
						microPattern.setWellFormed(true);
					}

					public void setHeader(String header) {
						microPattern.setHeaderDecl(header);
					}
				}

				);

		parser.parse(microPattern, context);
		microPattern.setContext(context);
		return microPattern;

	}

	/**
	 * Use this method to replace text in IGenInfoBuilder with a specified tag
	 * in charge to contain the new text Will replace only the text that is
	 * contained in the tag and will not insert the new text into nested tag
	 * 
	 * @param giBuilder
	 *            : GenInfoBuilder that contains text and tags
	 * @param currentTag
	 *            : if currentTag is set, then will be used to insert the new
	 *            text. The startIndex, endIndex should represent a position in
	 *            text inside this tag
	 * @param startIndex
	 *            : start index in giBuilder , where you want to insert the new
	 *            text.
	 * @param endIndex
	 *            : end index in giBuilder , where you want to insert the new
	 *            text.
	 * @param newText
	 *            : the new text to insert
	 * @param allowTagDeletion
	 *            : whether tags covered by the replaced region may be removed
	 * @return
	 *         <ul>
	 *         <li>boolean true if the text was replaced directly</li>
	 *         <li>boolean false if tags were removed and the replacement was
	 *         done by a recursive call</li>
	 *         </ul>
	 */
	public static boolean ReplaceText(IGenInfoBuilder giBuilder,
			IBuilderTag currentTag, int startIndex, int endIndex,
			String newText, boolean allowTagDeletion) {

		/* **** Tag deletion ***** */
		
		if(allowTagDeletion) {

			//find the matching tag for endIndex and startIndex
			IBuilderTag tagBegin = giBuilder.includingTag(startIndex,startIndex);
			IBuilderTag tagEnd = giBuilder.includingTag(endIndex,endIndex);

			//initialize tag begin and tag end
			if(tagBegin!=null){
				// If just one bound falls in a tag, or the begin tag ends exactly at endIndex,
				// both bounds use the same tag and no tag is removed.
				if (tagEnd==null || tagBegin.getEndIndex()==endIndex){
					tagEnd=tagBegin;
				}
			}else {
				if(tagEnd!=null && (tagBegin==null || tagEnd.getBeginIndex()==startIndex)){
					tagBegin=tagEnd;
				}
			}

			//refresh tag end and tag begin
			if (tagEnd != tagBegin) {
				//PERFORMING REMOVE TAG PROCESSING
				Stack<IBuilderTag> stackBegin=new Stack<>();
				IBuilderTag tmpTag;
				for (tmpTag = tagBegin;  tmpTag != null; tmpTag = tmpTag.getParent()) {
					stackBegin.insertElementAt(tmpTag,0);
				}
				Stack<IBuilderTag> stackEnd=new Stack<>();
				for (tmpTag = tagEnd;  tmpTag != null; tmpTag = tmpTag.getParent()) {
					stackEnd.insertElementAt(tmpTag,0);
				}
				IBuilderTag tmpTagBegin=stackBegin.peek();
				IBuilderTag tmpTagEnd=stackEnd.peek();
				// Both ancestor chains hold the root at the bottom and the tag itself on top. They
				// are popped in step until one chain still holds the other's last popped tag, and
				// that shared ancestor becomes commonTag.
				while(!stackBegin.isEmpty() && !stackEnd.isEmpty() && !stackBegin.contains(tmpTagEnd) && !stackEnd.contains(tmpTagBegin)){
					tmpTagBegin = stackBegin.pop();
					tmpTagEnd = stackEnd.pop();
				}
				IBuilderTag commonTag=tmpTagBegin;
				if (stackBegin.contains(tmpTagEnd)){
					commonTag=tmpTagEnd;
				}
				// Removes every tag on the path from tagBegin up to commonTag, but not commonTag
				// itself. The parent is read first so the walk can go on once the tag is removed.
				while (tagBegin != commonTag) {
					tmpTag = tagBegin.getParent();
					giBuilder.removeTag(tagBegin);
					tagBegin = tmpTag;
				}
				while (tagEnd != commonTag) {
					tmpTag = tagEnd.getParent();
					giBuilder.removeTag(tagEnd);
					tagEnd = tmpTag;
				}

				//if commonTag is set, then delete tags that includes startIndex,endIndex
				if (commonTag.hasSon()) {
					tmpTag = commonTag.firstSon();
					// Only sons lying strictly inside startIndex..endIndex are removed. A son that
					// begins at startIndex or ends at endIndex is kept.
					while (tmpTag != null && tmpTag.getBeginIndex()<endIndex) {
						if (tmpTag.getBeginIndex() > startIndex
								&& tmpTag.getEndIndex() < endIndex) {
							giBuilder.removeTag(tmpTag);
						}
						tmpTag = tmpTag.nextTag();
					}
				}
			}
			
		}

		/* **** Text replace ***** */
		
		IBuilderTag tag = currentTag;
		// currentTag is used only when it fully covers startIndex..endIndex. Otherwise the
		// builder's including tag for the range is used.
		if (tag == null) {
			tag = giBuilder.includingTag(startIndex, endIndex);
		} else {
			if (tag.getBeginIndex() > startIndex
					|| tag.getEndIndex() < endIndex) {
				tag = giBuilder.includingTag(startIndex, endIndex);
			}
		}

		int beg = tag.getBeginIndex();

		// The bounds become offsets into this tag. For example, a tag beginning at 100 turns the
		// range 104..110 into 4..10.
		int relativeStartIndex = startIndex - beg;
		int relativeEndIndex = endIndex - beg;

		if (!tag.hasSon()) {
			// tag has no son => replace all text
			StringBuilder relativeTagText = new StringBuilder(
					tag.getText().toString());
			relativeTagText.replace(relativeStartIndex,
					relativeEndIndex, newText);
			tag.setText(relativeTagText);
			return true;
		} else {
			// tag has son:
			IBuilderTag current = tag.firstSon();
			// The whole range lies before the first son. The first son's textBefore starts at the
			// tag's relative 0, so the relative bounds apply to it as they are.
			if (current.getRelativeBeginIndex() >= relativeStartIndex
					&& current.getRelativeBeginIndex() >= relativeEndIndex) {
				// if text is before any processing with sons and after the
				// startIndex and endIndex then i will replace it
				StringBuilder textBefore = new StringBuilder(current.getTextBefore()
						.toString());
				textBefore.replace(relativeStartIndex, relativeEndIndex,
						newText);
				current.setTextBefore(textBefore);
				return true;
			}
			while (current != null
					&& current.getRelativeBeginIndex() < relativeStartIndex)
				current = current.nextTag();
			if (current != null) {
				// i find the first son that has {startIndex or smaller}

				if (relativeEndIndex <= current
						.getRelativeBeginIndex()) {
					StringBuilder textBefore = new StringBuilder(current.getTextBefore()
							.toString());
					// Here current is never the first son, since that case returned above, so
					// previousTag is non-null. Text before current starts where the previous son
					// ends. For example, if the previous son ends at relative 20, the range 24..30
					// becomes 4..10 in textBefore.
					beg = current.previousTag()
							.getRelativeEndIndex();
					textBefore.replace(relativeStartIndex - beg,
							relativeEndIndex - beg, newText);
					current.setTextBefore(textBefore);
					return true;
				} else {
					// endIndex is inside current ||
					// endIndex is outside current
					if(!allowTagDeletion){
						//check if we can replace text in a tag that start before startIndex
						// or finish after endIndex
						if (ReplaceTextInSpecificTag(giBuilder, current, startIndex, endIndex, newText)) {
							return true;
						}else{
							throw new UnsupportedOperationException("MicroPatternEngine - IGenInfoBuilder : You must insert your text in one tag");
						}						
					}else{					
						// Removes current and the following sons that end before endIndex. The
						// recursion then passes a null tag, so the including tag is looked up
						// again on the changed structure. This path returns false.
						IBuilderTag next = current.nextTag();
						// remove current tag
						giBuilder.removeTag(current);
						// remove all tags between endIndex and leave the rest
						while (next != null
								&& next.getEndIndex() < endIndex) {
							current = next.nextTag();
							giBuilder.removeTag(next);
							next = current;
						}
						ReplaceText(giBuilder, null, startIndex, endIndex,
								newText, allowTagDeletion);
					}
				}
			} else {
				// The range starts at or after the last son's end and stays inside the tag, so it
				// is edited in the last son's textAfter, offset by that son's relative end.
				if (tag.lastSon()
						.getRelativeEndIndex() <= relativeStartIndex
						&& tag.getEndIndex() >= endIndex) {
					StringBuilder textAfter = new StringBuilder(tag.lastSon()
							.getTextAfter().toString());
					beg = tag.lastSon().getRelativeEndIndex();
					textAfter.replace(relativeStartIndex - beg,
							relativeEndIndex - beg, newText);
					tag.lastSon().setTextAfter(textAfter);
					return true;
				} else {
					// current is null
					if(!allowTagDeletion) {
						if (ReplaceTextInSpecificTag(giBuilder, tag.lastSon(), startIndex, endIndex, newText)) {
							return true;
						}else{
							throw new UnsupportedOperationException("MicroPatternEngine - IGenInfoBuilder : You must insert your text in one tag");
						}
					}else{
					// Drops the last son and retries on the flattened tag.
					giBuilder.removeTag(tag.lastSon());
					ReplaceText(giBuilder, null, startIndex, endIndex, newText, allowTagDeletion);
					}
				}
			}
			return false;
		}
	}

	/**
	 * 
	 * @param giBuilder
	 * @param currentSpecificTag
	 * @param startIndex
	 * @param endIndex
	 * @param newText
	 * @return true if the replace text modification is allow in a tag without deleting inner tags.<br>
	 *  otherwise, returns false 
	 */
	private static boolean ReplaceTextInSpecificTag(IGenInfoBuilder giBuilder, IBuilderTag currentSpecificTag,
			int startIndex, int endIndex, String newText) {
		// The tag begins after startIndex. newText is compared with the original text over the
		// part of the range before the tag, so that only the part from the tag's begin onward is
		// replaced.
		if (currentSpecificTag.getBeginIndex() > startIndex) {
			String originalText=giBuilder.getText().subSequence(startIndex, endIndex).toString();
			int beforeSpecificTag = currentSpecificTag.getBeginIndex();
			int relativeIndex = beforeSpecificTag - startIndex;
			int currentIndex = 0;
			boolean beginMatch = true;
			// check if the newText before relativeIndex don't modify the original text
			while (currentIndex < relativeIndex && beginMatch) {
				beginMatch = originalText.charAt(currentIndex) == newText.charAt(currentIndex);
				currentIndex++;
			}

			if (beginMatch && currentIndex == relativeIndex) {
				// new text start with originalText until relativeIndex
				// and currentSpecificTag.getBeginIndex() < startIndex +
				// relativeIndex => substract originalText from newText and
				// call text replace.
				String realNewText = newText.substring(relativeIndex);
				int realStartIndex = startIndex + relativeIndex;
				ReplaceText(giBuilder, null, realStartIndex, endIndex, realNewText, false);
				return true;
			}
			
		} else if (currentSpecificTag.getEndIndex() < endIndex) {
			// => substract the originalText and sustract the newText, and check
			// if it is the same text => logic or not sure
			StringBuilder originalTextReverse = new StringBuilder(giBuilder.getText()
					.subSequence(startIndex, endIndex)).reverse();
			StringBuilder newTextReverse = new StringBuilder(newText).reverse();
			int afterSpecificTag = currentSpecificTag.getEndIndex();
			int relativeIndex = endIndex - afterSpecificTag;
			int currentIndex = 0;
			boolean endMatch = true;
			// check if the newText after relativeIndex don't modify the original text
			while (currentIndex < relativeIndex && endMatch) {
				endMatch = originalTextReverse.charAt(currentIndex) == newTextReverse.charAt(currentIndex);
				currentIndex++;
			}
			
			if (endMatch && currentIndex == relativeIndex) {
				// new text start with originalText until relativeIndex
				// and currentSpecificTag.getEndIndex() >= startIndex -
				// relativeIndex => substract originalText from newText and
				// call text replace.
				newTextReverse.replace(0, relativeIndex, ""); //$NON-NLS-1$
				String realNewText = newTextReverse.reverse().toString();
				int realEndIndex = endIndex - relativeIndex;
				ReplaceText(giBuilder, null, startIndex, realEndIndex, realNewText, false);
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Empties the leaf text and every textBefore and textAfter under current, while leaving all
	 * tags in place.
	 */
	private static void RemoveAllTextIn(IBuilderTag current) {
		if (current.hasSon()) {
			IBuilderTag tag = current.firstSon();
			while (tag != null) {
				tag.setTextBefore(""); //$NON-NLS-1$
				RemoveAllTextIn(tag);
				tag.setTextAfter(""); //$NON-NLS-1$
				tag = tag.nextTag();
			}
		} else {
			current.setText(""); //$NON-NLS-1$
		}
	}

	/**
	 * Walks the sons from last to first, pulling relativeEndIndex back as text is removed, until
	 * it meets relativeStartIndex. Returns true for a leaf tag or when a recursive call finished
	 * the work, and false otherwise.
	 */
	public static boolean RemoveText(IGenInfoBuilder giBuilder,
			IBuilderTag fromTag, int startIndex, int endIndex) {

		IBuilderTag tag = fromTag == null ? giBuilder.includingTag(startIndex,
				endIndex) : fromTag;

		int beg = tag.getBeginIndex();
		// A start before the tag is clamped to the tag's own beginning.
		int relativeStartIndex = startIndex > beg ? startIndex - beg : 0;
		int relativeEndIndex = endIndex - beg;

		if (!tag.hasSon()) {

			// tag has no son => replace all text
			StringBuilder relativeTagText = new StringBuilder(
					tag.getText().toString());
			relativeTagText.delete(relativeStartIndex,
					relativeEndIndex);
			tag.setText(relativeTagText);
			return true;

		} else {

			// tag has son...
			// Must detect first the inner matching Tag

			IBuilderTag current = tag.lastSon();

			boolean finish = relativeEndIndex == relativeStartIndex;

			// While We find the matched tag and does not remove all the
			// specified text
			while (current != null && !finish) {

				// Removing text after the tag iff the end of the tag text
				// (i.e current.getRelativeEndIndex()) is not a part of the
				// specified text region
				if (current.getRelativeBeginIndex() < relativeEndIndex
						&& current.getRelativeEndIndex() < relativeEndIndex) {

					// Removing the text of the tag only in the right part
					// i.e [START][END]
					if (current.getRelativeEndIndex() >= relativeStartIndex) {
						// The range ends inside this son's textAfter. For example, a son ending at
						// relative 20 with the range ending at 25 gives index 5: textAfter loses
						// its first 5 characters, and the end moves to 20.
						int index = relativeEndIndex
								- current.getRelativeEndIndex();
						String ta = current.getTextAfter().toString();
						ta = ta.substring(index);
						current.setTextAfter(ta);
						relativeEndIndex -= index;
					}
					// Removing the text of the tag in all the regions
					// [START][BEGIN][END]
					else {

						StringBuilder sb = new StringBuilder();
						String ta = current.getTextAfter().toString();
						// The whole range lies in textAfter. For example, a son ending at 20 with
						// the range 23..27 drops characters 3..7 of textAfter.
						int indexBeg = relativeStartIndex
								- current.getRelativeEndIndex();
						int indexEnd = relativeEndIndex
								- current.getRelativeEndIndex();

						sb.append(ta.substring(0, indexBeg));
						sb.append(ta.substring(indexEnd));
						current.setTextAfter(sb.toString());

						// sets the specified end index = start index
						// just for preventing the round buffer
						// or the next step to be still exectuted
						relativeEndIndex = relativeStartIndex;

					}

				}
				finish = relativeEndIndex == relativeStartIndex;
				if (finish) {
					break;
				}

				// Removing all tag text
				if (current.getRelativeEndIndex() == relativeEndIndex) {
					// The son starts before the range, so the recursion on that son removes the
					// rest, and this call is done.
					if (current.getRelativeBeginIndex() < relativeStartIndex) {
						RemoveText(giBuilder, current, startIndex, beg
								+ relativeEndIndex);
						return true;
					}

					int length = current.getRelativeEndIndex()
							- current.getRelativeBeginIndex();

					// The son lies fully in the range, so its whole text goes and the end moves
					// back by its length.
					RemoveAllTextIn(current);
					relativeEndIndex -= length;
				} else if (current.getRelativeEndIndex() > relativeEndIndex
						&& current.getRelativeBeginIndex() <= relativeEndIndex) {

					if (current.getRelativeBeginIndex() < relativeStartIndex) {
						RemoveText(giBuilder, current, startIndex, beg
								+ relativeEndIndex);
						return true;
					}

					int length = relativeEndIndex
							- current.getRelativeBeginIndex();

					RemoveText(giBuilder, current, startIndex, beg
							+ relativeEndIndex);
					relativeEndIndex -= length;

				}

				finish = relativeEndIndex == relativeStartIndex;
				if (finish) {
					break;
				}

				// Removing the text before the Tag iff the end of the tag text
				// (i.e current.getRelativeEndIndex()) is not a part of the
				// specified text region
				if(current.getTextBefore().length()>0 && current.getRelativeBeginIndex()>=relativeEndIndex){
					IBuilderTag prev = current.previousTag();
					// Text before the first son starts at relative 0. Otherwise it starts at the
					// end of the previous son.
					int tbBegin = prev != null ? prev.getRelativeEndIndex() : 0;
					int indexBeg = relativeStartIndex - tbBegin;
					int indexEnd = relativeEndIndex - tbBegin;
					if (indexBeg <= indexEnd && indexBeg >= 0) {
						StringBuilder sb = new StringBuilder();
						String tb = current.getTextBefore().toString();
						sb.append(tb.substring(0, indexBeg));
						sb.append(tb.substring(indexEnd));
						current.setTextBefore(sb.toString());
						relativeEndIndex = relativeEndIndex - indexEnd
								+ indexBeg;
					}
				}

				finish = relativeEndIndex == relativeStartIndex;
				if (finish) {
					break;
				}

				current = current.previousTag();

			}


			return false;
		}
	}
}
