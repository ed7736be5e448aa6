package com.ibm.pdp.mdl.meta.path;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The PTPath
 */
public class PTPath
{  
  public final static String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$
    + "(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
    + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /** The version */
  private String _version;
  
  /** The stream identifier */
  private String _streamID;
  
  /** The location name */
  private String _locationName;
  
  /** The project name */
  private String _projectName;
  
  /** The organization */
  private String _organization;
  
  /** The path mode */
  private String _pathMode;
  
  /** The layer name */
  private String _layerName;
  
  /** The layer level */
  private int _layerLevel;
  
  /** The domains */
  private String _domains;
  
  /** The requires */
  private List<String> _requires;
  
  /** The domain criterion */
  private Set<String> _domainCriterion = null;
  
  /**
   * Returns the version
   */
  public String getVersion()
  {
    // Each string getter replaces null with a default and stores it, so it never returns null.
    // Passing null to a setter just restores the default on the next read.
    if (_version == null)
    {
      _version = ""; //$NON-NLS-1$
    }
    return _version;
  }
  
  /**
   * Sets the version
   */
  public void setVersion(String version)
  {
    _version = version;
  }
  
  /**
   * Returns the stream identifier
   */
  public String getStreamID()
  {
    if (_streamID == null)
    {
      _streamID = ""; //$NON-NLS-1$
    }
    return _streamID;
  }
  
  /**
   * Sets the stream identifier
   */
  public void setStreamID(String streamID)
  {
    _streamID = streamID;
  }
  
  /**
   * Returns the location name
   */
  public String getLocationName()
  {
    if (_locationName == null)
    {
      _locationName = ""; //$NON-NLS-1$
    }
    return _locationName;
  }
  
  /**
   * Sets the location name
   */
  public void setLocationName(String locationName)
  {
    _locationName = locationName;
  }
  
  /**
   * Returns the project name
   */
  public String getProjectName()
  {
    if (_projectName == null)
    {
      _projectName = ""; //$NON-NLS-1$
    }
    return _projectName;
  }
  
  /**
   * Sets the project name
   */
  public void setProjectName(String projectName)
  {
    _projectName = projectName;
  }
  
  /**
   * Returns the organization
   */
  public String getOrganization()
  {
    if (_organization == null)
    {
      // When no organization is set, the path is treated as tree.
      _organization = IPTPathTag._ORGANIZATION_TREE;
    }
    return _organization;
  }
  
  /**
   * Sets the organization
   */
  public void setOrganization(String organization)
  {
    _organization = organization;
  }
  
  /**
   * Returns the path mode
   */
  public String getPathMode()
  {
    if (_pathMode == null)
    {
      // When no path mode is set, the path is treated as floating.
      _pathMode = IPTPathTag._PATH_MODE_FLOATING;
    }
    return _pathMode;
  }
  
  /**
   * Sets the path mode
   */
  public void setPathMode(String pathMode)
  {
    _pathMode = pathMode;
  }
  
  /**
   * Returns the layer name
   */
  public String getLayerName()
  {
    if (_layerName == null)
    {
      _layerName = ""; //$NON-NLS-1$
    }
    return _layerName;
  }
  
  /**
   * Sets the layer name
   */
  public void setLayerName(String layerName)
  {
    _layerName = layerName;
  }
  
  /**
   * Returns the layer level
   */
  public int getLayerLevel()
  {
    // This getter also writes the field. Basic forces 0. Tree recomputes the requires count,
    // overwriting any setLayerLevel value. Layer, or any other value, returns what was last set.
    String organization = getOrganization();
    if (organization.equals(IPTPathTag._ORGANIZATION_BASIC))
    {
      _layerLevel = 0;
    }
    else if (organization.equals(IPTPathTag._ORGANIZATION_TREE))
    {
      _layerLevel = getRequires().size();
    }
    return _layerLevel;
  }

  /**
   * Sets the layer level
   */
  public void setLayerLevel(int layerLevel)
  {
    _layerLevel = layerLevel;
  }
  
  /**
   * Returns the domains
   */
  public String getDomains()
  {
    if (_domains == null)
    {
      _domains = ""; //$NON-NLS-1$
    }
    return _domains;
  }
  
  /**
   * Sets the domains
   */
  public void setDomains(String domains)
  {
    _domains = domains;
  }
  
  /**
   * Returns the requires
   */
  public List<String> getRequires()
  {
    if (_requires == null)
    {
      // The live list is returned, so callers add requires through it. Its size is the level under
      // tree organization.
      _requires = new ArrayList<String>(1);
    }
    return _requires;
  }
  
  /**
   * Returns the domain criterion
   */
  public Set<String> getDomainCriterion()
  {
    // Built once from the current domains and cached. A later setDomains does not rebuild it.
    if (_domainCriterion == null)
    {
      _domainCriterion = new HashSet<String>();
      // The split is on single spaces. The empty pieces left by repeated spaces are dropped by the
      // length check, so " a  b " gives {a, b}. A tab inside a token does not split it.
      String[] domainNames = getDomains().trim().split(" "); //$NON-NLS-1$
      for (String domain : domainNames)
      {
        domain = domain.trim();
        if (domain.length() > 0)
        {
          _domainCriterion.add(domain);
        }
      }
    }
    return _domainCriterion;
  }

  /**
   * Returns the path level
   */
  public int getLevel()
  {
    int level = 0;
    // Tree gives the requires count, layer gives the layer level, and basic or any unknown
    // organization gives 0.
    if (getOrganization().equals(IPTPathTag._ORGANIZATION_TREE))
    {
      level = getRequires().size();
    }
    else if (getOrganization().equals(IPTPathTag._ORGANIZATION_LAYER))
    {
      level = getLayerLevel();
    }
    return level;
  }
  /**
   * {@inheritDoc}
   */
  public String toString()
  {
    // Produces, for example, "P ([A, B])" for project P with requires A and B.
    StringBuilder buffer = new StringBuilder();
    buffer.append(getProjectName()).append(" ("); //$NON-NLS-1$
    buffer.append(getRequires());
    buffer.append(")"); //$NON-NLS-1$
    return buffer.toString();
  }

}
