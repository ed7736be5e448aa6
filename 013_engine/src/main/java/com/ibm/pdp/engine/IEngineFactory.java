package com.ibm.pdp.engine;

import com.ibm.pdp.engine.extension.IExtensionManager;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Factory used to create objects related to the generation engine.
 */
public interface IEngineFactory {

  /**
   * Generated infos are serialized through raw byte streams, while text processors go through a
   * StAX reader or writer that the caller creates and positions. loadTextProcessor fills a
   * processor that already exists, so call newTextProcessor first when none is at hand.
   * getExtensionManager may return whatever was last passed to setExtensionManager, including
   * null.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Create a new {@link IGeneratedInfoFactory}
   */
  IGeneratedInfoFactory newGeneratedInfoFactory();
  
  /**
   * Initialize and returns a new {@link IGeneratedInfo} 
   * from the given {@link InputStream}
   * @param inputStream the stream to read from
   * 
   * @return the new {@link IGeneratedInfo}
   */
  IGeneratedInfo readGeneratedInfo(InputStream inputStream);
  
  /**
   * Save the given {@link IGeneratedInfo}
   * in the given {@link OutputStream}
   * @param generatedInfo the generated info to save
   * @param outputStream the stream to write to
   */
  void writeGeneratedInfo(IGeneratedInfo generatedInfo, OutputStream outputStream);

  /**
   * Create a new {@link ITextProcessor}
   */
  ITextProcessor newTextProcessor();
  
  /**
   * Initialize an existing {@link ITextProcessor}
   * from the given {@link XMLStreamReader} 
   *
   * @param textProcessor the given {@link ITextProcessor} to initialize
   * @param xmlStreamReader the reader to load from
   */
  void loadTextProcessor(ITextProcessor textProcessor, XMLStreamReader xmlStreamReader);
  
  /**
   * Save the given {@link ITextProcessor} 
   * in the given {@link XMLStreamWriter}
   *
   * @param textProcessor the given {@link ITextProcessor} to save
   * @param xmlStreamWriter the writer to save to
   */
  void writeTextProcessor(ITextProcessor textProcessor, XMLStreamWriter xmlStreamWriter);
  
  /**
   * Return the extension manager
   */
  IExtensionManager getExtensionManager();
  
  /**
   * Set the extension manager
   */
  void setExtensionManager(IExtensionManager extensionManager);
  
}
