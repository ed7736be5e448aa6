/*
 * Exposes a GeneratedTag from the older generator through IGeneratedTag. Positions, name, text,
 * tokens and flags are forwarded, and the parent, children and owning info are turned into their
 * interface forms with wrap(). Property access casts the tag to GeneratedCodeMgr.Tag, whose
 * property set may be null until the first setProperty creates it. sons() converts children
 * lazily, and hasEmptyToken walks the tree through it.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.iterators.ConvertIterator;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class PdpGeneratedTag implements IGeneratedTag, Serializable {

	private GeneratedTag oldGeneratedTag;

	public static final String copyright =
        "Licensed Materials - Property of Example Corp" +
		'\n' + "5724-T07" +
		'\n' + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved." +
		'\n' + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Wraps an old generated tag
	 * @param generatedTag the old generated info tag
	 */
	public PdpGeneratedTag(GeneratedTag generatedTag) {
		oldGeneratedTag = generatedTag;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getBeginIndex()
	 */
	public int getBeginIndex() {
		// The engine's begin index is the old tag's start index; the end index below is its stop
		// index.
		return oldGeneratedTag.getStartIndex();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getEndIndex()
	 */
	public int getEndIndex() {
		return oldGeneratedTag.getStopIndex();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getGeneratedInfo()
	 */
	public IGeneratedInfo getGeneratedInfo() {
		return oldGeneratedTag.getGeneratedInfo().wrap();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getName()
	 */
	public String getName() {
		return oldGeneratedTag.getName();
	}

	/**
	 * @return the old generated tag
	 */
	GeneratedTag getOldGeneratedTag() {
		return oldGeneratedTag;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getParent()
	 */
	public IGeneratedTag getParent() {
		GeneratedTag parent = oldGeneratedTag.getParent();
		// A root tag has no parent; null is returned rather than calling wrap on it.
		if (parent == null) return null;
		return parent.wrap();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#propertyNames()
	 */
	public Iterator<String> propertyNames() {
		// A tag that has no property set yet gives an empty iterator instead of failing on null.
		if (((GeneratedCodeMgr.Tag)oldGeneratedTag).getProperties() == null) {
			Set<String> names = Collections.emptySet();
			return names.iterator();
		}
		final Enumeration<?> names = ((GeneratedCodeMgr.Tag)oldGeneratedTag).getProperties().propertyNames();
		// Adapts the Enumeration to an Iterator; each name is cast to String and removal is not
		// supported.
		return new Iterator<String> () {
			public boolean hasNext() {
				return names.hasMoreElements();
			}
			public String next() {
				return (String)names.nextElement();
			}
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getProperty(java.lang.String)
	 */
	public String getProperty(String name) {
		return oldGeneratedTag.getProperty(name);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value) {
		// Creates the property set on the first write, which is why readers such as propertyNames
		// must check for null.
		if (((GeneratedCodeMgr.Tag)oldGeneratedTag).getProperties() == null) {
			((GeneratedCodeMgr.Tag)oldGeneratedTag).setProperties(new Properties());
		}
		((GeneratedCodeMgr.Tag)oldGeneratedTag).getProperties().setProperty(name, value);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getText()
	 */
	public CharSequence getText() {
		return oldGeneratedTag.getText();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return oldGeneratedTag.toString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#nbOfSons()
	 */
	public int nbOfSons() {
		return oldGeneratedTag.sons().size();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#sons()
	 */
	public Iterator<IGeneratedTag> sons() {
		// Each child is wrapped only when the iterator reaches it, so no list of wrappers is built
		// up front.
		ConvertIterator<GeneratedTag, IGeneratedTag> convertIterator = new ConvertIterator<GeneratedTag, IGeneratedTag>(oldGeneratedTag.sons().iterator()) {
			public IGeneratedTag convert(GeneratedTag source) {
				return source.wrap();
			}
		};
		return convertIterator;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#getTokens()
	 */
	public CharSequence[] getTokens() {
		return oldGeneratedTag.tokens();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#hasEmptyToken()
	 */
	public boolean hasEmptyToken() {
		// Checks the tag's own tokens first, then recurses depth-first into the children; e.g.
		// tokens {"A", ""} returns true at once without visiting any son, and a null token counts
		// as empty.
		CharSequence[] tokens = oldGeneratedTag.tokens();
		for (CharSequence charsequence : tokens) {
			if (charsequence == null || charsequence.length() == 0) return true;
		}
		Iterator it = sons();
		while (it.hasNext()) {
			// The cast assumes each son's wrap() yields a PdpGeneratedTag.
			PdpGeneratedTag element = (PdpGeneratedTag) it.next();
			if (element.hasEmptyToken()) return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#isIgnoreCase()
	 */
	public boolean isIgnoreCase() {
		return oldGeneratedTag.isIgnoreCase();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedTag#isFreeFormatting()
	 */
	public boolean isFreeFormatting() {
		return oldGeneratedTag.isFreeFormatting();
	}

}
