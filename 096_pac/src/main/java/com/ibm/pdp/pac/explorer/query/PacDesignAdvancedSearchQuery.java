/*
 * Runs an advanced design search as an Eclipse search query and fills a result made of filtered
 * copies of the matching designs. run first checks the design type and the pattern and its
 * parameters. It then picks locations through getRetainedLocations and projects through
 * getRetainedProjects and isProjectRetained. For each design it loads an entity with
 * getRadicalEntity and registers its parent through populateRegistry before calling the pattern's
 * accept. The pattern, the result and the match count are fields shared by every run of one query
 * object.
 */
package com.ibm.pdp.pac.explorer.query;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.pattern.PTAdvancedSearchPatternColumn;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.MAFResolver;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pac.explorer.model.PacModelManager;
import com.ibm.pdp.pac.explorer.page.PacPageLabel;
import com.ibm.pdp.pac.explorer.pattern.PacDesignAdvancedSearchPattern;
import com.ibm.pdp.pac.explorer.result.PacDesignAdvancedSearchResult;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

public class PacDesignAdvancedSearchQuery
	implements ISearchQuery
{
	/** Plug-in immutable header */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
											"5725-H03\n" + //$NON-NLS-1$
											"(C) Copyright Example Vendor Inc. 2018.   " + //$NON-NLS-1$
											"All rights reserved.\n" + //$NON-NLS-1$
											"US Government Users Restricted " + //$NON-NLS-1$
											"Rights - Use, duplication or " + //$NON-NLS-1$
											"disclosure restricted by " + //$NON-NLS-1$
											"GSA ADP Schedule Contract with " + //$NON-NLS-1$
											"Example Vendor Inc."; //$NON-NLS-1$

	/**
	 * Attributes
	 */
	private PacDesignAdvancedSearchPattern _advancedSearchPattern = null;
	private PacDesignAdvancedSearchResult _advancedSearchResult = null;
	/**
	 * Holds -1 until a run passes the design type and pattern checks; the early returns before
	 * that keep whatever value was there before.
	 */
	private int _matches = -1;

	/**
	 * Constructor
	 * 
	 * @param advancedSearchPattern
	 *            the query pattern
	 */
	public PacDesignAdvancedSearchQuery(PacDesignAdvancedSearchPattern advancedSearchPattern)
	{
		super();
		_advancedSearchPattern = advancedSearchPattern;
		// The result is built once here and reused, so each run must reset it before adding new
		// locations.
		_advancedSearchResult = new PacDesignAdvancedSearchResult(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#canRerun()
	 */
	public boolean canRerun()
	{
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#canRunInBackground()
	 */
	public boolean canRunInBackground()
	{
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#getLabel()
	 */
	public String getLabel()
	{
		return PacViewLabel._ADVANCED_DESIGN_SEARCH_TITLE;
	}

	/**
	 * @return the search pattern
	 */
	public PacDesignAdvancedSearchPattern getSearchPattern()
	{
		return _advancedSearchPattern;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#getSearchResult()
	 */
	public ISearchResult getSearchResult()
	{
		return _advancedSearchResult;
	}

	/**
	 * @return the number of searched matches
	 */
	public int getMatches()
	{
		return _matches;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.search.ui.ISearchQuery#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus run(IProgressMonitor monitor)
		throws OperationCanceledException
	{
		// Initialize monitor
		monitor.beginTask(PacViewLabel.getString(PacViewLabel._ADVANCED_DESIGN_SEARCH_TITLE), -1);

		// Control design type
		if (! PTModelManager.getAcceptedTypes(PTModelManager.getPreferredFacet()).contains(getSearchPattern()._designType))
		{
			// Return no exception
			return new Status(IStatus.OK, "org.eclipse.ui", IStatus.OK, "", null);
		}

		// Get search pattern
		IPTAdvancedSearchPattern searchPattern = PacModelManager.getAdvancedSearchPatterns().get(getSearchPattern().getSearchPatternId());
		// Pattern ids with no registered pattern also end quietly, before the count and the result
		// are reset.
		if (searchPattern == null)
		{
			// Return no exception
			return new Status(IStatus.OK, "org.eclipse.ui", IStatus.OK, "", null);
		}

		// Initialize matches
		_matches = 0;

		// Initialize results
		_advancedSearchResult.reset();

		// Check parameters
		Map<String, Object> patternParameters = getSearchPattern().getAcceptParameters();
		StringBuilder errorMessage = new StringBuilder();
		// A failed check only becomes an ERROR status when the pattern wrote a message; a failure
		// with an empty message returns OK and leaves the result empty.
		if (! searchPattern.checkParameters(patternParameters, errorMessage))
		{
			if (errorMessage.length() > 0)
			{
				return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, errorMessage.toString(), null);
			}
			else
			{
				// Return no exception
				return new Status(IStatus.OK, "org.eclipse.ui", IStatus.OK, "", null);
			}
		}

		// Initialize status
		String message = PTViewLabel.getString(PTViewLabel._SEARCH_ERROR_LABEL, new String[]
		{ searchPattern.getDescription() });
		// The second argument is a status code, not a severity, so the returned status takes its
		// severity from its children. Those children are only the OK-level messages for designs
		// that failed to load.
		MultiStatus multiStatus = new MultiStatus("org.eclipse.ui", IStatus.ERROR, message, null);

		// Loop on locations to be searched for
		for (PTLocation location : getRetainedLocations())
		{
			// Initialize search location result
			_advancedSearchResult.addPaths(location.getName(), location.getDesignPath(false).getElementaryPaths());

			// Loop on related projects
			Set<String> projectNames = getRetainedProjects(location);
			// Created lazily on the first match in this location, so locations without matches add
			// nothing to the result.
			PTLocation validLocation = null;
			// Restarts the task for each location, with one unit of work per project, matching the
			// single worked(1) for each project searched.
			monitor.beginTask(PacViewLabel.getString(PacViewLabel._ADVANCED_DESIGN_SEARCH_TITLE), location.getProjects().size());
			for (PTProject project : location.getProjects().values())
			{
				// A project is searched only if the pattern lists it as checked and it also passes
				// the nature, domain and level filter.
				if (getSearchPattern()._checkedProjects.contains(project.getName()) && projectNames.contains(project.getName()))
				{
					// Initialize display status
					PTFolder folder = project.getFolder(getSearchPattern()._designType);
					String[] replaces =
					{ folder.getDisplayName(), location.getName(), project.getName() };
					monitor.setTaskName(PacViewLabel.getString(PacViewLabel._ADVANCED_DESIGN_SEARCH_JOB, replaces));

					// Loop on designs
					int nbDesign = 0;
					List<PTElement> elements = folder.getElements();
					for (PTElement element : elements)
					{
						// Get radical resource
						Document metaDocument = element.getDocument();
						// A null file or a read failure gives a null entity, and the design is
						// then reported as not loaded.
						RadicalEntity radicalObject = getRadicalEntity(element.getFile());
						RadicalElement radicalElement = null;
						if (radicalObject != null)
						{
							// A stream carries no project: the element's, for its design id
							radicalObject.setProject(metaDocument.getProject());
							radicalElement = MAFModelManager.getInstance().getRadicalElement(radicalObject);
						}
						if (radicalElement != null)
						{
							// Precache data
							RadicalEntity proxyObject = MAFResolver.getInstance().getParent(radicalObject);
							if (proxyObject != null)
							{
								populateRegistry(metaDocument.getProject(), proxyObject);
							}

							// Control parameters
							StringBuilder decoration = new StringBuilder("");
							boolean accept = searchPattern.accept(radicalElement, patternParameters, decoration);
							// Only BOOLEAN patterns honour the flip flag; for example, a design
							// the pattern rejects is kept when the flag is set.
							if ("BOOLEAN".equals(getSearchPattern()._searchPatternKind))
							{
								if (getSearchPattern()._flip)
								{
									accept = ! accept;
								}
							}
							if (accept)
							{
								// Generate column values
								Map<String, String> columnValues = new HashMap<String, String>();
								// Each column's text is computed now, while the loaded element is
								// at hand, and keyed by column id.
								for (PTAdvancedSearchPatternColumn advancedSearchColumn : searchPattern.getColumns())
								{
									String columnValue = searchPattern.getColumnText(radicalElement, advancedSearchColumn.getId());
									columnValues.put(advancedSearchColumn.getId(), columnValue);
								}

								// Store results
								if (validLocation == null)
								{
									validLocation = new PTLocation(location.getName());
									validLocation.open(false, false);
									_advancedSearchResult.getLocations().add(validLocation);
								}
								// The result holds a new metadata document rather than the
								// searched one, carrying project, package, name, design type and
								// label plus one property per column.
								Document metaCopy = MetaFactory.eINSTANCE.createDocument();
								metaCopy.setProject(metaDocument.getProject());
								metaCopy.setPackage(radicalElement.getPackage());
								metaCopy.setName(radicalElement.getName());
								metaCopy.setType(getSearchPattern()._designType);
								metaCopy.setLabel(radicalElement.getLabel());
								if (decoration.length() > 0)
								{
									Property metaProperty = MetaFactory.eINSTANCE.createProperty();
									// Added only when accept wrote a decoration, so an empty
									// decoration leaves no property.
									metaProperty.setName("decoration");
									metaProperty.setValue(decoration.toString());
									metaCopy.getProperties().add(metaProperty);
								}
								for (Map.Entry<String, String> entry : columnValues.entrySet())
								{
									Property metaProperty = MetaFactory.eINSTANCE.createProperty();
									metaProperty.setName(entry.getKey());
									metaProperty.setValue(entry.getValue());
									metaCopy.getProperties().add(metaProperty);
								}
								validLocation.addDocument(metaCopy);
								_matches++;
							}
						}
						else
						{
							String msg = PacPageLabel.getString(PacPageLabel._LOAD_ARTIFACT, new String[]
							{ metaDocument.getId() });
							multiStatus.add(new Status(IStatus.OK, "org.eclipse.ui", IStatus.OK, msg, null));
						}

						// Update status
						nbDesign++;
						replaces = new String[]
						{ Integer.toString(nbDesign), Integer.toString(elements.size()) };
						monitor.subTask(PTModelLabel.getString(PTModelLabel._SUB_TASK, replaces));
						// A cancel stops the design loop here. The checks after the project and
						// location loops then propagate the break outward, and the result is still
						// published below.
						if (monitor.isCanceled())
						{
							break;
						}
					}

					// Update status
					if (!monitor.isCanceled())
					{
						monitor.worked(1);
					}
					else
					{
						break;
					}
				}
			}
			if (monitor.isCanceled())
			{
				break;
			}
		}

		// Called after every exit from the loops, including a cancel, so listeners see the partial
		// result.
		_advancedSearchResult.searchResultChanged();

		// Returns status
		return multiStatus;
	}

	private List<PTLocation> getRetainedLocations()
	{
		List<PTLocation> retainedLocations = new ArrayList<PTLocation>();
		// Returns only opened locations. A named location that is missing or closed yields an
		// empty list, and the run then finds nothing.
		if (getSearchPattern()._locationScope == 1)
		{
			PTLocation location = PTModelManager.getLocation(getSearchPattern()._locationName);
			if (location != null && location.isOpened())
			{
				retainedLocations.add(location);
			}
		}
		else
		{
			retainedLocations = PTModelManager.getOpenedLocations();
		}

		return retainedLocations;
	}

	/**
	 * Filters the location's project names through isProjectRetained and returns a new set, empty
	 * when none pass.
	 */
	public Set<String> getRetainedProjects(PTLocation location)
	{
		Set<String> retainedProjects = new HashSet<String>();
		for (String projectName : location.getProjects().keySet())
		{
			if (isProjectRetained(projectName))
			{
				retainedProjects.add(projectName);
			}
		}
		return retainedProjects;
	}

	private boolean isProjectRetained(String projectName)
	{
		boolean retain = false;

		// Check domain & level
		PTNature nature = PTNature.getNature(projectName);
		// Projects without a nature are never retained.
		if (nature == null)
		{
			return false;
		}

		// An empty domain disables the domain filter; otherwise the nature's domain criterion must
		// contain the pattern's domain.
		if (_advancedSearchPattern._domain.length() > 0)
		{
			if (!nature.getDomainCriterion().contains(_advancedSearchPattern._domain))
			{
				return false;
			}
		}

		int level = nature.getLevel();
		// Compares the project level with the pattern level under the operand. For example, level
		// 2 against pattern level 3 is retained with "<" or "<=" but not with "=". Operands other
		// than the five listed never retain.
		if (level < _advancedSearchPattern._level)
		{
			if (_advancedSearchPattern._levelOperand.equals("<") || _advancedSearchPattern._levelOperand.equals("<="))
			{
				retain = true;
			}
		}
		else if (level == _advancedSearchPattern._level)
		{
			if (_advancedSearchPattern._levelOperand.equals("<=") || _advancedSearchPattern._levelOperand.equals("=") || _advancedSearchPattern._levelOperand.equals(">="))
			{
				retain = true;
			}
		}
		else if (level > _advancedSearchPattern._level)
		{
			if (_advancedSearchPattern._levelOperand.equals(">") || _advancedSearchPattern._levelOperand.equals(">="))
			{
				retain = true;
			}
		}
		return retain;
	}

	/**
	 * Parses the file contents into an entity. It returns null for a null file or when reading
	 * throws CoreException.
	 */
	private RadicalEntity getRadicalEntity(IFile file)
	{
		if (file != null)
		{
			try
			{
				InputStream inputStream = file.getContents();
				return PTModelService.getResource(inputStream);
			}
			catch (CoreException ex)
			{
				// File not readable: no entity
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private void populateRegistry(String context, RadicalEntity proxyObject)
	{
		// Retrieve parent project and its paths
		PTNature nature = PTNature.getNature(context);
		// The location comes from the context project's nature, and nothing is registered unless
		// that location is open.
		PTLocation location = PTModelManager.getLocation(nature.getLocation());
		if (location != null && location.isOpened())
		{
			// Initialize paths for parent projects
			List<String> paths = PTNature.getPaths(context);
			// The resolver's path list is shared, so each call replaces it with the context
			// project's paths.
			MAFResolver.getInstance().getMAFPaths().clear();
			MAFResolver.getInstance().getMAFPaths().addAll(paths);

			// Resolution phase at loading time
			for (String path : paths)
			{
				// Retrieve parent metadata thanks to selected artifact
				String designId = MetadataService.getId(path, "", proxyObject.getProxyName(), "", proxyObject.eClass().getName().toLowerCase());
				PTElement parentElement = location.getElements().get(designId);
				if (parentElement != null)
				{
					// Get parent object if not yet registered
					if (!MAFResolver.getInstance().getMAFRegistry().containsKey(designId))
					{
						RadicalEntity parentObject = getRadicalEntity(parentElement.getFile());
						if (parentObject != null)
						{
							MAFResolver.getInstance().getMAFRegistry().put(designId, parentObject);
							// Stops at the first parent that loads; a parent that fails to load
							// lets the next path be tried.
							break;
						}
					}
				}
			}
		}
	}
}
