package com.ibm.pdp.explorer.model;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.model.result.IPTInternalSearchResult;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.model.tool.PTProjectDescriptor;
import com.ibm.pdp.explorer.model.tool.PTZoomPattern;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.perspective.PTPerspective;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTActionPolicyServer;
import com.ibm.pdp.explorer.plugin.IPTAdminPrefPageContributor;
import com.ibm.pdp.explorer.plugin.IPTAdvancedExport;
import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.IPTCompare;
import com.ibm.pdp.explorer.plugin.IPTConfigure;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.explorer.plugin.IPTImport;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.plugin.IPTMetadataContributor;
import com.ibm.pdp.explorer.plugin.IPTNavigate;
import com.ibm.pdp.explorer.plugin.IPTPerspective;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.explorer.plugin.IPTServerQuery;
import com.ibm.pdp.explorer.plugin.IPTStatusBar;
import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.explorer.plugin.PTActionPolicy;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.meta.plugin.MetaPlugin;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.rpp.license.RppLicenseManager;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The Explorer model manager.
 * Central point of control to access and/or modify the explorer model.
 * The explorer model gather the following elements :
 *  - the set of active locations,
 *  - the user preferences,
 *  - the set of contributors via extension points.
 */
public class PTModelManager implements IStartup, IWorkbenchListener, IPerspectiveListener, IResourceChangeListener {
    public static final String copyright = 
        "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright Example Corp. 2010, 2018. " //$NON-NLS-1$
        + "  All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    
	/**
	 * Extension point identifier for facet contributors.
	 */
	private static final String _FACET_CONTRIBUTOR_EXTENSION_POINT = "facetContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for action contributors.
	 */
	private static final String _ACTION_CONTRIBUTOR_EXTENSION_POINT = "actionContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for menu contributors.
	 */
	private static final String _MENU_CONTRIBUTOR_EXTENSION_POINT = "menuContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for associate processes.
	 */
	private static final String _ASSOCIATE_EXTENSION_POINT = "associate"; //$NON-NLS-1$

	/**
	 * Extension point identifier for configuration processes.
	 */
	private static final String _CONFIGURE_EXTENSION_POINT = "configure"; //$NON-NLS-1$

	/**
	 * Extension point identifier for generation processes.
	 */
	private static final String _GENERATE_EXTENSION_POINT = "generate"; //$NON-NLS-1$

	/**
	 * Extension point identifier for import processes.
	 */
	private static final String _IMPORT_EXTENSION_POINT = "import"; //$NON-NLS-1$

	/**
	 * Extension point identifier for status bar items.
	 */
	private static final String _STATUS_BAR_EXTENSION_POINT = "statusBar"; //$NON-NLS-1$

	/**
	 * Extension point identifier for perspectives.
	 */
	private static final String _PERSPECTIVE_EXTENSION_POINT = "perspective"; //$NON-NLS-1$

	/**
	 * Extension point identifier for thesaurus.
	 */
	private static final String _THESAURUS_EXTENSION_POINT = "thesaurus"; //$NON-NLS-1$

	/**
	 * Extension point identifier for artifacts.
	 */
	private static final String _ARTIFACT_CONTRIBUTOR_EXTENSION_POINT = "artifactContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for compare.
	 */
	private static final String _COMPARE_EXTENSION_POINT = "compare"; //$NON-NLS-1$

	/**
	 * Extension point identifier for servers.
	 */
	private static final String _SERVER_CONTRIBUTOR_EXTENSION_POINT = "serverContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for action policies.
	 */
	private static final String _ACTION_POLICY_EXTENSION_POINT = "actionPolicy"; //$NON-NLS-1$

	/**
	 * Extension point identifier for action policy servers.
	 */
	private static final String _ACTION_POLICY_SERVER_EXTENSION_POINT = "actionPolicyServer"; //$NON-NLS-1$

	/**
	 * Extension point identifier for navigation.
	 */
	private static final String _NAVIGATE_EXTENSION_POINT = "navigate"; //$NON-NLS-1$

	/**
	 * Extension point identifier for marker facets.
	 */
	private static final String _MARKER_FACET_EXTENSION_POINT = "markerFacet"; //$NON-NLS-1$

	/**
	 * Extension point identifier for metadata contents.
	 */
	private static final String _METADATA_CONTRIBUTOR_EXTENSION_POINT = "metadataContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for admin preference page content.
	 */
	private static final String _ADMIN_PREF_PAGE_CONTRIBUTOR_EXTENSION_POINT = "adminPrefPageContributor"; //$NON-NLS-1$

	/**
	 * Extension point identifier for advanced exports.
	 */
	private static final String _ADVANCED_EXPORT_EXTENSION_POINT = "advancedExport"; //$NON-NLS-1$

	/**
	 * Default extension for persisted model files.
	 */
	public static final String _DEFAULT_EXTENSION = "xmi"; //$NON-NLS-1$

	/**
	 * Design category.
	 */
	public static final String _DESIGN_CATEGORY = "design"; //$NON-NLS-1$

	/**
	 * Meta location suffix.
	 */
	private static final String _META_LOCATION_SUFFIX = "location"; //$NON-NLS-1$

	/**
	 * Meta design path suffix.
	 */
	private static final String _META_DESIGN_PATH_SUFFIX = "designpath"; //$NON-NLS-1$

	/**
	 * The forced shallow mode.
	 */
	public static final boolean _forceShallow = false;

	/**
	 * The shallow mode property.
	 */
	public static final String _PROP_SHALLOW_MODE = "shallowMode"; //$NON-NLS-1$

	/**
	 * The shallow mode excluded types property.
	 */
	public static final String _PROP_SHALLOW_EXCLUDED_TYPES = "shallowExcludedTypes"; //$NON-NLS-1$

	/**
	 * The kernel facet name.
	 */

	public static final String _KERNEL_FACET = "kernel";
	/**
	 * The pacbase facet name.
	 */
	public static final String _PACBASE_FACET = "pacbase";

	/**
	 * A prefix used with a facet name to identify a user preference about the
	 * facet activation.
	 */
	private static final String _PREF_FACET_ = "_PREF_FACET_"; //$NON-NLS-1$

	/**
	 * ID of preference used to store the preferred facet.
	 */
	private static final String _PREF_PREFERRED_FACET = "_PREF_PREFERRED_FACET"; //$NON-NLS-1$

