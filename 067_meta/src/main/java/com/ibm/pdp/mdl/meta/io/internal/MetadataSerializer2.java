package com.ibm.pdp.mdl.meta.io.internal;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.Keyword;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.ReferenceTypeValues;

/**
 * Metadata serializer for different usages
 * 
 */
public class MetadataSerializer2 implements IMetadataTag {
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Serialize a document with its sub-references, facets and keywords.
	 * 
	 * @param buffer the current buffer
	 * @param document the document
	 */	
	public static void serializeDocument(StringBuilder buffer, Document document) {
		// serialize document
		buffer.append("<").append(_TAG_DOCUMENT); //$NON-NLS-1$
		addAttribute(buffer, _ATT_PROJECT, document.getProject());
		addAttribute(buffer, _ATT_PACKAGE, document.getPackage());
		addAttribute(buffer, _ATT_NAME, document.getName());
		addAttribute(buffer, _ATT_TYPE, document.getType());
		addAttribute(buffer, _ATT_LABEL, document.getLabel());
		addAttribute(buffer, _ATT_STATE_ID, document.getStateId());
		
		// A document with no sub-references, keywords or facets is written as a self-closing
		// element with no trailing line break. The caller adds line breaks between documents.
		if (document.hasSubReferences() || 
			document.hasKeywords() ||
			document.hasFacets()) {
			// need to close the given tag
			buffer.append(">").append(_cr); //$NON-NLS-1$
		} else {
			// short close tag
			buffer.append("/>"); //$NON-NLS-1$
			return;
		}
		
		// serialize sub-references
		for (Reference reference : document.getSubReferences()) {
			// Children are written as sub-references, then facets, then keywords. The parser
			// accepts them in any order, since each is added at its own end tag.
			serializeReference(buffer, reference);
		}
		
		// serialize facets
		for (Facet facet : document.getFacets()) {
			serializeFacet(buffer, facet);
		}
		
		// serialize keywords
		for (Keyword keyword : document.getKeywords()) {
			serializeKeyword(buffer, keyword);
		}
		
		// close previously opened tag
		buffer.append("</").append(_TAG_DOCUMENT).append(">");  //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Serialize a sub-reference.
	 * 
	 * @param buffer the current buffer
	 * @param reference the reference
	 */
	private static void serializeReference(
			StringBuilder buffer, 
			Reference reference) {
		// Child elements are indented by two spaces, and each ends with a line break.
		buffer.append("  ").append("<").append(_TAG_REFERENCES); //$NON-NLS-1$ //$NON-NLS-2$
		Document proxy = reference.getDocument();
		// An unresolved reference is written without a document attribute, and the parser drops
		// such a reference when reading it back.
		if (proxy != null) {
			addAttribute(buffer, _ATT_DOCUMENT, proxy.getId());
		}
		// Any type other than generation or user-defined is written as model-to-model, so the type
		// attribute is always present and non-empty.
		String type = _ATT_TYPE_MODEL_TO_MODEL;
		if (reference.getType() == ReferenceTypeValues.GENERATION_LITERAL) {
			type = _ATT_TYPE_GENERATION;
		} else if (reference.getType() == ReferenceTypeValues.USER_DEFINED_LITERAL) {
			type = _ATT_TYPE_USER_DEFINED;
		}
		addAttribute(buffer, _ATT_TYPE, type);
		addAttribute(buffer, _ATT_RELATION, reference.getRelation());
		addAttribute(buffer, _ATT_STATE_ID, reference.getStateId());
		buffer.append("/>").append(_cr);		 //$NON-NLS-1$
	}
	
	/**
	 * Serialize a facet.
	 * 
	 * @param buffer the current buffer
	 * @param facet the facet
	 */
	private static void serializeFacet(
			StringBuilder buffer, 
			Facet facet) {
		buffer.append("  ").append("<").append(_TAG_FACETS); //$NON-NLS-1$ //$NON-NLS-2$
		addAttribute(buffer, _ATT_NAME, facet.getName());
		addAttribute(buffer, _ATT_ALIAS, facet.getAlias());
		addAttribute(buffer, _ATT_PROPERTY, facet.getProperty());
		buffer.append("/>").append(_cr);		 //$NON-NLS-1$
	}

	/**
	 * Serialize a keyword.
	 * 
	 * @param buffer the current buffer
	 * @param keyword the keyword
	 */
	private static void serializeKeyword(
			StringBuilder buffer, 
			Keyword keyword) {
		buffer.append("  ").append("<").append(_TAG_KEYWORDS); //$NON-NLS-1$ //$NON-NLS-2$
		addAttribute(buffer, _ATT_NAME, keyword.getName());
		buffer.append("/>").append(_cr);		 //$NON-NLS-1$
	}

	/**
	 * Add an attribute to the specified tag.
	 * 
	 * @param buffer
	 *            the current buffer
	 * @param attribute
	 *            the attribute name
	 * @param value
	 *            the attribute value, ignored if null or empty
	 */
	private static void addAttribute(StringBuilder buffer, String attribute, String value) {
		// Null and empty values leave the attribute out. The parser then reads null for it, so an
		// empty string comes back as null.
		if (value != null && value.length() > 0) {
			buffer.append(" ").append(attribute).append("=\"") //$NON-NLS-1$ //$NON-NLS-2$
					.append(toXMLString(value)).append("\""); //$NON-NLS-1$
		}
	}

	/**
	 * @param inputString
	 *            an input string
	 * @return the input string being filtered for XML character entities.
	 */
	private static String toXMLString(String inputString) {
		// Example: it's <x> & more becomes it&apos;s &lt;x&gt; &amp; more. A null input yields an
		// empty string.
		StringBuilder buffer = new StringBuilder();
		if (inputString != null) {
			int length = inputString.length();
			for (int i = 0; i < length; i++) {
				char c = inputString.charAt(i);
				if (c == '<') {
					buffer.append("&lt;"); //$NON-NLS-1$
				} else if (c == '>') {
					buffer.append("&gt;"); //$NON-NLS-1$
				} else if (c == '&') {
					buffer.append("&amp;"); //$NON-NLS-1$
				} else if (c == '"') {
					buffer.append("&quot;"); //$NON-NLS-1$
				} else if (c == '\'') {
					buffer.append("&apos;"); //$NON-NLS-1$
				} else {
					buffer.append(c);
				}
			}
		}
		return buffer.toString();
	}
}
