package com.ibm.pdp.pac.volume.serializer;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.plugin.PacPublishingPlugin;
import com.ibm.pdp.pac.publishing.tool.PacMappingTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Utility class to help the serialization of PAC volume
 * 
 */
public class PacVolumeTransformer {

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n(C) Copyright IBM Corp. 2014, 2020.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /** XSL file extension */
  private static final String _XSL = "xsl"; //$NON-NLS-1$

  /** XML file extension */
  private static final String _XML = "xml"; //$NON-NLS-1$

  /** HTML file extension */
  private static final String _HTML = "html"; //$NON-NLS-1$

  /** Title property pattern */
  private static final String _OUTPUT_TITLE = "output.title"; //$NON-NLS-1$

  /** CSS property pattern */
  private static final String _OUTPUT_CSS = "output.css"; //$NON-NLS-1$

  /** Singleton instance of PacVolumeTransformer */
  private static PacVolumeTransformer _instance = null;

  /** Map containing transfomers */
  private Map<String, Transformer> _transformers = null;

  /**
   * Returns the instance of PacVolumeTransformer
   * 
   * @return the instance of PacVolumeTransformer
   */
  public static PacVolumeTransformer getInstance() {
    // Created lazily on the first call; every later call returns this same instance and its cache
    // of transformers.
    if (_instance == null) {
      _instance = new PacVolumeTransformer();
    }
    return _instance;
  }

  /**
   * Returns the file extension of the volume depending on the output format
   * 
   * @param format the format of output: XML or HTML
   * @return the file extension
   */
  private static String getFileExtension(PacPublishingPattern.OutputFormat format) {
    if (format == PacPublishingPattern.OutputFormat._XML) {
      return _XML;
    }
    if (format == PacPublishingPattern.OutputFormat._HTML_FORM) {
      return _HTML;
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * Returns the file name using the MDL document and output format
   * 
   * @param metaDocument the MDL document
   * @param format the format of output
   * @return the file name including extension
   */
  private static String getFileName(Document metaDocument, PacPublishingPattern.OutputFormat format) {
    StringBuilder buffer = new StringBuilder(metaDocument.getName());
    // The meta type segment is left out when it is null or empty.
    if (metaDocument.getMetaType() != null && metaDocument.getMetaType().length() > 0) {
      buffer.append(".").append(metaDocument.getMetaType()); //$NON-NLS-1$
    }
    buffer.append(".").append(PacMappingTool.getMAFType(metaDocument.getType())); //$NON-NLS-1$
    // For example, name "ABC" with meta type "T" and XML format gives "ABC.T.<MAF type>.xml". Any
    // format other than XML or HTML form leaves a trailing dot.
    buffer.append(".").append(getFileExtension(format)); //$NON-NLS-1$
    return buffer.toString();
  }

  /**
   * Constructor
   */
  private PacVolumeTransformer() {
  }

  /**
   * Transforms the XML input stream to HTML input stream using the XSLT file specified by the style
   * sheet id
   * 
   * @param styleSheet the XSLT file to use to transform the XML input stream
   * @param xmlInputStream the XML input stream to transform
   * @return the output stream containing HTML data
   * @throws TransformerException
   */
  public ByteArrayOutputStream transform(String styleSheet, InputStream xmlInputStream) throws TransformerException {
    // GET HTML TRANSFORMER
    Transformer transformer = getTransformer(styleSheet);
    // PERFORM TRANSFORMATION
    ByteArrayOutputStream htmlOutputStream = new ByteArrayOutputStream();
    // The caller's input stream is not closed here.
    Source xmlSource = new StreamSource(xmlInputStream);
    Result htmlResult = new StreamResult(htmlOutputStream);
    transformer.transform(xmlSource, htmlResult);
    // The whole transformed result is held in memory.
    return htmlOutputStream;
  }

  /**
   * Returns the transformer corresponding to the XSLT file specified by the style sheet id
   * 
   * @param styleSheet the XSLT file to use to transform the XML input stream
   * @return the transformer
   * @throws TransformerConfigurationException
   */
  public Transformer getTransformer(String styleSheet) throws TransformerConfigurationException {
    if (_transformers == null) {
      _transformers = new HashMap<String, Transformer>();
    }
    // The id is the style sheet name plus the XSL extension, for example "volume" gives
    // "volume.xsl". It is both the cache key and the resource name passed to the plugin.
    StringBuilder buffer = new StringBuilder(styleSheet);
    buffer.append(".").append(_XSL); //$NON-NLS-1$
    String styleSheetId = buffer.toString();
    // Transformers are cached per style sheet id for the lifetime of the singleton, so each XSL
    // file is compiled only once and the same instance is reused by every later call.
    Transformer transformer = _transformers.get(styleSheetId);
    if (transformer == null) {
      TransformerFactory factory = TransformerFactory.newInstance();
      // Includes and imports inside a style sheet are looked up by their href alone through the
      // plugin's XSL volume store; the base URI is ignored.
      factory.setURIResolver(new URIResolver() {
        @Override
        public Source resolve(String href, String base) throws TransformerException {
          InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLVolumeInputStream(href);
          return new StreamSource(xslInputStream);
        }
      });
      InputStream xslInputStream = PacPublishingPlugin.getDefault().getXSLVolumeInputStream(styleSheetId);
      // When the style sheet is not found, nothing is cached and null is returned, so the lookup
      // is retried on the next call.
      if (xslInputStream != null) {
        Source xslSource = new StreamSource(xslInputStream);
        try {
          transformer = factory.newTransformer(xslSource);
        } finally {
          try {
            xslInputStream.close();
          } catch (IOException e) {
            // ignore
          }
        }
        // Every cached transformer indents its output.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
        _transformers.put(styleSheetId, transformer);
      }
    }
    return transformer;
  }
}
