/*
 * Local implementation of the model service: it opens, closes and checks workspace locations,
 * reads problem markers, runs searches and maps design ids back to elements. Location work goes
 * through the manager singleton cast to MAFModelManagerService, so that manager must be of that
 * class. search copies an IMAFSearchPattern field by field into a PTSearchPattern and wraps each
 * hit. The id variants reduce search or references results to design ids.
 * getRadicalElement(String) remembers each project's location name in a static map that entries
 * are only ever added to.
 */
package com.ibm.pdp.maf.rpp.model.internal.local;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.service.PTSearchPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.maf.rpp.kernel.IProblem;
import com.ibm.pdp.maf.rpp.kernel.Level;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.Problem;
import com.ibm.pdp.maf.rpp.service.IMAFSearchPattern;
import com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;

public class MAFModelService extends AbstractMAFModelService {

	/**
	 * The <code>copyright</code> string contains the copyright statement.
	 */
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor Inc. 2011, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static MAFModelService instance = null;

	protected static MAFModelService getInstance() {
		if (instance == null) {
			instance = new MAFModelService();
		}
		return instance;
	}

	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#isLocationOpen(java.lang.String)
	 */
	@Override
	public boolean isLocationOpen(String locationName) {

		// An unknown location name reports closed.
		IPTLocation iptLocation = (((MAFModelManagerService) MAFModelManager
				.getInstance()).getLocation(locationName));
		if (iptLocation != null) {
			return iptLocation.isOpened();
		}
		return false;
	}
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#openLocation(java.lang.String)
	 */
	@Override
	public boolean openLocation(String locationName) {
		// True only when the reflective open returned normally; any exception, including a missing
		// open(boolean, boolean) method, gives false.
		IPTLocation iptLocation = (((MAFModelManagerService) MAFModelManager
				.getInstance()).getLocation(locationName));
		if (iptLocation != null) {
			try {
				((MAFModelManagerService) MAFModelManager
						.getInstance()).openLocation(iptLocation);
				return true;
			}
			catch (Exception e) {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#closeLocation(java.lang.String)
	 */
	@Override
	public boolean closeLocation(String locationName) {
		// Same contract as openLocation, using the reflective no-argument close.
		IPTLocation iptLocation = (((MAFModelManagerService) MAFModelManager
				.getInstance()).getLocation(locationName));
		if (iptLocation != null) {
			try {
				((MAFModelManagerService) MAFModelManager
						.getInstance()).closeLocation(iptLocation);
				return true;
			}
			catch (Exception e) {
				return false;
			}
		}
		return false;
	}
	
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#getProblems(com.ibm.pdp.maf.rpp.kernel.RadicalElement)
	 */
	@Override
	public List<IProblem> getProblems(RadicalElement radicalElement) {
		// The list stays empty when the element is null, wraps no entity, or has no file.
		List<IProblem> problems = new ArrayList<IProblem>();
		
		if (radicalElement == null) {
			return problems;
		}
		RadicalEntity radicalEntity = (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement)
				.getWrapperObject();
		if (radicalEntity == null) {
			return problems;
		}
		IFile file = radicalEntity.getFile(null);
		if (file == null) {
			return problems;
		}
		
		try {
			// Includes problem subtypes at depth 2, which is IResource.DEPTH_INFINITE in Eclipse.
			IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, 2);
			for (IMarker marker : markers) {
				// A marker with no severity gets -1, matches no branch below and yields a problem
				// with a null level.
				int severity = marker.getAttribute(IMarker.SEVERITY, -1);
				// Message and location are null when the marker lacks those attributes.
				String message = (String) marker.getAttribute(IMarker.MESSAGE);
				String location = (String) marker.getAttribute(IMarker.LOCATION);
				Level level = null;
				if (severity == IMarker.SEVERITY_INFO) {
					level = Level.INFO;
				}
				else if (severity == IMarker.SEVERITY_WARNING) {
					level = Level.WARNING;
				}
				else if (severity == IMarker.SEVERITY_ERROR) {
					level = Level.ERROR;
				}
				Problem problem = new Problem(level, message, location);
				problems.add(problem);
			}
		} catch (Exception ce) {
			// Runtime exceptions pass through unchanged and checked ones are wrapped, so a failure
			// discards any problems already collected.
			if (ce instanceof RuntimeException) {
				throw (RuntimeException) ce;
			}
			throw new RuntimeException(ce);
		}

		return problems;
	}
	
	/**
	 * Create a radical element from the element
	 * 
	 * @param element
	 *            the element
	 */
	private RadicalElement getRadicalElement(IPTElement element) {
		// Uses the inherited createRadicalElement on the element's document, without consulting
		// the cache first.
		return createRadicalElement(element.getDocument());
	}		

	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#search(com.ibm.pdp.maf.rpp.service.IMAFSearchPattern)
	 */
	@Override
	public List<RadicalElement> search(IMAFSearchPattern searchPattern) {
		List<RadicalElement> search = new ArrayList<RadicalElement>();

		PTSearchPattern searchP = new PTSearchPattern();
		searchP.setExpression(searchPattern.getExpression());
		searchP.setCaseSensitive(searchPattern.isCaseSensitive());
		
		// Filtered types are copied only in search-for mode 1; an empty filter list selects mode
		// 0.
		if (searchPattern.getFilteredTypes().isEmpty()) {
			searchP.setSearchFor(0);
		}
		else {
			searchP.setSearchFor(1);
			searchP.getSearchForTypes().addAll(searchPattern.getFilteredTypes());
		}
		searchP.setLimitTo(searchPattern.getLimitTo());
		
		// A null or empty location name selects location scope 0; any other name selects scope 1
		// and is passed on.
		if (searchPattern.getLocationName() == null || searchPattern.getLocationName().length() == 0) {
			searchP.setLocationScope(0);
		}
		else {
			searchP.setLocationScope(1);
			searchP.setLocationName(searchPattern.getLocationName());
		}
		
		searchP.setDomain(searchPattern.getDomain());
		searchP.setLevelOperand(searchPattern.getLevelOperand());
		searchP.setLevel(searchPattern.getLevel());
		searchP.setSearchIn(searchPattern.getSearchIn());
		// The project list is copied only when searchIn is 1.
		if (searchPattern.getSearchIn() == 1) {
			searchP.getSearchInProjects().addAll(searchPattern.getSearchInProjects());
		}
		
		// Hits are wrapped in the order PTModelService returns them.
		List<IPTElement> elements = PTModelService.search(searchP);
		for (IPTElement element : elements) {
			search.add(getRadicalElement(element));
		}
		return search;
	}
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#searchIds(com.ibm.pdp.maf.rpp.service.IMAFSearchPattern)
	 */
	@Override
	public List<String> searchIds(IMAFSearchPattern searchPattern) {
		List<RadicalElement> list = search(searchPattern);
		// The ids follow the order of the search results.
		List<String> ids = new ArrayList<String>(list.size()+10);
		for (RadicalElement radicalElement : list) {
			ids.add(radicalElement.getDesignId());
		}
		return ids;
	}
	
	/**
	 * @see com.ibm.pdp.maf.rpp.service.IMAFModelService#referencesIds(RadicalElement, boolean)
	 */
	@Override
	public List<String> referencesIds(RadicalElement radicalElement, boolean subReferences) {
		// Relies on the inherited two-argument references.
		List<RadicalElement> list = references(radicalElement, subReferences);
		List<String> ids = new ArrayList<String>(list.size()+10);
		for (RadicalElement radicalElementRef : list) {
			ids.add(radicalElementRef.getDesignId());
		}
		return ids;
	}
	
	/**
	 * Maps a project name to its location name so that the project nature is read only once per
	 * project.
	 */
	private static Map<String, String> locationsMaps = null;
	/**
	 * @see com.ibm.pdp.maf.rpp.service.impl.AbstractMAFModelService#getRadicalElement(java.lang.String)
	 */
	@Override
	public RadicalElement getRadicalElement(String designId) {
		// The project part of the design id selects the location.
		String projectName = MetadataService.getProject(designId);
		if (locationsMaps == null) {
			locationsMaps = new HashMap<String, String>();
		}
		// Search the location
		String locationName = locationsMaps.get(projectName);
		if (locationName == null) {
			// A project with no nature or no location returns null and is not memoized, so the
			// next call tries again.
			PTNature nature = PTNature.getNature(projectName);
			if (nature == null) {
				return null;
			}
			locationName = nature.getLocation();
			if (locationName == null) {
				return null;
			}
			locationsMaps.put(projectName, locationName);
		}
		PTLocation location = PTModelManager.getLocation(locationName);
		IPTElement element = location.getElement(designId);
		if (element != null) {
			// The element's fields feed the five-argument getRadicalElement, so this result goes
			// through the cache and the search as well.
			return getRadicalElement(element.getProject().getName(),
					element.getPackage().getName(),
					element.getDocument().getMetaType(),
					element.getName(),
					element.getDocument().getType());
		}
		return null;
	}


}
