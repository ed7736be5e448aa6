/*
 * Turns a PacVolume into a file, either as XML or as HTML made by running that XML through the
 * Volume style sheet. serialize picks the route from the pattern's output format. Both routes
 * build the XML in memory with retrieveXMLStream, which puts the table contents and the volume
 * lines under an rpp:publishing root. writeFile then saves the bytes to a workspace file or an
 * external file, depending on the output target. HTML for an external target first copies
 * volume.css next to the output file. Failures are not thrown but returned as error IStatus
 * entries in a list.
 */
package com.ibm.pdp.pac.volume.serializer;

import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.publishing.plugin.PacPublishingPlugin;
import com.ibm.pdp.pac.publishing.serializer.IPacPublishingTags;
import com.ibm.pdp.pac.publishing.serializer.PacPublishSerializerLabel;
import com.ibm.pdp.pac.volume.pattern.PacVolumePattern;
import com.ibm.pdp.pac.volume.wizard.PacVolumeWizardLabel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.TransformerException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

/**
 * Pac Volume Serializer
 * 
 */
public class PacVolumeSerializer implements IPacPublishingTags {

  public static final String copyright     =
      "Licensed Materials - Property of IBM\n"
          + "5725-H03\n"
          + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final int             _BUFFER_SIZE  = 10000;
  private static final String          _VOLUME_CSS   = "volume.css";
  private static final String          _VOLUME       = "Volume";
  
  /**
   * Set once in the constructor; every choice of format, target and file path below is read from
   * it.
   */
  private PacVolumePattern             _pattern      = null;

  /**
   * Returns the dLine identifier
   * 
   * @param dLine the dLine
   * @return the identifier
   */
  private static String getIdentifier(Object dLine) {
    // Gives the simple name of the line's runtime class, used only to name the failing line in
    // error messages.
    String identifier = null;
    if (identifier == null) {
      identifier = dLine.getClass().getSimpleName();
    }
    return identifier;
  }

  /**
   * Constructor
   * 
   * @param pattern
   *            the serialization pattern
   */
  public PacVolumeSerializer(PacVolumePattern pattern) {
    _pattern = pattern;
  }

  /**
   * Returns the serialization pattern
   * 
   * @return the pattern
   */
  private PacVolumePattern getPattern() {
    return _pattern;
  }

  /**
   * Perform serialization of a specified pac volume
   * 
   * @param volume - the pac volume
   * @param monitor - the progress monitor
   * @return the status of the serialization
   */
  public List<IStatus> serialize(PacVolume volume, IProgressMonitor monitor) {
    // If the format is neither XML nor HTML, for example null, this immutable empty list is
    // returned and nothing is written.
    List<IStatus> statusList = Collections.emptyList();
    if (getPattern()._outputFormat == PacVolumePattern.OutputFormat._XML) {
      statusList = serializeXMLInFile(volume, monitor);
    } else if (getPattern()._outputFormat == PacVolumePattern.OutputFormat._HTML) {
      statusList = serializeHTMLInFile(volume, monitor);
    }
    return statusList;
  }

  /**
   * Generate the XML stream for the specified Pac Volume and write it into the XML file.
   * 
   * @param volume
   *            the Pac Volume
   * @param monitor - the progress monitor
   * @return an array of IStatus
   */
  private List<IStatus> serializeXMLInFile(PacVolume volume, IProgressMonitor monitor) {
    List<IStatus> statusList = new ArrayList<IStatus>();

    try {
      // Errors on single lines are recorded inside retrieveXMLStream and do not stop it. Only
      // failures while opening, closing, or writing the table contents reach the catch below, and
      // then no file is written.
      ByteArrayOutputStream xmlStream = retrieveXMLStream(volume, statusList, monitor);

      // writeFile returns null on success, and also when the target is neither LOCAL nor EXTERNAL.
      IStatus status = writeFile(xmlStream);
      if (status != null) {
        statusList.add(status);
      }

    } catch (XMLStreamException e) {
      String msg =
          PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML,
              new String[] { e.getMessage() });
      statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
    }

