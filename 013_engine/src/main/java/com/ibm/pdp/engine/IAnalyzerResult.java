package com.ibm.pdp.engine;

import java.util.List;
import java.util.Map;

/**
 * Result of the analysis of a micro pattern header: identifiers, header text, parameters
 * and the messages of a malformed header.
 */
public interface IAnalyzerResult {

  /**
   * @return the identifier of the analyzer that recognized the header
   */
  String getIdentifier();

  /**
   * @return the identifier as written in the header (differs from getIdentifier for generic analyzers)
   */
  String getConcreteIdentifier();

  /**
   * @return the full header text, continuation lines included
   */
  String getHeader();

  void setHeader(String header);

  /**
   * @return the parameters read from the header, by name
   */
  Map<String, Object> getParameters();

  /**
   * @return the messages describing why the header is malformed; empty when well formed
   */
  List<String> getMalformedMessages();

  /**
   * @return whether no malformed message was recorded
   */
  boolean isWellFormed();

  /**
   * @return whether the header must be reformatted
   */
  boolean getNeedFormat();

  void setNeedFormat(boolean needFormat);
}
