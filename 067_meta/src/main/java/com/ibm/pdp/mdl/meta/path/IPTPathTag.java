package com.ibm.pdp.mdl.meta.path;

/**
 * Tags for design paths
 */
public interface IPTPathTag
{  
  /**
   * These are the exact strings read and written in design path data, so changing one changes that
   * format. Values are shared: _ORGANIZATION_LAYER and _TAG_LAYER are both "layer", and
   * _TAG_LAYER_NAME and _TAG_PATH_NAME are both "name", so the value alone does not tell them
   * apart. PTPath compares the organization and path mode values with equals.
   */
  static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$
    + "(C) Copyright Example Vendor 2011, 2015.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
    + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /* Basic organization */
  static final public String _ORGANIZATION_BASIC = "basic"; //$NON-NLS-1$
  
  /* Tree organization */
  static final public String _ORGANIZATION_TREE = "tree"; //$NON-NLS-1$
  
  /* Layer organization */
  static final public String _ORGANIZATION_LAYER = "layer"; //$NON-NLS-1$
  
  /* Path mode normal */
  static final public String _PATH_MODE_NORMAL = "normal"; //$NON-NLS-1$
  
  /* Path mode floating */
  static final public String _PATH_MODE_FLOATING = "floating"; //$NON-NLS-1$
  
  /* Tag design path */
  static final public String _TAG_DESIGN_PATH = "designPath"; //$NON-NLS-1$
  
  /* Tag version */
  static final public String _TAG_VERSION = "version"; //$NON-NLS-1$
  
  /* Tag location */
  static final public String _TAG_LOCATION = "location"; //$NON-NLS-1$
  
  /* Tag organization */
  static final public String _TAG_ORGANIZATION = "organization"; //$NON-NLS-1$
  
  /* Tag path mode */
  static final public String _TAG_PATH_MODE = "pathMode"; //$NON-NLS-1$
  
  /* Tag layer */
  static final public String _TAG_LAYER = "layer"; //$NON-NLS-1$
  
  /* Tag layer name */
  static final public String _TAG_LAYER_NAME = "name"; //$NON-NLS-1$
  
  /* Tag layer level */
  static final public String _TAG_LAYER_LEVEL = "level"; //$NON-NLS-1$
  
  /* Tag path */
  static final public String _TAG_PATH = "path"; //$NON-NLS-1$
  
  /* Tag path name */
  static final public String _TAG_PATH_NAME = "name"; //$NON-NLS-1$
  
  /* Tag domains */
  static final public String _TAG_DOMAINS = "domains"; //$NON-NLS-1$
  
  /* Tag requires */
  static final public String _TAG_REQUIRES = "requires"; //$NON-NLS-1$
}
