package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.DefaultTextPartitioner;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.properties.TagProperties;
import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.EditBuffer;
import com.ibm.pdp.util.containers.ListSortedSet;
import com.ibm.pdp.util.sort.AbstractRangeComparator;
import com.ibm.pdp.util.sort.RangeComparator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Object containing the segmentation structure of the user text.
 * The user text is always the view seen by the user (and the one in his editor),
 * generated text is always the generated view, i.e. the view that is stored out in a file
 * 
 */
public class UserChangeSet {

	/** Text processor associated with this object */
	protected TextProcessor processor;
	/** Generated plain text and tags of the entity being edited */
	protected IGeneratedInfo generatedInfo;

	/** Set of atomic segments organized as an increasing array sorted set */
	protected ListSortedSet<AtomicSegment> atomSet;

	/** 
	 * Array containing all the atomic segments at insertion ranks,
	 * duplicated information from atom set, faster search (used for update operations)
	 * */
	protected Object[] atomArray;
	/** Number of atomic segments */
	protected int nbAtom;

	/** Number of hierarchic levels */
	protected int nbLevel;

	/** Top segment of the hierarchic structure */
	protected TopSegment topSegment;

	/** List of segments directly under the top segment (root level) */
	protected Segment[] rootSegments;

	/** Map between tag names and corresponding generated segments */
	protected Map<String, Segment> tagNameToSegment;

	/** Map between tag names and corresponding syntactic segments */
	protected Map<String, Segment> syntacticTagNameToSegment;

	/** Properties built with generated tags */
	protected TagProperties generatedProperties;

	/** Dictionary describing the various text partitions of the edit object */
	protected Dictionary dictionary;

	/** Generated text partition (same text than generatedInfo but with words) */
	protected ITextPartition generatedPartition;

	/** Actual text, user text, main entry point for user interaction with the content
	 *  (same as generated text when there is no user interaction) */
	protected ITextPartition partition;

	/** Rank where index gap starts */
	protected int gapBeginRank;

	/** 
	 * Index gap between user and generated segmentation
	 * In the text, it is the distance between the begin index of the segment in user
	 * and the begin index of the same segment in generated
	 * In the atomic segments, it is the distance between the beginning of one segment 
	 * and the begin of the next one
	 * */
	protected int indexGap;

	/** Change status of the top segment = change status of the entity being edited */
	protected int status;

	/** Number of sons top segments with a non unchanged status */
	protected int changesCount;

	/** User syntactic info */
	protected UserSyntacticInfo syntacticInfo;

	/** Backup copy of the generated text used for a delayed update of the syntactic info */
	protected PatchCharSequence text;

	/** Object deactivated ? */
	protected boolean silent;

	/** Unique empty selection parameter, use constant to avoid allocation  */
	protected SegmentSelectionParameter emptySelectionParameter;

	/** Unique atomic changed segments selection, use constant to avoid allocation  */
	protected SegmentSelectionParameter changedAtomsSelectionParameter;

	/** Unique changed segments selection, use constant to avoid allocation  */
	protected SegmentSelectionParameter changedSegmentsSelectionParameter;

	/** Unique changed segment filter, use constant to avoid allocation */
	protected static SegmentFilter changedSegmentFilter;

	/** Unique changed atomic segment filter, use constant to avoid allocation */
	protected static SegmentFilter changedAtomSegmentFilter;

	/** Unique modified segment filter, use constant to avoid allocation */
	protected static SegmentFilter modifiedSegmentFilter;

	/** Unique dirty segment filter, use constant to avoid allocation */
	protected static SegmentFilter dirtySegmentFilter;

	/** AtomicSegmentComparator, unique object sharable (stateless) */
	protected static Comparator<AtomicSegment> atomicSegmentComparator;

	/** Adapter used to compare atomic segment ranks */
	protected static class AtomicSegmentComparator implements Comparator<AtomicSegment> {

		public AtomicSegmentComparator() {
			super();
		}

		public int compare(AtomicSegment s1, AtomicSegment s2) {
			// Ranks lie in 0..nbAtom-1, so the subtraction cannot overflow.
			return (s1.rank - s2.rank);
		}
	}

	/** Parent object for index range comparators */
	protected static abstract class IndexRangeComparator 
	extends AbstractRangeComparator<Segment> {

		/** Begin index */
		protected int beginIdx;

		/** End index */
		protected int endIdx;

		/**
		 * Constructor
		 */
		protected IndexRangeComparator() {
			// With -1 for both limits the range is unbounded, and every segment compares as 0.
			this(-1, -1);
		}

		/**
		 * Constructor with initial values.
		 * Defines at the same time if begin and end index are defined or not
		 * 
		 * @param beginIndex begin index (-1 means unlimited)
		 * @param endIndex end index (-1 means unlimited)
		 */
		protected IndexRangeComparator(int beginIndex, int endIndex) {
			this.beginIdx = beginIndex;
			this.endIdx = endIndex;
		}

		public boolean isLeftLimited() {
			return (beginIdx >= 0) ? true : false;
		}

		public boolean isRightLimited() {
			return (endIdx >= 0) ? true : false;
		}

		public int compareWithRange(Segment atom) {
			return compareRangeWithInterval(atom.beginIndex(), atom.endIndex());
		}

		/**
		 * Gives the comparison result with a range (begin and end index of a Segment)
		 * 
		 * @param start segment start index
		 * @param stop segment end index
		 * @return -1 (left) or 0 (interior) or 1 (right) i.e. if the range
		 *         (from start to stop) is on the left or the inside or the
		 *         right of the limited interval (from beginIndex to endIndex).
		 *         If an interval limit is invalid (negative value) its comparison
		 *         with the range is ignored.
		 */
		protected abstract int compareRangeWithInterval(int start, int stop);

	}

	/**
	 * Constructor, without any change set processor
	 */
	public UserChangeSet() {
		super();

		topSegment = newTopSegment();
		text = new PatchCharSequence();
	}

	/**
	 * Constructor
	 * 
	 * @param textProcessor text processor containing this user change set object
	 */
	public UserChangeSet(TextProcessor textProcessor) {
		super();

		processor = textProcessor;
		topSegment = newTopSegment();
		text = new PatchCharSequence();
	}

	/**
	 * Constructor
	 * 
	 * @param textProcessor text processor containing this user change set object
	 * @param initialGenInfo generated text and tag information on this object
	 *            (can be null later delivered by {@link #setGeneratedInfo(IGeneratedInfo)} )
	 */
	public UserChangeSet(TextProcessor textProcessor, IGeneratedInfo initialGenInfo) {
		super();

		processor = textProcessor;
		topSegment = newTopSegment();
		text = new PatchCharSequence();

		// A null info leaves the segments empty; clearGeneratedText returns at once because no
		// generated partition exists yet.
		setGeneratedInfo(initialGenInfo);
	}

	/**
	 * Test if this change set is activated
	 * 
	 * @return true if no event should be fired
	 */
	public boolean isSilent() {
		return silent;
	}

	/**
	 * Change this change set activation status (per default activated).
	 * 
	 * @param newSilent true if no event should be fired
	 */
	public void setSilent(boolean newSilent) {
		silent = newSilent;
	}

	/**
	 * Give the text processor containing this user change set
	 * 
	 * @return text processor object
	 */
	public TextProcessor getTextProcessor() {
		return processor;
	}

	/**
	 * Set a new text processor containing this user change set
	 * 
	 * @param newProcessor new text processor object
	 */
	public void setTextProcessor(TextProcessor newProcessor) {
		processor = newProcessor;
	}

	/**
	 * Create a new text partitioner object
	 * 
	 * @return new text partitioner object
	 */
	protected ITextPartitioner newTextPartitioner() {
		if (generatedInfo == null) {
			return new VoidTextPartitioner();
		} else {
			return (processor != null) ? processor.newTextPartitioner() : new DefaultTextPartitioner();
		}
	}

	/**
	 * Give the dictionary object
	 * 
	 * @return dictionary object
	 */
	public Dictionary getDictionary() {
		if (dictionary == null) {
			dictionary = newDictionary();
		}
		return dictionary;
	}

	/**
	 * Create a new dictionary object
	 * 
	 * @return new dictionary object
	 */
	protected Dictionary newDictionary() {
		return new Dictionary();
	}

	/**
	 * Change the dictionary object.
	 * WARNING: any change set uses a Dictionary internally so you should clear segments before to
	 * call this method
	 * 
	 * @param newDictionary new dictionary object
	 */
	public void setDictionary(Dictionary newDictionary) {
		dictionary = newDictionary;
	}

	/**
	 * Give the generated plain text and tags of the entity being edited
	 * 
	 * @return generated plain text and tags of the entity being edited
	 */
	public IGeneratedInfo getGeneratedInfo() {
		return generatedInfo;
	}

