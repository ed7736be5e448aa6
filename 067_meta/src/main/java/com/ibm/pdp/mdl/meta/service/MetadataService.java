package com.ibm.pdp.mdl.meta.service;

/**
 * The meta-model service
 */
public class MetadataService
{
  /** The copyright */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$
      + "(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
  
  /**
   * Returns the tokens
   * @param documentId the document identifier
   * @return the tokens
   */
  public static String[] getTokens(String documentId)
  {
    String type = ""; //$NON-NLS-1$
    String metaType = ""; //$NON-NLS-1$
    String name = ""; //$NON-NLS-1$
    String projectName = ""; //$NON-NLS-1$
    StringBuilder packageName = new StringBuilder(""); //$NON-NLS-1$
    if (documentId != null && documentId.length() > 0)
    {
      // The first character is dropped unchecked, on the assumption that it is "/". For example,
      // "/proj/a/b/Name.type" splits into [proj, a, b, Name.type], giving project proj, package
      // a.b, name Name and type type.
      String[] segments = documentId.substring(1).split("/"); //$NON-NLS-1$
      for (int i = 0; i < segments.length; i++) 
      {
        String segment = segments[i];
        // The first segment always wins. "/proj" yields only a project name, and with two segments
        // the second is the file.
        if (i == 0)
        {
          projectName = segment;
        }
        else if (i == segments.length - 1)
        {
          // A last segment with no dot gives index -1, so substring(0, -1) throws
          // StringIndexOutOfBoundsException.
          int index = segment.lastIndexOf('.');
          type = segment.substring(index + 1);
          name = segment.substring(0, index);
          if (type.equals("userentity"))
          {
            // For userentity the name holds "name.metaType". A leading dot belongs to the name, so
            // the search restarts at 1: ".x.Meta" gives name ".x" and metaType Meta.
            index = name.indexOf('.');
            if (index == 0)
            {
              index = name.indexOf('.', 1);
            }
            metaType = name.substring(index + 1);
            name = name.substring(0, index);
          }
        }
        else
        {
          if (packageName.length() > 0)
          {
            packageName.append("."); //$NON-NLS-1$
          }
          packageName.append(segment);
        }
      }
    }
    // The order matches the parameters of getId, which rebuilds the identifier from these tokens.
    return new String[]
    {
      projectName, packageName.toString(), name, metaType, type
    };
  }

  /**
   * Returns the identifier
   * @param projectName the project name
   * @param packageName the package name
   * @param name the name
   * @param metaType the meta type
   * @param type the type
   * @return the identifier
   */
  public static String getId(String projectName, String packageName, String name, String metaType, String type)
  {
    // This is the inverse of getTokens. Package dots become slashes, and the metaType is inserted
    // only when it is non-empty. For example, (proj, a.b, Name, Meta, userentity) gives
    // "/proj/a/b/Name.Meta.userentity".
    StringBuilder buffer = new StringBuilder("/"); //$NON-NLS-1$
    buffer.append(projectName).append("/"); //$NON-NLS-1$
    if (packageName != null && packageName.length() > 0)
    {
      buffer.append(packageName.replace('.', '/')).append("/"); //$NON-NLS-1$
    }
    buffer.append(name);
    if (metaType != null && metaType.length() > 0)
    {
      buffer.append(".").append(metaType); //$NON-NLS-1$
    }
    buffer.append(".").append(type); //$NON-NLS-1$
    // Interned, so equal identifiers return the same String instance.
    return buffer.toString().intern();
  }
  
  /**
   * Returns the project
   * @return the project
   */
  public static String getProject(String documentId)
  {
    String project = "";
    if (documentId != null && documentId.length() > 0)
    {
      // Searching from 1 skips the leading slash. An id with no second slash, such as "/proj",
      // yields "".
      int index = documentId.indexOf("/", 1);
      if (index > 0)
      {
        project = documentId.substring(1, index);
      }
    }
    return project;
  }
  
  /**
   * Returns the type
   * @return the type
   */
  public static String getType(String documentId)
  {
    String type = "";
    if (documentId != null)
    {
      int index = documentId.lastIndexOf('.');
      // The last dot anywhere in the id counts, so "/p.x/Name" yields "x/Name". A dot only at
      // position 0 yields "", and a trailing dot yields "".
      if (index > 0 && index < documentId.length())
      {
        type = documentId.substring(index + 1);
      }
    }
    return type;
  }
}
