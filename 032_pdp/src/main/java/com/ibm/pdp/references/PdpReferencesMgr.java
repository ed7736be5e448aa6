/*
 * Keeps, per meta document id, lists of reference items for two directions, built from the sub and
 * super references that the resource manager reports. A single shared instance holds both maps.
 * getReferences first calls computeReferences, so each read rebuilds the list for the requested
 * direction and then returns the stored list.
 */
package com.ibm.pdp.references;

import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.resources.PdpResourcesMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Allows to access the sub and super references of a meta document
 *
 */
public class PdpReferencesMgr {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static PdpReferencesMgr _instance = null;

	/**
	 * Keyed by document id. Each list is replaced as a whole by computeReferences and never edited
	 * in place.
	 */
	private Map<String, List<PTReferenceItem>> _allSubReferences = new HashMap<String, List<PTReferenceItem>>();
	private Map<String, List<PTReferenceItem>> _allSuperReferences = new HashMap<String, List<PTReferenceItem>>();

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	
	/**
	 * @return the unique instance of the manager
	 */
	public static PdpReferencesMgr getInstance() {
		if (_instance == null) {
			_instance = new PdpReferencesMgr(); 
		}
		return _instance;
	}
	
	/**
	 * Direction 0 returns the sub references, direction 1 the super references.
	 */
	public List<PTReferenceItem> getReferences(Document metaDocument, int direction) {
		computeReferences(metaDocument, direction);
		String metaDocumentId = metaDocument.getId();
		if (direction == 0) {
			List<PTReferenceItem> subReferences = _allSubReferences.get(metaDocumentId);
			if (subReferences == null) {
				subReferences = new ArrayList<PTReferenceItem>();
				_allSubReferences.put(metaDocumentId, subReferences);
			}
			return subReferences;
		}
		else if (direction == 1) {
			List<PTReferenceItem> superReferences = _allSuperReferences.get(metaDocumentId);
			if (superReferences == null) {
				superReferences = new ArrayList<PTReferenceItem>();
				_allSuperReferences.put(metaDocumentId, superReferences);
			}
			return superReferences;
		}
		// Any direction other than 0 or 1 yields a new empty list that is stored in neither map.
		return new ArrayList<PTReferenceItem>();
	}

	/**
	 * Direction 0 computes the sub references, direction 1 the super references.
	 */
	public void computeReferences(Document metaDocument, int direction) {
		// A fresh list on every call, so a caller that kept an earlier result keeps its old
		// contents.
		List<PTReferenceItem> references = new ArrayList<PTReferenceItem>();
		String metaDocumentId = metaDocument.getId();
		if (direction == 0) {
			Iterator<Reference> subRefs = PdpResourcesMgr.getInstance().getSubReferences(metaDocumentId);
			while (subRefs.hasNext()) {
				Reference aRef = subRefs.next();
				Document aRes = aRef.getDocument();
				PTReferenceItem anItem = new PTReferenceItem(aRes);
				// Each reference becomes its own item with its single relation counted as 1. A
				// document reached by two references yields two items, not one item with a count
				// of 2.
				anItem.getRelations().put(aRef.getRelation(), 1);
				references.add(anItem);
			}
			// Overwrites any earlier list for this id, storing an empty list when there are no
			// references.
			_allSubReferences.put(metaDocumentId, references);
		}
		else if (direction == 1) {
			Iterator<Reference> superRefs = PdpResourcesMgr.getInstance().getSuperReferences(metaDocumentId);
			while (superRefs.hasNext()) {
				Reference aRes = superRefs.next();
				PTReferenceItem anItem = new PTReferenceItem(aRes.getDocument());
				anItem.getRelations().put(aRes.getRelation(), 1);
				references.add(anItem);
			}
			_allSuperReferences.put(metaDocumentId, references);
		}
	}
}