	/**
	 * Provide the generated plain text and tags of the entity being edited.
	 * This object is kept by reference.
	 * 
	 * @param newGeneratedInfo generated text and tag information (can be null to clear segments)
	 */
	public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) {
		if (newGeneratedInfo == null) {
			clearSegments();
			clearGeneratedText();
		} else {
			// Segments are built before the text is set, because with a separate user partition
			// setHiddenGeneratedText touches every atom.
			initSegments(newGeneratedInfo);
			setGeneratedText(newGeneratedInfo.getText());
		}
	}

	/**
	 * Provide the generated plain text and tags of the entity being edited.
	 * This object is kept by reference.<br>
	 * The current actual text is NOT copied into the user change set (keep same content as placed by the user),
	 * just produce the map between the given generated text and this actual text
	 * 
	 * @param newGeneratedInfo generated text and tag information (can be null to clear segments)
	 */
	public void setGeneratedInfoKeepActualText(IGeneratedInfo newGeneratedInfo) {
		if (newGeneratedInfo == null) {
			clearSegments();
			clearGeneratedText();
		} else {
			initSegments(newGeneratedInfo);
			setGeneratedTextKeepActualText(newGeneratedInfo.getText());
		}
	}

	/**
	 * Give the first level tag properties of the entity being edited
	 * 
	 * @return tag properties
	 */
	public TagProperties getGeneratedProperties() {
		if (generatedProperties == null) {
			generatedProperties = newGeneratedProperties();
		}
		return generatedProperties;
	}

	/**
	 * Clear generated text and current text
	 */
	protected void clearGeneratedText() {
		if (generatedPartition == null) {
			return;
		}
		// With a separate user partition, only the generated text is dropped, and listeners get an
		// event whose text is unchanged.
		if (partition != generatedPartition) {
			clearHiddenGeneratedText();
			return;
		}
		// With a shared partition, both views are dropped, and listeners see the whole text
		// replaced by an empty one.
		text.setText("");
		if (isActive()) {
			CharSequence oldText = partition.getText();
			generatedPartition = null;
			partition = null;
			fireEvent(oldText, "", 0);
		} else {
			generatedPartition = null;
			partition = null;
		}
	}

	/**
	 * Clear generated text without touching to actual text
	 */
	protected void clearHiddenGeneratedText() {
		generatedPartition = null;
		if (isActive()) {
			CharSequence currentText = partition.getText();
			fireEvent(currentText, currentText, 0);
		}
	}

	/**
	 * Set the new generated text
	 * 
	 * @param newGeneratedText new generated text (to keep unchanged side by side)
	 */
	protected void setGeneratedText(CharSequence newGeneratedText) {
		if (generatedPartition == null) {
			generatedPartition = newGeneratedTextPartition();
		}
		// If a separate user partition already exists, only the generated side changes and the
		// user text stays. With no partition yet, the user and generated views share one
		// partition.
		if (partition != generatedPartition) {
			if (partition != null) {
				setHiddenGeneratedText(newGeneratedText);
				return;
			}
			partition = generatedPartition;
		}
		// The text copy follows the generated text while both views share a partition.
		text.setText(newGeneratedText);
		if (isActive()) {
			CharSequence oldText = generatedPartition.getText();
			generatedPartition.setText(newGeneratedText);
			fireEvent(oldText, newGeneratedText, 0);
		} else {
			generatedPartition.setText(newGeneratedText);
		}
	}

	/**
	 * Set the new generated text, keep actual text if defined
	 * (existing text is untouched, just managed in a deeper level)
	 * 
	 * @param newGeneratedText new generated text (to keep unchanged side by side)
	 */
	protected void setGeneratedTextKeepActualText(CharSequence newGeneratedText) {
		if (generatedPartition == null) {
			generatedPartition = newGeneratedTextPartition();
		}
		// Forces a distinct user partition, even when none existed, so the user text survives the
		// new generated text.
		if (partition == null || partition == generatedPartition) {
			partition = newActualTextPartition();
		}
		setHiddenGeneratedText(newGeneratedText);
	}

	/**
	 * Set the new generated text without touching to actual text
	 * 
	 * @param newGeneratedText new generated text (to keep unchanged side by side)
	 */
	protected void setHiddenGeneratedText(CharSequence newGeneratedText) {
		generatedPartition.setText(newGeneratedText);
		// Generated text changed under unchanged user text, so every atom is marked without moving
		// any index.
		touchSegmentsNoLengthVariation(0, nbAtom);
	}

	/**
	 * Create the generated text partition object.
	 * 
	 * @return new generated text partition
	 */
	protected ITextPartition newGeneratedTextPartition() {
		return new BasicTextPartition(getDictionary(), newTextPartitioner());
	}

	/**
	 * Clear generated segments of the top segment
	 */
	protected void clearSegments() {
		generatedInfo = null;
		generatedProperties = null;
		atomSet = null;
		atomArray = null;
		nbAtom = 0;
		nbLevel = 0;
		rootSegments = null;
		tagNameToSegment = null;

		clearIndexGap();
		changesCount = 0;
		changedAtomsSelectionParameter = null;
		changedSegmentsSelectionParameter = null;
		emptySelectionParameter = null;
	}

	/**
	 * Init the structure of segments previously defined
	 * <p>
	 * WARNING : no event is sent with this method
	 * </p>
	 * 
	 * @param newGeneratedInfo generated text and tag information (can not be null)
	 */
	protected void initSegments(IGeneratedInfo newGeneratedInfo) {
		generatedInfo = newGeneratedInfo;
		generatedProperties = null;

		GetArraySortedSet<AtomicSegment> atoms = new GetArraySortedSet<AtomicSegment>(getAtomicSegmentComparator());
		atomSet = atoms;
		atomArray = null;
		nbAtom = 0;
		nbLevel = 0;
		rootSegments = null;
		topSegment.subSegments = null;
		tagNameToSegment = newNameToSegmentMap();

		// Ranks are assigned in creation order, which is the order the comparator sorts by.
		// atomArray is then the set's own array, so atomArray[rank] is the atom of that rank.
		makeSegments();
		atoms.compact();
		atomArray = atoms.getArray();

		// Cached selection parameters hold atoms of the previous structure, so they are dropped.
		clearIndexGap();
		changesCount = 0;
		changedAtomsSelectionParameter = null;
		changedSegmentsSelectionParameter = null;
		emptySelectionParameter = null;
	}

	/**
	 * Recursively create segments corresponding to the generated text
	 * associated with this change set.
	 * Tree root is set in top segment.
	 * Generated text and tags should be already given.
	 */
	protected void makeSegments() {
		IGeneratedTag rootTag = generatedInfo.getRootTag();
		Segment rootSegment = makeSegmentsForTag(null, null, rootTag);
		AtomicPartSegment lastPart = newAtomicPartSegment(null, rootSegment, null);
		// This part atom after the root closes the chain. With the part atom before the root and
		// the root segment itself, these are the three root segments findRootSegments reads.
		lastPart.rank = nbAtom++;
		atomSet.asList().add(lastPart);
	}

	/**
	 * Recursively create segments corresponding to a given tag
	 * and ordinal atomic segment just before this tag
	 * 
	 * @param parent parent segment (null for the root)
	 * @param previous ordinal previous segment (null for an empty tag)
	 * @param tag tag from which to initialize the sub-tree of segments
	 * @return segment corresponding to this tag
	 */
	protected Segment makeSegmentsForTag(HierarchicSegment parent, Segment previous, IGeneratedTag tag) {
		// Atoms are created in text order with ranks 0, 1, 2 and so on: a part atom before each
		// son tag, the son's own atoms, and a part atom after the last son. For root R with one
		// atomic son A, the atoms are part before R (0), part R to A (1), A (2), part A to end of
		// R (3), and, from makeSegments, part after R (4). R then spans ranks 1 to 3.
		if (tag.nbOfSons() == 0) {
			return makeSegmentsForAtomicTag(parent, previous, tag);
		} else {
			HierarchicSegment tagSegment = newHierarchicSegment(parent, tag);
			AtomicSegment previousPart = newAtomicPartSegment(parent, previous, tagSegment);
			previousPart.rank = nbAtom++;
			atomSet.asList().add(previousPart); // previous Part knows new segment
			// minRank is read before the sons are built and maxRank after, so together they bound
			// the atoms inside the tag.
			tagSegment.minRank = nbAtom; // = min rank = rank of next atom

			tagNameToSegment.put(tag.getName(), tagSegment);
			makeSegmentsForSonTags(tagSegment, tag.sons());
			tagSegment.maxRank = nbAtom - 1; // = max rank = rank of previous last atom
			return tagSegment;
		}
	}

	/**
	 * Process a sequence of generated tags that are sons of the same father.
	 * Produce all corresponding segments.
	 * 
	 * @param parent parent segment (null for the root)
	 * @param sonTags generated sub-tags to process (not null)
	 */
	protected void makeSegmentsForSonTags(HierarchicSegment parent, Iterator<IGeneratedTag> sonTags) {
		Segment previous = parent;
		while (sonTags.hasNext()) {
			IGeneratedTag nextSonTag = sonTags.next();
			previous = makeSegmentsForTag(parent, previous, nextSonTag);
		}
		AtomicPartSegment lastPart = newAtomicPartSegment(parent, previous, parent);
		lastPart.rank = nbAtom++;
		atomSet.asList().add(lastPart);
	}

	/**
	 * Make the segment corresponding to a single atomic tag, i.e. without son,
	 * and ordinal atomic segment just before this tag
	 * 
	 * @param parent parent segment (null for the root)
	 * @param previous ordinal previous segment
	 * @param tag atomic tag to process
	 * @return segment corresponding to this tag
	 */
	protected AtomicTagSegment makeSegmentsForAtomicTag(HierarchicSegment parent, Segment previous, IGeneratedTag tag) {
		AtomicTagSegment taggedAtom = newAtomicTagSegment(parent, tag);
		AtomicPartSegment previousPart = newAtomicPartSegment(parent, previous, taggedAtom);
		previousPart.rank = nbAtom++;
		atomSet.asList().add(previousPart);
		taggedAtom.rank = nbAtom++;
		atomSet.asList().add(taggedAtom);
		tagNameToSegment.put(tag.getName(), taggedAtom);
		return taggedAtom;
	}

	/**
	 * Return the text length
	 * 
	 * @return text length
	 */
	public int length() {
		return (partition != null) ? partition.getTextLength() : 0;
	}

	/**
	 * Return the full text of user text
	 * 
	 * @return user text (or an empty text if none is defined)
	 */
	public CharSequence getText() {
		return (partition != null) ? partition.getText() : "";
	}

	/**
	 * Set the new actual text
	 * (auto equalization of current text and generated text is applied from start and end)
	 * 
	 * @param newText new full text of user text
	 */
	public void setText(CharSequence newText) {
		setText(newText, true);
	}

	/**
	 * Set the new actual text
	 * (auto equalization of current text and generated text is applied from start and end)
	 * 
	 * @param newText new full text of user text
	 * @param fireEvent true if listener should be fired
	 */
	public void setText(CharSequence newText, boolean fireEvent) {
		// Text shared at the end needs no segment work, so only atoms up to the common tail are
		// shifted. Going from "abcXYZ" to "qXYZ" shares 3 chars and gives tails at 3 and 1.
		// partition is always set while generated info is set.
		if (generatedInfo != null) {
			CharSequence oldText = partition.getText();
			int oldLength = oldText.length();
			int newLength = newText.length();
			int commonEndLength = commonEndLength(oldText, newText);
			// Identical texts touch nothing and send no event.
			if ((oldLength == newLength) && (commonEndLength == oldLength)) {
				return;
			}
			touchAllSegments(oldLength - commonEndLength, newLength - commonEndLength);
		}
		setActualText(newText, fireEvent);
	}

	/**
	 * Update all segments which need to after a full text change
	 * 
	 * @param oldCommonTailIdx common tail start index in old text
	 * @param newCommonTailIdx common tail start index in new text
	 */
	protected void touchAllSegments(int oldCommonTailIdx, int newCommonTailIdx) {
		// Equal tail indexes mean both texts have the same length, so no index moves; atoms are
		// only marked.
		if (oldCommonTailIdx == newCommonTailIdx) {
			touchSegmentsNoLengthVariation(0, nbAtom);
			return;
		}
		if (indexGap == 0) {
			touchAllSegmentsNoGap(oldCommonTailIdx, newCommonTailIdx);
		} else {
			touchAllSegmentsMoveGap(oldCommonTailIdx, newCommonTailIdx);
		}
	}

	/**
	 * Update all segments which need to after a full text change, 
	 * if there is no index gap
	 * 
	 * @param oldCommonTailIdx common tail start index in old text
	 * @param newCommonTailIdx common tail start index in new text
	 */
	protected void touchAllSegmentsNoGap(int oldCommonTailIdx, int newCommonTailIdx) {
		Object[] atoms = atomArray;

		// Touch first segment
		((AtomicSegment) atoms[0]).touch(true);

		int lengthVariation = newCommonTailIdx - oldCommonTailIdx;
		AtomicSegment atom;
		int rank;
		int idx;
		for (rank = 1; rank < nbAtom; rank++) {
			atom = (AtomicSegment) atoms[rank];
			idx = atom.beginIdx;
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			}
			atom.touch(true);
		}
	}

	/**
	 * Update all segments which need to after a full text change, 
	 * if there is an index gap
	 * 
	 * @param oldCommonTailIdx common tail start index in old text
	 * @param newCommonTailIdx common tail start index in new text
	 */
	protected void touchAllSegmentsMoveGap(int oldCommonTailIdx, int newCommonTailIdx) {
		int gap = indexGap;
		int gapRank = gapBeginRank;
		int atomRank;
		AtomicSegment atom;
		int idx;
		atom = getAtomAt(0);
		atom.touch(true);
		// When the gap starts at rank 0, the first atom's stored index is made real; it never
		// shifts otherwise.
		if (gapRank == 0) {
			atom.beginIdx += gap;
		}
		int lengthVariation = newCommonTailIdx - oldCommonTailIdx;
		atomRank = 1;
		while (atomRank < gapRank) {
			atom = getAtomAt(atomRank++);
			idx = atom.beginIdx;
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			}
			atom.touch(true);
		}
		while (atomRank < nbAtom) {
			atom = getAtomAt(atomRank++);
			// From the gap start on, stored indexes get the gap added first so they compare as
			// real indexes.
			idx = atom.beginIdx + gap;
			// a previous modified atom with generated index crossing
			// common tail start index
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			} else {
				atom.beginIdx = idx;
			}
			atom.touch(true);
		}
		// Every atom now holds its real index, so no gap remains.
		clearIndexGap();
	}

	/**
	 * Remove a part of user text, or insert some text into it, ending in newText
	 * <p>
	 * WARNING : this is an external modification method
	 * an event is sent with oldText replaced by actual text
	 * </p>
	 * 
	 * @param beginIdx begin index of update
	 * @param endIdx end index of update
	 * @param newText new text inserted, or empty if the text should be simply deleted
	 */
	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
		replaceText(beginIdx, endIdx, newText, true, true);
	}

	/**
	 * Remove a part of user text, or insert some text into it, ending in newText
	 * 
	 * @param beginIdx begin index of update
	 * @param endIdx end index of update
	 * @param newText new text inserted, or empty if the text should be simply deleted
	 * @param fireEvent true if listener should be fired
	 * @param expandDirtyInterval true if dirty interval should be expanded
	 */
	protected void replaceText(int beginIdx, int endIdx, CharSequence newText, 
			boolean fireEvent, boolean expandDirtyInterval) {
		// Replacing the whole text goes through setText, so only the changed middle is tracked.
		if ((beginIdx == 0) && (endIdx == length())) {
			setText(newText, fireEvent);
			return;
		}

		if (generatedInfo != null) {
			// With segments present, an empty insert or an identical replace returns false; the
			// text is then left unchanged and no event is sent.
			boolean changed = (beginIdx == endIdx) ? insertText(beginIdx, newText, expandDirtyInterval)
					: replaceTextInterval(beginIdx, endIdx, newText, expandDirtyInterval);
			if (!changed) {
				return;
			}
		}
		replaceActualText(beginIdx, endIdx, newText, fireEvent);
	}

	/**
	 * Traiter insertion d'un nouveau texte avec scan simultane des
	 * segments concernes par les demandes du proprietaire
	 * 
	 * @param idx insertion index
	 * @param newText new text to insert
	 * @param expandDirty true if dirty interval should be expanded
	 * @return true if the operation has been completed, false if the text to
	 *         insert is empty and no update was necessary
	 */
	protected boolean insertText(int idx, CharSequence newText, boolean expandDirty) {
		int newLength = newText.length();
		if (newLength == 0) {
			return false;
		}
		// The touch comparator counts boundaries as touching, so an insert on a boundary marks the
		// atoms on both sides. The old and new tails are idx and idx plus the inserted length.
		ListSortedSet<AtomicSegment> subSet = atomSet.subSet(newTouchRangeComparator(idx, idx));
		int beginRank = subSet.first().rank;
		int endRank = subSet.last().rank + 1;
		touchSegments(beginRank, endRank, idx, idx + newLength, expandDirty);
		return true;
	}

	/**
	 * Traiter remplacement d'une portion de texte par un nouveau texte avec
	 * scan simultane des segments concernes par les demandes du proprietaire
	 * 
	 * @param beginIdx begin index to update
	 * @param endIdx end index to update
	 * @param newText new text to insert instead of the old one
	 * @param expandDirty true if dirty interval should be expanded
	 * @return true if the operation has been completed, false if old text and
	 *         new text coincide and no update was necessary
	 */
	protected boolean replaceTextInterval(int beginIdx, int endIdx, CharSequence newText, boolean expandDirty) {
		CharSequence oldText = partition.getTextInterval(beginIdx, endIdx);
		int commonEndLength = commonEndLength(oldText, newText);
		int oldLength = endIdx - beginIdx;
		int newLength = newText.length();
		if ((oldLength == newLength) && (commonEndLength == oldLength)) {
			return false;
		}
		ListSortedSet<AtomicSegment> subSet = atomSet.subSet(newTouchRangeComparator(beginIdx, endIdx));
		int beginRank = subSet.first().rank;
		int endRank = subSet.last().rank + 1;
		// The common end is cut off so its atoms are only shifted. Replacing "abcdefghij" at
		// [10,20) with "xyzghij" shares 4 chars, giving tails 16 and 13 and a variation of -3.
		touchSegments(beginRank, endRank, endIdx - commonEndLength, beginIdx + newLength - commonEndLength, expandDirty);
		return true;
	}

	/**
	 * Set the new actual text, ensure up-to-date partition object
	 * 
	 * @param newText new full text of user text
	 * @param fireEvent true if listener should be fired
	 */
	protected void setActualText(CharSequence newText, boolean fireEvent) {
		// The first user edit splits a separate actual partition off the generated one, so the
		// generated partition keeps the generated text.
		if (partition == generatedPartition) {
			partition = newActualTextPartition();
		}
		if (fireEvent && isActive()) {
			CharSequence oldText = partition.getText();
			partition.setText(newText);
			updateSyntacticInfo(0, oldText.length(), newText.length());
			fireEvent(oldText, newText, 0);
		} else {
			int oldLength = partition.getTextLength();
			partition.setText(newText);
			updateSyntacticInfo(0, oldLength, newText.length());
		}
	}

	/**
	 * Replace a part of actual text
	 * 
	 * @param beginIdx begin index of update
	 * @param endIdx end index of update
	 * @param newText new text inserted, or empty if the text should be simply deleted
	 * @param fireEvent true if listener should be fired
	 */
	protected void replaceActualText(int beginIdx, int endIdx, CharSequence newText, boolean fireEvent) {
		if (partition == generatedPartition) {
			partition = newActualTextPartition();
		}
		if (fireEvent && isActive()) {
			CharSequence oldText = partition.getTextInterval(beginIdx, endIdx);
			partition.replaceText(beginIdx, endIdx, newText);
			updateSyntacticInfo(beginIdx, endIdx - beginIdx, newText.length());
			fireEvent(oldText, newText, beginIdx);
		} else {
			partition.replaceText(beginIdx, endIdx, newText);
			updateSyntacticInfo(beginIdx, endIdx - beginIdx, newText.length());
		}
	}

	/**
	 * Check if external modification on this change set should produce an event
	 * 
	 * @return true if this change set is active
	 */
	protected boolean isActive() {
		// Events go out only when not silent, when the processor has a listener, and only from the
		// change set the processor currently holds. It also keeps fireEvent from running with a
		// null processor.
		return (!silent && (processor != null) && processor.hasListener() && (processor.getChangeSet() == this));
	}

	/**
	 * Send notification that the text has changed
	 * 
	 * @param oldText text to replace, or null is the entire text is replaced
	 * @param newText new text value
	 * @param index position in text of the replace starting index
	 */
	protected void fireEvent(CharSequence oldText, CharSequence newText, int index) {
		// A null old text is reported as an empty one.
		processor.fireTextChange((oldText != null) ? oldText : "", newText, index);
	}

	/**
	 * Create the actual text partition object presenting for editing
	 * 
	 * @return new actual text partition
	 */
	protected ITextPartition newActualTextPartition() {
		return new IncrementalTextPartition(getDictionary(), newTextPartitioner(), text);
	}

	/**
	 * Return current text partition
	 * 
	 * @return text partition
	 */
	public ITextPartition textPartition() {
		return partition;
	}

	/**
	 * Gives the syntactic information on this user change set,
	 * which means the identification of the different "islands" into the generated text,
	 * create it if necessary
	 * 
	 * @return syntactic information object
	 */
	public SyntacticInfo getSyntacticInfo() {
		// Stays null, and is retried on later calls, while there is no analyzer. There is none
		// unless this is the processor's current change set and the processor has an edit tree
		// extension. It is built on the text copy, not on partition.
		if (syntacticInfo == null) {
			ITextAnalyzer textAnalyzer = getTextAnalyzer();
			if (textAnalyzer != null) {
				syntacticInfo = new UserSyntacticInfo(this, textAnalyzer);
				syntacticInfo.setText(text);
			}
		}
		return syntacticInfo;
	}

	/**
	 * Update the syntactic information associated with new text,
	 * localization of the replaced zone is given instead of complete detection
	 * 
	 * @param beginIdx text index of the replaced zone
	 * @param nbRemoved number of character removed
	 * @param nbAdded number of character added
	 */
	protected void updateSyntacticInfo(int beginIdx, int nbRemoved, int nbAdded) {
		if (syntacticInfo != null) {
			syntacticInfo.textChanged(beginIdx, nbRemoved, nbAdded);
		}
	}

	/**
	 * A new modified part of text is declared to the syntactic info object,
	 * described by its change level.
	 * Does nothing when syntactic info is not active
	 * 
	 * @param beginIdx begin text index of new issue
	 * @param endIdx end text index of new issue
	 * @param changeLevel level of change (0=unchanged, 1=modified, 2=dirty)
	 */
	protected void declareNewChangeLevel(int beginIdx, int endIdx, int changeLevel) {
		SyntacticInfo si = getSyntacticInfo();
		if (si != null) {
			// Levels 0 and 1 declare a blank portion and level 2 a dirty one; other levels are
			// ignored.
			if (changeLevel < 2) {
				si.declareBlankPortion(beginIdx, endIdx);
			} else if (changeLevel == 2) {
				si.declareDirtyPortion(beginIdx, endIdx);
			}
		}
	}

	/**
	 * Clear syntactic info
	 */
	protected void clearSyntacticInfo() {
		if (syntacticInfo != null) {
			syntacticInfo.clearAll();
		}
	}

	/**
	 * Give the adapted text analyzer to produce syntactic information
	 * 
	 * @return text analyzer (null if text analysis is irrelevant)
	 */
	protected ITextAnalyzer getTextAnalyzer() {
		if ((processor == null) || (processor.getChangeSet() != this)) {
			return null;
		}

		IEditTreeExtension editTreeExt = processor.getEditTreeExtension();
		return (editTreeExt != null) ? editTreeExt.newTextAnalyzer() : null;
	}

	/**
	 * Return generated text length (0 when unspecified)
	 * 
	 * @return generated text length
	 */
	public int generatedLength() {
		return (generatedInfo != null) ? generatedInfo.getText().length() : 0;
	}

	/**
	 * Return generated full text of user text
	 * 
	 * @return generated text (or an empty text if none is defined)
	 */
	public CharSequence generatedText() {
		return (generatedInfo != null) ? generatedInfo.getText() : "";
	}

	/**
	 * Return current generated text partition.
	 * 
	 * @return generated partition (or null if none is defined)
	 */
	public ITextPartition generatedTextPartition() {
		return generatedPartition;
	}

	/**
	 * Return top segment
	 * 
	 * @return top segment
	 */
	public Segment topSegment() {
		return topSegment;
	}

	/**
	 * Recentrer l'information hierarchique, rendue firewall par les
	 * segments syntactiques
	 */
	public void refreshSyntacticSegments() {
		topSegment.touchSubSegments();
		for (Segment segment : rootSegments()) {
			refreshSyntacticSegments(segment);
		}
	}

	/**
	 * Recentrer l'information hierarchique, rendue firewall par les
	 * segments syntactiques
	 * 
	 * @param segment segment termine, on remonte a partir de son englobant
	 *            syntactique fils du top segment, le top segment si necessaire
	 */
	protected void refreshSyntacticSegments(Segment segment) {
		// Drops syntactic nesting: enclosing goes back to the generated parent, or to the top
		// segment for root segments.
		if (segment.parent == null) {
			segment.enclosing = topSegment();
		} else {
			segment.enclosing = segment.parent;
		}
		segment.touchSubSegments();
		if (!segment.isAtomic()) {
			for (Segment son : segment.sons()) {
				refreshSyntacticSegments(son);
			}
		}
	}

	/**
	 * Return the number of hierarchic levels
	 * 
	 * @return number of levels
	 */
	public int nbOfLevels() {
		return nbLevel;
	}

	/**
	 * Return the number of root segments, i.e. segments just under the top
	 * segment
	 * 
	 * @return number of root segments (unavoidably Segment[0], Segment[1] and
	 *         Segment[2] exist if generated text is specified)
	 */
	public int nbOfRootSegments() {
		return (generatedInfo != null) ? 3 : 0;
	}

	/**
	 * Return the list of root segments, i.e. segments just under the top
	 * segment
	 * 
	 * @return root segments (unavoidably Segment[0], Segment[1] and Segment[2]
	 *         exist)
	 */
	public Segment[] rootSegments() {
		if (rootSegments == null) {
			rootSegments = (generatedInfo != null) ? findRootSegments() : Segment.EMPTY_SEGMENT_ARRAY;
		}
		return rootSegments;
	}

	/**
	 * Return the number of atomic segments
	 * 
	 * @return number of atomic segments
	 */
	public int nbOfAtomicSegments() {
		return nbAtom;
	}

	/**
	 * Return the first atomic segment
	 * 
	 * @return first atomic segment
	 */
	public Segment firstAtom() {
		return (Segment) atomArray[0];
	}

	/**
	 * Return the atomic segment with a given rank
	 * 
	 * @param rank atomic position in the chain
	 * @return atomic segment
	 */
	public Segment atomAt(int rank) {
		return (Segment) atomArray[rank];
	}

	/**
	 * Return the last atomic segment
	 * 
	 * @return last atomic segment
	 */
	public Segment lastAtom() {
		return (Segment) atomArray[nbAtom - 1];
	}

	/**
	 * Return the atomic segment at a given rank
	 * 
	 * @param rank rank of desired atomic segment
	 * @return atomic segment
	 */
	protected AtomicSegment getAtomAt(int rank) {
		return (AtomicSegment) atomArray[rank];
	}

	/**
	 * Set the atomic segment at a given rank
	 * 
	 * @param rank rank of desired atomic segment
	 * @param atom new atomic segment
	 */
	protected void setAtomAt(int rank, AtomicSegment atom) {
		atomArray[rank] = atom;
	}

	/**
	 * Lister les segments du niveau racine du vecteur d'entree
	 * 
	 * @return tableau des segments fils du vecteur d'entree
	 */
	protected Segment[] findRootSegments() {
		// Exactly three level-0 segments exist when generated info is set: the part before the
		// root tag, the root tag segment and the part after it.
		Iterator<Segment> rootIter = newSegmentIterator(false, null, true, null, true, false, singleLevelSegmentFilter(0));

		Segment[] roots = new Segment[3];
		for (int i = 0; i < 3; i++) {
			roots[i] = rootIter.next();
		}
		return roots;
	}

	/**
	 * Give the segment associated with a tag name, or null if not found.
	 * Note that one tag name can be declared several times in a generated text,
	 * only the first occurrence is returned
	 * 
	 * @param tagName name of tag
	 * @param shift number of atomic segments to shift to get a specific segment without ambiguity
	 *            (0 = whole tagged segment, -1 or less = first atomic segment ahead,
	 *            +1 or more = last atomic segment ahead),
	 * @return associated segment
	 */
	public Segment segmentFromTagName(String tagName, int shift) {
		Segment segment = (tagNameToSegment != null) ? tagNameToSegment.get(tagName) : null;
		if ((shift != 0) && (segment != null)) {
			// A positive shift counts past the last atom of the tag, and a negative one counts
			// before its first. A tag over ranks 5..9 gives rank 10 for +1 and rank 4 for -1. rank
			// plus shift must stay within 0..nbAtom-1.
			return getAtomAt(((shift > 0) ? segment.maxRank() : segment.minRank()) + shift);
		} else {
			return segment;
		}
	}

	/**
	 * Give the segment associated with a tag name, or null if not found.
	 * This tag name can identifies a generated tag but also a syntactic one.
	 * Note that one tag name can be declared several times in a generated text,
	 * only the first occurrence is returned
	 * 
	 * @param tagName name of tag
	 * @param shift if the tag is a syntactic one, number of sibling segments
	 *            to shift to get a specific segment without ambiguity,
	 *            0 for the tagged segment itself,
	 *            1 for the following sibling, -1 for the preceding one, etc.
	 *            For a generated tag name, the shift counts atomic segments
	 *            as in {@link #segmentFromTagName(String, int)}.
	 * @return associated segment
	 */
	public Segment findSegmentFromTagName(String tagName, int shift) {
		Segment segment = (tagNameToSegment != null) ? tagNameToSegment.get(tagName) : null;
		if (segment != null) {
			if (shift == 0) {
				return segment;
			} else {
				return getAtomAt(((shift > 0) ? segment.maxRank() : segment.minRank()) + shift);
			}
		}
		// syntactic segment
		segment = (syntacticTagNameToSegment != null) ? syntacticTagNameToSegment.get(tagName) : null;
		if ((shift != 0) && (segment != null)) {
			Segment[] siblings = segment.enclosingSegment().subSegments();
			// Only odd indexes are searched for the syntactic segment. The shift is then added to
			// its array index, and null is returned when it is not among its enclosing segment's
			// sons.
			for (int i = 1; i < siblings.length; i += 2) { // avoid atomic segments
				if (siblings[i] == segment) {
					return siblings[i + shift];
				}
			}
			return null;
		} else {
			return segment;
		}
	}

	/**
	 * Return an iterator on part or all segments corresponding to a selection parameter
	 * 
	 * @param parameter selection parameter (null for all segments)
	 * @return corresponding segment iterator
	 */
	public Iterator<Segment> segments(SegmentSelectionParameter parameter) {
		if (parameter == null) {
			return newSegmentIterator(false, null, true, null, true, false, null);
		}
		// An empty selection is answered before the ownership check, so it is accepted from any
		// change set.
		if ((parameter == emptySelectionParameter) || parameter.isEmptySelection()) {
			return emptySegmentIterator();
		}
		if (parameter.changeSet != this) {
			throw new RuntimeException("Segment selection parameter not compatible with this change set.");
		}
		return newSegmentIterator(parameter.atomic, parameter.start, parameter.startIncluded, parameter.stop,
				parameter.stopIncluded, parameter.reverseOrder, parameter.filter);
	}

	/**
	 * Give the atomic segments touching a given interval.
	 * A segment touches an interval is some of its characters are crossing the limits of this interval,
	 * including one of the limits, but excluding a touch with an "internal" empty interval.
	 * Atomic segment ranks are returned in an object interval
	 * 
	 * @param beginIdx begin index of interval
	 * @param endIdx end index of interval (not included in the interval)
	 * @param atomRanks atomic segment ranks interval to update (corresponding tags get first
	 *            and last atomic segments of the tag)
	 * @return length of atomic ranks interval
	 */
	public int atomsTouching(int beginIdx, int endIdx, Interval atomRanks) {
		// Works on atomArray directly, so touching uses the inclusive rule of
		// TouchRangeComparator.
		RangeComparator<Object> cmp = new ObjectTouchRangeComparator(beginIdx, endIdx);
		EditBuffer.binarySearchInterval(atomArray, nbAtom, nbAtom, atomRanks, cmp);
		return atomRanks.length();
	}

	/** Parent object for index range comparators */
	protected static abstract class ObjectIndexRangeComparator 
	extends AbstractRangeComparator<Object> {

		/** Begin index */
		protected int beginIdx;

		/** End index */
		protected int endIdx;

		/**
		 * Constructor
		 */
		protected ObjectIndexRangeComparator() {
			this(-1, -1);
		}

		/**
		 * Constructor with initial values.
		 * Defines at the same time if begin and end index are defined or not
		 * 
		 * @param beginIndex begin index (-1 means unlimited)
		 * @param endIndex end index (-1 means unlimited)
		 */
		protected ObjectIndexRangeComparator(int beginIndex, int endIndex) {
			this.beginIdx = beginIndex;
			this.endIdx = endIndex;
		}

		public boolean isLeftLimited() {
			return (beginIdx >= 0) ? true : false;
		}

		public boolean isRightLimited() {
			return (endIdx >= 0) ? true : false;
		}

		public int compareWithRange(Object atomObject) {
			AtomicSegment atom = (AtomicSegment) atomObject;
			return compareRangeWithInterval(atom.beginIndex(), atom.endIndex());
		}

		/**
		 * Gives the comparison result with a range (begin and end index of a Segment)
		 * 
		 * @param start segment start index
		 * @param stop segment end index
		 * @return -1 (left) or 0 (interior) or 1 (right) i.e. if the range
		 *         (from start to stop) is on the left or the inside or the
		 *         right of the limited interval (from beginIndex to endIndex).
		 *         If an interval limit is invalid (negative value) its comparison
		 *         with the range is ignored.
		 */
		protected abstract int compareRangeWithInterval(int start, int stop);

	}

	/** Comparator object using segment touch criteria */
	protected static class ObjectTouchRangeComparator 
	extends ObjectIndexRangeComparator {

		protected ObjectTouchRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		@Override
		protected int compareRangeWithInterval(int start, int stop) {
			// Same rule as TouchRangeComparator, for atoms held in an Object array.
			return (((beginIdx >= 0) && (stop < beginIdx)) ? -1
					: (((endIdx >= 0) && (start > endIdx)) ? 1 : 0));
		}

	}

	/**
	 * Give the change nature from scratch with the definite top status and the main segment tree
	 * 
	 * @return change nature from scratch
	 */
	public ChangeNature getChangeNature() {
		if (generatedInfo == null) {
			// Without generated info, any text counts as replaced and an empty text as unchanged.
			return (length() > 0) ? ChangeNature.Replaced : ChangeNature.Unchanged;
		} else {
			return Segment.changeNatureFromStatus(status);
		}
	}

	/**
	 * Mettre a jour le statut global a partir du statut renvoye par les segments racines
	 * 
	 * @param oldRootStatus ancien statut du segment racine
	 * @param newRootStatus nouveau statut
	 */
	protected void updateRootSegmentStatus(int oldRootStatus, int newRootStatus) {
		// status holds the highest change level among root segments, and changesCount holds how
		// many roots reach it. Changes that do not alter a root's level are ignored.
		int oldRootChangeLevel = Segment.changeLevel(oldRootStatus);
		int newRootChangeLevel = Segment.changeLevel(newRootStatus);
		if (oldRootChangeLevel == newRootChangeLevel) {
			return;
		}

		int changeLevel = Segment.changeLevel(status);
		// A root reaching the current level adds one to the count. A root going above it sets the
		// new level with a count of 1. A root leaving the current level removes one, and at zero
		// the level is recomputed. With root levels 1, 2, 0 (status 2, count 1), the second root
		// dropping to 0 triggers a recompute that gives status 1, count 1.
		if (newRootChangeLevel == changeLevel) {
			changesCount++;
		} else if (newRootChangeLevel > changeLevel) {
			status = newRootChangeLevel;
			changesCount = 1;
		} else if (oldRootChangeLevel == changeLevel) {
			if (--changesCount == 0) {
				recomputeStatus();
			}
		}
	}

	/**
	 * Recomputation a partir de zero du statut global et du texte de reference 
	 * a partir du segment root et des segments englobant les limites de
	 * texte modifie sur le texte utilisateur
	 */
	protected void recomputeStatus() {
		int maxLevel = 0;
		int count = 0;
		for (Segment root : rootSegments()) {
			int sonChangeLevel = Segment.changeLevel(root.getTreeStatus());
			if (sonChangeLevel > maxLevel) {
				maxLevel = sonChangeLevel;
				count = 1;
			} else if (sonChangeLevel == maxLevel) {
				count++;
			}
		}
		status = maxLevel;
		// Once no root is changed, user text equals generated text again. partition goes back to
		// the generated partition and syntactic info is cleared; the next user edit splits a new
		// actual partition off.
		if (maxLevel != 0) {
			changesCount = count;
		} else {
			changesCount = 0;
			partition = generatedPartition;
			clearSyntacticInfo();
		}
	}

	/**
	 * Return an iterator on all the segments whose status is both changed and partitioned
	 * 
	 * @returns changed segments iterator
	 */
	public Iterator<Segment> changedSegments() {
		return segments(changedSegmentsSelectionParameter());
	}

	/**
	 * Return an iterator on all the atomic segments whose status is both changed and partitioned
	 * 
	 * @return changed atomic segments iterator
	 */
	public Iterator<Segment> changedAtomicSegments() {
		return segments(changedAtomsSelectionParameter());
	}

	/**
	 * Return selection parameter for empty selection (compatible with this change set)
	 * 
	 * @return empty selection parameter
	 */
	protected SegmentSelectionParameter emptySelectionParameter() {
		if (emptySelectionParameter == null) {
			emptySelectionParameter = newSegmentSelection(true, null, true, null, true,
					false);
		}
		return emptySelectionParameter;
	}

	/**
	 * Create a new segment selection
	 * 
	 * @param atomic true if only atomic segments should be iterated
	 * @param start first segment selected (null = first or last segment, starting included)
	 * @param startIncluded true if start segment is included (forced to true if start == null)
	 * @param stop last segment selected (null = last or first segment, stopping included)
	 * @param stopIncluded true if stop segment is included (forced to true if stop == null)
	 * @param reverseOrder true if order of iteration is end to start
	 * @return new segment selection parameter
	 */
	public SegmentSelectionParameter newSegmentSelection(boolean atomic, Segment start, boolean startIncluded,
			Segment stop, boolean stopIncluded, boolean reverseOrder) {
		// A missing start becomes the first atom, or the last one when reversed, raised to its
		// root for non-atomic iteration. A missing stop stays an atom. Atoms are required here, so
		// generated info must be set.
		if (start == null) {
			start = getAtomAt(reverseOrder ? (nbAtom - 1) : 0);
			startIncluded = true;
			if (!atomic) {
				start = start.root();
			}
		}
		if (stop == null) {
			stop = getAtomAt(reverseOrder ? 0 : (nbAtom - 1));
			stopIncluded = true;
		}
		return new SegmentSelectionParameter(this, atomic, start, startIncluded, stop,
				stopIncluded, reverseOrder);
	}

	/**
	 * Return the selection parameter for changed atomic segments only
	 * 
	 * @return changed atomic segment selection parameter
	 */
	protected SegmentSelectionParameter changedAtomsSelectionParameter() {
		if (changedAtomsSelectionParameter == null) {
			changedAtomsSelectionParameter = newSegmentSelection(true, null, true, null, true, false);
			changedAtomsSelectionParameter.setFilter(changedSegmentFilter());
		}
		return changedAtomsSelectionParameter;
	}

	/**
	 * Return the selection parameter for changed segments only
	 * 
	 * @return changed segment selection parameter
	 */
	protected SegmentSelectionParameter changedSegmentsSelectionParameter() {
		if (changedSegmentsSelectionParameter == null) {
			changedSegmentsSelectionParameter = newSegmentSelection(false, null, true, null, true,
					false);
			changedSegmentsSelectionParameter.setFilter(changedSegmentFilter());
		}
		return changedSegmentsSelectionParameter;
	}

	/**
	 * Return a selection parameter for a subtree, i.e. all segments inside an ancestor segment
	 * 
	 * @param atomic true if only atomic segments should be iterated
	 * @param ancestor ancestor segment defining begin and end to iterate
	 * @param included true to include the ancestor, false to consider only strict descendants
	 * @param reverseOrder true if order of iteration is end to start
	 * @return new corresponding segment selection parameter
	 */
	public SegmentSelectionParameter newSubtreeSelection(boolean atomic, Segment ancestor, boolean included,
			boolean reverseOrder) {
		Segment start;
		Segment stop;
		if (reverseOrder) {
			start = (atomic ? ancestor.lastAtom() : ancestor);
			stop = ancestor.firstAtom();
		} else {
			start = (atomic ? ancestor.firstAtom() : ancestor);
			stop = ancestor.lastAtom();
		}
		boolean startIncluded = included || (start != ancestor);
		// Excluding the ancestor when it is its own only atom leaves nothing to iterate.
		if (!startIncluded && (start == stop)) {
			return emptySelectionParameter();
		}
		return newSegmentSelection(atomic, start, startIncluded, stop, true, reverseOrder);
	}

	/**
	 * Return a selection parameter using a range criteria
	 * 
	 * @param atomic true if only atomic segments should be iterated
	 * @param cmp range comparator criteria
	 * @param reverseOrder true if order of iteration is end to start
	 * @return new range selection parameter
	 */
	public SegmentSelectionParameter newRangeSelection(boolean atomic, RangeComparator<Segment> cmp,
			boolean reverseOrder) {
		ListSortedSet<AtomicSegment> subSet = atomSet.subSet(cmp);
		if (subSet.isEmpty()) {
			return emptySelectionParameter();
		} else {
			Segment start;
			Segment stop;
			if (reverseOrder) {
				// For non-atomic iteration, the start is raised to its root so whole enclosing
				// segments are delivered.
				start = atomic ? subSet.last() : subSet.last().root();
				stop = subSet.first();
			} else {
				start = atomic ? subSet.first() : subSet.first().root();
				stop = subSet.last();
			}
			return newSegmentSelection(atomic, start, true, stop, true, reverseOrder);
		}
	}

	/**
	 * Return a selection parameter corresponding to an interval, i.e all segments touching this interval.
	 * A segment is touching an interval as soon as each of them contains at least one character in the interval
	 * 
	 * @param atomic true if only atomic segments should be iterated
	 * @param beginIndex begin index of the interval to select
	 * @param endIndex end index of the interval to select
	 * @param reverseOrder true if order of iteration is end to start
	 * @return new corresponding segment selection parameter
	 */
	public SegmentSelectionParameter newIntervalSelection(boolean atomic, int beginIndex, int endIndex,
			boolean reverseOrder) {
		return newRangeSelection(atomic, newTouchRangeComparator(beginIndex, endIndex), reverseOrder);
	}

	/**
	 * Return the unique instance of an empty segment iterator
	 * 
	 * @return new empty segment iterator
	 */
	protected Iterator<Segment> emptySegmentIterator() {
		return Iterators.emptyIterator();
	}

	/**
	 * Return a new segment iterator.
	 * Each segment delivered by the iterator is inside the start/stop interval,
	 * whose limits are segment ancestors of the delivered segments.
	 * 
	 * @param atomic true if only atomic segments should be iterated
	 * @param start start segment (same level than other segments iterated)
	 * @param startIncluded true if start segment is included
	 * @param stop stop segment (same level than other segments iterated)
	 * @param stopIncluded true if stop segment is included
	 * @param reverseOrder true if order of iteration is end to start
	 * @param filter skipping criteria, obtained by predefined methods of the change set
	 * @return new appropriate segment iterator
	 */
	protected Iterator<Segment> newSegmentIterator(boolean atomic, Segment start, boolean startIncluded,
			Segment stop, boolean stopIncluded, boolean reverseOrder, SegmentFilter filter) {
		return (filter == null) ? 
				(atomic ? new AtomicSegmentIterator(atomArray, start, startIncluded, stop, stopIncluded, reverseOrder)
				: new SegmentIterator(atomArray, start, startIncluded, stop, stopIncluded, reverseOrder)) : 
					(atomic ? new FilteredAtomicSegmentIterator(atomArray, start, startIncluded, stop, stopIncluded, reverseOrder,
							filter) 
							: new FilteredSegmentIterator(atomArray, start, startIncluded, stop, stopIncluded, reverseOrder, filter));
	}

	/**
	 * Give a filter selecting only changed segments
	 * 
	 * @return changed segment filter object
	 */
	public SegmentFilter changedSegmentFilter() {
		// Shared by all change sets; the filters keep no state.
		if (changedSegmentFilter == null) {
			changedSegmentFilter = new ChangedSegmentFilter();
		}
		return changedSegmentFilter;
	}

	/** Filter of changed segments */
	protected static class ChangedSegmentFilter 
	implements SegmentFilter {

		public boolean skip(Segment segment) {
			int status = segment.getSegmentStatus();
			// Status 0 is always skipped. Non-atomic segments are also skipped with status 1, 2 or
			// 6.
			return ((status == 0) || (!segment.isAtomic() && ((status <= 2) || (status == 6))));
		}

		public boolean skipSons(Segment segment) {
			int status = segment.getSegmentStatus();
			// Sons are not visited below a segment with status 3 to 5, which is selected itself,
			// nor below a tree whose status is 0.
			return (((status > 2) && (status < 6)) || (segment.getTreeStatus() == 0)); // segKeep or segDelete top segment
		}

	}

	/**
	 * Give a filter selecting only atomic segments that are changed at least
	 * 
	 * @return changed atomic segment filter object
	 */
	public SegmentFilter changedAtomicSegmentFilter() {
		if (changedAtomSegmentFilter == null) {
			changedAtomSegmentFilter = new ChangedAtomSegmentFilter();
		}
		return changedAtomSegmentFilter;
	}

	/** Filter of changed atomic segments */
	protected static class ChangedAtomSegmentFilter 
	implements SegmentFilter {

		public boolean skip(Segment segment) {
			return (segment.getTreeStatus() == 0);
		}

		public boolean skipSons(Segment segment) {
			return (segment.getTreeStatus() == 0);
		}

	}

	/**
	 * Give a filter selecting only modified segments
	 * 
	 * @return changed segment filter object
	 */
	public SegmentFilter modifiedSegmentFilter() {
		if (modifiedSegmentFilter == null) {
			modifiedSegmentFilter = new ModifiedSegmentFilter();
		}
		return modifiedSegmentFilter;
	}

	/** Filter of modified segments */
	protected static class ModifiedSegmentFilter 
	implements SegmentFilter {

		public boolean skip(Segment segment) {
			int status = segment.getSegmentStatus();
			// Unlike the changed filter, status 1 is skipped as well.
			return ((status < 2) || (!segment.isAtomic() && ((status == 2) || (status == 6))));
		}

		public boolean skipSons(Segment segment) {
			int status = segment.getSegmentStatus();
			// Also does not descend into trees whose status is below 2.
			return (((status > 2) && (status < 6)) || (segment.getTreeStatus() < 2)); // segKeep or segDelete top segment
		}

	}

	public SegmentFilter dirtyAtomicSegmentFilter() {
		return dirtySegmentFilter();
	}

	/**
	 * Give a filter selecting only dirty segments
	 * 
	 * @return dirty segment filter object
	 */
	public SegmentFilter dirtySegmentFilter() {
		if (dirtySegmentFilter == null) {
			dirtySegmentFilter = new DirtySegmentFilter();
		}
		return dirtySegmentFilter;
	}

	/** Filter of dirty segments */
	protected static class DirtySegmentFilter 
	implements SegmentFilter {

		public boolean skip(Segment segment) {
			return (segment.getChangeNature() != ChangeNature.Dirty);
		}

		public boolean skipSons(Segment segment) {
			return (segment.getTreeChangeNature() != ChangeNature.Dirty);
		}

	}

	/**
	 * Give a filter selecting only segments at a given generated level
	 * 
	 * @param level level to select
	 * @return segment filter object
	 */
	public SegmentFilter singleLevelSegmentFilter(final int level) {
		return new SegmentFilter() {

			public boolean skip(Segment segment) {
				return (segment.generatedLevel() != level);
			}

			public boolean skipSons(Segment segment) {
				// Nothing below the wanted level needs to be visited.
				return (segment.generatedLevel() >= level);
			}

		};
	}

	/**
	 * Give a filter selecting only segments being at a given generated level or less
	 * 
	 * @param level reference level
	 * @return segment filter object
	 */
	public SegmentFilter levelLowerOrEqualSegmentFilter(final int level) {
		return new SegmentFilter() {

			public boolean skip(Segment segment) {
				return (segment.generatedLevel() > level);
			}

			public boolean skipSons(Segment segment) {
				return (segment.generatedLevel() >= level);
			}

		};
	}

	/**
	 * Give a filter selecting only segments being direct sons of a parent segment
	 * 
	 * @param parent parent segment used as criteria
	 * @return segment filter object
	 */
	public SegmentFilter sonsOnlySegmentFilter(final Segment parent) {
		return new SegmentFilter() {

			public boolean skip(Segment segment) {
				return (segment.parent != parent);
			}

			public boolean skipSons(Segment segment) {
				// Only the parent and its ancestors are entered, which is the path down to the
				// sons.
				return ((segment != parent) && !segment.isAncestorOf(parent));
			}

		};
	}

	/**
	 * Give the common ending length between two strings
	 * 
	 * @param leftText user text to compare
	 * @param rightText generated text to compare
	 * @return common ending length, i.e. length of ending that is identical in both string
	 */
	protected int commonEndLength(CharSequence leftText, CharSequence rightText) {
		// Counts equal chars from the end, at most the shorter length. "abcXYZ" and "qXYZ" give 3,
		// and an empty text gives 0 because max is then -1.
		int leftLength = leftText.length() - 1;
		int rightLength = rightText.length() - 1;
		int commonEndCount = 0;
		for (int max = Math.min(leftLength, rightLength);
				(commonEndCount <= max) && leftText.charAt(leftLength - commonEndCount) == rightText
				.charAt(rightLength - commonEndCount); 
				commonEndCount++) { }
		return commonEndCount;
	}

	/**
	 * Notify that the text of an atomic segment has been changed
	 * 
	 * @param atom corresponding atomic segment
	 * @param newText new segment text
	 */
	protected void replaceText(AtomicSegment atom, CharSequence newText) {
		int beginIdx = beginIndex(atom);
		int endIdx = endIndex(atom);
		CharSequence oldText = partition.getTextInterval(beginIdx, endIdx);
		if (Strings.sameCharSequences(oldText, newText)) {
			return;
		}
		// The variation is new length minus old length: an atom over [10,14) given 6 chars yields
		// +2. Segment indexes are updated before the actual text is replaced.
		touch(atom, newText.length() - endIdx + beginIdx);
		replaceActualText(beginIdx, endIdx, newText, true);
	}

	/**
	 * Mettre a jour les valeurs associees a un objet segment suite au
	 * remplacement de sa representation textuelle
	 * 
	 * @param atom objet atomique remplace
	 * @param lengthVariation difference de longueur entre l'ancienne partie de
	 *            texte n'apparaissant plus et la nouvelle la remplacant
	 */
	protected void touch(AtomicSegment atom, int lengthVariation) {
		atom.touch(true);

		int rank = atom.rank;
		// A length change must shift every following atom. The last atom has no follower, so no
		// gap is set unless the gap starts on that atom. In that case, moving the gap to nbAtom
		// folds it into the atom and setIndexGap then clears it.
		if ((lengthVariation != 0) && ((rank != nbAtom - 1) || (rank == gapBeginRank))) {
			moveGapBeginRank(rank + 1);
			incrementIndexGap(lengthVariation);
		}
		expandDirtyInterval(rank, rank, lengthVariation);
	}

	/**
	 * Remplacement d'intervalle de texte par un texte specificie si les
	 * segments sont affectes
	 * 
	 * @param minRank borne de debut de liste des segments atomiques concernes
	 * @param maxRank borne de fin de liste des segments atomiques concernes
	 * @param newText nouveau texte d'utilisateur auquel correspond le texte
	 *            remplace
	 */
	protected void replaceTextOfAtoms(int minRank, int maxRank, CharSequence newText) {
		// A single atom goes through replaceText, which tracks its own length change. The full
		// atom range goes through setText.
		if (minRank == maxRank) {
			replaceText(getAtomAt(minRank), newText);
			return;
		}
		if ((minRank == 0) && (maxRank == nbAtom - 1)) {
			setText(newText);
			return;
		}
		int beginIdx = beginIndexOfAtom(minRank);
		int endIdx = endIndexOfAtom(maxRank);
		CharSequence oldText = partition.getTextInterval(beginIdx, endIdx);
		int commonEndLength = commonEndLength(oldText, newText);
		int oldLength = endIdx - beginIdx;
		int newLength = newText.length();
		if ((oldLength == newLength) && (commonEndLength == oldLength)) {
			return;
		}
		touchSegments(minRank, maxRank + 1, endIdx - commonEndLength, beginIdx + newLength - commonEndLength,
				true);
		replaceActualText(beginIdx, endIdx, newText, true);
	}

	/**
	 * Traiter remplacement d'un texte en scannant simultanement les segments
	 * concernes par les demandes du proprietaire
	 * 
	 * @param beginRank borne de debut de liste des segments atomiques concernes
	 * @param endRank borne de fin de liste des segments atomiques concernes
	 * @param oldCommonTailIdx indice de debut de queue commune dans l'ancien
	 *            texte
	 * @param newCommonTailIdx indice de debut de queue commune dans le nouveau
	 *            texte defini par partition
	 * @param expandDirty true if dirty interval should be expanded
	 */
	protected void touchSegments(int beginRank, int endRank, int oldCommonTailIdx, int newCommonTailIdx,
			boolean expandDirty) {
		// There are four cases. With no length change, atoms are only marked. With no gap, a new
		// gap is opened at endRank. When the gap starts before beginRank and the edit reaches the
		// last atom, every shifted atom is rewritten directly and the gap stays as is. Otherwise
		// the gap is first moved inside the edited ranks and then merged with the variation.
		int lengthVariation = newCommonTailIdx - oldCommonTailIdx;
		if (lengthVariation == 0) {
			touchSegmentsNoLengthVariation(beginRank, endRank);
		} else if (indexGap == 0) {
			touchSegmentsNoGap(beginRank, endRank, oldCommonTailIdx, newCommonTailIdx);
		} else if ((endRank == nbAtom) && (beginRank > gapBeginRank)) {
			touchSegmentsKeepGap(beginRank, endRank, oldCommonTailIdx, newCommonTailIdx);
		} else {
			touchSegmentsMoveGap(beginRank, endRank, oldCommonTailIdx, newCommonTailIdx);
		}
		if (expandDirty) {
			expandDirtyInterval(beginRank, endRank, lengthVariation);
		}
	}

	/**
	 * Propagate a text update of segments affected, 
	 * when length variation is null
	 * 
	 * @param beginRank first atomic segment rank to touch
	 * @param endRank atomic segment rank after the last one to touch
	 */
	protected void touchSegmentsNoLengthVariation(int beginRank, int endRank) {
		Object[] atoms = atomArray;
		while (beginRank < endRank) {
			((AtomicSegment) atoms[beginRank++]).touch(true);
		}
	}

	/**
	 * Traiter remplacement d'un texte en scannant simultanement les segments
	 * concernes par les demandes du proprietaire, 
	 * when there is no current index gap
	 * 
	 * @param beginRank borne de debut de liste des segments atomiques concernes
	 * @param endRank borne de fin de liste des segments atomiques concernes
	 * @param oldCommonTailIdx indice de debut de queue commune dans l'ancien
	 *            texte
	 * @param newCommonTailIdx indice de debut de queue commune dans le nouveau
	 *            texte defini par partition
	 */
	protected void touchSegmentsNoGap(int beginRank, int endRank, int oldCommonTailIdx, int newCommonTailIdx) {
		Object[] atoms = atomArray;
		int lengthVariation = newCommonTailIdx - oldCommonTailIdx;

		int atomRank;
		AtomicSegment atom;
		int idx;
		// Select modifications until end
		atom = (AtomicSegment) atoms[beginRank];
		atom.touch(true);
		atomRank = beginRank + 1;
		while (atomRank < endRank) {
			atom = (AtomicSegment) atoms[atomRank++];
			idx = atom.beginIdx;
			// Atoms starting in the common tail move by the length variation. Atoms starting
			// inside the removed part, which exists only when the text shrinks, collapse onto the
			// new tail start. Replacing [10,20) with five unrelated chars gives old tail 20 and
			// new tail 15: an atom at 17 becomes 15, one at 20 becomes 15, and one at 12 stays.
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			}
			atom.touch(true);
		}
		// Atoms from endRank on are not visited; the whole variation is recorded as a gap starting
		// there. After inserting 4 chars with endRank 4, atom 4 stored as 20 reads as 24.
		setIndexGap(endRank, lengthVariation);
	}

	/**
	 * Traiter remplacement d'un texte en scannant simultanement les segments
	 * concernes par les demandes du proprietaire, 
	 * when there is a current valid index gap
	 * 
	 * @param beginRank borne de debut de liste des segments atomiques concernes
	 * @param endRank borne de fin de liste des segments atomiques concernes
	 * @param oldCommonTailIdx indice de debut de queue commune dans l'ancien
	 *            texte
	 * @param newCommonTailIdx indice de debut de queue commune dans le nouveau
	 *            texte defini par partition
	 */
	protected void touchSegmentsKeepGap(int beginRank, int endRank, int oldCommonTailIdx, int newCommonTailIdx) {
		Object[] atoms = atomArray;
		int atomRank;
		AtomicSegment atom;
		int idx;
		// Select modifications until begin gap
		atomRank = beginRank;
		atom = (AtomicSegment) atoms[atomRank++];
		atom.touch(true);
		int lengthVariation = newCommonTailIdx - oldCommonTailIdx;
		int gapRank = gapBeginRank;
		while (atomRank < gapRank) {
			atom = (AtomicSegment) atoms[atomRank++];
			idx = atom.beginIdx;
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			}
			atom.touch(true);
		}
		// Every atom visited from here on lies at or after gapBeginRank and stores its real index
		// minus indexGap. The tail indexes are converted once into that stored form instead of
		// converting each atom. The gap value itself stays valid and is kept.
		oldCommonTailIdx -= indexGap;
		newCommonTailIdx -= indexGap;

		while (atomRank < endRank) {
			atom = (AtomicSegment) atoms[atomRank++];
			idx = atom.beginIdx;
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			}
			atom.touch(true);
		}
	}

	/**
	 * Traiter remplacement d'un texte en scannant simultanement les segments
	 * concernes par les demandes du proprietaire, 
	 * when there is a current index gap
	 * 
	 * @param beginRank borne de debut de liste des segments atomiques concernes
	 * @param endRank borne de fin de liste des segments atomiques concernes
	 * @param oldCommonTailIdx indice de debut de queue commune dans l'ancien
	 *            texte
	 * @param newCommonTailIdx indice de debut de queue commune dans le nouveau
	 *            texte defini par partition
	 */
	protected void touchSegmentsMoveGap(int beginRank, int endRank, int oldCommonTailIdx, int newCommonTailIdx) {
		// The gap start is clamped into [beginRank, endRank]. The loops below can then fold the
		// old gap into the rewritten atoms, and a single gap can again start at endRank.
		int gapRank = gapBeginRank;
		if (gapRank < beginRank) {
			gapRank = beginRank;
			moveGapBeginRank(beginRank);
		} else if (gapRank > endRank) {
			gapRank = endRank;
			moveGapBeginRank(endRank);
		}

		Object[] atoms = atomArray;
		int atomRank;
		AtomicSegment atom;
		int idx;
		atomRank = beginRank;
		atom = (AtomicSegment) atoms[atomRank++];
		atom.touch(true);
		int gap = indexGap;
		// When the gap begins on the first edited atom, its stored index still lacks the gap.
		// Adding the gap back gives its real index, which the edit does not move.
		if (gapRank == beginRank) {
			atom.beginIdx += gap;
		}
		int lengthVariation = newCommonTailIdx - oldCommonTailIdx;
		while (atomRank < gapRank) {
			atom = (AtomicSegment) atoms[atomRank++];
			idx = atom.beginIdx;
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			}
			atom.touch(true);
		}
		while (atomRank < endRank) {
			atom = (AtomicSegment) atoms[atomRank++];
			// From the gap start on, each stored index gets the old gap added before it is
			// compared with the tail indexes, which are real. Afterwards these atoms hold real
			// indexes.
			idx = atom.beginIdx + gap;
			if (idx >= oldCommonTailIdx) {
				atom.beginIdx = idx + lengthVariation;
			} else if (idx > newCommonTailIdx) {
				atom.beginIdx = newCommonTailIdx;
			} else {
				atom.beginIdx = idx;
			}
			atom.touch(true);
		}
		// Atoms from endRank on still store their real index minus the old gap. Their new real
		// index is the old one plus the variation, so the new gap is the old gap plus the
		// variation. A gap of 3 at rank 5 with 2 chars added inside ranks 2..4 becomes a gap of 5
		// at rank 5.
		setIndexGap(endRank, gap + lengthVariation);
	}

	/**
	 * Extend range of dirty interval as long as new surrounding atomic segments are affected
	 * 
	 * @param beginRank begin rank of modified interval
	 * @param endRank end rank of modified interval
	 * @param lengthVariation length variation between old text and new text
	 */
	protected void expandDirtyInterval(int beginRank, int endRank, int lengthVariation) {
		// Walks outward from the edit on both sides, marking neighbour atoms until one bounds the
		// change. An atom with status 6 stops the walk without being marked. An atom with status
		// below 2 that is not generated blank stops the walk after being marked, if it has status
		// 0 or is not reformatted on the side facing the edit. Any other atom is marked and the
		// walk goes on.
		for (int rank = beginRank - 1; rank >= 0; rank--) {
			// check left atoms, expand until the first atom without modification
			AtomicSegment atom = getAtomAt(rank);
			int status = atom.getSegmentStatus();
			if (status == 6) {
				break;
			} else if ((status < 2) && !atom.isGeneratedBlank() &&
					((status == 0) || !isReformatedAtEnd(atom))) {
				atom.touch(true);
				break;
			} else {
				atom.touch(true);
			}
		}

		for (int rank = endRank; rank < nbAtom; rank++) {
			// check following atoms, expand until the first atom without modification
			AtomicSegment atom = getAtomAt(rank);
			int status = atom.getSegmentStatus();
			if (status == 6) {
				break;
			} else if ((status < 2) && !atom.isGeneratedBlank() &&
					((status == 0) || !isReformatedAtBegin(atom, lengthVariation))) {
				atom.touch(true);
				break;
			} else {
				atom.touch(true);
			}
		}
	}

	/**
	 * Check whether generated text and actual text are identical at the end of a segment,
	 * or if one is shifted relatively to the other 
	 * 
	 * @param atom to test at end
	 * @return true if generated text and actual text are such that the real text is shifted 
	 *         relatively to generated text
	 */
	protected boolean isReformatedAtEnd(AtomicSegment atom) {
		int endIdx = atom.endIndex();
		int lastWordRank = partition.wordRankFromIndex(endIdx);
		int lastWordEndIdx;
		// Finds where the last word before endIdx ends. In a blank run, that is the word before
		// ~rank. On a word's first char, it is the previous word. Inside a word, it is endIdx
		// itself, which means no trailing blanks. The generated text is handled the same way
		// below.
		if (lastWordRank < 0) {
			lastWordEndIdx = partition.wordEndIndex(~lastWordRank - 1);
		} else if (partition.wordBeginIndex(lastWordRank) == endIdx) {
			lastWordEndIdx = partition.wordEndIndex(lastWordRank - 1);
		} else {
			lastWordEndIdx = endIdx;
		}
		int genEndIdx = atom.generatedEndIndex();
		int lastGenWordRank = generatedPartition.wordRankFromIndex(genEndIdx);
		int lastGenWordEndIdx;
		if (lastGenWordRank < 0) {
			lastGenWordEndIdx = generatedPartition.wordEndIndex(~lastGenWordRank - 1);
		} else if (generatedPartition.wordBeginIndex(lastGenWordRank) == genEndIdx) {
			lastGenWordEndIdx = generatedPartition.wordEndIndex(lastGenWordRank - 1);
		} else {
			lastGenWordEndIdx = genEndIdx;
		}

		// Trailing blanks of different lengths count as reformatted, for example two spaces in
		// user text against one in generated text.
		if ((endIdx - lastWordEndIdx) != (genEndIdx - lastGenWordEndIdx)) {
			return true;
		}
		while (true) {
			if (lastWordEndIdx >= endIdx) {
				return false;
			}
			if (partition.charAt(lastWordEndIdx++) != generatedPartition.charAt(lastGenWordEndIdx++)) {
				return true;
			}
		}
	}

	/**
	 * Check whether generated text and actual text are identical at the beginning of a segment,
	 * or if one is shifted relatively to the other 
	 * 
	 * @param atom to test at beginning
	 * @param lengthVariation current length variation
	 * @return true if generated text and actual text are such that the real text is shifted 
	 *         relatively to generated text
	 */
	protected boolean isReformatedAtBegin(AtomicSegment atom, int lengthVariation) {
		// For atoms after an edit, the begin index already includes the variation, but partition
		// still holds the pre-edit text, because replaceActualText runs after the touch step.
		// Subtracting the variation maps the index back into the text partition currently holds.
		int beginIdx = atom.beginIndex() - lengthVariation;
		int firstWordRank = partition.wordRankFromIndex(beginIdx);
		// A negative word rank r means the index lies outside any word, and ~r is the rank of the
		// following word. The distance to that word's begin is the leading blank length.
		int firstWordBeginIdx = (firstWordRank < 0) ? partition.wordBeginIndex(~firstWordRank) : beginIdx;
		int genBeginIdx = atom.generatedBeginIndex();
		int firstGenWordRank = generatedPartition.wordRankFromIndex(genBeginIdx);
		int firstGenWordBeginIdx = (firstGenWordRank < 0) ? generatedPartition.wordBeginIndex(~firstGenWordRank) : genBeginIdx;

		// Different leading blank lengths already count as reformatted. When the lengths are
		// equal, the blank characters are compared one by one.
		if ((firstWordBeginIdx - beginIdx) != (firstGenWordBeginIdx - genBeginIdx)) {
			return true;
		}
		while (true) {
			if (beginIdx >= firstWordBeginIdx) {
				return false;
			}
			if (partition.charAt(beginIdx++) != generatedPartition.charAt(genBeginIdx++)) {
				return true;
			}
		}
	}

	/**
	 * Clear index gap 
	 */
	protected void clearIndexGap() {
		// Reads nbAtom, so callers run it only after nbAtom holds the final atom count.
		gapBeginRank = nbAtom;
		indexGap = 0;
	}

	/**
	 * Define a non null index gap 
	 * 
	 * @param newGapBeginRank
	 * @param newIndexGap
	 */
	protected void setIndexGap(int newGapBeginRank, int newIndexGap) {
		// A gap starting at nbAtom shifts nothing and a zero gap changes nothing, so both collapse
		// to one no-gap state: gapBeginRank == nbAtom and indexGap == 0. Other methods test
		// indexGap == 0 to detect that state.
		if ((newGapBeginRank == nbAtom) || (newIndexGap == 0)) {
			// no gap: keep the default values
			gapBeginRank = nbAtom;
			indexGap = 0;
		} else {
			gapBeginRank = newGapBeginRank;
			indexGap = newIndexGap;
		}
	}

	/**
	 * Increment index gap 
	 * 
	 * @param increment variation to add to current index gap
	 */
	protected void incrementIndexGap(int increment) {
		setIndexGap(gapBeginRank, indexGap + increment);
	}

	/**
	 * Deplacer le debut du grand trou d'indice a un autre endroit
	 * en modifiant les indices des segments concernes
	 * 
	 * @param newGapBeginRank nouveau rang de grand trou d'indice
	 */
	protected void moveGapBeginRank(int newGapBeginRank) {
		// Moving the gap start forward folds the gap into the atoms passed over. Moving it back
		// takes the gap out of them again. Either way, every atom reads the same real index
		// afterwards. With a gap of 3 moved from rank 5 to rank 7, atoms 5 and 6 each gain 3.
		int gap = indexGap;
		if (gap != 0) {
			Object[] atoms = atomArray;
			int rank = gapBeginRank;
			while (rank < newGapBeginRank) {
				((AtomicSegment) atoms[rank++]).beginIdx += gap;
			}
			while (rank > newGapBeginRank) {
				((AtomicSegment) atoms[--rank]).beginIdx -= gap;
			}
		}
		gapBeginRank = newGapBeginRank;
	}

	/**
	 * Remettre a leur valeur initiale tous les segments associes a une
	 * modification textuelle dans l'espace, c'est-a-dire comprise entre les
	 * limites commune dans le temps
	 * 
	 * @return true si au moins une restitution a ete faite
	 */
	public boolean restoreGeneratedText() {
		if (status == 0) {
			return false;
		}
		return restoreGeneratedTextInto(atomSet.first(), atomSet.last());
	}

	/**
	 * Remettre a leur valeur initiale tous les segments associes a une
	 * modification textuelle dans l'intervalle specifie
	 * 
	 * @param beginIdx begin index (i.e. before ignore characters includes)
	 * @param endIdx end index (i.e. before ignore characters excludes)
	 * @return true si au moins une restitution a ete faite
	 */
	public boolean restoreGeneratedText(int beginIdx, int endIdx) {
		if (status == 0) {
			return false;
		}
		if ((beginIdx == 0) && (endIdx == length())) {
			return restoreGeneratedTextInto(atomSet.first(), atomSet.last());
		}
		return restoreGeneratedTextInInterval(beginIdx, endIdx);
	}

	/**
	 * Remettre a leur valeur initiale tous les segments associes a une
	 * modification textuelle touchant un point specifique
	 * 
	 * @param idx index concerne par restauration de la valeur generee
	 * @return true si au moins une restitution a ete faite
	 */
	protected boolean restoreGeneratedTextAt(int idx) {
		ListSortedSet<AtomicSegment> atoms = atomSet.subSet(newTouchRangeComparator(idx, idx));
		return restoreAtomGeneratedText(atoms.first().rank, atoms.last().rank);
	}

	/**
	 * Remettre a leur valeur initiale tous les segments associes a une
	 * modification textuelle touchant un intervalle specifique
	 * 
	 * @param beginIdx index de debut d'intervalle concerne par
	 *            restauration de la valeur generee
	 * @param endIdx index de fin d'intervalle concerne par
	 *            restauration de la valeur generee
	 * @return true si au moins une restitution a ete faite
	 */
	protected boolean restoreGeneratedTextInInterval(int beginIdx, int endIdx) {
		ListSortedSet<AtomicSegment> atoms = atomSet.subSet(newTouchRangeComparator(beginIdx, endIdx));
		Iterator<AtomicSegment> iter = atoms.iterator();

		AtomicSegment firstAtom = null;
		AtomicSegment lastAtom = null;
		AtomicSegment firstDetailAtom = null;
		AtomicSegment secondDetailAtom = null;
		int startOfTextToReplace = -1;
		int startOfGeneratedText = -1;
		int endOfTextToReplace = -1;
		int endOfGeneratedText = -1;

		// Collects what lies in the interval in two forms. Whole atoms are kept as the range
		// firstAtom..lastAtom. Partial spans, from atoms whose detailed differences are only
		// partly inside, are kept as start and end offsets in both texts.
		while (iter.hasNext()) {
			AtomicSegment atomicSegment = iter.next();
			// An empty Deleted atom on an edge of the interval gets special handling. On the begin
			// edge it restarts the whole-atom range at itself. On the end edge it closes the range
			// and ends the scan.
			if ((atomicSegment.getChangeNature() == ChangeNature.Deleted) && (atomicSegment.beginIndex() == atomicSegment.endIndex()) && 
					((atomicSegment.beginIndex() == beginIdx) || (atomicSegment.endIndex() == endIdx))) {
				if (atomicSegment.endIndex() != endIdx) {
					firstAtom = atomicSegment;
					lastAtom = atomicSegment;
					continue;
				} else {
					if (firstAtom == null) {
						firstAtom = atomicSegment;
					}
					lastAtom = atomicSegment;
					break;
				}
			} else if ((atomicSegment.beginIndex() >= beginIdx) && (atomicSegment.endIndex() <= endIdx)) {
				if (firstAtom == null) {
					firstAtom = atomicSegment;
				}
				lastAtom = atomicSegment;
			} else if (atomicSegment.isPart() && (atomicSegment.getChangeNature() == ChangeNature.Reformated)) {
				if (firstAtom == null) {
					firstAtom = atomicSegment;
				}
				lastAtom = atomicSegment;
			} else {
				IDetailedChanges details = atomicSegment.detailedChanges();
				if (details == null) {
					continue;
				}
				int nbOfDifferences = details.getNbOfDifferences();
				int startIndexOfModifications = 0;
				int endIndexOfModifications = 0;
				int startGeneratedIndexOfModifications = 0;
				int endGeneratedIndeOfModifications = 0;
				int nbOfDiferencesIncludedInTheInterval = 0;
				for (int i = 0; i < nbOfDifferences; i++) {
					// Difference indexes are relative to the atom's begin in user text and to its
					// generated begin in generated text. Only differences fully inside the
					// interval count. For an atom at 100 with differences [2,5) and [20,25) and
					// the interval [100,110), only [102,105) is restored.
					if ((details.getModifiedBeginIndex(i) + atomicSegment.beginIndex() >= beginIdx) &&
							(details.getModifiedEndIndex(i) + atomicSegment.beginIndex() <= endIdx)) {
						if (nbOfDiferencesIncludedInTheInterval == 0) {
							startIndexOfModifications = details.getModifiedBeginIndex(i);
							startGeneratedIndexOfModifications = details.getReferenceBeginIndex(i);
						}
						endIndexOfModifications = details.getModifiedEndIndex(i);
						endGeneratedIndeOfModifications = details.getReferenceEndIndex(i);
						nbOfDiferencesIncludedInTheInterval++;
					}
				}
				if (nbOfDiferencesIncludedInTheInterval == 0) {
					continue;
				} else if (nbOfDiferencesIncludedInTheInterval == nbOfDifferences) {
					if (firstAtom == null) {
						firstAtom = atomicSegment;
					}
					lastAtom = atomicSegment;
				} else {
					// For atoms only partly inside, the first one fixes the start of the partial
					// span and each later one moves its end. Only the first and the latest such
					// atom are remembered, for clearing their details.
					if (firstDetailAtom == null) {
						firstDetailAtom = atomicSegment;
						startOfTextToReplace = atomicSegment.beginIndex() + startIndexOfModifications;
						startOfGeneratedText = atomicSegment.generatedBeginIndex() + startGeneratedIndexOfModifications;
					} else {
						secondDetailAtom = atomicSegment;
					}
					endOfTextToReplace = atomicSegment.beginIndex() + endIndexOfModifications;
					endOfGeneratedText = atomicSegment.generatedBeginIndex() + endGeneratedIndeOfModifications;
				}
			}
		}
		// The replaced range is the union of the whole-atom range and the partial span, taken in
		// user and generated text alike.
		if (firstAtom != null) {
			if (startOfTextToReplace == -1) {
				startOfTextToReplace = firstAtom.beginIndex();
			} else if (firstAtom.beginIndex() < startOfTextToReplace) {
				startOfTextToReplace = firstAtom.beginIndex();
			}
			if (startOfGeneratedText == -1) {
				startOfGeneratedText = firstAtom.generatedBeginIndex();
			} else if (firstAtom.generatedBeginIndex() < startOfGeneratedText) {
				startOfGeneratedText = firstAtom.generatedBeginIndex();
			}
			if (endOfTextToReplace == -1) {
				endOfTextToReplace = lastAtom.endIndex();
			} else if (lastAtom.endIndex() > endOfTextToReplace) {
				endOfTextToReplace = lastAtom.endIndex();
			}
			if (endOfGeneratedText == -1) {
				endOfGeneratedText = lastAtom.generatedEndIndex();
			} else if (lastAtom.generatedEndIndex() > endOfGeneratedText) {
				endOfGeneratedText = lastAtom.generatedEndIndex();
			}
		}
		if (startOfTextToReplace == -1) {
			return false;
		}

		CharSequence newText = generatedText().subSequence(startOfGeneratedText, endOfGeneratedText);
		CharSequence oldText = getText().subSequence(startOfTextToReplace, endOfTextToReplace);

		// Events and dirty expansion are off for this inner replace. The single event below
		// reports the whole restore, using oldText captured before the replace.
		replaceText(startOfTextToReplace, endOfTextToReplace, newText, false, false);

		// Restored atoms lose their detailed changes. The walk follows nextAtom from firstAtom
		// until it reaches lastAtom, so lastAtom must come at or after firstAtom.
		if (firstAtom != null) {
			AtomicSegment current = firstAtom;
			current.detailedChanges = null;
			while (current != lastAtom) {
				current = (AtomicSegment) current.nextAtom();
				current.detailedChanges = null;
			}
		}
		if (firstDetailAtom != null) {
			firstDetailAtom.detailedChanges = null;
		}
		if (secondDetailAtom != null) {
			secondDetailAtom.detailedChanges = null;
		}

		fireEvent(oldText, newText, startOfTextToReplace);

		return true;
	}

	/**
	 * Replace intermediates of two possibly modified atomic segments by their
	 * generated values
	 * 
	 * @param firstAtom atomic segment modifie en partant
	 * @param lastAtom atomic segment modifie en revenant
	 * @return true si au moins une restitution a ete faite
	 */
	protected boolean restoreGeneratedTextInto(AtomicSegment firstAtom, AtomicSegment lastAtom) {
		if (firstAtom == lastAtom) {
			return restoreGeneratedText(firstAtom);
		}

		// Narrows the span to the first and last changed atoms. A forward filtered walk finds the
		// first; a backward walk from lastAtom down to it, excluded, finds the last. If nothing
		// after the first is changed, only that atom is restored.
		Iterator<Segment> atomsToRestore = newSegmentIterator(true, firstAtom, true, lastAtom, true, false,
				changedAtomicSegmentFilter());

		if (!atomsToRestore.hasNext()) {
			return false;
		}
		firstAtom = (AtomicSegment) atomsToRestore.next();
		if (firstAtom == lastAtom) {
			return restoreGeneratedText(firstAtom);
		}
		atomsToRestore = newSegmentIterator(true, lastAtom, true, firstAtom, false, true,
				changedAtomicSegmentFilter());
		if (!atomsToRestore.hasNext()) {
			return restoreGeneratedText(firstAtom);
		}
		lastAtom = (AtomicSegment) atomsToRestore.next();

		return restoreAtomGeneratedText(firstAtom.rank, lastAtom.rank);
	}

	/**
	 * Remettre a leur valeur initiale un ensemble de segments atomiques
	 * 
	 * @param atom atomic segment to restore
	 * @return true if a real restoration was applied
	 */
	protected boolean restoreGeneratedText(AtomicSegment atom) {
		// changeStatus(0) returning false means the atom was not changed; text, indexes and events
		// are then left alone.
		if (!atom.changeStatus(0)) {
			return false;
		}

		int nextRank = atom.rank + 1;
		int beginIdx = beginIndex(atom);
		int endIdx = endIndex(atom);
		CharSequence generatedText = atom.generatedText();
		// Restoring changes the atom's length by generated length minus current length, and the
		// following atoms absorb that through the gap. The last atom has no follower, so it needs
		// no gap.
		if (nextRank != nbAtom) {
			int newEndIdx = beginIdx + generatedText.length();
			if (newEndIdx != endIdx) {
				moveGapBeginRank(nextRank);
				setIndexGap(nextRank, indexGap + newEndIdx - endIdx);
			}
		}
		if (isActive()) {
			CharSequence oldText = text.getTextInterval(beginIdx, endIdx);
			// In this class, status becomes 0 only through recomputeStatus, which also points
			// partition back at generatedPartition. Replacing text there would edit the generated
			// side, so only the text copy is reset to the full generated text.
			if (status != 0) {
				partition.replaceText(beginIdx, endIdx, generatedText);
			} else {
				text.setText(generatedInfo.getText());
			}
			fireEvent(oldText, generatedText, beginIdx);
		} else {
			if (status != 0) {
				partition.replaceText(beginIdx, endIdx, generatedText);
			} else {
				text.setText(generatedInfo.getText());
			}
		}
		declareNewChangeLevel(beginIdx, endIdx, 0);
		return true;
	}

	/**
	 * Remettre a leur valeur initiale un ensemble de segments atomiques
	 * 
	 * @param minRank borne min de la liste des segments atomiques a restaurer
	 * @param maxRank borne max de la liste des segments atomiques a restaurer
	 * @return true si au moins une restitution a ete faite
	 */
	protected boolean restoreAtomGeneratedText(int minRank, int maxRank) {
		if (minRank == maxRank) {
			return restoreGeneratedText(getAtomAt(minRank));
		}
		Object[] atoms = atomArray;
		int endRank = maxRank + 1;
		// The gap is brought inside [minRank, endRank]. Rewriting those atoms with real indexes
		// below then leaves a single gap, starting at endRank.
		if (indexGap != 0) {
			if (gapBeginRank < minRank) {
				moveGapBeginRank(minRank);
			} else if (gapBeginRank > endRank) {
				moveGapBeginRank(endRank);
			}
		}

		final AtomicSegment firstAtom = getAtomAt(minRank);
		final AtomicSegment lastAtom = getAtomAt(maxRank);
		final int beginIdx = firstAtom.beginIndex();
		final int endIdx = lastAtom.endIndex();

		// Calculer les nouveaux indices et charger le texte genere si
		// necessaire
		int idx = beginIdx;
		boolean restored = false;
		// Begin indexes are rebuilt from generated lengths as real indexes, overwriting any gap
		// offset. Atoms 3..5 starting at 40 with generated lengths 5, 7 and 4 start at 40, 45 and
		// 52 and end at 56.
		for (int rank = minRank; rank < endRank; rank++) {
			final AtomicSegment atom = (AtomicSegment) atoms[rank];
			atom.beginIdx = idx;
			idx += atom.generatedLength();
			if (atom.changeStatus(0)) {
				restored = true;
			}
		}
		// idx - endIdx is the length change of the restored span, and adding it to the gap shifts
		// every later atom. Ending at 56 instead of 60 lowers the gap by 4.
		setIndexGap(endRank, indexGap + idx - endIdx);

		if (isActive()) {
			CharSequence oldText = text.getTextInterval(beginIdx, endIdx);
			CharSequence newText = generatedPartition.getTextInterval(firstAtom.generatedBeginIndex(), lastAtom
					.generatedEndIndex());

			if (status != 0) {
				partition.replaceText(beginIdx, endIdx, newText);
			} else {
				text.setText(generatedInfo.getText());
			}
			fireEvent(oldText, newText, beginIdx);
		} else {
			if (status != 0) {
				partition.replaceText(beginIdx, endIdx, generatedPartition.getTextInterval(firstAtom
						.generatedBeginIndex(), lastAtom.generatedEndIndex()));
			} else {
				text.setText(generatedInfo.getText());
			}
		}
		declareNewChangeLevel(beginIdx, endIdx, 0);
		return restored;
	}

	/**
	 * Create a new top segment of the change set
	 * 
	 * @return new top segment object
	 */
	protected TopSegment newTopSegment() {
		return new TopSegment(this);
	}

	/**
	 * Create a new hierarchic tagged segment
	 * 
	 * @param parent parent segment (null for the top)
	 * @param tag associated generated tag
	 * @return new hierarchic segment object
	 */
	protected HierarchicSegment newHierarchicSegment(HierarchicSegment parent, IGeneratedTag tag) {
		return new HierarchicSegment(this, parent, tag);
	}

	/**
	 * Create a new atomic tagged segment
	 * 
	 * @param parent parent segment (null for the top)
	 * @param tag associated generated tag
	 * @return new atomic tagged segment object
	 */
	protected AtomicTagSegment newAtomicTagSegment(HierarchicSegment parent, IGeneratedTag tag) {
		return new AtomicTagSegment(this, parent, tag);
	}

	/**
	 * Creer un nouvel objet segment partiel, c'est-a-dire partant d'un autre segment ou du debut d'un englobant et qui
	 * s'occupe de tout ce qui concerne le reste de cet englobant
	 * 
	 * @param parent segment parent (null pour le segment principal)
	 * @param from segment precedent (ou debut du segment principal)
	 * @param to segment suivant ou null si decoupage des restes du segment principal
	 * @return nouvel objet atomique d'identification de segment
	 */
	protected AtomicPartSegment newAtomicPartSegment(HierarchicSegment parent, Segment from, Segment to) {
		return new AtomicPartSegment(this, parent, from, to);
	}

	/**
	 * Create a new syntactic tagged segment
	 * 
	 * @param parent parent segment which contains it
	 * @param enclosing enclosing segment just below the top (always a root segment, parent to enclosing...)
	 * @param syntacticTag associated syntactic tag
	 * @param minAtomRank minimum atomic segment rank inclusive
	 * @param maxAtomRank maximum atomic segment rank inclusive
	 * @return new syntactic tagged segment object
	 */
	protected SyntacticTagSegment newSyntacticTagSegment(Segment parent, Segment enclosing,
			SyntacticTag syntacticTag, int minAtomRank, int maxAtomRank) {
		final SyntacticTagSegment segment = new SyntacticTagSegment(this, parent, enclosing, syntacticTag,
				minAtomRank, maxAtomRank);
		if (syntacticTagNameToSegment == null) {
			syntacticTagNameToSegment = new HashMap<String, Segment>();
		}
		syntacticTagNameToSegment.put(syntacticTag.getName(), segment);
		return segment;
	}

	/**
	 * Create a new syntactic non-tagged segment, i.e. being between 2
	 * syntactic tagged segments
	 * 
	 * @param parent parent segment which contains it
	 * @param enclosing enclosing segment just below the top (always a root segment, parent the enclosing...)
	 * @param from segment precedent (ou debut du segment principal)
	 * @param to segment suivant ou null si decoupage des restes du segment
	 *            principal
	 * @param atomRank atomic segment rank inclusive
	 * @return new syntactic part segment object
	 */
	protected SyntacticPartSegment newSyntacticPartSegment(Segment parent, Segment enclosing, Segment from,
			Segment to, int atomRank) {
		return new SyntacticPartSegment(this, parent, enclosing, from, to, atomRank);
	}

	/**
	 * Give the segment comparator, used to compare them depending on their appearance order
	 * 
	 * @return segment comparator object
	 */
	protected Comparator<AtomicSegment> getAtomicSegmentComparator() {
		if (atomicSegmentComparator == null) {
			atomicSegmentComparator = newAtomicSegmentComparator();
		}
		return atomicSegmentComparator;
	}

	/**
	 * Create a new segment comparator
	 * 
	 * @return new segment comparator object
	 */
	protected Comparator<AtomicSegment> newAtomicSegmentComparator() {
		return new AtomicSegmentComparator();
	}

	/**
	 * Create a new map between tag names and segments
	 * 
	 * @return map between tag names and segments
	 */
	protected Map<String, Segment> newNameToSegmentMap() {
		return new HashMap<String, Segment>();
	}

	/**
	 * Give a tag properties object containing the properties of all root tags
	 * i.e. first level tags, side by side in a single property portion
	 * 
	 * @return tag properties object
	 */
	protected TagProperties newGeneratedProperties() {
		return (generatedInfo != null) ? new TagProperties(topSegment, generatedInfo)
				: new TagProperties(topSegment);
	}

	/**
	 * Give a range comparator object comparing a segment to an interval;
	 * equality is established if segment and interval overlap
	 * 
	 * @param beginIdx begin index in interval
	 * @param endIdx end index in interval
	 * @return new range comparator object
	 */
	public RangeComparator<Segment> newTouchRangeComparator(int beginIdx, int endIdx) {
		return new TouchRangeComparator(beginIdx, endIdx);
	}

	/**
	 * Give a range comparator object comparing a segment to an interval;
	 * equality is established if segment and interval share at least one character
	 * 
	 * @param beginIdx begin index in interval
	 * @param endIdx end index in interval
	 * @return new range comparator object
	 */
	public RangeComparator<Segment> newIntersectRangeComparator(int beginIdx, int endIdx) {
		return new IntersectRangeComparator(beginIdx, endIdx);
	}

	/**
	 * Give a range comparator object comparing a segment to an interval;
	 * equality is established if segment lies inside the interval
	 * 
	 * @param beginIdx begin index in interval
	 * @param endIdx end index in interval
	 * @return new range comparator object
	 */
	public RangeComparator<Segment> newIncludeRangeComparator(int beginIdx, int endIdx) {
		return new IncludeRangeComparator(beginIdx, endIdx);
	}

	/**
	 * Give the begin index of a segment
	 * 
	 * @param atom atomic segment
	 * @return begin index
	 */
	protected int beginIndex(AtomicSegment atom) {
		// Index gap rule: an atom whose rank is below gapBeginRank stores its real begin index,
		// and an atom at or after it stores the real index minus indexGap. With a gap of 3 from
		// rank 5, atom 6 stored as 40 begins at 43. An edit can therefore shift every later atom
		// by changing one number instead of visiting each atom.
		return (atom.rank < gapBeginRank) ? atom.beginIdx : atom.beginIdx + indexGap;
	}

	/**
	 * Modifier l'indice de debut de l'atome en compensant l'indexGap si necessaire
	 * @param atom atomic segment to change
	 * @param newBeginIdx nouvel indice de debut
	 */
	protected void changeBeginIndex(AtomicSegment atom, int newBeginIdx) {
		// Inverse of beginIndex: turns a real begin index into the stored form for the atom's side
		// of the gap.
		atom.beginIdx = (atom.rank < gapBeginRank) ? newBeginIdx : newBeginIdx - indexGap;
	}
	/**
	 * Give the begin index of a segment
	 * 
	 * @param atomRank atomic segment rank
	 * @return begin index
	 */
	protected int beginIndexOfAtom(int atomRank) {
		AtomicSegment atom = getAtomAt(atomRank);
		return (atomRank < gapBeginRank) ? atom.beginIdx : atom.beginIdx + indexGap;
	}

	/**
	 * Give the end index of a segment
	 * 
	 * @param atom atomic segment
	 * @return end index
	 */
	protected int endIndex(AtomicSegment atom) {
		int atomRank = atom.rank + 1;
		// The last atom ends at the end of the user text.
		return (atomRank == nbAtom) ? length() : beginIndexOfAtom(atomRank);
	}

	/**
	 * Give the end index of a segment
	 * 
	 * @param atomRank atomic segment rank
	 * @return end index
	 */
	protected int endIndexOfAtom(int atomRank) {
		atomRank++;
		return (atomRank == nbAtom) ? length() : beginIndexOfAtom(atomRank);
	}

	/**
	 * Give the length of a segment
	 * 
	 * @param atom atomic segment
	 * @return segment length
	 */
	protected int length(AtomicSegment atom) {
		final int nextRank = atom.rank + 1;
		if (nextRank == nbAtom) {
			return length() - beginIndex(atom);
		}
		final int nextIdx = getAtomAt(nextRank).beginIdx;
		// Only when the next atom is exactly the gap start do the two stored indexes differ in
		// offset; past the gap, both omit it. With a gap of 3 at rank 5, atom 4 stored at 10 and
		// atom 5 stored at 12 give a length of 5.
		return (nextRank == gapBeginRank) ? nextIdx + indexGap - atom.beginIdx : nextIdx - atom.beginIdx;
	}

	/**
	 * Check if an user text interval is only made of blank characters,
	 * i.e. mainly of a single indent word
	 * 
	 * @param beginIdx interval begin index
	 * @param endIdx interval end index (not included)
	 * @return true if text in interval only contains blank or indent characters
	 *         false if it contains something else
	 */
	protected boolean blankInterval(int beginIdx, int endIdx) {
		if (beginIdx >= endIdx) {
			return true;
		}
		int wordRank = partition.wordRankFromIndex(beginIdx);
		// True when beginIdx is outside any word and the last char, endIdx - 1, lies in the same
		// blank run. In "ab  cd", [2,4) is blank and [2,5) is not.
		if ((wordRank >= 0) || ((--endIdx != beginIdx) && (partition.wordRankFromIndex(endIdx) != wordRank))) {
			return false;
		}
		return true;
	}

	/**
	 * Check if a generated text interval is only made of blank characters,
	 * i.e. mainly of a single indent word
	 * 
	 * @param beginIdx interval begin index
	 * @param endIdx interval end index (not included)
	 * @return true if text in interval only contains blank or indent characters
	 *         false if it contains something else
	 */
	protected boolean blankGeneratedInterval(int beginIdx, int endIdx) {
		if (beginIdx >= endIdx) {
			return true;
		}
		int wordRank = generatedPartition.wordRankFromIndex(beginIdx);
		if ((wordRank >= 0) || ((--endIdx != beginIdx) && (generatedPartition.wordRankFromIndex(endIdx) != wordRank))) {
			return false;
		}
		return true;
	}

	/**
	 * Give formated text and tags describing the change set.
	 * A tag corresponds to each segment, its name is the segment name,
	 * some properties are attached to give back syntactic information.
	 * 
	 * @param factory factory used to build generated info
	 * @param rootTagName specified root tag (should be the main root tag name used)
	 * @return built generated info
	 */
	public IGeneratedInfo exportAsGeneratedInfo(IGeneratedInfoFactory factory, String rootTagName) {
		Segment top = topSegment();
		copyProperties(top, factory);
		factory.beginTag(rootTagName);
		if (top.isLeaf()) {
			factory.appendText(top.getText());
		} else {
			exportSubSegments(top.subSegments(), factory, false);
		}
		factory.endTag();
		return factory.createGeneratedInfo();
	}

	/**
	 * Give formated text and tags describing the change set.
	 * A tag corresponds to each segment, its name is the segment name,
	 * some properties are attached to give back syntactic information.<br>
	 * If more than one root tag name is used in the original code, several are exported side by side
	 * 
	 * @param factory factory used to build generated info
	 * @param tagSpecificCode true if non-tag specific text is marked with a tag
	 *            with specific properties
	 * @return built generated info
	 */
	public IGeneratedInfo exportAsGeneratedInfo(IGeneratedInfoFactory factory, boolean tagSpecificCode) {
		Segment top = topSegment();
		copyProperties(top, factory);
		if (top.isLeaf()) {
			// A top segment without sons is exported as one tag. With specific code, it is
			// numbered 1 like other specific tags and carries an empty generated text.
			if (tagSpecificCode) {
				factory.beginTag("Untagged#1");
				factory.setProperty("SpecificTag", "True");
				factory.setProperty("GeneratedText", "");
			} else {
				factory.beginTag("Untagged");
			}
			factory.appendText(top.getText());
			factory.endTag();
		} else {
			String rootTagName = getGeneratedInfo().getRootTag().getName();
			factory.beginTag(rootTagName);
			exportTopSegments(rootTagName, top.subSegments(), factory, tagSpecificCode);
			factory.endTag();
		}
		return factory.createGeneratedInfo();
	}

	/**
	 * Copy properties of a segment into a generated info factory
	 * 
	 * @param segment segment containing properties to copy
	 * @param factory factory used to build generated info
	 */
	protected void copyProperties(Segment segment, IGeneratedInfoFactory factory) {
		if (segment.isSyntactic()) {
			copyOwnProperties(segment.getTagProperties(), factory);
		} else {
			copyPropertiesGeneratedSegment(segment, factory);
		}
	}

	/**
	 * Add properties directly attached to the segment itself into a generated info factory
	 * 
	 * @param properties properties of the segment to copy
	 * @param factory factory used to build generated info
	 */
	protected void copyOwnProperties(TagProperties properties, IGeneratedInfoFactory factory) {
		Iterator<String> names = properties.ownPropertyNames();
		while (names.hasNext()) {
			String name = names.next();
			factory.setProperty(name, properties.getProperty(name));
		}
	}

	/**
	 * Copy properties of a generated segment into a generated info factory
	 * 
	 * @param segment generated segment containing properties to copy
	 * @param factory factory used to build generated info
	 */
	protected void copyPropertiesGeneratedSegment(Segment segment, IGeneratedInfoFactory factory) {
		TagProperties properties = segment.getTagProperties();
		SyntacticTag syntacticTag = fetchSyntacticTag(segment);
		if (properties == null) {
			if (syntacticTag == null) {
				return;
			} else {
				copySyntacticProperties(syntacticTag, factory);
				return;
			}
		} else if (syntacticTag == null) {
			copyOwnProperties(properties, factory);
		} else {
			// both properties and syntactic tag-> merge
			copyMergeProperties(properties, syntacticTag, factory);
		}
	}

	/**
	 * Give possible syntactic tag associated with a generated segment
	 * 
	 * @param segment generated segment to find syntactic tag
	 * @return syntactic tag associated with this segment (null if none)
	 */
	protected SyntacticTag fetchSyntacticTag(Segment segment) {
		if (segment.isTagged() && !segment.isSyntactic()) {
			SyntacticInfo syntacticInfo = getSyntacticInfo();
			if (syntacticInfo == null) {
				return null;
			}
			return syntacticInfo.unfilteredTagFromName(segment.enclosingTagName());
		} else {
			return null;
		}
	}

	/**
	 * Add the only properties attached to a syntactic tag into a generated info factory
	 * (no specific tag properties)
	 * 
	 * @param syntacticTag syntactic tag containing properties to copy
	 * @param factory factory used to build generated info
	 */
	protected void copySyntacticProperties(SyntacticTag syntacticTag, IGeneratedInfoFactory factory) {
		Iterator<String> names = syntacticTag.propertyNames();
		while (names.hasNext()) {
			String name = names.next();
			// The + prefix marks properties taken from the syntactic tag.
			factory.setProperty("+" + name, syntacticTag.getProperty(name));
		}
	}

	/**
	 * Add properties attached to a segment and properties of attached syntactic tag into a generated info factory
	 * 
	 * @param properties properties of the segment
	 * @param syntacticTag syntactic tag containing other properties to copy
	 * @param factory factory used to build generated info
	 */
	protected void copyMergeProperties(TagProperties properties, SyntacticTag syntacticTag, IGeneratedInfoFactory factory) {
		Map<String, String> mergedProperties = new HashMap<String, String>();
		Iterator<String> names = properties.ownPropertyNames();
		String name;
		while (names.hasNext()) {
			name = names.next();
			mergedProperties.put(name, properties.getProperty(name));
		}
		names = syntacticTag.propertyNames();
		while (names.hasNext()) {
			name = names.next();
			// Syntactic tag properties get a + prefix to keep them apart from the segment's own.
			// Map iteration order decides the order of the setProperty calls.
			mergedProperties.put("+" + name, syntacticTag.getProperty(name));
		}
		Iterator<Map.Entry<String, String>> entries = mergedProperties.entrySet().iterator();
		Map.Entry<String, String> entry;
		while (entries.hasNext()) {
			entry = entries.next();
			factory.setProperty(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Export first non-tagged segments and sub segments of tags corresponding exactly of tagged segments given
	 * 
	 * @param rootTagName specified root tag name
	 * @param subSegments array of segments to export, each of them should be tagged
	 * @param factory factory used to build generated info
	 * @param tagSpecificCode true if non-tag specific text is marked with a tag
	 *            with specific properties
	 */
	protected void exportTopSegments0(String rootTagName, Segment[] subSegments, IGeneratedInfoFactory factory, boolean tagSpecificCode) {
		int specificCount = 0;
		for (Segment segment : subSegments) {
			if (segment.isTagged()) {
				copyProperties(segment, factory);
				if (segment.isLeaf()) {
					specificCount = exportLeafSegment(specificCount, segment, factory, tagSpecificCode);
				} else {
					for (Segment subSegment : segment.subSegments()) {
						if (subSegment.isTagged()) {
							exportTaggedSegment(subSegment, factory, tagSpecificCode);
						} else {
							specificCount = exportLeafSegment(specificCount, subSegment, factory, tagSpecificCode);
						}
					}
				}
			} else {
				specificCount = exportLeafSegment(specificCount, segment, factory, tagSpecificCode);
			}
		}		
	}

	/**
	 * Export first non-tagged segments and sub segments of tags corresponding exactly of tagged segments given
	 * 
	 * @param rootTagName specified root tag name
	 * @param subSegments array of segments to export, each of them should be tagged
	 * @param factory factory used to build generated info
	 * @param tagSpecificCode true if non-tag specific text is marked with a tag
	 *            with specific properties
	 */
	protected void exportTopSegments(String rootTagName, Segment[] subSegments, IGeneratedInfoFactory factory, boolean tagSpecificCode) {
		int specificCount = 0;
		for (Segment segment : subSegments) {
			if (segment.isTagged()) {
				// Segments of the root tag itself are flattened into the root tag the caller
				// already opened. Their properties go onto that tag and their sons are exported
				// directly.
				if (segment.enclosingTagName().equals(rootTagName)) {
					copyProperties(segment, factory);
					if (segment.isLeaf()) {
						specificCount = exportLeafSegment(specificCount, segment, factory, tagSpecificCode);
					} else {
						for (Segment subSegment : segment.subSegments()) {
							if (subSegment.isTagged()) {
								exportTaggedSegment(subSegment, factory, tagSpecificCode);
							} else {
								specificCount = exportLeafSegment(specificCount, subSegment, factory, tagSpecificCode);
							}
						}
					}
				} else {
					exportTaggedSegment(segment, factory, tagSpecificCode);
				}
			} else {
				specificCount = exportLeafSegment(specificCount, segment, factory, tagSpecificCode);
			}
		}		
	}

	/**
	 * Export a tagged segment and its sub segments when present
	 * 
	 * @param segment tagged segment to export
	 * @param factory factory used to build generated info
	 * @param tagSpecificCode true if non-tag specific text is marked with a tag
	 *            with specific properties
	 */
	protected void exportTaggedSegment(Segment segment, IGeneratedInfoFactory factory, boolean tagSpecificCode) {
		factory.beginTag(segment.enclosingTagName());
		copyProperties(segment, factory);
		if (segment.isLeaf()) {
			exportLeafSegment(0, segment, factory, tagSpecificCode);
		} else {
			exportSubSegments(segment.subSegments(), factory, tagSpecificCode);
		}
		// force parse of segments below parsable tag
		if ((segment.getChangeSet().getSyntacticInfo() != null) && 
				(segment.getTagProperties().getProperty("ForceParseSyntacticTag") != null)) {
			segment.getChangeSet().getSyntacticInfo().declareDirtyPortion(segment.beginIndex(), segment.endIndex());
		}
		factory.endTag();
	}

	/**
	 * Export segments as tags and first level non-tagged segments
	 * 
	 * @param subSegments embedded segments
	 * @param factory factory used to build generated info
	 * @param tagSpecificCode true if non-tag specific text is marked with a tag
	 *            with specific properties
	 */
	protected void exportSubSegments(Segment[] subSegments, IGeneratedInfoFactory factory, boolean tagSpecificCode) {
		int specificCount = 0;
		for (Segment segment : subSegments) {
			if (segment.isTagged()) {
				exportTaggedSegment(segment, factory, tagSpecificCode);
			} else {
				specificCount = exportLeafSegment(specificCount, segment, factory, tagSpecificCode);
			}
		}
	}

	/**
	 * Update generated info factory with a text of a non-tagged non-empty expression
	 * 
	 * @param specificCount current specific tag counter
	 * @param expression expression to export (can be empty to update specific tag counter)
	 * @param factory factory used to build generated info
	 * @param tagSpecificCode true if non-tag specific text is marked with a tag
	 *            with specific properties
	 * @return updated specific tag counter
	 */
	protected int exportLeafSegment(int specificCount, Segment expression, IGeneratedInfoFactory factory, boolean tagSpecificCode) {
		CharSequence text = expression.getText();
		if (tagSpecificCode && (expression.getChangeNature() != ChangeNature.Unchanged)) {
			CharSequence generatedText = expression.generatedText();
			String enclosingTagName = expression.enclosingTagName();
			// Segments without an enclosing tag name use the Untagged# prefix.
			if ((enclosingTagName == null) || (enclosingTagName.length() == 0)) {
				enclosingTagName = "Untagged#";
			} else {
				enclosingTagName += "#";
			}
			IDetailedChanges details = expression.detailedChanges();
			if ((details == null) || (details.getNbOfDifferences() == 0)) {
				// Tags are numbered from the returned counter, so siblings keep counting: Name#1,
				// Name#2.
				factory.beginTag(enclosingTagName + (++specificCount));
				factory.setProperty("SpecificTag", "True");
				factory.setProperty("GeneratedText", generatedText.toString());
				factory.setProperty("ChangeNature", expression.getChangeNature().name());
				factory.appendText(text);
				factory.endTag();
			} else {
				// Difference indexes are relative to the segment text. Unchanged stretches go out
				// as plain text and each difference becomes its own tag. Differences [3,5) and
				// [8,9) in 12 chars give plain 0..3, a tag, plain 5..8, a tag, then plain 9..12.
				int previousIdx = 0;
				for (int d = 0; d < details.getNbOfDifferences(); d++) {
					int beginIdx = details.getModifiedBeginIndex(d);
					int endIdx = details.getModifiedEndIndex(d);
					if (beginIdx > previousIdx) {
						factory.appendText(text.subSequence(previousIdx, beginIdx));
					}
					factory.beginTag(enclosingTagName + (++specificCount));
					factory.setProperty("SpecificTag", "True");
					factory.setProperty("ChangeNature", details.getChangeNature(d).name());
					int generatedBeginIdx = details.getReferenceBeginIndex(d);
					int generatedEndIdx = details.getReferenceEndIndex(d);
					factory.setProperty("GeneratedText", generatedText.subSequence(generatedBeginIdx, generatedEndIdx)
							.toString());
					factory.appendText(text.subSequence(beginIdx, endIdx));
					factory.endTag();
					previousIdx = endIdx;
				}
				if (previousIdx < expression.length()) {
					factory.appendText(text.subSequence(previousIdx, expression.length()).toString());
				}
			}	
		} else {
			factory.appendText(text);
		}
		return specificCount;
	}

	/** Special sorted set of segments allowing the acces to the array to increase performances */
	protected static class GetArraySortedSet<E> 
	extends ArraySortedSet<E> {

		private static final long serialVersionUID = 1L;

		protected GetArraySortedSet() {
			super();
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		protected GetArraySortedSet(Comparator<? super E> cmp) {
			// The raw cast lets a comparator of a supertype reach the superclass constructor.
			super((Comparator) cmp);
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		protected GetArraySortedSet(int initialCapacity, Comparator<? super E> cmp) {
			super(initialCapacity, (Comparator) cmp);
		}

		@SuppressWarnings("unchecked")
		protected E[] getArray() {
			// Returns the set's own backing array, not a copy.
			return array;
		}

	}

	/** Interval range comparator, or atomic segment comparator against an interval for segments that lie inside it */
	protected static class IncludeRangeComparator 
	extends IndexRangeComparator {

		protected IncludeRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		@Override
		protected int compareRangeWithInterval(int start, int stop) {
			// Gives 0 only when the segment lies within the interval; a negative limit is not
			// checked.
			return (((beginIdx >= 0) && (start < beginIdx)) ? -1
					: (((endIdx >= 0) && (stop > endIdx)) ? 1 : 0));
		}

	}

	/** Interval range comparator, or atomic segment comparator against an interval for segments that intersects with it */
	protected static class IntersectRangeComparator 
	extends IndexRangeComparator {

		protected IntersectRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		@Override
		protected int compareRangeWithInterval(int start, int stop) {
			// A segment must share a character to compare as 0. Against [10,20), the segment
			// [5,10) gives -1, and so does an empty segment at 10.
			return (((beginIdx >= 0) && (stop <= beginIdx)) ? -1
					: (((endIdx >= 0) && (start >= endIdx)) ? 1 : 0));
		}

	}

	/** Comparator object using segment touch criteria */
	protected static class TouchRangeComparator 
	extends IndexRangeComparator {

		protected TouchRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		@Override
		protected int compareRangeWithInterval(int start, int stop) {
			// Both limits are inclusive. For [10,20), the segments [5,10) and [20,25) both compare
			// as 0, touching.
			return (((beginIdx >= 0) && (stop < beginIdx)) ? -1
					: (((endIdx >= 0) && (start > endIdx)) ? 1 : 0));
		}

	}

	/** Include comparator applied to generated indexes of atomic segments */
	protected static class GeneratedIncludeRangeComparator 
	extends IncludeRangeComparator {

		protected GeneratedIncludeRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		public int compareWithRange(AtomicSegment atom) {
			return compareRangeWithInterval(atom.generatedBeginIndex(), atom.generatedEndIndex());
		}

	}

	/** Intersect comparator applied to generated indexes of atomic segments */
	protected static class GeneratedIntersectRangeComparator 
	extends IntersectRangeComparator {

		protected GeneratedIntersectRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		public int compareWithRange(AtomicSegment atom) {
			return compareRangeWithInterval(atom.generatedBeginIndex(), atom.generatedEndIndex());
		}

	}

	/** Comparator object using segment touch criteria on generated indexes */
	protected static class GeneratedTouchRangeComparator 
	extends TouchRangeComparator {

		protected GeneratedTouchRangeComparator(int beginIndex, int endIndex) {
			super(beginIndex, endIndex);
		}

		public int compareWithRange(AtomicSegment atom) {
			return compareRangeWithInterval(atom.generatedBeginIndex(), atom.generatedEndIndex());
		}

	}

	@Override
	public String toString() {
		// Exporting may declare dirty portions in syntactic info as a side effect.
		IGeneratedInfoFactory factory = new GenInfoFactory();
		IGeneratedInfo genInfo = exportAsGeneratedInfo(factory, true);
		return genInfo.toString();
	}

}
