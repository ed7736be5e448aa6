package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IBuilderTree;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.turbo.core.PatchCharSequence;
import com.ibm.pdp.util.Iterators;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of return type of parsing, a rich text of a pattern, with tags.
 *
 * This implementation was designed for modifications on text and tags, after parsing.
 */

public class GenInfoBuilder implements IGenInfoBuilder {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software 2011, 2020.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/** last IGeneratedInfo given or built from this builder */
	protected IGeneratedInfo generatedInfo;

	/** Flag which defines if generatedInfo is up to date with the content of this builder */
	protected boolean share;

	/** root tag */
	protected BuilderTag rootTag;

	/** all the enclosed text */
	protected PatchCharSequence text;

	/** properties of the generated info */
	protected Map<String, String> properties;

	/** tags accessible from name */
	protected Map<String /* name */, IBuilderTag> tagsFromName;

	/** indicator of micro pattern mode generation */
	protected boolean isInMPGenContext = false;

	/** micro patterns list */
	protected List<IMicroPattern> allMicroPatterns;

	/**
	 * Constructor
	 *
	 * @param generatedInfo the IGeneratedInfo used
	 */
	public GenInfoBuilder(IGeneratedInfo generatedInfo) {
		// The map must exist before initialize runs, because every tag created while visiting the
		// source info is registered in it by name.
		this.tagsFromName = new HashMap<String, IBuilderTag>();
		initialize(generatedInfo);
	}

