package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ConstraintType;
import com.ibm.pdp.engine.extension.ITextMatcherConstraints;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Collects tag-extremity constraints in insertion order. Duplicates are kept.
 */
public class TextMatcherConstraints implements ITextMatcherConstraints {
	
	ArrayList<ConstraintsTagExtremity> constraintsList;
	
	
	/**
	 * This inner class holds data that indicate which IGeneratedTag, begin or end, and with which constraint it is applied.
	 */
	class ConstraintsTagExtremity {
		
		private IGeneratedTag tag;
		private boolean isBeginIndex;
		private int indexInText;
		private ConstraintType type;
		
		/**
		 * Constructor
		 * @param tag on which the constraint is applied
		 * @param isBeginIndex tells wether the constraint is on the begin tag index or end tag index
		 * @param indexInText index in the text the constraint refers to
		 * @param type kind of constraint
		 */
		ConstraintsTagExtremity(final IGeneratedTag tag, final boolean isBeginIndex, final int indexInText, final ConstraintType type) {
			this.tag = tag;
			this.isBeginIndex = isBeginIndex;
			this.indexInText = indexInText;
			this.type = type;
		}
		
		/**
		 * @return the tag
		 */
		public IGeneratedTag getTag() {
			return tag;
		}
		
		/**
		 * @param tag the tag to set
		 */
		public void setTag(final IGeneratedTag tag) {
			this.tag = tag;
		}
		
		/**
		 * @return the isBeginIndex
		 */
		public boolean isBeginIndex() {
			return isBeginIndex;
		}
		
		/**
		 * @param isBeginIndex the isBeginIndex to set
		 */
		public void setBeginIndex(final boolean isBeginIndex) {
			this.isBeginIndex = isBeginIndex;
		}
		
		/**
		 * @return the indexInText
		 */
		public int getIndexInText() {
			return indexInText;
		}
		
		/**
		 * @param indexInText the indexInText to set
		 */
		public void setIndexInText(final int indexInText) {
			this.indexInText = indexInText;
		}
		
		/**
		 * @return the type
		 */
		public ConstraintType getType() {
			return type;
		}
		
		/**
		 * @param type the type to set
		 */
		public void setType(final ConstraintType type) {
			this.type = type;
		} 
		
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextMatcherConstraints#setTagExtremity(com.ibm.pdp.engine.IGeneratedTag, boolean, int, com.ibm.pdp.engine.extension.ConstraintType)
	 */
	public void setTagExtremity(IGeneratedTag tag,
			boolean isBeginIndex, 
			int indexInText,
			ConstraintType type) {
		// The list is created lazily on the first added constraint.
		if (this.constraintsList==null) this.constraintsList=new ArrayList<ConstraintsTagExtremity>();
		
		this.constraintsList.add(new ConstraintsTagExtremity(tag,isBeginIndex,indexInText,type));
	}
	
	/**
	 * Returns null, not an empty iterator, when no constraint was ever added, so callers must test
	 * for null.
	 */
	Iterator<ConstraintsTagExtremity> getConstraintsTagExtremityIterator(){
		if (this.constraintsList==null) return null;
		return this.constraintsList.iterator();
	}
}
