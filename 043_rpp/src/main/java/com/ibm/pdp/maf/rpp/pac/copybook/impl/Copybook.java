/*
 * Adapts a wrapped PacCopybook model object to the copybook interface. Plain attributes are read
 * straight from the model on every call. Enumerated attributes are turned into value types by
 * ValuesService from their getValue() codes. Referenced elements (library, block base, data
 * structure) are converted with getRadicalElement and cached on the first non-null read. The
 * selected entities and G/C lines are built once into MAFArrayList instances and cached the same
 * way. Every getter casts the wrapper to PacCopybook, so the constructor must receive one.
 */
package com.ibm.pdp.maf.rpp.pac.copybook.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.kernel.impl.RadicalElementType;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.impl.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.copybook.CopyBookGenerationTypeValues;
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookCobolLocationCodeValues;
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookDSCodeTypeValues;
import com.ibm.pdp.maf.rpp.pac.copybook.CopybookPresIndicatorValues;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.ProgramCobolRecordLevelValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramFormatTypeValues;
import com.ibm.pdp.maf.rpp.pac.program.ProgramGeneratedDescriptionTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCopybook;

import java.util.List;

public class Copybook extends AbstractRadicalElement implements com.ibm.pdp.maf.rpp.pac.copybook.Copybook {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //
      "5725-H03\n" + //
      "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Cached G/C lines; null until getGCLines finds a non-null source list.
   */
  MAFArrayList<GLine> GCLines = null;

  /**
   * Cached wrappers for the selected entities, built by getEntitiesSelected.
   */
  MAFArrayList<com.ibm.pdp.maf.rpp.pac.copybook.CopybookEntitiesSelected> entitiesSelected = null;

  /**
   * The three reference caches below each stay null while the model reference is null, so the
   * lookup is retried on each call until a value appears.
   */
  Library library = null;

  RelationalBlockBase blockbase = null;

  DataStructure datastructure = null;

  /**
   * constructor
   * 
   * @param wrapperObject
   *          the wrapper object
   */
  public Copybook(Object wrapperObject) {
    super(wrapperObject);
  }

