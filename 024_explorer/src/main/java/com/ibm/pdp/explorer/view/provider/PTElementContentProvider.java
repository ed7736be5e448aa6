package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.PTAbstractItem;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.tool.PTComparator;
import com.ibm.pdp.explorer.model.tool.PTFilterPattern;
import com.ibm.pdp.explorer.view.action.PTSortAction;
import com.ibm.pdp.explorer.view.action.PTTopLevelAction;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for pdp explorer viewer
 * It can manage three modes of display:
 * <ul>
 * <li> By type mode 
 * <li> By package mode
 * <li> By Project mode 
 * </ul>
 */
public class PTElementContentProvider implements ITreeContentProvider,IPTContentProvider {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Top level mode by default
   */
  private int     _topLevelMode             = PTTopLevelAction._TOP_LEVEL_FOLDER;
	
  /**
   * false by default
   */
  private boolean _displayAssociation       = false;                             
	
  /**
   * false by default
   */
  private boolean _zoomEnabled              = false;                             
	
  /**
   * false by default
   */
  private boolean _filterEnabled            = false;                             
  
  /**
   * The sort mode used by this provider.
   */
  private int     _sortMode                 = PTSortAction._BY_NAME;
  
  /**
   * The boolean ruling the limit of number of elements to be displayed.
   */
  protected boolean _limitEnabled = true;

	

  /**
   * Creates the Content Provider
   * @param topLevelMode the top level mode which can be
   * <ul>
   * <li> 1 :  By Type mode
   * <li> 2 :  By Package mode 
   * <li> 3 :  By Project mode  
   * </ul>
   */
	public PTElementContentProvider(int topLevelMode, boolean displayAssociation) {
		super();
		_topLevelMode       = topLevelMode;
		_displayAssociation = displayAssociation;
		}

	
	
	/*
	 * Returns the elements to display using the input object organized 
	 * according the top level mode.
	 */
	public Object[] getElements(Object inputElement) {
      // Input that is neither a List nor a PTAbstractItem yields an empty array, never null.
      Object[] elements = new Object[0];
		
	  // A List input is shown as given, as the roots; no top level mode, zoom, filter or limit
	  // applies to it.
	  if (inputElement instanceof List) {
        elements = ((List<?>) inputElement).toArray();
	  } else if (inputElement instanceof PTAbstractItem) {
		elements = getChildren(inputElement);
	  }
      return elements;
	}