	/**
	 * The preferred facet.
	 */
	private static String _preferredFacet = null;

	/**
	 * The UNIQUE instance of this class.
	 */
	private static PTModelManager _instance = null;

	/**
	 * All known locations, opened or not.
	 */
	private List<PTLocation> _locations = new ArrayList<PTLocation>();
	/**
	 * Index of _locations by location name, kept in step by addLocation and removeLocation.
	 */
	private Map<String, PTLocation> _keyedLocations = new HashMap<String, PTLocation>();

	/**
	 * The selected location.
	 */
	private PTLocation _selectedLocation = null;

	/**
	 * The set of model listeners.
	 */
	private Set<IPTManagerListener> _managerListeners = new HashSet<IPTManagerListener>();

	/**
	 * The resource change state (used to control the add/remove listener). 0
	 * means ON and any other value means OFF which means that an equal number of
	 * calls must be done to re-enable.
	 */
	private int _resourceChangeState = 0;

	/**
	 * Contributed facets (by facet name). Added in loadExtensionPoints() method.
	 */
	private Map<String, PTFacet> _byNameFacets = new HashMap<String, PTFacet>(4);

	/**
	 * Contributed IPTActionContributor. Added in loadExtensionPoints() method.
	 */
	private List<IPTActionContributor> _actionContributors = new ArrayList<IPTActionContributor>(4);

	/**
	 * Contributed IPTMenuContributor. Added in loadExtensionPoints() method.
	 */
	private List<IPTMenuContributor> _menuContributors = new ArrayList<IPTMenuContributor>(5);

	/**
	 * Contributed IPTAssociate. Added in loadExtensionPoints() method.
	 */
	private List<IPTAssociate> _associateImplementors = new ArrayList<IPTAssociate>(2);

	/**
	 * Contributed IPTConfigure. Added in loadExtensionPoints() method.
	 */
	private List<IPTConfigure> _configureImplementors = new ArrayList<IPTConfigure>(1);

	/**
	 * Contributed IPTGenerate. Added in loadExtensionPoints() method.
	 */
	private List<IPTGenerate> _generateImplementors = new ArrayList<IPTGenerate>(8);

	/**
	 * Contributed IPTImport. Added in loadExtensionPoints() method.
	 */
	private List<IPTImport> _importImplementors = new ArrayList<IPTImport>(4);

	/**
	 * Contributed IPTStatusBar. Added in loadExtensionPoints() method.
	 */
	private List<IPTStatusBar> _statusBarContributors = new ArrayList<IPTStatusBar>(1);

	/**
	 * Contributed IPTPerspective. Added in loadExtensionPoints() method.
	 */
	private List<IPTPerspective> _perspectiveImplementors = new ArrayList<IPTPerspective>(1);

	/**
	 * Contributed IPTThesaurus. Added in loadExtensionPoints() method.
	 */
	private List<IPTThesaurus> _thesaurusContributors = new ArrayList<IPTThesaurus>(1);

	/**
	 * Contributed IPTArtifactContributor. Added in loadExtensionPoints() method.
	 */
	private List<IPTArtifactContributor> _artifactContributors = new ArrayList<IPTArtifactContributor>(1);

	/**
	 * Contributed IPTCompare. Added in loadExtensionPoints() method.
	 */
	private List<IPTCompare> _compareImplementors = new ArrayList<IPTCompare>(1);

	/**
	 * Contributed IPTServerContributor. Added in loadExtensionPoints() method.
	 */
	private List<IPTServerContributor> _serverContributors = new ArrayList<IPTServerContributor>(1);

	/**
	 * Contributed IPTActionPolicy. Added in loadExtensionPoints() method.
	 */
	private Map<String, IPTActionPolicy> _actionPolicyImplementors = new HashMap<String, IPTActionPolicy>(3);

	/**
	 * Contributed IPTActionPolicyServer. Added in loadExtensionPoints() method.
	 */
	private List<IPTActionPolicyServer> _actionPolicyServerImplementors = new ArrayList<IPTActionPolicyServer>(1);

	/**
	 * Contributed IPTNavigate. Added in loadExtensionPoints() method.
	 */
	private Map<String, IPTNavigate> _navigateImplementors = new HashMap<String, IPTNavigate>(3);

	/**
	 * Contributed IPTMarkerFacet. Added in loadExtensionPoints() method.
	 */
	private Map<String, IPTMarkerFacet> _markerFacetImplementors = new HashMap<String, IPTMarkerFacet>(3);

	/**
	 * Contributed IPTMetadataContributor. Added in loadExtensionPoints() method.
	 */
	private List<IPTMetadataContributor> _metadataContributors = new ArrayList<IPTMetadataContributor>(1);

	/**
	 * Contributed IPTAdminPrefPageContributor. Added in loadExtensionPoints()
	 * method.
	 */
	private SortedMap<String, IPTAdminPrefPageContributor> _adminPrefPageContributors = new TreeMap<String, IPTAdminPrefPageContributor>();

	/**
	 * Contributed IPTAdvancedExport. Added in loadExtensionPoints() method.
	 */
	private List<IPTAdvancedExport> _exportImplementors = new ArrayList<IPTAdvancedExport>(1);

	/**
	 * The server query (IPTServerQuery, implemented by the team server part); no part in the build sets it.
	 */
	private IPTServerQuery _serverQueryImplementor = null;

	/**
	 * Advanced search patterns, by name.
	 */
	private Map<String, IPTAdvancedSearchPattern> _advancedSearchPatterns = new HashMap<String, IPTAdvancedSearchPattern>();

	/**
	 * Predefined folders. Cumulates the folders of the contributed facets.
	 * Keyed by folder name. Set in getInstance() method.
	 */
	private Map<String, List<PTPredefinedFolder>> _predefinedFolders = new HashMap<String, List<PTPredefinedFolder>>();

	/**
	 * Accepted types. Cumulates the accepted type of the facets. Keyed by facet
	 * name.
	 */
	private Map<String, Set<String>> _acceptedTypes = new HashMap<String, Set<String>>();

