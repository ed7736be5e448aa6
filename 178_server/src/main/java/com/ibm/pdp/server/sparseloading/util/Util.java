package com.ibm.pdp.server.sparseloading.util;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.pdppath.nature.PDPPath;
import com.ibm.pdp.pdppath.nature.PDPPathParser;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.common.IFileItem;
import com.ibm.team.filesystem.common.IFileItemHandle;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.common.IVersionable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Util
{
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5724-T07\n" + "(C) Copyright IBM Corp. 2012.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Get file content.
   * 
   * @param hFile file handle
   * @return file content as stream (NULL in case of error)
   */
  public static InputStream getFileContent(IConfiguration configuration, IFileItemHandle hFile)
  {
    InputStream inputStream = null;
    if (hFile != null)
    {
      try
      {
        // Only a file item carries content; any other kind of versionable leaves the result null.
        IVersionable versionable = configuration.fetchCompleteItem(hFile, null);
        if (versionable instanceof IFileItem)
        {
          IFileItem file = ((IFileItem) versionable);
          // The estimated length only sizes the starting buffer; the buffer grows as content is
          // retrieved.
          int length = (int) file.getContent().getEstimatedConvertedLength();
          if (length < 0)
          {
            length = 0;
          } // end if
          ByteArrayOutputStream outputStream =
            new ByteArrayOutputStream(length);
          FileSystemCore.getContentManager(configuration.teamRepository()).retrieveContent(file, file.getContent(),
            outputStream, null);
          // The whole content is held in memory before it is handed back as a stream.
          inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        } // end if
      } // end try
      catch (TeamRepositoryException exception)
      {
        // Repository errors are logged and not thrown, so the caller sees only a null result.
        PTMessageManager.logError(exception);
      } // end catch
    } // end if
    return inputStream;
  }

  /**
   * Get file content as pdp path content.
   * 
   * @param hFile file handle
   * @return file content as pdp path content (NULL in case of error)
   */
  public static PDPPath getPdpPath(IConfiguration configuration, IFileItemHandle hFile)
  {
    InputStream inputStream = getFileContent(configuration, hFile);
    // Null for a null handle, a non-file item or a repository error.
    if (inputStream != null)
    {
      PDPPathParser parser = new PDPPathParser();
      return parser.parse(inputStream);
    } // end if
    return null;
  }

}