  /**
   * Gets the Pac copybook
   * 
   * @return the source copybook
   */
  protected PacCopybook getPacCopybook() {

    // Any wrapper that is not a PacCopybook makes this cast throw ClassCastException in every
    // getter that uses it.
    return (PacCopybook) getWrapperObject();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getCobolProject()
   */
  @Override
  public String getCobolProject() {
    return getPacCopybook().getCobolProject();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getCobolFolder()
   */
  @Override
  public String getCobolFolder() {
    return getPacCopybook().getCobolFolder();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getDSCodeType()
   */
  @Override
  public CopybookDSCodeTypeValues getDSCodeType() {
    // The model attribute's getValue() code picks the returned value; a null attribute from the
    // model would throw NullPointerException here, and the same holds for the other enumerated
    // getters.
    return ValuesService.getCopyBoolDSCodeTypeValue(getPacCopybook().getDSCodeType().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getCobolLocationCode()
   */
  @Override
  public CopybookCobolLocationCodeValues getCobolLocationCode() {
    return ValuesService.getCobolLocationCodeValue(getPacCopybook().getCobolLocationCode().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getCobolType()
   */
  @Override
  public CobolTypeValues getCobolType() {
    return ValuesService.getCobolTypeValue(getPacCopybook().getCobolType().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getFormatType()
   */
  @Override
  public ProgramFormatTypeValues getFormatType() {
    return ValuesService.getProgramFormatTypeValue(getPacCopybook().getFormatType().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getRecordType()
   */
  @Override
  public ProgramGeneratedDescriptionTypeValues getRecordType() {
    return ValuesService.getProgramGeneratedDescriptionTypeValue(getPacCopybook().getRecordType().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getRecordLevel()
   */
  @Override
  public ProgramCobolRecordLevelValues getRecordLevel() {
    return ValuesService.getProgramCobolRecordLevelValue(getPacCopybook().getRecordLevel().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getPresIndicator()
   */
  @Override
  public CopybookPresIndicatorValues getPresIndicator() {
    return ValuesService.getCopybookPresIndicatorValue(getPacCopybook().getPresIndicator().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getGenerationLibrary()
   */
  @Override
  public Library getGenerationLibrary() {
    // The library comes from the model's generation parameter; once converted it is kept for the
    // life of this object.
    if (library == null && ((PacCopybook) getWrapperObject()).getGenerationParameter() != null) {
      library = (Library) getRadicalElement(((PacCopybook) getWrapperObject()).getGenerationParameter());
    }
    return library;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getBlockBase()
   */
  @Override
  public RelationalBlockBase getBlockBase() {
    if (blockbase == null && ((PacCopybook) getWrapperObject()).getPacBlockBase() != null) {
      blockbase = (RelationalBlockBase) getRadicalElement(((PacCopybook) getWrapperObject()).getPacBlockBase());
    }
    return blockbase;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getGenerationType()
   */
  @Override
  public CopyBookGenerationTypeValues getGenerationType() {
    return ValuesService.getCopyBookGenerationTypeValue(getPacCopybook().getGenerationType().getValue());
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getExternalName()
   */
  @Override
  public String getExternalName() {
    return getPacCopybook().getExternalName();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getDataStructure()
   */
  @Override
  public DataStructure getDataStructure() {
    if (datastructure == null && ((PacCopybook) getWrapperObject()).getDataStructure() != null) {
      datastructure = (DataStructure) getRadicalElement(((PacCopybook) getWrapperObject()).getDataStructure());
    }
    return datastructure;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getEntitiesSelected()
   */
  @Override
  public List<com.ibm.pdp.maf.rpp.pac.copybook.CopybookEntitiesSelected> getEntitiesSelected() {
    // This type is this package's implementation class, not the interface, which is why
    // setWrapperObject can be called on it below.
    CopybookEntitiesSelected entity;
    // A non-null but empty source list yields a cached empty list; only a null source list gives
    // null.
    if (entitiesSelected == null && getPacCopybook().getEntitiesSelected() != null) {
      entitiesSelected = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.copybook.CopybookEntitiesSelected>();
      for (Object object : getPacCopybook().getEntitiesSelected()) {
        entity = new CopybookEntitiesSelected();
        // Each source element is cast to Entity, and order is kept: a source list of three
        // entities gives a three-element list in the same order.
        entity.setWrapperObject((Entity) object);
        entitiesSelected._add(entity);
      }
    }
    return entitiesSelected;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement#getRadicalElementType()
   */
  @Override
  public RadicalElementType getRadicalElementType() {
    // Fixed tag, independent of the wrapped model's state.
    return RadicalElementType.COPYBOOK;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.pdp.maf.rpp.pac.copybook.Copybook#getDataStructureCode()
   */
  @Override
  public String getDataStructureCode() {
    return getPacCopybook().getDatastructureCode();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement#getGCLines()
   */
  @Override
  public List<GLine> getGCLines() {
    // Unlike getData in InputAidGLine, an empty source list here still produces and caches an
    // empty list.
    if (GCLines == null && getPacCopybook().getGCLines() != null) {
      GCLines = new MAFArrayList<GLine>();
      for (Object object : getPacCopybook().getGCLines()) {
        // ValuesService.getGLines receives the list and one source object and returns a list. The
        // result is reassigned on each pass, so the last list returned becomes the cache.
        GCLines = ValuesService.getGLines(GCLines, object);
      }
    }
    return GCLines;
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.pdp.maf.rpp.pac.copybook.Copybook#isInputAidParameter()
   */
  @Override
  public boolean isInputAidParameter() {
    return getPacCopybook().isInputAidParameter();
  }
}
