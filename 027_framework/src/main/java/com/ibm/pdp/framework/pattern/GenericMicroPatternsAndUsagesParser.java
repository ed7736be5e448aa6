/*
 * Builds a GenericMicroPatternsAndUsagesResults for one document from two sources. First it walks
 * the micro patterns of the controller's text processor and asks the generation extension for a
 * handler for each one. Each ReferencedEntity a handler reports becomes a Reference from the
 * document, labelled "micropattern" plus the pattern name. Then it passes the document id and full
 * text to every data element usage extension that accepts the id, and converts the usages they
 * return into references. The extensions come from the platform extension registry; they are
 * loaded once and cached in a static list shared by all instances.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.ICommonMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDataElementUsageExtension;
import com.ibm.pdp.mdl.link.design.DataElementUsage;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.mdl.link.design.RubriqueUsage;
import com.ibm.pdp.mdl.link.design.Util;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Collects the micro pattern references and the data element usages of a document.
 * <p>
 */
public class GenericMicroPatternsAndUsagesParser {

  /**
   * Set by parse() and read by the reference builders, so an instance holds the state of the last
   * document parsed.
   */
  private String _documentId;

  private IController _controler;

  private TextProcessor _textProcessor;

  private static final String EMPTY_STRING = "";//$$NON-NLS-1$

  /**
   * Lazily filled by loadDataElementUsageExtensions; volatile, so a thread that sees it non-null
   * also sees the fully built list.
   */
  private static volatile List<IDataElementUsageExtension> _dataElementUsageExtension = null;