	/**
	 * Returns the elements to add to the input object.
	 * these elements depend on the input specification :
	 * The folders are added to the location
	 * The elements are added to the folder
	 */
	public Object[] getChildren(Object parentElement) {
		Object[] children = new Object[0];
		
		if (parentElement instanceof PTLocation) {
		  PTLocation location = (PTLocation) parentElement;
		  // Display folders for opened locations
		  if (location.isOpened()) {
			// Modes are 1 by type, 2 by package, 3 by project; any other value leaves an opened
			// location with no children.
			if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_FOLDER) {
			  // Folders come only from the preferred facet, and getDisplayedFolders then drops the
			  // unnamed and empty ones.
			  Map<String, PTFolder> folders = location.getFolders(PTModelManager.getPreferredFacet());
			  children = getDisplayedFolders(folders.values()).toArray();
			} else if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_PACKAGE) {
			  Map<String,PTPackage>packages = location.getPackages();
               // Without zoom or filter every package is returned, including empty ones, which
               // matches the plain count in hasChildren.
               if (_zoomEnabled || _filterEnabled) {
                  children = getDisplayedPackages(packages.values()).toArray();
               } else {
                  children = packages.values().toArray();
               }
			} else if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_PROJECT) {
              Map<String,PTProject>projects = location.getProjects();
              if ( _zoomEnabled || _filterEnabled ) {
                  children = getDisplayedProjects(projects.values()).toArray();
              } else {
                  children = projects.values().toArray();
              }
            }
		  }
		} else if (parentElement instanceof PTFolder) {
	      PTFolder folder = (PTFolder) parentElement;
	      List<PTElement> listOfElements = null;
		  // Zoom takes precedence over filter when both are enabled.
		  if (_zoomEnabled) {                           
		    listOfElements = folder.getZoomedElements();
		  } else if (_filterEnabled) {   
		    listOfElements = folder.getFilteredElements();
		  } else {
		    listOfElements = folder.getElements();
		  }
		  // The limit applies only to folder contents, and only when both this provider and the
		  // model's filter pattern enable it.
		  if (_limitEnabled) {
		     PTFilterPattern filterPattern = PTModelManager.getInstance().getFilterPattern();
	         if (filterPattern.getLimitEnabled()) {
	            // Only lists longer than the limit are sorted and cut; shorter lists keep the
	            // folder's own order. For example, with a limit of 100 and 250 elements, the first
	            // 100 in _sortMode order are kept.
	            if (listOfElements.size() > filterPattern.getNumberVisible()) {
                   // A TreeSet keeps only one of any elements the comparator ranks equal, so the
                   // comparator decides which elements count as distinct.
                   SortedSet<PTElement> setOfElements = new TreeSet<PTElement>(new PTComparator(_sortMode)); //Sorted using set of Elements
                   setOfElements.addAll(listOfElements);
	               listOfElements = new ArrayList<PTElement>(filterPattern.getNumberVisible());
                   for (PTElement element : setOfElements) {
                      listOfElements.add(element);
                      if (listOfElements.size() == filterPattern.getNumberVisible()) {
                         break;
                      }
                   }
	            }
	         }
		  }
          children = listOfElements.toArray();
		} else if (parentElement instanceof PTPackage) {
      PTPackage pkg = (PTPackage) parentElement;
      Map<String, PTFolder> folders = pkg.getFolders(PTModelManager.getPreferredFacet());
      children = getDisplayedFolders(folders.values()).toArray();
		} else if (parentElement instanceof PTProject) {
      PTProject project = (PTProject) parentElement;
      Map<String, PTFolder> folders = project.getFolders(PTModelManager.getPreferredFacet());
      children = getDisplayedFolders(folders.values()).toArray();
		} else if (parentElement instanceof PTElement && _displayAssociation) {
		PTElement element = (PTElement)parentElement;
		children = element.getAssociations().toArray();
		} else if (parentElement instanceof IPTAssociation && _displayAssociation) {
    IPTAssociation parentAssociation = (IPTAssociation) parentElement;
		// An association's children come from its associate's own content provider, not from this
		// one.
		children = parentAssociation.getAssociate().getContentProvider().getChildren(parentAssociation);
		}
      return children;
	}

	/**
	 * Returns the parent object of the input object.
	 * Thie result depends on the input object type :
	 * If the input is a folder : its parent
	 * If the input is a package or a project : the location
	 * If the input is an element
	 * the parent folder is calculated according to 
	 * the MetaDocument
	 */
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof PTFolder) {
		parent = ((PTFolder)element).getParent();
		} else if (element instanceof PTPackage) {
      parent = ((PTPackage) element).getLocation();
		} else if (element instanceof PTProject) {
      parent = ((PTProject) element).getLocation();
		} else if (element instanceof PTElement) {
		PTElement ptElement = (PTElement)element;
      Document metaDocument = ptElement.getDocument();
      PTLocation location = ptElement.getLocation();
      // This gives "userentity"; documents of that type are filed under their meta type folder,
      // other documents under their type folder, as getChildren builds them.
      String userType = UserEntity.class.getSimpleName().toLowerCase();
      // The mode must match the one getChildren used, or the returned folder is not the node the
      // element sits under.
      if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_FOLDER) {
			if (metaDocument.getType().equals(userType)) {
				parent = location.getFolder(metaDocument.getMetaType());	
				} else {
				parent = location.getFolder(metaDocument.getType());
				}
			} else if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_PACKAGE) {
        // The result stays null when the document's package or project is not in the location, or
        // when the mode is not 1, 2 or 3.
        PTPackage pkg = location.getPackages().get(metaDocument.getPackage());
        if (pkg != null) {
				if (metaDocument.getType().equals(userType)) {
          parent = pkg.getFolder(metaDocument.getMetaType());
					} else {
          parent = pkg.getFolder(metaDocument.getType());
					}
				}
			} else if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_PROJECT) {
        PTProject project = location.getProjects().get(metaDocument.getProject());
        if (project != null) {
				if (metaDocument.getType().equals(userType)) {
          parent = project.getFolder(metaDocument.getMetaType());
					} else {
          parent = project.getFolder(metaDocument.getType());
					}
				}
			}
		} else if (element instanceof IPTAssociation) {
      IPTAssociation association = (IPTAssociation) element;
			parent = association.getAssociate().getContentProvider().getParent(association);
		}			
      return parent;
	}

	/**
	 * Define if there is or not children attached to a parent object.
	 * This depends of the element type of the input object:
	 * If the element is a location, there are children only if it is opened
	 * If the element is a folder, a package or a project there are elements attached
	 * If the element is a Element there are children only if associations are displayed.
	 */
	public boolean hasChildren(Object element) {
	// Objects of types not handled below report true.
	boolean hasChildren = true;
	  if (element instanceof PTLocation) {
		PTLocation location = (PTLocation)element;
	    if (location.isOpened()) {
	      if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_FOLDER) {
			hasChildren = location.getFolders(PTModelManager.getPreferredFacet()).size() > 0;
	      } else if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_PACKAGE) {			
            Map<String,PTPackage>packages = location.getPackages();
            if ( _zoomEnabled || _filterEnabled ) {
               hasChildren = getDisplayedPackages(packages.values()).size() > 0;
            } else {
               hasChildren = packages.size() > 0;
            }
          }  else if (_topLevelMode == PTTopLevelAction._TOP_LEVEL_PROJECT) {
            Map<String,PTProject>projects = location.getProjects();
            if ( _zoomEnabled || _filterEnabled ) {
              hasChildren = getDisplayedProjects(projects.values()).size() > 0;
            } else {
              hasChildren = projects.size() > 0;
            }
	      }
	    } else {
	      hasChildren = false;
	    }
	  } else if (element instanceof PTFolder) {
	    PTFolder folder = (PTFolder)element;
	    // Folders, packages and projects are counted without zoom, filter or the display limit.
	    hasChildren = folder.getElements().size() > 0;
	  } else if (element instanceof PTPackage) {
	    PTPackage pkg = (PTPackage)element;
	    hasChildren = pkg.getElements().size() > 0;
	  } else if (element instanceof PTProject) {
      PTProject project = (PTProject) element;
      hasChildren = project.getElements().size() > 0;
    } else if (element instanceof PTElement){
	    if (_displayAssociation) {
		PTElement ptElement = (PTElement)element;
		hasChildren = ptElement.hasAssociations();
	    } else {
	      hasChildren = false;
	    }
	  } else if (element instanceof IPTAssociation && _displayAssociation) {
    IPTAssociation association = (IPTAssociation) element;
		hasChildren = association.getAssociate().getContentProvider().hasChildren(element);
	  }			
      return hasChildren;
	}

	/**
	 * Unused actions
	 */
	public void dispose() {
	// Nothing to do
	}

	/*
	 * Unused actions
	 */
	public void inputChanged(Viewer viewer,
	                         Object oldInput,
	                         Object newInput) {
	// Nothing to do
	}

	/*
	 * Returns The folders to display according the size of it
	 */
	private Collection<PTFolder> getDisplayedFolders(Collection<PTFolder> folders) {
     Collection<PTFolder> displayedFolders = new ArrayList<>();
	  for (PTFolder ptFolder : folders) {
		// Folders with an empty name are never displayed.
		if (ptFolder.getName().length() == 0) {
	    continue;                                   
	    }
	    // The count always applies facet filtering, plus the current zoom and filter.
	    if (ptFolder.getSize(true, _zoomEnabled, _filterEnabled) > 0) {
	      displayedFolders.add(ptFolder);
	    }
	  }
	return displayedFolders;
	}	

	/*
	 * Returns The packages to display according the size of it
	 */
	private Collection<PTPackage> getDisplayedPackages(Collection<PTPackage> packages) {
      Collection<PTPackage> displayedPackages = new ArrayList<>();
	  for (PTPackage pkg : packages) {
		  // When neither zoom nor filter is on, every package is kept, whatever its size.
		  if (_zoomEnabled || _filterEnabled) {
		     if ( pkg.getSize(true, _zoomEnabled, _filterEnabled) > 0) {
		      displayedPackages.add(pkg);
		    }
		  } else {
		    displayedPackages.add(pkg);
		  }
	  }
	return displayedPackages;
	}	

  /*
   * Returns The projects to display according the size of it
   */
  private Collection<PTProject> getDisplayedProjects(Collection<PTProject> projects) {
    Collection<PTProject> displayedProjects = new ArrayList<>();
    for (PTProject project : projects) {
      // When neither zoom nor filter is on, every project is kept, whatever its size.
      if (_zoomEnabled || _filterEnabled) {
        if ( project.getSize(true, _zoomEnabled, _filterEnabled) > 0) {
          displayedProjects.add(project);
        }
      } else {
        displayedProjects.add(project);
      }
    }
  return displayedProjects;
  } 

	/**
	 * Set the zoom mode to be applied when filtering elements in a folder
	 * @param zoom the zoom mode
	 */
	public void enableZoom(boolean zoom) {
		// This only stores the flag; the tree is unchanged until the viewer asks for children
		// again.
		_zoomEnabled = zoom;
	}
	
	/**
	 * Set the filter mode to be applied when filtering elements in a folder
	 * @param filter the filter mode
	 */
	public void enableFilter(boolean filter) {
		_filterEnabled = filter;
	}
    
  /**
   * Set the sort mode
   * @param sortMode the sort mode to apply when sorting the content
   * of the viewer
   */
  public void setSortMode(int sortMode) {
    // The sort mode is used only when a folder's elements are cut to the display limit.
    _sortMode = sortMode;
  }



/*
 * @see IPTContentProvider#setTopLevelMode(int)
 */
@Override
public void setTopLevelMode(int topLevelMode) {
  // Nodes already built for the previous mode are not rebuilt here; getParent and getChildren use
  // the new mode from their next call.
  _topLevelMode = topLevelMode;
}
}
