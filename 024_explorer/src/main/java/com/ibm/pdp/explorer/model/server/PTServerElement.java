/*
 * Represents one element stored on the server, identified by a URI whose path sets the package,
 * name and type of a meta document. It also runs reference searches through the server query
 * implementor and keeps their results per direction, which getReferences and hasReferences read
 * afterwards. searchReferences must run before those two reflect the server.
 */
package com.ibm.pdp.explorer.model.server;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTFacet;
import com.ibm.pdp.explorer.plugin.IPTServerQuery;
import com.ibm.pdp.explorer.view.tool.PTServerReferenceItem;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;

import java.util.ArrayList;
import java.util.List;

public class PTServerElement extends PTServerAbstractItem {
	
	/**
	 * Prefix stripped from a URI before it is split into package and name; a URI without it is
	 * split whole.
	 */
	private static String _HOME = "http://localhost:9080/jazz/storage/";

	/** Facet managing this element */
	private IPTFacet _facet = null;
	
	/** Meta document describing this element */
	private Document _metaDocument = null;

	/** Uri */
	private String _uri;
	
	/** Location name */
	private String _locationName;
	
	/** Sub references */
	private List<PTServerReferenceItem> _subReferences = null;
	
	/** Super references */
	private List<PTServerReferenceItem> _superReferences = null;

	public PTServerElement() {
		// Both constructors take the preferred facet at creation time.
		_facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		_metaDocument = MetaFactory.eINSTANCE.createDocument();
	}
	
	/**
	 * Copies only type, package and name from the element's document and leaves the URI unset.
	 */
	public PTServerElement(PTElement element) {
		_facet = PTModelManager.getFacet(PTModelManager.getPreferredFacet());
		_metaDocument = MetaFactory.eINSTANCE.createDocument();
		Document metaDocument = element.getDocument();
		_metaDocument.setType(metaDocument.getType());
		_metaDocument.setPackage(metaDocument.getPackage());
		_metaDocument.setName(metaDocument.getName());
	}

	public IPTFacet getFacet() {
		return _facet;
	}

	public Document getDocument() {
		return _metaDocument;
	}

	public String getLocationName() {
		return _locationName;
	}

	public void setLocationName(String locationName) {
		_locationName = locationName;
	}

	public String getUri() {
		return _uri;
	}
	
	/**
	 * For a key pkg/Foo.bar, the document gets package pkg, name Foo and type bar. A key without
	 * exactly two slash parts changes nothing, and pkg/Foo.a.b sets only the package, keeping the
	 * earlier name and type.
	 */
	public void setUri(String uri) {
		_uri = uri;
		String key = uri;
		if (uri.startsWith(_HOME)) {
			key = uri.substring(_HOME.length());
		}
		String[] splits = key.split("/");
		if (splits.length == 2) {
			_metaDocument.setPackage(splits[0]);
			String[] splits1 = splits[1].split("[.]");
			if (splits1.length == 2) {
				_metaDocument.setName(splits1[0]);
				_metaDocument.setType(splits1[1]);
			}
		}
	}

	public String getName() {
		return _metaDocument.getName();
	}

	public String getLogicalPath() {
		// Rebuilds the package/name.type form that setUri splits; direction 1 searches use it as
		// the dependency value, and toString returns it.
		return _metaDocument.getPackage() + "/" + _metaDocument.getName() + "." + _metaDocument.getType();
	}

	public PTServerLocation getLocation() {
		// Elements carry no location object; only the location name string is stored.
		return null;
	}

	/**
	 * Direction 0 finds elements matching this type, package and name, then collects their
	 * dependencies as sub references. Direction 1 finds elements whose jzdp:dependency is this
	 * logical path and keeps them as super references. Each call replaces the earlier list for
	 * that direction; a failed query clears it as if never searched. Values are quoted as they are.
	 */
	public void searchReferences(int direction) {
		StringBuffer queryWhere = new StringBuffer("?jzdp");
		if (direction == 0) {
			queryWhere.append(" jzdp:type \"" + getDocument().getType() + "\"");
			queryWhere.append("; jzdp:package \"" + getDocument().getPackage() + "\"");
			queryWhere.append("; jzdp:name \"" + getDocument().getName() + "\"");

			// Null means the query threw, so the list is cleared and getReferences then gives an
			// empty list while hasReferences reports true, as if never searched.
			List<PTServerElement> caller = executeQuery(queryWhere);
			if (caller == null) {
				_subReferences = null;
				return;
			}
			
			_subReferences = new ArrayList<PTServerReferenceItem>();
			// Without an implementor, the list stays empty but non-null, so hasReferences gives
			// false.
			IPTServerQuery serverQueryImplementor = PTModelManager.getServerQueryImplementor();
			if (serverQueryImplementor != null) {
				for (PTServerElement serverElement : caller) {
					// The dependencies of each matching element are flattened into one list, and
					// duplicates across matches are kept.
					for (PTServerElement called : serverQueryImplementor.getDependencies(serverElement)) {
						PTServerReferenceItem referenceItem = new PTServerReferenceItem(called);
						_subReferences.add(referenceItem);
					}
				}
			}
		} else if (direction == 1) {
			queryWhere.append(" jzdp:dependency \"" + getLogicalPath() + "\"");

			List<PTServerElement> callers = executeQuery(queryWhere);
			if (callers == null) {
				_superReferences = null;
				return;
			}
			
			_superReferences = new ArrayList<PTServerReferenceItem>();
			for (PTServerElement serverElement : callers) {
				PTServerReferenceItem referenceItem = new PTServerReferenceItem(serverElement);
				_superReferences.add(referenceItem);
			}
		}
	}

	/**
	 * Gives an empty list when there is no implementor, and null when the query throws. The error
	 * message is only printed.
	 */
	private List<PTServerElement> executeQuery(StringBuffer queryWhere) {
		List<PTServerElement> result = new ArrayList<PTServerElement>();
		IPTServerQuery serverQueryImplementor = PTModelManager.getServerQueryImplementor();
		if (serverQueryImplementor != null) {
			String where = queryWhere.toString();
			try {
				result = serverQueryImplementor.execute("?jzdp", where);
			} catch (Throwable e) {
				System.out.println(e.getMessage());
				return null;
			}
		}
		return result;
	}

	public List<PTServerReferenceItem> getReferences(int direction) {
		if (direction == 0) {
			// A fresh empty list is returned when the direction was never searched or its query
			// failed, so anything a caller adds to it is not stored.
			return (_subReferences != null ? _subReferences : new ArrayList<PTServerReferenceItem>());
		} else if (direction == 1) {
			return (_superReferences != null ? _superReferences : new ArrayList<PTServerReferenceItem>());
		} else {
			return new ArrayList<PTServerReferenceItem>();
		}
	}

	/**
	 * Returns true when the direction was never searched or its query failed; after a successful
	 * search, only a non-empty list gives true. Any direction other than 0 reads the super
	 * references here, although getReferences returns empty for such directions.
	 */
	public boolean hasReferences(int direction) {
		if (direction == 0) {
			if (_subReferences != null) {
				if (_subReferences.size() > 0) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			if (_superReferences != null) {
				if (_superReferences.size() > 0) {
					return true;
				} else {
					return false;
				}
			}
		}
		return true;
	}
	
	@Override
	public String toString() {
		return getLogicalPath();
	}
}