  /**
   * Wraps an IOException from the stream conversion in a RuntimeException; the elapsed time is
   * printed only when tracing is on.
   */
  protected final String getStringFromStream(InputStream stream) {
    long time1 = System.currentTimeMillis();
    String result = EMPTY_STRING;
    try {
      result = Util.convertStreamToString(stream);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    long time2 = System.currentTimeMillis();
    if (Trace.traceOn)
      Trace.outPrintln("DesignReferencesFinder.getStringFromStream elapsed = " + (time2 - time1)); //$NON-NLS-1$
    return result;
  }

  public GenericMicroPatternsAndUsagesResults parse(String documentId, IController controller, boolean isOnGenerate) {
    
    GenericMicroPatternsAndUsagesResults detailedReferences = new GenericMicroPatternsAndUsagesResults();
    detailedReferences.setDocumentId(documentId);

    this._controler = controller;

    // The cast requires the controller's text processor to be a TextProcessor; another
    // implementation throws ClassCastException.
    this._textProcessor = (TextProcessor) _controler.getTextProcessor();

    this._documentId = documentId;

    List<IMicroPattern> microPatterns = _textProcessor.getMicroPatterns();

    // With a null or empty micro pattern list, setMicroPatternRefs is never called on the results.
    if (microPatterns != null && !microPatterns.isEmpty()) {
      List<ReferencedEntity> referencedEntities = new ArrayList<ReferencedEntity>();
      Iterator<IMicroPattern> i = microPatterns.iterator();
      while (i.hasNext()) {
        IMicroPattern microPattern = i.next();
        
        // Without a generation extension no handler is found, so no pattern contributes
        // references.
        ICommonMicroPatternHandler handler = _textProcessor.getMicroPatternGenerationExtension() == null ? null
            : _textProcessor.getMicroPatternGenerationExtension().findSuitableHandler(microPattern);
        
        if (handler != null) {
          
          // init Generation Properties when they are missing

          if (microPattern.getProcessingContext()
              .getGenerationProperties() == null) {
            // Generation properties are created only when absent, with DESIGN_PATH built from the
            // design link's file id; existing properties are left untouched.
            MicroPatternGenerationProperties generationProperties = new MicroPatternGenerationProperties();
            generationProperties.setProperty("DESIGN_PATH", //$NON-NLS-1$
                PdpTool.addRPPFolderToFileName(this._controler.getDesignLink().getFileId()));
            microPattern.getProcessingContext()
		            .setGenerationProperties(generationProperties);
          }

          // Objects that are not ReferencedEntity are ignored, and a null or empty list adds
          // nothing.
          List<Object> designIds = handler.getReferencedEntities(microPattern);
          
          if (designIds != null && !designIds.isEmpty()) {
        	  for (Object object : designIds) {
        		  if (object instanceof ReferencedEntity) {
        			  referencedEntities.add((ReferencedEntity) object);
        		  }
        	  }
          }
        }
      }

      List<Reference> microPatternRefs = createReferences(referencedEntities, this._documentId);

      detailedReferences.setMicroPatternRefs(microPatternRefs);
    }

    List<IDataElementUsageExtension> extensions = getDataElementUsageExtensions();

    // With no registered extensions, detailed usages stay unset; both branches return the same
    // results object.
    if (!extensions.isEmpty()) {

      List<DataElementUsage> allDataElementUsages = new ArrayList<>();

      for (IDataElementUsageExtension extension : extensions) {

        // Only extensions that accept this document id run, each receiving the processor text as a
        // new String.
        if (extension.accept(this._documentId)) {
          List<DataElementUsage> dataElementUsages = extension.getDataElementUsage(this._documentId,
              new String(_textProcessor.getText().toString()));

          if (dataElementUsages != null && !dataElementUsages.isEmpty()) {
            allDataElementUsages.addAll(dataElementUsages);
          }
        }
      }

      List<Reference> references = createDataElementUsagesReferences(allDataElementUsages);
      detailedReferences.setDetailedUsages(references);

      return detailedReferences;
    } else {
      return detailedReferences;
    }

  }

  /**
   * Each usage must be a RubriqueUsage, or the cast throws; each one converts itself into a
   * Reference whose source is the current document.
   */
  private List<Reference> createDataElementUsagesReferences(List<DataElementUsage> rubUsages) {
    List<Reference> references = new ArrayList<Reference>(rubUsages.size());

    int size = rubUsages.size();

    Reference aReference = null;

    for (int i = 0; i < size; i++) {
      RubriqueUsage ru = ((RubriqueUsage) rubUsages.get(i));
      aReference = ru.convertIntoReference(_documentId);
      references.add(aReference);
    }
    return references;
  }

  /**
   * Produces one Reference per entity in input order: the source is the document, the target is
   * the metadata id, the state is empty, and the relation is "micropattern " followed by the
   * pattern name.
   */
  private List<Reference> createReferences(List<ReferencedEntity> refEntities, String documentID) {

    List<Reference> references = new ArrayList<Reference>();

    Iterator<ReferencedEntity> iter = refEntities.iterator();
    Reference aReference;
    StringBuilder sb = new StringBuilder();

    while (iter.hasNext()) {

      ReferencedEntity re = iter.next();

      aReference = MetaFactory.eINSTANCE.createReference();
      aReference.setSourceId(documentID);

      aReference.setTargetId(formatReferenceTargetForLucene(re));
      aReference.setStateId(EMPTY_STRING);

      sb = new StringBuilder("micropattern");
      sb.append(' ');
      sb.append(re.getMicroPatternName());

      aReference.setRelation(sb.toString());
      references.add(aReference);
    }

    return references;

  }

  private String formatReferenceTargetForLucene(ReferencedEntity re) {
    // An empty or null meta type is passed as null, so both cases build the same id.
    String id = MetadataService.getId(EMPTY_STRING, EMPTY_STRING, re.getName(), (re.getMetaType() == null
        || re.getMetaType().length() == 0) ? null : re.getMetaType(), re.getType());

    return id;
  }

  /**
   * Synchronized and rechecking null, so concurrent first callers read the registry only once. A
   * contribution that fails to instantiate or is not an IDataElementUsageExtension is printed and
   * skipped, and the resulting partial list is still cached for good.
   */
  private synchronized static void loadDataElementUsageExtensions() {

    if (_dataElementUsageExtension == null) {

      List<IDataElementUsageExtension> extensions = new ArrayList<>();

      IExtensionRegistry registry = Platform.getExtensionRegistry();
      IConfigurationElement[] contributions = registry
          .getConfigurationElementsFor("com.ibm.pdp.framework.dataElementUsageExtension"); //$NON-NLS-1$

      for (IConfigurationElement contribution : contributions) {
        try {
          Object ext = contribution.createExecutableExtension("class"); //$NON-NLS-1$
          IDataElementUsageExtension instance = (IDataElementUsageExtension) ext;
          extensions.add(instance);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      _dataElementUsageExtension = extensions;
    }
  }

  /**
   * The unsynchronized null check is the fast path; once the list is set, callers read the
   * volatile field without locking.
   */
  private List<IDataElementUsageExtension> getDataElementUsageExtensions() {
    if (_dataElementUsageExtension == null) {

      loadDataElementUsageExtensions();
    }
    return _dataElementUsageExtension;
  }
}