	/**
	 * The Design search result set.
	 */
	private List<IPTInternalSearchResult> _designSearchResults = new ArrayList<IPTInternalSearchResult>();
	/**
	 * The server Design search result set.
	 */
	private List<IPTInternalSearchResult> _serverDesignSearchResults = new ArrayList<IPTInternalSearchResult>();
	/**
	 * The Artifact search result set.
	 */
	private List<IPTInternalSearchResult> _serverArtifactSearchResults = new ArrayList<IPTInternalSearchResult>();
	/**
	 * The keyword search result set.
	 */
	private List<IPTInternalSearchResult> _serverKeywordSearchResults = new ArrayList<IPTInternalSearchResult>();
	/**
	 * The Entity usage search result set.
	 */
	private List<ISearchResult> _searchRefResults = new ArrayList<ISearchResult>();
	/**
	 * The server Entity usage search result set.
	 */
	private List<ISearchResult> _serverSearchRefResults = new ArrayList<ISearchResult>();

	/**
	 * The location of the MetaPlugin.
	 */
	private IPath _metaPluginLocation = null;

	/**
	 * The file name filter.
	 */
	private FilenameFilter _filter = new FilenameFilter() {
		public boolean accept(File dir, String name) {
			if (dir.equals(dir)) {
				if (name.endsWith(_META_LOCATION_SUFFIX) || name.endsWith(_META_DESIGN_PATH_SUFFIX))
					return true;
			}

			return false;
		}
	};

	/**
	 * The resource change queue.
	 */
	private PTResourceChangeQueue _resourceChangeQueue = new PTResourceChangeQueue();

	/**
	 * The user definable properties.
	 */
	private Map<String, Object> _properties = null;

	/**
	 * The (so called shallow) excluded types.
	 */
	private Set<String> _shallowExcludedTypes = null;

	/**
	 * The actual zoom pattern.
	 */
	private PTZoomPattern _zoomPattern = null;

	/**
	 * The actual filter pattern.
	 */
	private PTFilterPattern _filterPattern = null;

	/**
	 * The preference store of the Explorer bundle.
	 */
	private IEclipsePreferences _prefs = InstanceScope.INSTANCE.getNode("com.ibm.pdp.explorer"); //$NON-NLS-1$

	/**
	 * The unique instance used to get access to the explorer model.
	 */
	public static PTModelManager getInstance() {
		if (_instance == null) {
			// XMI factories are registered for both the model extension and the location suffix
			// before loadLocations runs, so persisted .location files can be read as EMF
			// resources.
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(_DEFAULT_EXTENSION,
					new XMIResourceFactoryImpl());
			Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(_META_LOCATION_SUFFIX,
					new XMIResourceFactoryImpl());

			// The project descriptor is installed in the kernel context before any contributed
			// class is created.
			KernelContext.setProjectDescriptor(PTProjectDescriptor.getInstance());

			_instance = new PTModelManager();

			// register facets and their folders
			_instance.loadExtensionPoints(_FACET_CONTRIBUTOR_EXTENSION_POINT);
			for (PTFacet facet : _instance._byNameFacets.values()) {
				facet.registerAdapters();
				List<PTPredefinedFolder> typeFolders;
				for (PTPredefinedFolder predefinedFolder : facet.getFolders()) {
					typeFolders = _instance._predefinedFolders.get(predefinedFolder.getName());
					if (typeFolders == null) {
						typeFolders = new ArrayList<PTPredefinedFolder>();
						_instance._predefinedFolders.put(predefinedFolder.getName(), typeFolders);
					}
					typeFolders.add(predefinedFolder);
				}
			}
			_instance.loadExtensionPoints(_ACTION_CONTRIBUTOR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_MENU_CONTRIBUTOR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_ASSOCIATE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_CONFIGURE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_GENERATE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_IMPORT_EXTENSION_POINT);
			_instance.loadExtensionPoints(_STATUS_BAR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_PERSPECTIVE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_THESAURUS_EXTENSION_POINT);
			_instance.loadExtensionPoints(_ARTIFACT_CONTRIBUTOR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_COMPARE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_SERVER_CONTRIBUTOR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_ACTION_POLICY_EXTENSION_POINT);
			_instance.loadExtensionPoints(_ACTION_POLICY_SERVER_EXTENSION_POINT);
			_instance.loadExtensionPoints(_NAVIGATE_EXTENSION_POINT);
			_instance.loadExtensionPoints(_MARKER_FACET_EXTENSION_POINT);
			_instance.loadExtensionPoints(_METADATA_CONTRIBUTOR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_ADMIN_PREF_PAGE_CONTRIBUTOR_EXTENSION_POINT);
			_instance.loadExtensionPoints(_ADVANCED_EXPORT_EXTENSION_POINT);

			_instance.loadLocations();

			// Workbench and perspective listeners are attached only when a workbench exists. The
			// perspective listener goes only to the window active at creation time.
			if (PlatformUI.isWorkbenchRunning()) {
				IWorkbench workbench = PlatformUI.getWorkbench();
				workbench.addWorkbenchListener(_instance);
				IWorkbenchWindow activeWindow = workbench.getActiveWorkbenchWindow();
				if (activeWindow != null) {
					activeWindow.addPerspectiveListener(_instance);
				}
			}

			// The listener is registered last, after facets, contributors and locations are
			// loaded, so no event is processed against a half-built model. The counter is reset to
			// match the registered state.
			ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance, IResourceChangeEvent.POST_CHANGE);
			_instance._resourceChangeState = 0;
		}

