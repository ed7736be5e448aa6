package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.mdl.meta.Document;

import java.util.Map;

/**
 * Item holding a document and its identifier relations.
 *
 */
public class PTSerializableItem {

    private Document _metaDocument;
    /**
     * Null unless the two-argument constructor was used.
     */
    private Map<String, Integer> _relations = null;

    /**
     * Constructor.
     *
     * @param metaDocument target document
     */
    public PTSerializableItem(Document metaDocument) {
        this._metaDocument = metaDocument;
        // With this constructor getRelations returns null, so callers must handle a missing map.
        this._relations = null;
    }

    /**
     * Constructor
     *
     * @param metaDocument target document
     * @param relations identifier relations
     */
    public PTSerializableItem(Document metaDocument, Map<String, Integer> relations) {
        this._metaDocument = metaDocument;
        this._relations = relations;
    }

    /**
     * Get document
     *
     * @return document
     */
	public Document getDocument() {
		return _metaDocument;
	}

    /**
     * Get identifier relations
     *
     * @return map of relations
     */
	public Map<String, Integer> getRelations() {
		// Returns the map passed in, not a copy. It is null when the item was built from a
		// document alone.
		return _relations;
	}

}