    return statusList;
  }

  /**
   * Generates the HTML stream for the specified Pac Volume and write it into the HTML file.
   *  
   * @param volume
   *            the Pac Volume
   * @param monitor - the progress monitor
   * @return an array of IStatus
   */
  private List<IStatus> serializeHTMLInFile(PacVolume volume, IProgressMonitor monitor) {
    List<IStatus> statusList = new ArrayList<IStatus>();

    try {
      // copy style sheet in external file if necessary
      IStatus status = serializeStyleSheet();
      if (status != null) {
        statusList.add(status);
        return statusList;
      }

      // The same in-memory XML used for XML output becomes the input of the XSL transformation.
      ByteArrayOutputStream xmlStream = retrieveXMLStream(volume, statusList, monitor);

      ByteArrayOutputStream htmlStream = null;
      try {
        // A work total of -1 is IProgressMonitor.UNKNOWN, so the monitor shows an indeterminate
        // task during the transform.
        monitor.beginTask(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._GENERATE_VOLUME),
            -1);
        monitor.subTask(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._XSL_TRANSFORMATION));

        // The shared transformer caches one compiled style sheet per name; "Volume" is looked up
        // as "Volume.xsl".
        PacVolumeTransformer transformer = PacVolumeTransformer.getInstance();

        htmlStream = transformer.transform(_VOLUME, new ByteArrayInputStream(xmlStream
            .toByteArray()));
      } catch (TransformerException e) {
        String msg =
            PacPublishSerializerLabel.getString(PacPublishSerializerLabel._TRANSFORM_FILE,
                new String[] { _VOLUME, e.getMessage() });
        statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
        return statusList;
      }

      // The HTML bytes go to the same target and file name that XML output would use.
      status = writeFile(htmlStream);
      if (status != null) {
        statusList.add(status);
      }

    } catch (XMLStreamException e) {
      String msg =
          PacPublishSerializerLabel.getString(PacPublishSerializerLabel._SERIALIZE_XML,
              new String[] { e.getMessage() });
      statusList.add(new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null));
    }

    return statusList;
  }

  /**
   * Retrieves the XML stream for the specified Pac Volume
   * 
   * @param volume the Pac Volume
   * @param statusList a returned list of IStatus
   * @param monitor - the progress monitor
   * @return the output stream stream
   */
  private ByteArrayOutputStream retrieveXMLStream(PacVolume volume, List<IStatus> statusList, IProgressMonitor monitor) throws XMLStreamException {
    
    PacXMLVolumeSerializer serializer = new PacXMLVolumeSerializer(getPattern());

    IStatus status = null;
    // The first task has unknown length and covers writing the table contents. It is restarted
    // below with the line count once per-line progress can be counted.
    monitor.beginTask(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._GENERATE_VOLUME),
        -1);

    ByteArrayOutputStream xmlStream = new ByteArrayOutputStream();

    XMLStreamWriter xmlWriter = openXMLWriter(xmlStream);

    // Table contents are written before any line, so they come first under the root element.
    serializer.serializeTableContents(volume, xmlWriter);
    
    monitor.beginTask(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._GENERATE_VOLUME),
        volume.getDLines().size());
    int nbLines = 0;
    // Counts title lines only, starting at 1: for the lines title, call, title, the titles get
    // positions 1 and 2, and the call line does not advance the count.
    int titlePosition = 0;
    for (Object dLine : volume.getDLines()) {
      // Reset on each pass so a status from the previous line is not added again.
      status = null;
      try {
        if (dLine instanceof PacTitleLine) {
        	titlePosition++;
        	status = serializer.serializeTitleLine((PacTitleLine)dLine, titlePosition, xmlWriter);
        } else if (dLine instanceof PacCallLine) {
          status = serializer.serializeCallLine((PacCallLine)dLine, xmlWriter);
        } else if (dLine instanceof PacRequestLine) {
					status = serializer.serializeRequestLine((PacRequestLine)dLine, xmlWriter);
				}
      } catch (XMLStreamException e) {
        String msg =
            PacVolumeSerializerLabel.getString(PacVolumeSerializerLabel._SERIALIZE_DLINE,
                new String[] { getIdentifier(dLine), e.getMessage() });
        status = new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
      }
      if (status != null) {
        statusList.add(status);
      }

      // Cancellation is checked after the current line is written. The break still falls through
      // to closeXMLWriter, so the lines written so far are returned and then saved by the caller.
      if (monitor.isCanceled()) {
        break;
      }

      // nbLines counts processed lines; after the third line the sub-task shows 3.
      nbLines++;
      monitor.subTask(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._NB_GENERATED_LINES,
          new String[] { Integer.toString(nbLines) }));
      monitor.worked(1);

    }
    // Must come after the loop: it closes the rpp:publishing root, ends the document and flushes
    // to xmlStream.
    closeXMLWriter(xmlWriter);
    return xmlStream;
  }

  /**
   * Open the XML writer
   * 
   * @param outputStream the XML output stream
   * @return the XML stream writer
   */
  private XMLStreamWriter openXMLWriter(OutputStream outputStream) throws XMLStreamException {

    XMLStreamWriter xmlWriter = null;
    // create an XMLOutputFactory
    XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

    // create XMLStreamWriter
    xmlWriter = outputFactory.createXMLStreamWriter(outputStream);

    // write start element
    xmlWriter.writeStartDocument("UTF-8", "1.0");
    // The namespaces are written right after the start element, so they are declared on the root.
    // StAX only allows writeNamespace while a start tag is still open.
    xmlWriter.writeStartElement("rpp:publishing");

    xmlWriter.writeNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    xmlWriter.writeNamespace("rpp", "https://com.ibm.pdp.pac.publishing");

    return xmlWriter;
  }

  /**
   * Close the XML writer
   * 
   * @param xmlWriter the XML writer
   */
  private void closeXMLWriter(XMLStreamWriter xmlWriter) throws XMLStreamException {
    // write end element
    xmlWriter.writeEndElement();
    // writeEndElement closes the root opened in openXMLWriter. writeEndDocument then closes any
    // elements still open.
    xmlWriter.writeEndDocument();

    // close the writer
    xmlWriter.flush();
    // Per StAX, closing the writer does not close the underlying stream, so the byte array can
    // still be read afterwards.
    xmlWriter.close();

  }

  /**
   * Serialize the style sheet (css)
   * 
   * @return the status of the serialization
   */
  private IStatus serializeStyleSheet() {
    InputStream cssInputStream = null;

    // Only an external target needs the CSS copy; for any other target this returns null.
    if (getPattern()._outputTarget == PacVolumePattern.OutputTarget._EXTERNAL) {

      StringBuilder buffer = new StringBuilder();
      // The CSS path is built from the device plus every segment of the external file name except
      // the last. For example, "C:/out/vol/a.html" gives device "C:", then "/out" and "/vol", and
      // so "C:/out/vol/volume.css".
      Path path = new Path(getPattern()._fileExternalName);
      if (path.getDevice() != null) {
        buffer.append(path.getDevice());
      }
      for (int i = 0; i < path.segmentCount() - 1; i++) {
        buffer.append("/").append(path.segment(i));
      }
      buffer.append("/").append(_VOLUME_CSS);

      try {
        // The stream is opened before the existence check; the finally below closes it on every
        // path, including the early return.
        cssInputStream = PacPublishingPlugin.getDefault().getCSSInputStream();

        // test if the css file already exists
        File file = new File(buffer.toString());
        // An existing volume.css is left as it is, and null reports success.
        if (file.exists()) {
          return null;
        }

        ByteArrayOutputStream cssBuffer = new ByteArrayOutputStream();
        int c;
        // The bundled CSS is read one byte at a time into memory before the target file is
        // created.
        while ((c = cssInputStream.read()) != -1) {
          cssBuffer.write(c);
        }
        // FileOutputStream creates the file or truncates it. It throws FileNotFoundException,
        // caught below as an IOException, when the folder does not exist.
        FileOutputStream fos = createExternalFile(buffer.toString());
        BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
        try {
          outputStreamBuffer.write(cssBuffer.toByteArray());
          // Closing the buffered stream flushes it into fos. The finally closes fos even when the
          // write fails.
          outputStreamBuffer.close();
        } finally {
          fos.close();
        }

      } catch (IOException e) {
        // The error status names the CSS path that could not be written.
        String msg =
            PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS,
                new String[] { buffer.toString(), e.getMessage() });
        return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
      } finally {
        try {
          cssInputStream.close();
        } catch (IOException e) {
          // ignore
        }
      }
    }
    return null;
  }

  /**
   * Write the file
   * 
   * @param outputStream
   * @return the status
   */
  private IStatus writeFile(ByteArrayOutputStream outputStream) {
    // For a local target, the folder and name are joined with "/" into a workspace path; for
    // example "/proj/doc" and "vol.xml" give "/proj/doc/vol.xml".
    if (getPattern()._outputTarget == PacVolumePattern.OutputTarget._LOCAL) {
      StringBuilder buffer = new StringBuilder(getPattern()._fileLocalFolder);
      buffer.append("/").append(getPattern()._fileLocalName);

      try {
        createLocalFile(buffer.toString(), outputStream);

      } catch (CoreException e) {
        String msg =
            PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS,
                new String[] { buffer.toString(), e.getMessage() });
        return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
      }

    } else if (getPattern()._outputTarget == PacVolumePattern.OutputTarget._EXTERNAL) {

      try {
        // The external file is overwritten directly in the file system, without going through the
        // workspace.
        FileOutputStream fos = createExternalFile(getPattern()._fileExternalName);
        BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
        try {
          outputStreamBuffer.write(outputStream.toByteArray());
          outputStreamBuffer.close();
        } finally {
          fos.close();
        }

      } catch (IOException e) {
        String msg =
            PacPublishSerializerLabel.getString(PacPublishSerializerLabel._FILE_ACCESS,
                new String[] { getPattern()._fileExternalName, e.getMessage() });
        return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
      }
    }
    return null;
  }

  /**
   * Create a local file into the workspace
   * 
   * @param fileName the local file name
   * @param fileContent the file content
   */
  private void createLocalFile(String fileName, ByteArrayOutputStream fileContent)
      throws CoreException {

    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
    // getFile only builds a handle; the file does not have to exist yet.
    IFile file = workspaceRoot.getFile(new Path(fileName));

    if (file.exists()) {
      // Flags 0 mean the write is not forced, so setContents throws CoreException if the resource
      // is out of sync with the file system.
      file.setContents(new ByteArrayInputStream(fileContent.toByteArray()), 0,
          new NullProgressMonitor());
    } else {
      // The parent folder must already exist in the workspace, or create throws CoreException.
      // That exception becomes the error status in writeFile.
      file.create(new ByteArrayInputStream(fileContent.toByteArray()), true,
          new NullProgressMonitor());
    }
  }

  /**
   * Create the file
   * 
   * @param fileName the external file name
   * @return the file output stream
   */
  private FileOutputStream createExternalFile(String fileName) throws FileNotFoundException {

    // Creates or truncates the file at that path; the caller closes the stream.
    return new FileOutputStream(fileName);
  }

}
