/*
 * Stores the design-to-generated pairs as an XML file in the plug-in's state location. The whole
 * document is first built in memory with a StAX writer and only then copied to disk, so an XML
 * error is raised before the target file is opened. Each map key with a non-empty list becomes one
 * element whose attributes are the design path and the full workspace path of the generated file.
 */
package com.ibm.pdp.dataBaseBlock.associate.parser;

import com.ibm.pdp.dataBaseBlock.associate.DesignGeneratedAssociation;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.Activator;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IPath;

/**
 * controls physical storage of associations.
 */
public class XMLAssociationSerializer {

  public static final String copyright = "Licensed Materials - Property of IBM\n" +
                                         "5725-H03\n" +
                                         "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /**
   * persists the DesignGeneratedAssociation.
   * 
   * @param allAssociations
   */
  public void serialize(Map<IPath, List<IPTAssociation>> allAssociations) {

    // State location of this plug-in, so the file sits beside its other private data.
    IPath path = Activator.getDefault().getStateLocation();

    String fileName = path.toString() + "/"
        + XMLAssociationConstants.DesignGeneratedAssociations_FileName
        + ".xml"; // XML Extension is added
    // for easier identification
    // as an XML file.

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
    XMLStreamWriter xmlWriter;
    try {
      xmlWriter = outputFactory.createXMLStreamWriter(baos);

      xmlWriter.writeStartDocument("UTF-8", "1.0");
      xmlWriter.writeStartElement(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATIONS);

      // Entries with an empty list are skipped, and only the first association of each list is
      // written; a key /p/a with [x, y] yields one element holding x's path.
      for (Map.Entry<IPath, List<IPTAssociation>> entry : allAssociations.entrySet()) {
        if (entry.getValue().size()>0){
          xmlWriter.writeStartElement(XMLAssociationConstants.DESIGN_GENERATED_ASSOCIATION);
          String designPath = entry.getKey().toString();
          // The cast means each first list entry must be a DesignGeneratedAssociation, or a
          // ClassCastException is thrown.
          DesignGeneratedAssociation association = (DesignGeneratedAssociation)entry.getValue().get(0);
          String generatedPath = association.getFile().getFullPath().toString();
          xmlWriter.writeAttribute(XMLAssociationConstants.DESIGN_PATH, designPath);
          xmlWriter.writeAttribute(XMLAssociationConstants.GENERATED_PATH, generatedPath);
          xmlWriter.writeEndElement();
        }
      }
      xmlWriter.writeEndElement();
      xmlWriter.writeEndDocument();
      xmlWriter.flush();
      // Closing ends the writer only; the in-memory bytes stay available for the disk write below.
      xmlWriter.close();

    } catch (XMLStreamException e) {
      Util.rethrow(e);
    }

    // Write the xml to the disk file
    FileOutputStream outputStream;
    try {
      // Opening the stream replaces any earlier file contents, so the file always holds the latest
      // full set.
      outputStream = new FileOutputStream(fileName);
      try {
        outputStream.write(baos.toByteArray());
      } finally {
        // Runs even when the write fails, so the file handle is released.
        outputStream.close();
      }

    } catch (FileNotFoundException e) {
      e.printStackTrace();
      Util.rethrow(e);
    } catch (IOException ioe) {
      ioe.printStackTrace();
      Util.rethrow(ioe);
    }

  }

}