		return _instance;
	}

	/**
	 * The set of all locations. Opened or not.
	 */
	public static List<PTLocation> getLocations() {
		return getInstance()._locations;
	}

	/**
	 * The set of all opened locations.
	 */
	public static List<PTLocation> getOpenedLocations() {
		List<PTLocation> openedLocations = new ArrayList<PTLocation>();
		for (PTLocation location : getLocations()) {
			if (location.isOpened())
				openedLocations.add(location);
		}

		return openedLocations;
	}

	/**
	 * Access a location, from its name.
	 */
	public static PTLocation getLocation(String locationName) {
		return getInstance()._keyedLocations.get(locationName);
	}

	/**
	 * Adds a location to the explorer model.
	 */
	public static void addLocation(PTLocation location) {
		if (location != null) {
			// Locations with the same name both stay in the list, while the map keeps only the
			// last one added.
			getInstance()._locations.add(location);
			getInstance()._keyedLocations.put(location.getName(), location);
		}
	}

	/**
	 * Removes a location from the explorer model.
	 */
	public static void removeLocation(PTLocation location) {
		if (location != null) {
			getInstance()._locations.remove(location);
			// The map entry is removed by name, whichever location it currently holds.
			getInstance()._keyedLocations.remove(location.getName());
		}
	}

	/**
	 * Gets the selected location.
	 *
	 * @return the selected location, or null if it is not opened.
	 */
	public static PTLocation getSelectedLocation() {
		// A closed selection reads as null, but the field keeps it, so reopening that location
		// makes it selected again.
		if (getInstance()._selectedLocation != null && !getInstance()._selectedLocation.isOpened())
			return null;

		return getInstance()._selectedLocation;
	}

	/**
	 * Sets the selected location.
	 */
	public static void setSelectedLocation(PTLocation location, boolean notifyExplorer) {
		// The comparison is by identity. Listeners are notified only when the reference actually
		// changes.
		if (getInstance()._selectedLocation != location) {
			getInstance()._selectedLocation = location;
			// notification
			fireLocationSelect(getInstance()._selectedLocation, notifyExplorer);
		}
	}

	/**
	 * Opens a location.
	 */
	public static PTLocation openLocation(String locationName) {
		PTLocation location = getLocation(locationName);
		if (location == null) {
			location = new PTLocation(locationName);
			// A null or empty name gives a location that is opened but is never registered or
			// saved, so getLocation cannot find it later.
			if (locationName != null && locationName.length() > 0) {
				addLocation(location);
				location.save();
			}
			location.open(true, true);
		}

		else if (!location.isOpened()) {
			location.open(true, true);
		}

		return location;
	}

	/**
	 * Gets the facets.
	 */
	public static List<PTFacet> getFacets() {
		// This returns a copy of the facets. The other contributor getters return the internal
		// collections themselves, so changes made by callers affect every user.
		return new ArrayList<PTFacet>(getInstance()._byNameFacets.values());
	}

	/**
	 * Gets a facet from its name.
	 */
	public static PTFacet getFacet(String facetName) {
		return getInstance()._byNameFacets.get(facetName);
	}

	/**
	 * Consults the preferences about the activation status of a facet.
	 */
	public static boolean isFacetEnabled(String facetName) {
		boolean isFacetEnabled = false;

		PTFacet facet = getFacet(facetName);
		if (facet != null) {
			String facetFlag = getInstance()._prefs.get(_PREF_FACET_ + facet.getName(), "");

			// An empty value means the preference was never set. Pacbase then defaults to enabled,
			// and that choice is written to the preferences. Any other unset facet reads as
			// disabled without being written.
			if (facetFlag.length() == 0) {
				// default behavior for PacBase
				if (facetName.equals(_PACBASE_FACET)) {
					setFacetEnabled(facetName, true);
					isFacetEnabled = true;
				}
			} else {
				// Only the stored value "1" counts as enabled.
				isFacetEnabled = facetFlag.equals("1");
			}
		}

		return isFacetEnabled;
	}

	/**
	 * Sets the activation status of a facet.
	 */
	public static void setFacetEnabled(String facetName, boolean enabled) {
		PTFacet facet = getFacet(facetName);

		if (facet != null) {
			if (enabled) {
				getInstance()._prefs.put(_PREF_FACET_ + facet.getName(), "1");
			} else {
				getInstance()._prefs.put(_PREF_FACET_ + facet.getName(), "0");
			}
		}
	}

	/**
	 * The name of the preferred facet from the user preferences.
	 */
	public static String getPreferredFacet() {
		// Resolution order: kernel, then pacbase when that facet is contributed, then the stored
		// preference overrides both. The result is cached statically, and the label policy is set
		// from its lowercase form.
		if (_preferredFacet == null) {
			// default configuration
			_preferredFacet = _KERNEL_FACET;
			if (getInstance()._byNameFacets.containsKey(_PACBASE_FACET))
				_preferredFacet = _PACBASE_FACET;

			_preferredFacet = getInstance()._prefs.get(_PREF_PREFERRED_FACET, _preferredFacet);
			PTLabelFactory.setPolicy(_preferredFacet.toLowerCase());
		}

		return _preferredFacet;
	}

	/**
	 * Sets the name of the preferred facet in the user preferences.
	 */
	public static void setPreferredFacet(String facetName) {
		_preferredFacet = facetName;
		// A null facetName throws here before the preference is written.
		PTLabelFactory.setPolicy(facetName.toLowerCase());
		getInstance()._prefs.put(_PREF_PREFERRED_FACET, facetName);
	}

	/**
	 * The contributed IPTActionContributor.
	 */
	public static List<IPTActionContributor> getActionContributors() {
		return getInstance()._actionContributors;
	}

	/**
	 * The contributed IPTMenuContributor.
	 */
	public static List<IPTMenuContributor> getMenuContributors() {
		return getInstance()._menuContributors;
	}

	/**
	 * The contributed IPTAssociate.
	 */
	public static List<IPTAssociate> getAssociateImplementors() {
		return getInstance()._associateImplementors;
	}

	/**
	 * The contributed IPTConfigure.
	 */
	public static List<IPTConfigure> getConfigureImplementors() {
		return getInstance()._configureImplementors;
	}

	/**
	 * The contributed IPTGenerate.
	 */
	public static List<IPTGenerate> getGenerateImplementors() {
		return getInstance()._generateImplementors;
	}

	/**
	 * The contributed IPTImport.
	 */
	public static List<IPTImport> getImportImplementors() {
		return getInstance()._importImplementors;
	}

	/**
	 * The contributed IPTStatusBar.
	 */
	public static List<IPTStatusBar> getStatusBarContributors() {
		return getInstance()._statusBarContributors;
	}

	/**
	 * The contributed IPTPerspective.
	 */
	public static List<IPTPerspective> getPerspectiveImplementors() {
		return getInstance()._perspectiveImplementors;
	}

	/**
	 * The contributed IPTThesaurus.
	 */
	public static List<IPTThesaurus> getThesaurusContributors() {
		return getInstance()._thesaurusContributors;
	}

	/**
	 * The contributed IPTArtifactContributor.
	 */
	public static List<IPTArtifactContributor> getArtifactContributors() {
		return getInstance()._artifactContributors;
	}

	/**
	 * The contributed IPTCompare.
	 */
	public static List<IPTCompare> getCompareImplementors() {
		return getInstance()._compareImplementors;
	}

	/**
	 * The contributed IPTServerContributor.
	 */
	public static List<IPTServerContributor> getServerContributors() {
		return getInstance()._serverContributors;
	}

	/**
	 * The contributed IPTAdvancedExport.
	 */
	public static List<IPTAdvancedExport> getExportImplementors() {
		return getInstance()._exportImplementors;
	}

	/**
	 * The contributed IPTServerQuery, or null when no server query is contributed.
	 */
	public static IPTServerQuery getServerQueryImplementor() {
		return getInstance()._serverQueryImplementor;
	}

	/**
	 * The contributed IPTActionPolicy.
	 */
	public static Map<String, IPTActionPolicy> getActionPolicyImplementors() {
		return getInstance()._actionPolicyImplementors;
	}

	/**
	 * Returns the action policy currently in use, as defined by the chosen
	 * preferred facet
	 */
	public static IPTActionPolicy getCurrentPolicy() {
		// Fallback order: policy of the preferred facet, then the kernel policy, then a fresh
		// default PTActionPolicy. The default is created anew on every call and is not stored.
		IPTActionPolicy actionPolicy = getActionPolicyImplementors().get(getPreferredFacet());
		if (actionPolicy == null) {
			actionPolicy = getActionPolicyImplementors().get(_KERNEL_FACET);
			if (actionPolicy == null) {
				actionPolicy = new PTActionPolicy();
			}
		}
		return actionPolicy;
	}

	/**
	 * The contributed IPTActionPolicyServer.
	 */
	public static List<IPTActionPolicyServer> getActionPolicyServerImplementors() {
		return getInstance()._actionPolicyServerImplementors;
	}

	/**
	 * The contributed IPTNavigate.
	 */
	public static Map<String, IPTNavigate> getNavigateImplementors() {
		return getInstance()._navigateImplementors;
	}

	/**
	 * The contributed IPTMarkerFacet.
	 */
	public static Map<String, IPTMarkerFacet> getMarkerFacetImplementors() {
		return getInstance()._markerFacetImplementors;
	}

	/**
	 * The contributed IPTMetadataContributor.
	 */
	public static List<IPTMetadataContributor> getMetadataContributors() {
		return getInstance()._metadataContributors;
	}

	/**
	 * The contributed IPTAdminPrefPageContributors.
	 */
	public static SortedMap<String, IPTAdminPrefPageContributor> getAdminPrefPageContributors() {
		return getInstance()._adminPrefPageContributors;
	}

	/**
	 * The advanced search patterns.
	 */
	public static Map<String, IPTAdvancedSearchPattern> getAdvancedSearchPatterns() {
		return getInstance()._advancedSearchPatterns;
	}

	/**
	 * The set of predefined folders.
	 */
	public static Map<String, List<PTPredefinedFolder>> getPredefinedFolders() {
		return getInstance()._predefinedFolders;
	}

	/**
	 * Determines whether or not the path (which is supposed to reference a
	 * file) refers to a design file.
	 */
	public static boolean isDesignFile(IPath path) {
		// File extensions are matched against predefined folder names without case conversion,
		// unlike accept, which lowercases the type first.
		if (path.getFileExtension() != null && getPredefinedFolders().containsKey(path.getFileExtension())) {
			return true;
		}

		return false;
	}

	/**
	 * Determines whether or not the type should be accepted.
	 */
	public static boolean accept(String type) {
		// A null type throws here.
		return getPredefinedFolders().containsKey(type.toLowerCase());
	}

	/**
	 * The accepted types. means the set of types for which a predefined folder
	 * is defined.
	 */
	public static Set<String> getAcceptedTypes() {
		// This returns the live key set of the shared folder map.
		return getPredefinedFolders().keySet();
	}

	/**
	 * The accepted types. means the set of types for which a predefined folder
	 * is defined, filtered by facet.
	 */
	public static Set<String> getAcceptedTypes(String facetName) {
		// The set is cached only for a known facet. An unknown name returns a new empty set on
		// every call.
		Set<String> acceptedTypes = getInstance()._acceptedTypes.get(facetName);
		if (acceptedTypes == null) {
			acceptedTypes = new HashSet<String>();
			PTFacet facet = getFacet(facetName);
			if (facet != null) {
				for (PTPredefinedFolder predefinedFolder : facet.getFolders()) {
					acceptedTypes.add(predefinedFolder.getName());
				}
				getInstance()._acceptedTypes.put(facetName, acceptedTypes);
			}
		}

		return acceptedTypes;
	}

	/**
	 * Processes the configuration elements contributed to an extension point
	 * of the Explorer bundle.
	 */
	private void loadExtensionPoints(String extensionPoint) {

		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();

		// All extension points are looked up in the com.ibm.pdp.explorer namespace.
		IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.explorer", extensionPoint); //$NON-NLS-1$

		if (extPoint != null) {

			IExtension[] extensions = extPoint.getExtensions();

			for (int i = 0; i < extensions.length; i++) {

				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();

				for (int j = 0; j < configElements.length; j++) {
					IConfigurationElement configElement = configElements[j];
					// Only configuration elements whose name equals the extension point id are
					// handled. Any other element under the same extension is ignored.
					if (configElement.getName().equals(extensionPoint)) {
						processConfigElement(configElement);
					}
				}
			}
		}
	}

	/**
	 * Instantiates the contributed class and registers it by kind.
	 */
	private void processConfigElement(IConfigurationElement e) {
		try {

			if (e.getName().equals(_FACET_CONTRIBUTOR_EXTENSION_POINT)) {

				// Several contributors that name the same facet are merged into one PTFacet.
				IPTFacetContributor facetContributor = (IPTFacetContributor) e.createExecutableExtension("class"); //$NON-NLS-1$
				String facetName = facetContributor.getFacetName();
				PTFacet facet = _byNameFacets.get(facetName);
				if (facet == null) {
					facet = new PTFacet(facetName);
					_byNameFacets.put(facetName, facet);
				}
				facet.addContributor(facetContributor);
			}

			else if (e.getName().equals(_ACTION_CONTRIBUTOR_EXTENSION_POINT)) {
				_actionContributors.add((IPTActionContributor) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_MENU_CONTRIBUTOR_EXTENSION_POINT)) {
				_menuContributors.add((IPTMenuContributor) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_ASSOCIATE_EXTENSION_POINT)) {
				_associateImplementors.add((IPTAssociate) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_CONFIGURE_EXTENSION_POINT)) {
				_configureImplementors.add((IPTConfigure) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_GENERATE_EXTENSION_POINT)) {
				_generateImplementors.add((IPTGenerate) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_IMPORT_EXTENSION_POINT)) {
				_importImplementors.add((IPTImport) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_STATUS_BAR_EXTENSION_POINT)) {
				_statusBarContributors.add((IPTStatusBar) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_PERSPECTIVE_EXTENSION_POINT)) {
				_perspectiveImplementors.add((IPTPerspective) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_THESAURUS_EXTENSION_POINT)) {
				_thesaurusContributors.add((IPTThesaurus) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_ARTIFACT_CONTRIBUTOR_EXTENSION_POINT)) {
				_artifactContributors.add((IPTArtifactContributor) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_COMPARE_EXTENSION_POINT)) {
				_compareImplementors.add((IPTCompare) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_SERVER_CONTRIBUTOR_EXTENSION_POINT)) {
				_serverContributors.add((IPTServerContributor) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_ACTION_POLICY_EXTENSION_POINT)) {
				IPTActionPolicy actionPolicyImplementor = (IPTActionPolicy) e.createExecutableExtension("class"); //$NON-NLS-1$
				// Action policies, navigators, marker facets and admin pages are keyed by facet
				// name. A later contribution with the same name replaces an earlier one.
				_actionPolicyImplementors.put(actionPolicyImplementor.getFacetName(), actionPolicyImplementor);
			}

			else if (e.getName().equals(_ACTION_POLICY_SERVER_EXTENSION_POINT)) {
				_actionPolicyServerImplementors.add((IPTActionPolicyServer) e.createExecutableExtension("class")); //$NON-NLS-1$
			}

			else if (e.getName().equals(_NAVIGATE_EXTENSION_POINT)) {
				IPTNavigate navigateImplementor = (IPTNavigate) e.createExecutableExtension("class"); //$NON-NLS-1$
				_navigateImplementors.put(navigateImplementor.getFacetName(), navigateImplementor);
			}

			else if (e.getName().equals(_MARKER_FACET_EXTENSION_POINT)) {
				IPTMarkerFacet markerFacetImplementor = (IPTMarkerFacet) e.createExecutableExtension("class"); //$NON-NLS-1$
				_markerFacetImplementors.put(markerFacetImplementor.getFacetName(), markerFacetImplementor);
			}

			else if (e.getName().equals(_METADATA_CONTRIBUTOR_EXTENSION_POINT)) {
				_metadataContributors.add((IPTMetadataContributor) e.createExecutableExtension("class")); //$NON-NLS-1$
			} else if (e.getName().equals(_ADMIN_PREF_PAGE_CONTRIBUTOR_EXTENSION_POINT)) {
				IPTAdminPrefPageContributor adminPrefPageContributor = (IPTAdminPrefPageContributor) e
						.createExecutableExtension("class"); //$NON-NLS-1$
				// The TreeMap keeps admin preference page contributors sorted by facet name.
				_adminPrefPageContributors.put(adminPrefPageContributor.getFacetName(), adminPrefPageContributor);
			} else if (e.getName().equals(_ADVANCED_EXPORT_EXTENSION_POINT)) {
				_exportImplementors.add((IPTAdvancedExport) e.createExecutableExtension("class")); //$NON-NLS-1$
			}
		} catch (CoreException ex) {
			// A contribution that cannot be instantiated aborts processing of the remaining
			// elements and extension points. The exception propagates out of getInstance.
			throw Util.rethrow(ex);
		}
	}

	/**
	 * The property set. Used by the shallow mode.
	 */
	public static Map<String, Object> getProperties() {
		if (getInstance()._properties == null) {
			getInstance()._properties = new HashMap<String, Object>();
		}
		return getInstance()._properties;
	}

	/**
	 * The property of type excluded from the shallow mode. Specified by the
	 * property shallowExcludedTypes.
	 */
	public static Set<String> getShallowExcludedTypes() {
		if (getInstance()._shallowExcludedTypes == null) {
			// The set is built once from the property value present at the first call. Later
			// property changes are not seen. A non-String value gives an empty set.
			getInstance()._shallowExcludedTypes = new HashSet<String>();
			if (getProperties().containsKey(_PROP_SHALLOW_EXCLUDED_TYPES)) {
				Object propertyValue = getProperties().get(_PROP_SHALLOW_EXCLUDED_TYPES);
				if (propertyValue instanceof String) {
					// The value is trimmed, then split on single spaces: " A B " gives {A, B},
					// while "A  B" also adds an empty string.
					for (String excludedType : ((String) propertyValue).trim().split(" ")) { //$NON-NLS-1$
						getInstance()._shallowExcludedTypes.add(excludedType);
					}
				}
			}
		}

		return getInstance()._shallowExcludedTypes;
	}

	/**
	 * The folder in which the explorer model metadata is serialized.
	 */
	public static File getMetaDirectory() {
		IPath path = getMetaPluginLocation();

		return path.toFile();
	}

	/**
	 * The location of the Meta plug-in. Access this location using
	 * MetaPlugin.getDefault().getStateLocation()
	 * 
	 * @see MetaPlugin
	 */
	private static IPath getMetaPluginLocation() {
		if (getInstance()._metaPluginLocation == null) {
			// The state location is read once and cached for the life of the instance.
			getInstance()._metaPluginLocation = MetaPlugin.getDefault().getStateLocation();
		}
		return getInstance()._metaPluginLocation;
	}

	/**
	 * Loads the locations from the Meta plug-in.
	 */
	private void loadLocations() {
		IPath path = getMetaPluginLocation();

		File folder = path.toFile();
		if (folder.isDirectory()) {
			// The filter keeps names ending in the location or designpath suffix. Only files whose
			// extension is exactly "location" create locations below.
			File[] files = folder.listFiles(_filter);

			int index;
			for (int i = 0; i < files.length; i++) {
				String fileName = files[i].getName();
				index = fileName.lastIndexOf('.');
				// index > 0 skips a name that is only ".location". "Loc1.location" gives location
				// "Loc1", which is registered here but not opened.
				if (index > 0) {
					String extension = fileName.substring(index + 1);
					if (extension.equals(_META_LOCATION_SUFFIX)) {
						String locationName = fileName.substring(0, index);
						PTLocation location = new PTLocation(locationName);
						addLocation(location);
					}
				}
			}
		}
	}

	/**
	 * The path and name of the design path file of a location. Its extension
	 * is designpath.
	 */
	public static String getMetaDesignPathFileName(String locationName) {
		IPath path = getMetaPluginLocation();

		// For location "Loc1" this gives "<meta state path>/Loc1.designpath", with a forward slash
		// whatever the platform.
		return path.toString() + "/" + locationName + "." + _META_DESIGN_PATH_SUFFIX; //$NON-NLS-1$//$NON-NLS-2$
	}

	/**
	 * The set of design search result items.
	 */
	public static List<IPTInternalSearchResult> getDesignSearchResults() {
		return getInstance()._designSearchResults;
	}
	/**
	 * The set of design search result items from the server.
	 */
	public static List<IPTInternalSearchResult> getServerDesignSearchResults() {
		return getInstance()._serverDesignSearchResults;
	}

	/**
	 * The set of artifact search result items.
	 */
	public static List<IPTInternalSearchResult> getServerArtifactSearchResults() {
		return getInstance()._serverArtifactSearchResults;
	}

	/**
	 * The set of keyword search result items.
	 */
	public static List<IPTInternalSearchResult> getServerKeywordSearchResults() {
		return getInstance()._serverKeywordSearchResults;
	}

	/**
	 * The set of usage search result items.
	 */
	public static List<ISearchResult> getSearchRefResults() {
		return getInstance()._searchRefResults;
	}

	/**
	 * The set of server usage search result items.
	 */
	public static List<ISearchResult> getServerSearchRefResults() {
		return getInstance()._serverSearchRefResults;
	}

	/**
	 * Enables or disables the resource change listener. Each call with false
	 * argument implies a corresponding call with true argument for the
	 * listener to be enabled again.
	 * 
	 * @param enabled
	 *            enables the listener if true, disables it if false.
	 */
	public static void enableResourceChangeListeners(boolean enabled) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		if (enabled) {
			// The counter nests: each disable must be matched by one enable before the listener is
			// registered again. Math.max keeps surplus enables from driving it below 0. For
			// example, disable, disable, enable leaves it at 1, so the listener stays removed.
			getInstance()._resourceChangeState = Math.max(0, getInstance()._resourceChangeState - 1);
		} else
			getInstance()._resourceChangeState++;

		if (getInstance()._resourceChangeState == 0)
			workspace.addResourceChangeListener(getInstance(), IResourceChangeEvent.POST_CHANGE);
		else
			workspace.removeResourceChangeListener(getInstance());
	}

	/**
	 * Indicates whether the resource change listeners are enabled.
	 */
	public static boolean isResourceChangeListenersEnabled() {
		// A root folder rename reports the listeners as disabled even when the counter is 0.
		if (PdpPathService.isRppRootFolderRenamingInProgress()) {
			return false;
		}

		if (getInstance()._resourceChangeState != 0)
			return false;

		return true;
	}

	/**
	 * Adds a model listener.
	 */
	public static void addManagerListener(IPTManagerListener listener) {
		getInstance()._managerListeners.add(listener);
	}

	/**
	 * Fires a selected location.
	 */
	public static void fireLocationSelect(PTLocation location, boolean notifyExplorer) {
		for (IPTManagerListener listener : getInstance()._managerListeners) {
			// With notifyExplorer false, explorer views are skipped and all other listeners are
			// still told.
			if (!notifyExplorer && listener instanceof PTExplorerView)
				continue;

			listener.locationSelected(location);
		}
	}

	/**
	 * Notifies the listeners of a resource change and refreshes the flat
	 * editors.
	 */
	public static void fireResourceChange(final boolean forceInput) {
		// Manager listeners are notified first, then every open flat editor is refreshed.
		for (IPTManagerListener listener : getInstance()._managerListeners) {
			listener.resourceChanged();
		}

		for (IPTEditor editor : PTEditorManager.getInstance().getAllEditors()) {
			if (editor instanceof PTFlatEditor) {
				PTFlatEditor flatEditor = (PTFlatEditor) editor;
				flatEditor.refresh(forceInput);
			}
		}
	}

	/**
	 * Removes a model listener.
	 */
	public static void removeManagerListener(IPTManagerListener listener) {
		getInstance()._managerListeners.remove(listener);
	}

	/**
	 * Startup of the Model manager. To be sure to have the instance of the
	 * manager.
	 */
	@Override
	public void earlyStartup() {
		getInstance();
	}

	/**
	 * Pre-shutdown handler for the Model manager.
	 */
	@Override
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
		boolean allClosed = true;
		// Returning false from preShutdown vetoes the shutdown. closeAllEditors(true) lets the
		// user save, and a cancel returns false. In that case the opened locations stay open.
		IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
		if (workbenchWindow != null) {
			if (workbenchWindow.getActivePage() != null) {
				allClosed = workbenchWindow.getActivePage().closeAllEditors(true);

			}
			// The perspective listener is removed even when the shutdown is vetoed.
			workbench.getActiveWorkbenchWindow().removePerspectiveListener(getInstance());
		}
		if (allClosed) {
			for (PTLocation location : getInstance()._locations) {
				if (location.isOpened())
					location.close();
			}
			return allClosed;
		}

		return allClosed;
	}

	/**
	 * Post-shutdown handler for the Model manager.
	 */
	@Override
	public void postShutdown(IWorkbench workbench) {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(getInstance());
		workbench.removeWorkbenchListener(getInstance());
		// Clearing the singleton means a later getInstance call rebuilds everything: it reloads
		// extensions and locations and registers the listeners again. _preferredFacet is static
		// and is not reset here.
		_instance = null;
	}

	/**
	 * Gets the actual zoom pattern.
	 */
	public PTZoomPattern getZoomPattern() {
		if (_zoomPattern == null) {
			_zoomPattern = new PTZoomPattern();
		}

		return _zoomPattern;
	}

	/**
	 * Sets the actual zoom pattern.
	 */
	public void setZoomPattern(PTZoomPattern zoomPattern) {
		_zoomPattern = zoomPattern;
	}

	/**
	 * Gets the actual filter pattern.
	 */
	public PTFilterPattern getFilterPattern() {
		if (_filterPattern == null) {
			_filterPattern = new PTFilterPattern();
		}

		return _filterPattern;
	}

	/**
	 * Sets the actual filter pattern.
	 */
	public void setFilterPattern(PTFilterPattern filterPattern) {
		_filterPattern = filterPattern;
	}

	/**
	 * Handler of activated perspective.
	 */
	public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective) {
		// Only activation of the explorer perspective is forwarded to the manager listeners.
		if (perspective.getId().equals(PTPerspective._ID)) {
			for (IPTManagerListener listener : getInstance()._managerListeners) {
				listener.perspectiveActivated(page, perspective);
			}
		}
	}

	@Override
	public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId) {
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// This runs for every workspace change. It returns early while the listener is logically
		// disabled (see enableResourceChangeListeners) or while a root folder rename is in
		// progress.
		if (!isResourceChangeListenersEnabled())
			return;

		final IResourceDelta mainDelta = event.getDelta();
		if (mainDelta == null)
			return;

		final IResourceDelta delta = processDeltas(mainDelta);

		if (PlatformUI.isWorkbenchRunning() && delta != null) {
			// Resource change events arrive outside the UI thread. Listeners are called later on
			// the display thread with the captured delta, and only when the workbench is running
			// and some content change was newly queued.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					for (IPTManagerListener listener : getInstance()._managerListeners) {
						listener.resourceChanged(delta);
					}

				}
			});
		}

	}

	/**
	 * Process the resource deltas.
	 */
	private IResourceDelta processDeltas(IResourceDelta mainDelta) {
		IResourceDelta result = null;

		List<IResourceDelta> additionDeltas = new ArrayList<IResourceDelta>();
		List<IResourceDelta> removalDeltas = new ArrayList<IResourceDelta>();
		List<IResourceDelta> changeDeltas = new ArrayList<IResourceDelta>();

		collectDeltas(mainDelta, additionDeltas, removalDeltas, changeDeltas);

		// queue kinds: 1 = addition, 2 = removal, 4 = content change
		for (IResourceDelta additionDelta : additionDeltas) {
			IResource resource = additionDelta.getResource();

			// IResource type constants are single bits, so these masks test the resource kind. The
			// FOLDER/FILE pair below selects plain files only. A project addition queues the
			// project, and its added files are queued again individually, because collectDeltas
			// walks the whole subtree.
			if ((resource.getType() & IResource.PROJECT) != 0) {
				_resourceChangeQueue.addToQueue((IProject) resource, 1);
			} else if ((resource.getType() & IResource.FOLDER) == 0 && (resource.getType() & IResource.FILE) != 0) {
				// A .designpath file is never queued. Adding, removing or editing it resets the
				// nature of its project, which then has to rebuild its design path.
				if (resource.getName().equals(".designpath")) {
					PTNature nature = PTNature.getNature(resource.getProject().getName());
					if (nature != null)
						nature.reset();
				} else {
					_resourceChangeQueue.addToQueue((IFile) resource, 1);
				}
			}
		}
		for (IResourceDelta removalDelta : removalDeltas) {
			IResource resource = removalDelta.getResource();
			if ((resource.getType() & IResource.PROJECT) != 0) {
				_resourceChangeQueue.addToQueue((IProject) resource, 2);
			} else if ((resource.getType() & IResource.FOLDER) == 0 && (resource.getType() & IResource.FILE) != 0) {
				if (resource.getName().equals(".designpath")) {
					PTNature nature = PTNature.getNature(resource.getProject().getName());
					if (nature != null)
						nature.reset();
				} else if (resource.getProject().exists()) {
					_resourceChangeQueue.addToQueue((IFile) resource, 2);
				}
			}
		}
		for (IResourceDelta changeDelta : changeDeltas) {
			IResource resource = changeDelta.getResource();
			// Only file content changes reach the queue as kind 4. Marker-only changes fall
			// through and do nothing. The returned delta is the last content change that
			// addToQueue reported as newly queued, so additions and removals alone never trigger
			// the deferred listener notification.
			if ((resource.getType() & IResource.PROJECT) == 0 && (resource.getType() & IResource.FOLDER) == 0
					&& (resource.getType() & IResource.FILE) != 0) {
				if ((changeDelta.getFlags() & IResourceDelta.CONTENT) != 0) {
					if (resource.getName().equals(".designpath")) {
						PTNature nature = PTNature.getNature(resource.getProject().getName());
						if (nature != null)
							nature.reset();
					} else {
						if (_resourceChangeQueue.addToQueue((IFile) resource, 4))
							result = changeDelta;
					}
				} else if ((changeDelta.getFlags() & IResourceDelta.MARKERS) != 0) {

				}
			}
		}

		return result;
	}

	private void collectDeltas(IResourceDelta parentDelta, List<IResourceDelta> additionDeltas,
			List<IResourceDelta> removalDeltas, List<IResourceDelta> changeDeltas) {
		for (IResourceDelta delta : parentDelta.getAffectedChildren()) {
			// Only ADDED, REMOVED and CHANGED deltas are collected and descended into. A child of
			// any other kind is skipped together with its whole subtree. Parent deltas are
			// collected as well as their children, so the lists mix projects, folders and files.
			if (delta.getKind() == IResourceDelta.ADDED) {
				additionDeltas.add(delta);
			} else if (delta.getKind() == IResourceDelta.REMOVED) {
				removalDeltas.add(delta);
			} else if (delta.getKind() == IResourceDelta.CHANGED) {
				changeDeltas.add(delta);
			} else
				continue;

			collectDeltas(delta, additionDeltas, removalDeltas, changeDeltas);
		}
	}

	public static boolean checkLicense() {
		boolean hasLicense = false;
		try {
			hasLicense = RppLicenseManager.checkLicence();
		} catch (Exception e) {
			hasLicense = false;
		}
		if (!hasLicense) {
			// syncExec blocks the caller until the message has been handed to the message manager
			// on the display thread. Any exception from the license check counts as no license.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					String[] array = new String[2];
					// These two strings are the arguments inserted into the missing-license
					// message.
					array[0] = "com.ibm.pdp.build.mainfeature.pac";
					array[1] = "9.7.2";
					String message = PTModelLabel.getString(PTModelLabel._MISSING_LICENSE_MESSAGE,
							array);
					String title = PTModelLabel.getString(PTModelLabel._MISSING_LICENSE_TITLE);
					PTMessageManager.handleInformation(title, message);
				}

			});
		}

		return hasLicense;
	}
}