	/**
	 * Add a tag to the GeneratedInfo
	 *
	 * @param beginIndex begin index for tag computation
	 * @param endIndex end index for tag computation
	 * @param tagName name of the tag to add

	 * @return the corresponding builder tag
	 */
	public IBuilderTag addTag(int beginIndex, int endIndex, String tagName) {

		BuilderTag newTag = null;
		// Out-of-range or reversed indexes leave the builder unchanged and return null.
		if ((beginIndex >= 0) && (beginIndex <= endIndex) && (endIndex <= rootTag.tagLength)) {
			BuilderTag currentTag = null;

			if (beginIndex < endIndex) {
				currentTag = rootTag.searchTagBetweenIndexes(beginIndex, endIndex, 0);
			} else if (beginIndex == endIndex) {
				currentTag = rootTag.searchTagWithSimpleIndex(beginIndex, 0);
			}
			// No enclosing tag found means the new tag goes directly under the root.
			if (currentTag == null) {
				currentTag = rootTag;
			}

			// Tags store their begin relative to the enclosing tag, e.g. beginIndex 120 under a
			// tag starting at 100 gives relative begin 20 and length endIndex - beginIndex.
			int newRelativeBeginIndex = beginIndex - currentTag.getBeginIndex();
			newTag = instanciateBuilderTag(newRelativeBeginIndex, endIndex - beginIndex, tagName);
			newTag.parent = currentTag;

			currentTag.insertSon(newTag);
			// Clears the sync flag so the next getGeneratedInfo rebuilds from this builder.
			share = false;
		}
		if (isInMPGenContext && newTag != null) {
			newTag.setProperty("mp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return newTag;
	}

	/**
	 * Add a tag to the GeneratedInfo
	 *
	 * @param tagNameToCreate name of the tag to add
	 * @param existingTagName name of the tag after which the new tag is added
	 *
	 * @return the corresponding builder tag
	 */
	public IBuilderTag addTagAfter(String tagNameToCreate, String existingTagName) {

		BuilderTag newTag = null;
		BuilderTag existingTag = (BuilderTag) tagFromName(existingTagName);
		if (existingTag == null) {
			return null;
		}
		// A zero-length tag at the existing tag's end, in the same parent coordinates as its
		// sibling.
		int creationIndex = existingTag.getRelativeEndIndex();
		newTag = instanciateBuilderTag(creationIndex, 0, tagNameToCreate);
		newTag.parent = existingTag.getParent();

		existingTag.getParent().insertSonAfter(newTag, existingTag);
		share = false;
		if (isInMPGenContext) {
			newTag.setProperty("mp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return newTag;
	}

	/**
	 * Add a tag to the GeneratedInfo
	 *
	 * @param tagNameToCreate name of the tag to add
	 * @param existingTagName name of the tag before which the new tag is added
	 *
	 * @return the corresponding builder tag
	 */
	public IBuilderTag addTagBefore(String tagNameToCreate, String existingTagName) {

		BuilderTag newTag = null;
		BuilderTag existingTag = (BuilderTag) tagFromName(existingTagName);
		if (existingTag == null) {
			return null;
		}
		// A zero-length tag at the existing tag's begin, in the same parent coordinates as its
		// sibling.
		int creationIndex = existingTag.getRelativeBeginIndex();
		newTag = instanciateBuilderTag(creationIndex, 0, tagNameToCreate);
		newTag.parent = existingTag.getParent();

		existingTag.getParent().insertSonBefore(newTag, existingTag);
		share = false;
		if (isInMPGenContext) {
			newTag.setProperty("mp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return newTag;
	}

	/**
	 * Add tree to GeneratedInfo
	 *
	 * @param index begin index of the added tree text
	 * @param tree the added tree
	 * @param parentName name of the parent tag
	 */
	public void addTree(int index, IBuilderTree tree, String parentName) {

		BuilderTag parentTag = (BuilderTag) tagFromName(parentName);
		if (parentTag == null) {
			return;
		}

		int parentBeginIndex = parentTag.getBeginIndex();

		// The insertion point must lie inside the parent, both ends included; otherwise nothing
		// changes.
		if ((parentBeginIndex <= index) && (parentTag.getEndIndex() >= index)) {
			BuilderTree newTree = (BuilderTree) tree;
			// Names key the lookup map, so the temporary wrapper gets "_tmp" appended until
			// unused, e.g. "X_tmp", then "X_tmp_tmp", to avoid overwriting another tag's entry.
			String newSonTempName = newTree.getRootTag().getName() + "_tmp"; //$NON-NLS-1$
			while (tagFromName(newSonTempName) != null) {
				newSonTempName += "_tmp"; //$NON-NLS-1$
			}
			BuilderTag newSon = instanciateBuilderTag(index - parentBeginIndex, 0, newSonTempName);
			newSon.parent = parentTag;
			parentTag.insertSon(newSon);
			share = false;

			// Steps run in this order: hang the tree under the zero-length wrapper, register only
			// its root name, insert its text, grow indexes by the text length, then remove and
			// unregister the wrapper.
			newSon.insertSon(newTree.getRootTag());

			referenceTag(newTree.getRootTag());

			text.replace(index, index, newTree.getText());
			newSon.modifyAllIndexes(index, newTree.getText().length());
			removeTag(newSon);
		}
	}

	/**
	 * Add a tag to the GeneratedInfo
	 *
	 * @param beginIndex tag begin index
	 * @param endIndex tag end index
	 * @param tagName name of the tag to add
	 * @param parentName name of the parent tag

	 * @return the corresponding builder tag
	 */
	public IBuilderTag addTag(int beginIndex, int endIndex, String tagName, String parentName) {

		BuilderTag parentTag = (BuilderTag) tagFromName(parentName);
		if (parentTag == null) {
			return null;
		}
		int parentBeginIndex = parentTag.getBeginIndex();

		// The new tag must lie within the parent, both ends included; otherwise null is returned.
		if ((parentBeginIndex <= beginIndex) && (parentTag.getEndIndex() >= endIndex)) {
			BuilderTag newSon = instanciateBuilderTag(beginIndex - parentBeginIndex, endIndex - beginIndex, tagName);
			newSon.parent = parentTag;
			parentTag.insertSon(newSon);
			share = false;
			if (isInMPGenContext) {
				newSon.setProperty("mp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return newSon;
		}
		return null;
	}

	@Override
	public IGeneratedInfo getGeneratedInfo() {
		// Rebuilt lazily: the cached info is reused until a modification clears share.
		if (!share) {
			share = true;
			generatedInfo = toGeneratedInfo();
		}
		return generatedInfo;
	}

	@Override
	public IBuilderTag getRootTag() {
		return rootTag;
	}

	@Override
	public IBuilderTag tagFromName(String name) {
		return tagsFromName.get(name);
	}

	@Override
	public IBuilderTag includingTag(int beginIndex, int endIndex) {
		// An empty range looks up by a single index; a reversed range returns null.
		if (beginIndex == endIndex) {
			return rootTag.searchTagWithSimpleIndex(beginIndex, 0);
		} else if (beginIndex < endIndex) {
			return rootTag.searchTagBetweenIndexes(beginIndex, endIndex, 0);
		}
		return null;
	}

	/**
	 * Remove a tag
	 *
	 * @param tagName name of the tag to remove
	 */
	public void removeTag(String tagName) {
		IBuilderTag tagToRemove = tagFromName(tagName);
		if (tagToRemove != null) {
			removeTag(tagToRemove);
		}
	}

	@Override
	public CharSequence getText() {
		return text;
	}

	public String getProperty(String name) {
		return properties != null ? properties.get(name) : null;
	}

	public Iterator<String> propertyNames() {
		return properties != null ? properties.keySet().iterator() : Iterators.<String> emptyIterator();
	}

	public List<IMicroPattern> getMicroPatternsList() {
		return allMicroPatterns;
	}

	public void setMicroPatternsList(List<IMicroPattern> microPatterns) {
		// Copies into a new list with room for ten more entries, so later removals never alter the
		// caller's list.
		allMicroPatterns = new ArrayList<IMicroPattern>(microPatterns.size() + 10);
		allMicroPatterns.addAll(microPatterns);
	}

	/**
	 * Modify MP locations in the cobol code
	 *
	 * @param startIndex replace start index
	 * @param difference difference between the length of the old text and the length of the new one
	 */
	protected void shiftMicroPatterns(int startIndex, int difference) {
		// Patterns starting at or after startIndex move whole; patterns straddling it only stretch
		// or shrink their end; patterns ending at or before it stay. E.g. startIndex 50,
		// difference -10: [60,70] becomes [50,60], [40,55] becomes [40,45].
		if (difference == 0) {
			// nothing to shift
		} else if (allMicroPatterns != null) {
			IMicroPattern mp;
			for (int i = 0; i < allMicroPatterns.size(); i++) {
				mp = allMicroPatterns.get(i);
				if (mp.getLocation().getBeginIndex() >= startIndex) {
					mp.getLocation().shift(difference);
				} else if (mp.getLocation().getEndIndex() > startIndex) {
					mp.getLocation().shiftEnd(difference);
				}
			}
		}
	}

	/**
	 * Remove a micro pattern from the micro patterns list
	 *
	 * @param microPattern the micro pattern to remove
	 */
	public void removeMicroPatternFromList(IMicroPattern microPattern) {
		if (allMicroPatterns != null) {
			allMicroPatterns.remove(microPattern);
		}
	}

	public void setProperty(String name, String value) {
		if (properties == null) {
			properties = new HashMap<String, String>();
		}
		// share is cleared only when the value actually changes; the map is created on first use.
		if (!properties.containsKey(name) || !properties.get(name).equals(value)) {
			share = false;
			properties.put(name, value);
		}
	}

	@Override
	public void removeTag(IBuilderTag tag) {
		if (tag instanceof BuilderTag) {
			BuilderTag tagToRemove = (BuilderTag) tag;
			// Only this tag's name is unregistered and the text is left as is;
			// unReferenceTagAndChildren unregisters a whole subtree.
			tagToRemove.parent.removeSon(tagToRemove);
			unReferenceTag(tagToRemove);
			return;
		}
	}

	public IBuilderTree removeTagAndText(IBuilderTag tag) {
		// A leaf goes through removeTreeAndText, which also deletes its text; otherwise the text
		// before each son and after the last son is moved into the returned tree and blanked on
		// the sons.
		if (tag.firstSon() == null) {
			return removeTreeAndText(tag);
		} else {
			if (tag instanceof BuilderTag) {
				StringBuilder newText = new StringBuilder();
				BuilderTag tagToRemove = (BuilderTag) tag;
				BuilderTag firstTag = tagToRemove.firstSon;
				BuilderTag lastTag = tagToRemove.lastSon;
				BuilderTag currentTag = firstTag;
				// The loop stops at the last son so that son contributes both its text before and
				// its text after.
				while (currentTag != lastTag) {
					newText.append(currentTag.getTextBefore());
					currentTag.setTextBefore(""); //$NON-NLS-1$
					currentTag = currentTag.nextTag;
				}
				newText.append(currentTag.getTextBefore());
				currentTag.setTextBefore(""); //$NON-NLS-1$
				newText.append(currentTag.getTextAfter());
				currentTag.setTextAfter(""); //$NON-NLS-1$

				BuilderTree bt = new BuilderTree();
				bt.setText(newText);
				removeTag(tagToRemove);
				bt.setRootTag(tagToRemove);
				share = false;
				return bt;
			}
		}
		return null;
	}

	/**
	 * Detaches the subtree without touching the text or the name map.
	 */
	public void removeTree(IBuilderTag rootTreeTag) {
		if (rootTreeTag instanceof BuilderTag) {
			BuilderTag tagToRemove = (BuilderTag) rootTreeTag;
			tagToRemove.parent.removeSonTree(tagToRemove);
			share = false;
		}
	}

	public IBuilderTree removeTreeAndText(IBuilderTag rootTreeTag) {
		BuilderTree bt = null;
		if (rootTreeTag instanceof BuilderTag) {
			bt = new BuilderTree();
			int beginIndex = rootTreeTag.getBeginIndex();
			int endIndex = rootTreeTag.getEndIndex();
			BuilderTag tagToRemove = (BuilderTag) rootTreeTag;
			BuilderTag parentTag = tagToRemove.parent;
			BuilderTag nextTag = tagToRemove.nextTag;
			bt.setRootTag(tagToRemove);
			bt.setText(new StringBuilder(getText().subSequence(beginIndex, endIndex)));
			parentTag.removeSonTree(tagToRemove);
			text.delete(beginIndex, endIndex);
			// Always zero or negative, e.g. removing [10, 25) gives -15.
			int difference = beginIndex - endIndex;
			// Links are read before removal; a following sibling is pulled back by the removed
			// length, otherwise the parent itself shrinks, and the change propagates upward.
			if (nextTag != null) {
				nextTag.relativeBeginIndex += difference;
				nextTag.modifyBrothersIndexesAndPropagateToParent(difference);
			} else {
				parentTag.tagLength += difference;
				parentTag.modifyBrothersIndexesAndPropagateToParent(difference);
			}
			share = false;
			// Micro pattern locations get the same start and shift as the tag indexes so both stay
			// aligned with the text.
			shiftMicroPatterns(beginIndex, difference);
		}
		return bt;
	}

	/**
	 * Get the tag which directly includes between [beginIndex, endIndex]
	 *
	 * @param beginIndex begin index
	 * @param endIndex end index
	 *
	 * @return the innermost tag including the interval
	 */
	protected BuilderTag searchTagBetweenIndexes(int beginIndex, int endIndex) {
		// With no sons the root is the only candidate; otherwise absolute positions are rebuilt by
		// summing relative begins while walking sons in order.
		if (rootTag.firstSon == null) {
			return rootTag;
		}

		BuilderTag currentTag = rootTag.firstSon;
		int currentIndex = 0;
		BuilderTag resultTag = null;
		while (resultTag == null) {
			currentIndex += currentTag.relativeBeginIndex;
			if (currentIndex < beginIndex) {
				// currentIndex > tag beginIndex, but it is less than beginIndex
				currentIndex += currentTag.tagLength;
				if (currentIndex < beginIndex && currentTag.nextTag != null)
					// the element ends before beginIndex, we must focus on its nextTag
					currentTag = currentTag.nextTag;
				if (currentIndex + currentTag.tagLength >= endIndex) {
					// the element reaches endIndex, descend into it to find the innermost one
					if (currentTag.firstSon != null) {
						currentTag = currentTag.firstSon;
						continue;
					} else {
						resultTag = currentTag;
						continue;
					}
				} else {
					do {
						currentIndex -= currentTag.relativeBeginIndex;
						currentTag = currentTag.parent;
					} while (currentIndex + currentTag.tagLength <= endIndex);
					resultTag = currentTag;
					continue;
				}
			} else {
				if (currentIndex == beginIndex) {
					// tag of interest includes indexes
					if (beginIndex == endIndex) {
						resultTag = currentTag.parent;
					} else {
						continue;
					}
				} else {
					// currentIndex > beginIndex
					if (currentTag.nextTag != null) {
						// iterate
						currentTag = currentTag.nextTag;
					}
				}
			}
		}

		return resultTag;
	}

	/**
	 * Create tag object from infos
	 */
	protected BuilderTag instanciateBuilderTag(int relativeBeginIndex, int tagLength, String tagName) {
		// Every new tag is registered at once; a tag with an existing name replaces the earlier
		// map entry.
		BuilderTag result = new BuilderTag(this);
		result.relativeBeginIndex = relativeBeginIndex;
		result.tagLength = tagLength;
		result.name = tagName;
		referenceTag(result);
		return result;
	}

	/**
	 * References a new tag to the hash-table
	 *
	 * @param tagToReference the tag to reference by its name
	 */
	protected void referenceTag(BuilderTag tagToReference) {
		tagsFromName.put(tagToReference.getName(), tagToReference);
	}

	/**
	 * Un-references a tag from the hash-table
	 *
	 * @param tag the tag to un-reference
	 */
	protected void unReferenceTag(BuilderTag tag) {
		tagsFromName.remove(tag.getName());
		share = false;
	}

	/**
	 * Un-references the entire tree from the hash-table
	 *
	 * @param tag the root of the tree to un-reference
	 */
	protected void unReferenceTagAndChildren(BuilderTag tag) {
		tagsFromName.remove(tag.getName());
		BuilderTag current = tag.firstSon;
		while (current != null) {
			unReferenceTagAndChildren(current);
			current = current.nextTag;
		}
		share = false;
	}

	/**
	 * Initialize the builder from a generated info
	 *
	 * @param generatedInfo the IGeneratedInfo to visit
	 */
	protected void initialize(IGeneratedInfo generatedInfo) {
		// Properties are copied first; setProperty clears share, so share is set back to true only
		// after tags and text are loaded, making the given info count as up to date.
		visit(generatedInfo);
		rootTag = visit(generatedInfo.getRootTag(), null);
		text = new PatchCharSequence(generatedInfo.getText());
		this.generatedInfo = generatedInfo;
		share = true;
	}

	/**
	 * Convert this tree to a new IGeneratedInfo
	 *
	 * @return IGeneratedInfo
	 */
	@Override
	public IGeneratedInfo toGeneratedInfo() {
		// A fresh factory per call, so name uniqueness is checked against this conversion only;
		// null property names are skipped.
		IGeneratedInfoFactory genInfofactory = new GenInfoFactory();
		Iterator<String> names = propertyNames();
		String name;
		while (names.hasNext()) {
			name = names.next();
			if (name != null) {
				genInfofactory.setProperty(name, getProperty(name));
			}
		}
		convertTag(rootTag, genInfofactory);
		share = true;
		return genInfofactory.createGeneratedInfo();
	}

	/**
	 * Convert the tag to the factory
	 *
	 * @param tag Tag to convert
	 * @param factory factory receiving the tag
	 */
	protected void convertTag(IBuilderTag tag, IGeneratedInfoFactory factory) {
		factory.beginTag(tag.getName());

		Iterator<String> names = tag.propertyNames();
		String name;
		while (names.hasNext()) {
			name = names.next();
			if (name != null) {
				factory.setProperty(name, tag.getProperty(name));
			}
		}

		IBuilderTag son = tag.firstSon();
		// Text between sons is emitted in this tag and each son emits its own, e.g. tag [0,20]
		// with son [5,12] gives text [0,5], the son, then [12,20]; sons must be in ascending,
		// non-overlapping order.
		int previousIndex = tag.getBeginIndex();

		while (son != null) {
			if (previousIndex < son.getBeginIndex()) {
				factory.appendText(text.subSequence(previousIndex, son.getBeginIndex()));
			}
			convertTag(son, factory);
			previousIndex = son.getEndIndex();
			son = son.nextTag();
		}
		factory.appendText(text.subSequence(previousIndex, tag.getEndIndex()));
		factory.endTag();
	}

	/**
	 * Copy the properties of an IGeneratedInfo into this builder
	 *
	 * @param genInfo the IGeneratedInfo whose properties are copied
	 */
	protected void visit(IGeneratedInfo genInfo) {
		Iterator<String> its = genInfo.propertyNames();
		String name;

		while (its.hasNext()) {
			name = its.next();
			setProperty(name, genInfo.getProperty(name));
		}
	}

	/**
	 * Tree parcourer used to visit the IGeneratedInfo tree
	 *
	 * @param tag Tag to visit
	 * @param tagAtBeginning Parent of the tag to visit
	 *
	 * @return the BuilderTag created for the tag when tagAtBeginning is null, otherwise tagAtBeginning
	 *
	 */
	protected BuilderTag visit(IGeneratedTag tag, BuilderTag tagAtBeginning) {

		// Sons are appended at the end of the parent's sibling chain, keeping source order; the
		// call with a null parent returns the root.
		BuilderTag currentTag = instanciateFrom(tag);
		currentTag.parent = tagAtBeginning;
		if (tagAtBeginning != null) {
			if (tagAtBeginning.firstSon != null) {
				tagAtBeginning.lastSon.nextTag = currentTag;
				currentTag.previousTag = tagAtBeginning.lastSon;
				tagAtBeginning.lastSon = currentTag;
			} else {
				tagAtBeginning.firstSon = currentTag;
				tagAtBeginning.lastSon = currentTag;
			}
		}

		Iterator<IGeneratedTag> it = tag.sons();
		while (it.hasNext()) {
			IGeneratedTag childTag = it.next();
			visit(childTag, currentTag);
		}
		if (tagAtBeginning == null) {
			return currentTag;
		} else {
			return tagAtBeginning;
		}
	}

	/**
	 * Instantiate a BuilderTag corresponding to the IGeneratedTag.
	 *
	 * @param tag the IGeneratedTag to instantiate
	 * @return the corresponding BuilderTag
	 */
	protected BuilderTag instanciateFrom(IGeneratedTag tag) {
		// A child starting at 30 under a parent starting at 10 gets relative begin 20; a root tag
		// keeps its absolute begin.
		BuilderTag result = instanciateBuilderTag(
				tag.getParent() != null ? tag.getBeginIndex() - tag.getParent().getBeginIndex() : tag.getBeginIndex(),
				tag.getEndIndex() - tag.getBeginIndex(), tag.getName());

		Iterator<String> its = tag.propertyNames();
		String name;
		while (its.hasNext()) {
			name = its.next();
			result.setProperty(name, tag.getProperty(name));
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(
				"<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\"><Text>"); //$NON-NLS-1$
		sb.append(getRootTag().toString());
		sb.append("</Text></GeneratedInfo>"); //$NON-NLS-1$
		return sb.toString();
	}

	/**
	 * Define if we are in micro pattern generation properties mode or not.
	 * @param isInMicroPatternGenerationProcess true when in micro pattern generation mode
	 */
	protected void setMicroPatternGenearationProcess(boolean isInMicroPatternGenerationProcess) {
		isInMPGenContext = isInMicroPatternGenerationProcess;
	}

}
