package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * This class is a GeneratedInfoConverter that is later on able to modify an IGeneratedInfo on the fly during its creation.
 * To know if a current tag has to be modified, it uses a list of IGeneratedInfoChanges given to its constructor
 * These IGeneratedInfoChanges must be ordered like the IGeneratedInfo it has to modify.
 * 
 */
public class GeneratedInfoTransformer extends GeneratedInfoConverter {

	/**
	 * The list of generatedInfoChange
	 */
	protected Iterator<GeneratedInfoChange> changes;

	/**
	 * the current change to test and use
	 */
	protected GeneratedInfoChange change;
	
	/**
	 * A stack that will contain parent tag names
	 */
	protected Deque<String> parentTagNames;
	
	/**
	 * Default constructor for descendant classes.
	 */
	public GeneratedInfoTransformer() {
	}
	
	/**
	 * Default constructor.
	 * @param factory the datatable factory to convert to
	 * @param changes the list of changes to apply to current IGeneratedInfo
	 */
	public GeneratedInfoTransformer(IGeneratedInfoFactory factory, Iterator<GeneratedInfoChange> changes) {
		super(factory);
		this.changes = changes;
		// An empty iterator leaves change null, so every hook falls through to the plain
		// conversion.
		if (changes.hasNext()) {
			this.change = changes.next();
		}
		this.parentTagNames = new ArrayDeque<String>();
	}
	
	
	/**
	 * @return true if the generatedInfo has to be converted.
	 */
	protected boolean toConvert(IGeneratedInfo generatedInfo) {
		return true;
	}

	/**
	 * @return The new generatedInfo with changes applied
	 * 
	 * The transformation process
	 */
	@Override
	protected IGeneratedInfo createNewGeneratedInfo(IGeneratedInfo generatedInfoToConvert) {
		// Any change still pending when this is called aborts with a RuntimeException.
		if (change != null) {
			throw new RuntimeException("Changes have not been fully consumed");
		}
		return super.createNewGeneratedInfo(generatedInfoToConvert);
	}
	
	@Override
	protected void beginTag(String tagName) {
		boolean noSkip = true;
		// We first check if a change has to be processed BEFORE tag opening
		while (change != null && change.getPosition() == GeneratedChangePosition.BEFORE_TAG_OPEN && change.acceptTagName(tagName)) {
			if (change.process(factory)) {
				// A single BEFORE change returning true is enough to suppress the normal tag
				// opening.
				noSkip = false ;
			}
			change = changes.hasNext() ? changes.next() : null;
		}

		if (noSkip) {
			super.beginTag(tagName);
		}

		// We then check if a change has to be processed AFTER tag opening
		while (change != null && change.getPosition() == GeneratedChangePosition.AFTER_TAG_OPEN && change.acceptTagName(tagName)) {
			change.process(factory);
			change = changes.hasNext() ? changes.next() : null;
		}

		// The push comes after the AFTER changes, so text converted inside this tag sees it as
		// parent; endTag pops it.
		parentTagNames.push(tagName);
	}
	
	/**
	 *  The current tag is closed.
	 */
	@Override
	protected void endTag(String tagName) {
		boolean noSkip = true;
		// We first check if a change has to be processed BEFORE tag closing
		while (change != null && change.getPosition() == GeneratedChangePosition.BEFORE_TAG_CLOSE && change.acceptTagName(tagName)) {
			if (change.process(factory)) {
				noSkip = false ;
			}
			change = changes.hasNext() ? changes.next() : null;
		}

		if (noSkip) {
			super.endTag(tagName);
		}

		// We then check if a change has to be processed AFTER tag closing
		while (change != null && change.getPosition() == GeneratedChangePosition.AFTER_TAG_CLOSE && change.acceptTagName(tagName)) {
			change.process(factory);
			change = changes.hasNext() ? changes.next() : null;
		}
		
		// This must mirror the push in beginTag; pop on an empty ArrayDeque throws
		// NoSuchElementException.
		this.parentTagNames.pop();
		
	}

	
	/**
	 *  Converts a text segment, that may require a modification of the tag we are in (switching to copy or data range).
	 */
	@Override
	protected void convertText(int beginIdx, int endIdx) {
		int startIdx, stopIdx;
		// Example: text [10, 30] with a change at index 15 converts [10, 15], closes the tag, then
		// converts [15, 15]. The next change is loaded, and with no further match [15, 30] is
		// converted.
		while (change != null && change.getPosition() == GeneratedChangePosition.TEXT_CONVERT) {
			// Check if we are on the right tag
			if (change.beginIndex() > endIdx || change.endIndex() < beginIdx || !change.acceptTagName(parentTagName())) {
				super.convertText(beginIdx, endIdx) ;
				return;
			}
			// The change is in the requested range, we do the conversion only if change interval is ok
			startIdx = Math.max(beginIdx, change.beginIndex());
			stopIdx = Math.min(change.endIndex(), endIdx);
			if (startIdx > beginIdx) {
				super.convertText(beginIdx, startIdx);
			}
			if (!change.acceptInterval(startIdx, stopIdx) || !change.process(factory)) {
				super.convertText(startIdx, stopIdx);
			}
			// The change reaches beyond this text, so it stays pending for the next call; this
			// range has already been handled up to endIdx.
			if (stopIdx < change.endIndex()) {
				return;
			}
			beginIdx = stopIdx;
			change = changes.hasNext() ? changes.next() : null;
		}
		// no more change in list
		super.convertText(beginIdx, endIdx);

	}
	

	/**
	 * Provides the conversion mode of the specified tag.
	 * 
	 * @param tag the tag which the conversion mode is investigated
	 * @return the specified tag conversion mode
	 */
	protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
		// A TAG_CONVERT_MODE change is consumed only when the tag name matches; otherwise the
		// default mode applies.
		if (change != null && change.getPosition() == GeneratedChangePosition.TAG_CONVERT_MODE && change.acceptTagName(tag.getName())) {
			TagConversionMode mode = change.tagConversionMode(tag.getName());
			change = changes.hasNext() ? changes.next() : null;
			return mode;
		}
		return super.tagConversionMode(tag);
	}	
	
	protected String parentTagName() {
		// Returns null when no tag is open.
		return this.parentTagNames.peek();
	}

}
