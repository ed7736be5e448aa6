/*
 * Records one place where regenerated text and the user's edited text disagree, and keeps that
 * place addressable in the current document. Construction copies the caller's locations into
 * tag-name triples. setReconcilerState then resolves those triples to newStartSegment and
 * newEndSegment and registers the problem as a text change listener. currentTextOrigin picks which
 * stored text counts as shown; beginIndex, endIndex and isSameContents find that text through
 * findTextIndexInSegment, whose offset is cached until textChanged clears it. refresh rebuilds the
 * quick-fix list, checkReversibility must run before reverse, and write/read store everything
 * except segments, quick fixes and reversibility, which are rebuilt from the locations.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.icu.text.MessageFormat;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.BasicTextPartition;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Dictionary;
import com.ibm.pdp.engine.turbo.core.HierarchicSegment;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.serialize.SerializationTool;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Acts as the problem the engine reports, as the reconcile data behind it, and as a listener on
 * the text processor, so that edits drop the cached offset.
 */
public class ReconcileProblem implements IProblem, ReconcileConstants, ITextChangeListener
{
  /**
   * Selects which stored text the document is taken to show for this problem. It starts as
   * MODIFIED, becomes GENERATED for REMOVED problems in the constructor, and is changed by
   * replaceText and read. Offsets, quick fixes and the message all depend on it.
   */
  private ReconcileConstants.CurrentText currentTextOrigin = ReconcileConstants.CurrentText.MODIFIED;
  ProblemType problemType;
  /**
   * Message key. The constructor derives it from the problem type, and refresh switches CONFLICT
   * problems between KEY_1000 and KEY_1003.
   */
  private String code;
  /**
   * Message arguments passed to MessageFormat in nlsMessage. They are assigned only by read and
   * duplicateFrom, so the array can be null.
   */
  private String[] parameters;
  private Severity severity;

  /**
   * Tag-name triple copied from the caller. setReconcilerState resolves it against the current
   * change set into newStartSegment.
   */
  private ReconcileLocation startLocation;

  /**
   * Resolved into newEndSegment the same way as startLocation. A null value leaves newEndSegment
   * null.
   */
  private ReconcileLocation endLocation;

  /**
   * Holds only the start location of each interval passed in; the end of each interval is not
   * kept.
   */
  private List<ReconcileLocation> alternatesLocations = new ArrayList<ReconcileLocation>();

  /**
   * Unlike the other locations, these entries also carry the old segment's text and generated
   * text. For REMOVED problems, the first entry is the one checkReversibility and reverse work
   * from.
   */
  private List<ReconcileLocation> modifiedLocations = new ArrayList<ReconcileLocation>();

  private CharSequence removedTagName;
  /**
   * Creation time in milliseconds as a string, so two problems built within the same millisecond
   * get the same id. read and duplicateFrom overwrite it.
   */
  private String id;
  /**
   * For REMOVED problems, the constructor rebuilds this from the edit tree and does not keep the
   * caller's fragment.
   */
  CharSequence oldModifiedFragmentText;
  CharSequence oldGeneratedFramentText;
  CharSequence newGeneratedText;
  CharSequence oldModifiedText;
  private CharSequence oldGeneratedText;
  /**
   * Quick fixes in the order refresh adds them; actionAtIndex indexes this order.
   */
  private List<IQuickFixAction> reconcileQuickFixActions = new ArrayList<IQuickFixAction>();

  private IReconcilerState reconcilerState;

  /**
   * Segment in the current change set found for startLocation. It is null until setReconcilerState
   * runs, or when the location no longer resolves, and most offset methods then fall back to 0.
   */
  private Segment newStartSegment;

  private Segment newEndSegment;

  /**
   * Outcome of checkReversibility. It stays false until that method runs.
   */
  private boolean isReversible = false;
  /**
   * Merged text built by checkReversibility and written into the document by reverse. It stays
   * null before the first check.
   */
  private StringBuilder reverseMergedText = null;

  /**
   * Set only while replaceText runs, so that its call to refresh skips the branch that offers
   * fixes for text that could not be found.
   */
  private boolean isInResolution = false;

  private CharSequence nlsExtensionMessage;

  private String extensionCode;

  /**
   * For EXTENSION problems, true limits the quick fixes to action 0.
   */
  private boolean hasOnlyRemoveQuickFix;

  /**
   * Cache for findTextIndexInSegment. MIN_VALUE means not computed and -1 means searched but not
   * found, which is why the two sentinels must stay distinct.
   */
  private int indexInSegment = Integer.MIN_VALUE;

  /**
   * Only stores the state. It resolves no segments and registers no listener, and type, texts and
   * locations stay at their defaults until read or duplicateFrom fill them.
   */
  public ReconcileProblem(IReconcilerState reconcilerState)
  {
    this.reconcilerState = reconcilerState;
  }

  /**
   * Delegates with no extension message, no extension code and hasOnlyRemoveQuickFix false.
   */
  public ReconcileProblem(IReconcilerState reconcilerState, CharSequence oldGeneratedText, CharSequence oldModifiedText,
      CharSequence newGeneratedText, CharSequence oldGeneratedTextFragment, CharSequence oldModifiedFragmentText,
      IReconcileLocation startLocation, IReconcileLocation endLocation,
      List<IReconcileLocationInterval> alternatesLocations, List<IReconcileLocation> modifiedLocations,
      ProblemType problemType, Severity severity, CharSequence removedTagName)
  {
    this(reconcilerState, oldGeneratedText, oldModifiedText, newGeneratedText, oldGeneratedTextFragment,
        oldModifiedFragmentText, startLocation, endLocation, alternatesLocations, modifiedLocations, problemType,
        severity, removedTagName, null, null, false);
  }

  public ReconcileProblem(IReconcilerState reconcilerState, CharSequence oldGeneratedText, CharSequence oldModifiedText,
      CharSequence newGeneratedText, CharSequence oldGeneratedTextFragment, CharSequence oldModifiedFragmentText,
      IReconcileLocation startLocation, IReconcileLocation endLocation,
      List<IReconcileLocationInterval> alternatesLocations, List<IReconcileLocation> modifiedLocations,
      ProblemType problemType, Severity severity, CharSequence removedTagName, String nlsExtensionMessage,
      String extensionCode, boolean hasOnlyRemoveQuickFix)
  {
    this.oldModifiedFragmentText = oldModifiedFragmentText;
    this.oldGeneratedFramentText = oldGeneratedTextFragment;
    this.newGeneratedText = newGeneratedText;
    this.oldModifiedText = oldModifiedText;
    this.oldGeneratedText = oldGeneratedText;
    this.severity = severity;
    this.problemType = problemType;
    this.removedTagName = removedTagName;
    this.nlsExtensionMessage = nlsExtensionMessage;
    this.extensionCode = extensionCode;
    this.hasOnlyRemoveQuickFix = hasOnlyRemoveQuickFix;
    // Any problem type not listed here leaves code null, and nlsMessage then returns "ERROR"
    // unless the contents mismatch.
    switch (problemType)
    {
    case CONFLICT:
      code = "KEY_1003";
      break;
    case REMOVED:
      code = "KEY_1001";
      break;
    case CHOICE:
      code = "KEY_1002";
      break;
    case EXTENSION:
      code = "KEY_1005";
      break;
    }
    // Copies only the three tag names, so the problem keeps no reference to the caller's location
    // objects or their change set.
    if (startLocation != null)
    {
      this.startLocation = new ReconcileLocation();
      this.startLocation.enclosingTagName = startLocation.enclosingTagName();
      this.startLocation.fromTagName = startLocation.fromTagName();
      this.startLocation.toTagName = startLocation.toTagName();
    }
    if (endLocation != null)
    {
      this.endLocation = new ReconcileLocation();
      this.endLocation.enclosingTagName = endLocation.enclosingTagName();
      this.endLocation.fromTagName = endLocation.fromTagName();
      this.endLocation.toTagName = endLocation.toTagName();
    }
    if (alternatesLocations != null)
    {
      for (IReconcileLocationInterval reconcileLocationArea : alternatesLocations)
      {
        IReconcileLocation reconcileLocation = reconcileLocationArea.getStartReconcileLocation();
        ReconcileLocation alternateLocation = new ReconcileLocation();
        alternateLocation.enclosingTagName = reconcileLocation.enclosingTagName();
        alternateLocation.fromTagName = reconcileLocation.fromTagName();
        alternateLocation.toTagName = reconcileLocation.toTagName();
        this.alternatesLocations.add(alternateLocation);
      }
    }
    if (modifiedLocations != null)
    {
      for (IReconcileLocation reconcileLocation : modifiedLocations)
      {
        ReconcileLocation modifiedLocation = new ReconcileLocation();
        modifiedLocation.enclosingTagName = reconcileLocation.enclosingTagName();
        modifiedLocation.fromTagName = reconcileLocation.fromTagName();
        modifiedLocation.toTagName = reconcileLocation.toTagName();
        // The cast requires every modified location to be an instance of the package-level
        // ReconcileLocation class, which supplies the change set the location refers to. A
        // location that does not resolve there keeps null text fields but is still added.
        Segment oldSegment = ReconcileUtil.getSegmentFromReconcileLocation(
            ((com.ibm.pdp.engine.turbo.reconcile.ReconcileLocation) reconcileLocation).changeSet(), modifiedLocation);
        if (oldSegment != null)
        {
          modifiedLocation.text = oldSegment.getText();
          modifiedLocation.generatedText = oldSegment.generatedText();
          // For REMOVED problems, the user text is rebuilt from the edit tree node covering the
          // old segment. If the node has children, the text of each non-generated child lying
          // fully inside the segment's range is concatenated in order; otherwise the node's whole
          // text is used. Any exception yields an empty fragment, and with several modified
          // locations the last one resolved wins.
          if (problemType == ProblemType.REMOVED)
          {
            String tmp = "";
            try
            {
              ITextNode node = oldSegment.getChangeSet().getTextProcessor().getEditTree()
                  .includingNode(oldSegment.beginIndex(), oldSegment.endIndex());
              if (node.nbOfSons() != 0)
              {
                for (Iterator<ITextNode> iterator = node.sons(); iterator.hasNext();)
                {
                  ITextNode son = iterator.next();
                  if (!son.isGeneratedTag() && son.beginIndex() >= oldSegment.beginIndex()
                      && son.endIndex() <= oldSegment.endIndex())
                  {
                    tmp += son.text().toString();
                  }
                }
              }
              else
                tmp += node.text().toString();
              this.oldModifiedFragmentText = tmp;
            }
            catch (Exception e)
            {
              this.oldModifiedFragmentText = "";
            }
          }
        }
        this.modifiedLocations.add(modifiedLocation);
      }
    }
    // Must come after startLocation and endLocation are filled, because it resolves them into
    // segments and then starts listening for text changes.
    setReconcilerState(reconcilerState);
    // A REMOVED problem starts out showing the newly generated text, which affects its offsets and
    // quick fixes from the first refresh.
    if (problemType == ProblemType.REMOVED)
    {
      currentTextOrigin = ReconcileConstants.CurrentText.GENERATED;
    }
    id = Long.toString(System.currentTimeMillis());
  }

  /**
   * Iterates the live list, which refresh clears and refills.
   */
  public Iterator<IQuickFixAction> actions()
  {
    return reconcileQuickFixActions.iterator();
  }

  @Override
  public String code()
  {
    return code;
  }

  @Override
  public boolean isError()
  {
    if (severity == ReconcileConstants.Severity.ERROR)
    {
      return true;
    }
    return false;
  }

  @Override
  public boolean isWarning()
  {
    if (severity == ReconcileConstants.Severity.WARNING)
    {
      return true;
    }
    return false;
  }

  @Override
  public String message()
  {
    // The message is built on each call from the current code, contents and parameters.
    return nlsMessage().toString();
  }

  @Override
  public String[] parameters()
  {
    return parameters;
  }

  /**
   * Stops listening first, so a discarded problem no longer reacts to edits. The cast requires the
   * state to be a ReconcilerState.
   */
  public void remove()
  {
    removeTextChangeListener();
    ((ReconcilerState) reconcilerState).problems.remove(this);
  }

  /**
   * Returns the length of the whole text partition, not of the problem's range. It needs
   * newStartSegment to be resolved.
   */
  public int length()
  {
    return newStartSegment.getChangeSet().textPartition().getTextLength();
  }

  @Override
  public int beginIndex()
  {
    // An unresolved start segment places the problem at offset 0.
    if (newStartSegment == null)
      return 0;
    // A REMOVED problem that shows user text starts where that text is found, or at 0 if it is
    // absent. When generated text is shown, it starts at the start segment.
    if (problemType == ProblemType.REMOVED)
    {
      if (currentTextOrigin == ReconcileConstants.CurrentText.MODIFIED
          || currentTextOrigin == ReconcileConstants.CurrentText.MODIFIED_ONLY)
      {
        int index = findTextIndexInSegment();
        if (index != -1)
          return index;
        return 0;
      }
      return newStartSegment.beginIndex();
    }
    // For other types the shown text's found offset wins. If the text is not found, an EXTENSION
    // problem on a hierarchic segment falls back to its second tagged son: with sons tagged A,
    // untagged, tagged B, the result is B's begin index. Otherwise the result is the segment's own
    // begin index.
    int index = findTextIndexInSegment();
    if (index == -1)
    {
      if (problemType == ProblemType.EXTENSION)
      {
        if (newStartSegment instanceof HierarchicSegment)
        {
          boolean isFirstTag = true;
          for (Segment son : ((HierarchicSegment) newStartSegment).sons())
          {
            if (son.isTagged())
            {
              if (!isFirstTag)
                return son.beginIndex();
              isFirstTag = false;
            }
          }
        }
      }
      return newStartSegment.beginIndex();
    }
    return index;
  }


  @Override
  public int endIndex()
  {
    // For REMOVED problems showing user text, the end is the found offset plus the length of that
    // text. Example: found at 120 with oldModifiedText of length 30 gives 150. When the text is
    // absent the end is 0, matching beginIndex.
    if (problemType == ProblemType.REMOVED)
    {
      if (currentTextOrigin == ReconcileConstants.CurrentText.MODIFIED
          || currentTextOrigin == ReconcileConstants.CurrentText.MODIFIED_ONLY)
      {
        int index = findTextIndexInSegment();
        if (index != -1)
          return index + (currentTextOrigin == ReconcileConstants.CurrentText.MODIFIED ? oldModifiedText.length()
              : oldModifiedFragmentText.length());
        return 0;
      }
      // When generated text is shown, the range ends at the start of the end segment, or at the
      // start of the start segment if no end segment resolved.
      return newEndSegment == null ? (newStartSegment == null ? 0 : newStartSegment.beginIndex())
          : newEndSegment.beginIndex();
    }
    // Non-CHOICE problems span exactly the shown fragment from beginIndex, so a null fragment
    // gives an empty range. CHOICE problems span the resolved segments instead.
    if (problemType != ProblemType.CHOICE)
    {
      CharSequence text = getCurrentTextFragment();
      return beginIndex() + (text == null ? 0 : text.length());
    }
    return newEndSegment == null ? (newStartSegment == null ? 0 : newStartSegment.endIndex())
        : newEndSegment.endIndex();
  }

  public ProblemType getProblemType()
  {
    return problemType;
  }

  public CharSequence getRemovedTagName()
  {
    return removedTagName;
  }

  public CharSequence getNewGeneratedText()
  {
    return newGeneratedText;
  }

  public CharSequence getOldModifiedText()
  {
    return oldModifiedText;
  }

  public CharSequence getOldGeneratedText()
  {
    return oldGeneratedText;
  }

  public CharSequence getEnclosingTagName()
  {
    // Only a problem whose start and end resolved to the same segment object reports an enclosing
    // tag.
    return (newStartSegment != null && newStartSegment == newEndSegment) ? newStartSegment.enclosingTagName() : null;
  }

  /**
   * Writes one Problem element. Its attributes hold the scalar state and its child elements hold
   * each non-null location and text, with texts encoded by SerializationTool. severity and
   * problemType must be non-null because their names are written unconditionally. Any exception is
   * passed to Util.rethrow.
   */
  public void write(XMLStreamWriter xmlWriter)
  {
    try
    {
      xmlWriter.writeStartElement("Problem");
      if (code != null)
      {
        xmlWriter.writeAttribute("code", code);
      }
      xmlWriter.writeAttribute("severity", severity.name());
      xmlWriter.writeAttribute("problemType", problemType.name());
      xmlWriter.writeAttribute("currentText", currentTextOrigin.name());
      xmlWriter.writeAttribute("Id", id);
      if (removedTagName != null)
        xmlWriter.writeAttribute("removedTagName", removedTagName.toString());
      if (startLocation != null)
      {
        ReconcileUtil.writeLocation(xmlWriter, "StartLocation", startLocation);
      }
      if (endLocation != null)
      {
        ReconcileUtil.writeLocation(xmlWriter, "EndLocation", endLocation);
      }
      if (!alternatesLocations.isEmpty())
      {
        for (ReconcileLocation alternate : alternatesLocations)
        {
          ReconcileUtil.writeLocation(xmlWriter, "AlternateLocation", alternate);
        }
      }
      if (!modifiedLocations.isEmpty())
      {
        for (ReconcileLocation modifed : modifiedLocations)
        {
          ReconcileUtil.writeLocation(xmlWriter, "ModifiedLocation", modifed);
        }
      }
      if (parameters != null)
      {
        xmlWriter.writeStartElement("Parameters");
        for (String parameter : parameters)
        {
          xmlWriter.writeStartElement("Parameter");
          xmlWriter.writeCharacters(SerializationTool.encode(parameter));
          xmlWriter.writeEndElement();
        }
        xmlWriter.writeEndElement();
      }
      if (oldModifiedFragmentText != null)
      {
        xmlWriter.writeStartElement("OldModifiedFragmentText");
        xmlWriter.writeCharacters(SerializationTool.encode(oldModifiedFragmentText));
        xmlWriter.writeEndElement();
      }
      if (oldModifiedText != null)
      {
        xmlWriter.writeStartElement("OldModifiedText");
        xmlWriter.writeCharacters(SerializationTool.encode(oldModifiedText));
        xmlWriter.writeEndElement();
      }
      if (newGeneratedText != null)
      {
        xmlWriter.writeStartElement("NewGeneratedText");
        xmlWriter.writeCharacters(SerializationTool.encode(newGeneratedText));
        xmlWriter.writeEndElement();
      }
      if (oldGeneratedFramentText != null)
      {
        xmlWriter.writeStartElement("OldGeneratedFramentText");
        xmlWriter.writeCharacters(SerializationTool.encode(oldGeneratedFramentText));
        xmlWriter.writeEndElement();
      }
      if (oldGeneratedText != null)
      {
        xmlWriter.writeStartElement("OldGeneratedText");
        xmlWriter.writeCharacters(SerializationTool.encode(oldGeneratedText));
        xmlWriter.writeEndElement();
      }
      if (nlsExtensionMessage != null)
      {
        xmlWriter.writeStartElement("nlsExtMessage");
        xmlWriter.writeCharacters(SerializationTool.encode(nlsExtensionMessage));
        xmlWriter.writeEndElement();
      }
      if (extensionCode != null)
      {
        xmlWriter.writeStartElement("extCode");
        xmlWriter.writeCharacters(SerializationTool.encode(extensionCode));
        xmlWriter.writeEndElement();
      }
      if (hasOnlyRemoveQuickFix)
      {
        xmlWriter.writeStartElement("hasOnlyRemoveQuickFix");
        xmlWriter.writeCharacters("true");
        xmlWriter.writeEndElement();
      }
      xmlWriter.writeEndElement();
    }
    catch (Exception e)
    {
      Util.rethrow(e);
    }
  }

  /**
   * Expects the reader on a Problem start element, because its attributes are read first. It then
   * consumes child elements, matching names case-insensitively, until the Problem end element.
   * Lists are appended to and not cleared, and segments are not resolved, so setReconcilerState or
   * refresh must follow.
   */
  public void read(XMLStreamReader xmlReader)
  {
    boolean finished = false;
    int eventType = 0;
    try
    {
      Properties properties = ReconcileUtil.getAttributes(xmlReader);
      code = properties.getProperty("code");
      removedTagName = properties.getProperty("removedTagName");
      // The severity, problemType and currentText attributes must hold enum constant names. A
      // missing or unknown name makes valueOf throw, and only XMLStreamException is caught here.
      severity = Severity.valueOf(properties.getProperty("severity"));
      problemType = ProblemType.valueOf(properties.getProperty("problemType"));
      currentTextOrigin = ReconcileConstants.CurrentText.valueOf(properties.getProperty("currentText"));
      id = properties.getProperty("Id");

      while (xmlReader.hasNext() && !finished)
      {
        eventType = xmlReader.next();
        if (eventType == XMLStreamReader.START_ELEMENT)
        {
          String localName = xmlReader.getLocalName();
          if (localName.equalsIgnoreCase("Parameters"))
          {
            parameters = ReconcileUtil.readParameters(xmlReader);
          }
          else if (localName.equalsIgnoreCase("OldModifiedText"))
          {
            oldModifiedText = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("OldModifiedFragmentText"))
          {
            oldModifiedFragmentText = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("NewGeneratedText"))
          {
            newGeneratedText = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("OldGeneratedText"))
          {
            oldGeneratedText = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("OldGeneratedFramentText"))
          {
            oldGeneratedFramentText = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("nlsExtMessage"))
          {
            nlsExtensionMessage = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("extCode"))
          {
            extensionCode = SerializationTool.decode(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("hasOnlyRemoveQuickFix"))
          {
            // Only the exact text "true" sets the flag; anything else clears it.
            hasOnlyRemoveQuickFix = "true".equals(xmlReader.getElementText());
          }
          else if (localName.equalsIgnoreCase("AlternateLocation"))
          {
            ReconcileLocation location = new ReconcileLocation();
            ReconcileUtil.readLocation(xmlReader, "AlternateLocation", location);
            alternatesLocations.add(location);
          }
          else if (localName.equalsIgnoreCase("ModifiedLocation"))
          {
            ReconcileLocation location = new ReconcileLocation();
            ReconcileUtil.readLocation(xmlReader, "ModifiedLocation", location);
            modifiedLocations.add(location);
          }
          else if (localName.equalsIgnoreCase("StartLocation"))
          {
            startLocation = new ReconcileLocation();
            ReconcileUtil.readLocation(xmlReader, "StartLocation", startLocation);
          }
          else if (localName.equalsIgnoreCase("EndLocation"))
          {
            endLocation = new ReconcileLocation();
            ReconcileUtil.readLocation(xmlReader, "EndLocation", endLocation);
          }
        }
        else if (eventType == XMLStreamReader.END_ELEMENT)
        {
          String qname = xmlReader.getName().getLocalPart();
          if (qname.equalsIgnoreCase("Problem"))
          {
            finished = true;
          }
        }
      }
    }
    catch (XMLStreamException e)
    {
      Util.rethrow(e);
    }
  }

  /**
   * Returns the whole stored text for OLD_GENERATED, MODIFIED or GENERATED. The combined and
   * MODIFIED_ONLY origins give null, unlike getCurrentTextFragment.
   */
  public CharSequence fullText()
  {
    switch (currentTextOrigin)
    {
    case OLD_GENERATED:
      return oldGeneratedFramentText;
    case MODIFIED:
      return oldModifiedFragmentText;
    case GENERATED:
      return newGeneratedText;
    }
    return null;
  }

  public IQuickFixAction actionAtIndex(int index)
  {
    return reconcileQuickFixActions.get(index);
  }

  /**
   * Unregisters from the previous state's text processor before switching, so the problem never
   * listens on two processors. Both locations are then resolved in the new change set. An end
   * segment that begins before the start segment is replaced by the start segment, which keeps the
   * range ordered.
   */
  public void setReconcilerState(IReconcilerState reconcilerState)
  {
    removeTextChangeListener();
    this.reconcilerState = reconcilerState;
    newStartSegment = ReconcileUtil.getSegmentFromReconcileLocation(reconcilerState.getChangeSet(), startLocation);
    newEndSegment = ReconcileUtil.getSegmentFromReconcileLocation(reconcilerState.getChangeSet(), endLocation);
    if (newEndSegment != null && newStartSegment != null
        && newEndSegment.beginIndex() < newStartSegment.beginIndex())
      newEndSegment = newStartSegment;
    addTextChangeListener();
  }

  private void addTextChangeListener()
  {
    ITextProcessor textProcessor = getTextProcessor();
    if (textProcessor != null)
      textProcessor.addTextChangeListener(this);
  }

  private void removeTextChangeListener()
  {
    ITextProcessor textProcessor = getTextProcessor();
    if (textProcessor != null)
      textProcessor.removeTextChangeListener(this);
  }

  /**
   * Returns null whenever the state, its change set or its processor is missing, which turns
   * listener registration into a no-op.
   */
  private ITextProcessor getTextProcessor()
  {
    if (reconcilerState != null && reconcilerState.getChangeSet() != null
        && reconcilerState.getChangeSet().getTextProcessor() != null)
      return reconcilerState.getChangeSet().getTextProcessor();
    return null;
  }

  @Override
  public void textChanged(ITextChangeEvent event)
  {
    // Any text change invalidates the cached index
    indexInSegment = Integer.MIN_VALUE;
  }

  /**
   * Re-resolves segments, then rebuilds the quick fixes from type, shown text and resolution
   * state, checking the branches in this order. Each problem gets action 0. Actions added through
   * addIQuickFixAction point back to this problem, while extension actions appended at the end are
   * added as they are.
   */
  public void refresh()
  {
    if (reconcilerState != null)
      setReconcilerState(reconcilerState);
    reconcileQuickFixActions.clear();
    if (problemType == ProblemType.EXTENSION)
    {
      ReconcileQuickFixAction quickFix = new ReconcileQuickFixAction(0);
      quickFix.code = "KEY_2000";
      addIQuickFixAction(quickFix);
      // Each action is offered only when it would switch to a text other than the one already
      // shown.
      if (!hasOnlyRemoveQuickFix)
      {
        if (currentTextOrigin != ReconcileConstants.CurrentText.MODIFIED)
        {
          quickFix = new ReconcileQuickFixAction(1);
          quickFix.code = "KEY_2004";
          addIQuickFixAction(quickFix);
        }
        if (currentTextOrigin != ReconcileConstants.CurrentText.GENERATED)
        {
          quickFix = new ReconcileQuickFixAction(2);
          quickFix.code = "KEY_2005";
          addIQuickFixAction(quickFix);
        }
      }
    }
    else if (!isSameContents() && !isInResolution)
    {
      ReconcileQuickFixAction quickFix = new ReconcileQuickFixAction(0);
      quickFix.code = "KEY_2000";
      addIQuickFixAction(quickFix);
      if (problemType != ProblemType.REMOVED)
      {
        quickFix = new ReconcileQuickFixAction(4);
        quickFix.code = "KEY_2001";
        addIQuickFixAction(quickFix);
      }
    }
    else if (problemType == ProblemType.REMOVED)
    {
      ReconcileQuickFixAction quickFix = new ReconcileQuickFixAction(0);
      quickFix.code = "KEY_2000";
      addIQuickFixAction(quickFix);
      if (currentTextOrigin == ReconcileConstants.CurrentText.GENERATED)
      {
        quickFix = new ReconcileQuickFixAction(5);
        quickFix.code = "KEY_2002";
        addIQuickFixAction(quickFix);
        quickFix = new ReconcileQuickFixAction(9);
        quickFix.code = "KEY_2009";
        addIQuickFixAction(quickFix);
      }
      else
      {
        quickFix = new ReconcileQuickFixAction(6);
        quickFix.code = "KEY_2003";
        addIQuickFixAction(quickFix);
      }
    }
    else if (problemType == ProblemType.CONFLICT)
    {
      // The code is reset on each refresh and set back to KEY_1003 only when the user text is
      // shown. For example, a MODIFIED conflict gets actions 0, 3, 2, 7, 8 and code KEY_1003.
      code = "KEY_1000";
      ReconcileQuickFixAction quickFix = new ReconcileQuickFixAction(0);
      quickFix.code = "KEY_2000";
      addIQuickFixAction(quickFix);
      if (currentTextOrigin != ReconcileConstants.CurrentText.OLD_GENERATED)
      {
        quickFix = new ReconcileQuickFixAction(3);
        quickFix.code = "KEY_2006";
        addIQuickFixAction(quickFix);
      }
      if (currentTextOrigin != ReconcileConstants.CurrentText.MODIFIED)
      {
        quickFix = new ReconcileQuickFixAction(1);
        quickFix.code = "KEY_2004";
        addIQuickFixAction(quickFix);
      }
      else
        code = "KEY_1003";
      if (currentTextOrigin != ReconcileConstants.CurrentText.GENERATED)
      {
        quickFix = new ReconcileQuickFixAction(2);
        quickFix.code = "KEY_2005";
        addIQuickFixAction(quickFix);
      }
      if (currentTextOrigin != ReconcileConstants.CurrentText.MODIFIED_GENERATED)
      {
        quickFix = new ReconcileQuickFixAction(7);
        quickFix.code = "KEY_2007";
        addIQuickFixAction(quickFix);
      }
      if (currentTextOrigin != ReconcileConstants.CurrentText.GENERATED_MODIFIED)
      {
        quickFix = new ReconcileQuickFixAction(8);
        quickFix.code = "KEY_2008";
        addIQuickFixAction(quickFix);
      }
    }
    else if (problemType == ProblemType.CHOICE)
    {
      ReconcileQuickFixAction quickFix = new ReconcileQuickFixAction(0);
      quickFix.code = "KEY_2000";
      addIQuickFixAction(quickFix);
      if (currentTextOrigin != ReconcileConstants.CurrentText.MODIFIED)
      {
        quickFix = new ReconcileQuickFixAction(1);
        quickFix.code = "KEY_2004";
        addIQuickFixAction(quickFix);
      }
      if (currentTextOrigin != ReconcileConstants.CurrentText.GENERATED)
      {
        quickFix = new ReconcileQuickFixAction(2);
        quickFix.code = "KEY_2005";
        addIQuickFixAction(quickFix);
      }
    }
    // Quick fixes contributed by the reconcile extension
    if (reconcilerState.getChangeSet() != null && reconcilerState.getChangeSet().getTextProcessor() != null
        && reconcilerState.getChangeSet().getTextProcessor().getReconcileExtension() != null)
    {
      Iterator<IQuickFixAction> iterator = reconcilerState.getChangeSet().getTextProcessor()
          .getReconcileExtension().actions(this);
      if (iterator != null)
      {
        while (iterator.hasNext())
        {
          reconcileQuickFixActions.add(iterator.next());
        }
      }
    }
  }

  public boolean isReversible()
  {
    return isReversible;
  }

  /**
   * Decides whether the problem can be reversed by three-way merging the old generated text, the
   * old user text and the text now at the location in newChangeSet. The merged text is kept in
   * reverseMergedText for reverse. EXTENSION and CHOICE problems are never reversible.
   */
  public void checkReversibility(UserChangeSet newChangeSet)
  {
    CharSequence newGenText = null, oldGenText = null, oldModText = null;
    if (problemType == ProblemType.EXTENSION || problemType == ProblemType.CHOICE)
    {
      isReversible = false;
      return;
    }

    // REMOVED problems merge against the first modified location's snapshot and need at least one
    // entry in modifiedLocations. A location that no longer resolves in the new change set means
    // not reversible.
    if (problemType == ProblemType.REMOVED)
    {
      ITextPartition textPartition;
      ReconcileLocation location = modifiedLocations.get(0);
      Segment newSegment = ReconcileUtil.getSegmentFromReconcileLocation(newChangeSet, location);
      if (newSegment == null)
      {
        isReversible = false;
        return;
      }
      textPartition = newChangeSet.textPartition();
      newGenText = textPartition.getTextInterval(newSegment.beginIndex(), newSegment.endIndex());
      oldGenText = location.generatedText;
      oldModText = location.text;
    }
    else if (problemType == ProblemType.CONFLICT || problemType == ProblemType.CHOICE)
    {
      ITextPartition textPartition;
      int beginIdx = -1;
      int endIdx = -1;

      // A null old generated text is treated as empty, so a conflict on text that had no generated
      // form can still merge.
      oldGenText = (oldGeneratedText == null ? "" : oldGeneratedText);
      oldModText = oldModifiedText;
      textPartition = newChangeSet.textPartition();

      if (problemType == ProblemType.CONFLICT)
      {
        Segment newStartSegment = ReconcileUtil.getSegmentFromReconcileLocation(newChangeSet, startLocation);
        if (newStartSegment == null)
        {
          isReversible = false;
          return;
        }

        newGenText = textPartition.getTextInterval(newStartSegment.beginIndex(), newStartSegment.endIndex());
      }
      else
      {
        Segment newStartSegment = ReconcileUtil.getSegmentFromReconcileLocation(newChangeSet, startLocation);
        if (newStartSegment == null)
        {
          isReversible = false;
          return;
        }
        Segment newEndSegment = ReconcileUtil.getSegmentFromReconcileLocation(newChangeSet, startLocation);

        beginIdx = newStartSegment.beginIndex();
        endIdx = newEndSegment == null ? 0 : newEndSegment.endIndex();
        if (textPartition.getTextLength() < endIdx)
        {
          endIdx = textPartition.getTextLength();
          if (beginIdx > endIdx)
            beginIdx = endIdx;
        }
        newGenText = textPartition.getTextInterval(beginIdx, endIdx);
      }
    }

    // All three partitions share one dictionary and one partitioner type, so the reconciler
    // compares them on common terms.
    Dictionary dictionary = new Dictionary();
    ITextPartition oldGen = new BasicTextPartition(dictionary, newChangeSet.getTextProcessor().newTextPartitioner());
    oldGen.setText(oldGenText);
    ITextPartition oldMod = new BasicTextPartition(dictionary, newChangeSet.getTextProcessor().newTextPartitioner());
    oldMod.setText(oldModText);
    ITextPartition newGen = new BasicTextPartition(dictionary, newChangeSet.getTextProcessor().newTextPartitioner());
    newGen.setText(newGenText);
    if (oldGenText == null || oldModText == null || newGenText == null)
    {
      isReversible = false;
      return;
    }
    TextReconciler tr = new TextReconciler(oldGen, oldMod, newGen);
    TextReconcilerCursor trc = tr.getCursor();
    reverseMergedText = new StringBuilder();
    // Concatenates every merged segment in order into the reverse text.
    while (trc.searchNextSegment())
    {
      reverseMergedText.append(trc.getText());
    }

    // The merge matches when it reproduces the user text: the fragment for CONFLICT, the
    // location's old text for REMOVED. A match with no merge problems is reversible. With merge
    // problems, CONFLICT stays reversible and REMOVED does only when the merged text is empty. A
    // mismatch is reversible only when the merge reported no problems.
    if (reverseMergedText.toString().equals(
        problemType == ProblemType.CONFLICT ? oldModifiedFragmentText : oldModText))
    {
      isReversible = true;
      if (tr.problems != null && !tr.problems.isEmpty())
      {
        isReversible = problemType == ProblemType.CONFLICT || reverseMergedText.length() == 0;
      }
    }
    else
    {
      if (tr.problems != null && !tr.problems.isEmpty())
      {
        isReversible = false;
      }
      else
      {
        isReversible = true;
      }
    }
  }

  /**
   * Applies reverseMergedText, so checkReversibility must have run first. It returns true only
   * when text was written.
   */
  public boolean reverse()
  {
    int beginIdx = 0, endIdx = 0;
    if (problemType == ProblemType.REMOVED)
    {
      Segment newSegment = ReconcileUtil.getSegmentFromReconcileLocation(reconcilerState.getChangeSet(),
          modifiedLocations.get(0));

      // A REMOVED problem writes into the first modified location's segment only if no problem
      // lies in that range. The only exception is when the first problem found there is empty and
      // sits exactly at the segment's end.
      boolean hasNext = reconcilerState.problems(newSegment.beginIndex(), newSegment.endIndex()).hasNext();
      if (!hasNext)
      {
        newSegment.setText(reverseMergedText);
        return true;
      }
      IProblem problem = reconcilerState.problems(newSegment.beginIndex(), newSegment.endIndex()).next();
      if (problem.beginIndex() == problem.endIndex() && problem.beginIndex() == newSegment.endIndex())
      {
        newSegment.setText(reverseMergedText);
        return true;
      }
    }
    else
    {
      // Clamps the range to the change set length and keeps begin no greater than end.
      beginIdx = beginIndex();
      endIdx = endIndex();
      if (endIdx > reconcilerState.getChangeSet().length())
      {
        endIdx = reconcilerState.getChangeSet().length();
      }
      if (endIdx < beginIdx)
        beginIdx = endIdx;
      CharSequence newText = newStartSegment.generatedText();
      // A conflict is reversed only while its start segment is unchanged.
      if (problemType == ProblemType.CONFLICT && newStartSegment.getChangeNature() != ChangeNature.Unchanged)
      {
        return false;
      }
      // Text past the segment end up to endIdx is deleted before the segment is rewritten, because
      // setText changes the segment's length and would make endIdx stale. Example: segment 100–140
      // with endIdx 160 deletes 140–160 first, then replaces the segment text.
      if (newText.equals(oldGeneratedText))
      {
        if (endIdx > newStartSegment.endIndex())
          reconcilerState.getChangeSet().replaceText(newStartSegment.endIndex(), endIdx, "");
        newStartSegment.setText(reverseMergedText);
        return true;
      }
    }
    return false;
  }

  /**
   * The range is taken before currentTextOrigin changes, because beginIndex and endIndex depend on
   * the origin and must cover the text being replaced. refresh then runs with isInResolution set,
   * so the new content is not treated as missing.
   */
  protected void replaceText(CharSequence replacementText, CurrentText currentText)
  {
    isInResolution = true;
    UserChangeSet changeSet = reconcilerState.getChangeSet();
    int beginIndex = beginIndex();
    int endIndex = endIndex();
    currentTextOrigin = currentText;
    changeSet.replaceText(beginIndex, endIndex, replacementText);
    refresh();
    isInResolution = false;
  }

  /**
   * Puts the whole old user text back over the start segment's range, which requires
   * newStartSegment to be resolved.
   */
  protected void restore()
  {
    reconcilerState.getChangeSet().replaceText(newStartSegment.beginIndex(), newStartSegment.endIndex(), oldModifiedText);
  }

  /**
   * Sets the back-reference the action uses to reach this problem; the action must be a
   * ReconcileQuickFixAction.
   */
  private void addIQuickFixAction(IQuickFixAction action)
  {
    ((ReconcileQuickFixAction) action).problem = this;
    reconcileQuickFixActions.add(action);
  }

  /**
   * CHOICE, EXTENSION and REMOVED problems not showing user text always count as matching. Other
   * cases match when the shown fragment is found in the start segment or up to four of its
   * enclosing segments.
   */
  private boolean isSameContents()
  {
    if (problemType == ProblemType.CHOICE || problemType == ProblemType.EXTENSION
        || (problemType == ProblemType.REMOVED && (currentTextOrigin != ReconcileConstants.CurrentText.MODIFIED)))
      return true;

    int index = findTextIndexInSegment();
    if (index != -1)
      return true;
    return false;
  }

  /**
   * Message selection runs in this order: an extension code uses its own message if present,
   * mismatched contents use KEY_1004, otherwise the code's resource is used. A missing resource
   * returns the key itself and a null code returns "ERROR".
   */
  private CharSequence nlsMessage()
  {
    String msg = null;
    if ("KEY_1005".equals(code))
    {
      if (nlsExtensionMessage == null)
      {
        try
        {
          msg = ReconcileMessages.getString("KEY_1005");
          MessageFormat msgFormat = new MessageFormat(msg);
          return msgFormat.format(parameters(), new StringBuffer(), null).toString();
        }
        catch (MissingResourceException e)
        {
          return code;
        }
      }
      else
        return nlsExtensionMessage;
    }
    if (!isSameContents())
    {
      try
      {
        msg = ReconcileMessages.getString("KEY_1004");
        MessageFormat msgFormat = new MessageFormat(msg);
        return msgFormat.format(parameters(), new StringBuffer(), null).toString();
      }
      catch (MissingResourceException e)
      {
        return "KEY_1004";
      }
    }

    if (code != null)
    {
      try
      {
        msg = ReconcileMessages.getString(code);
        MessageFormat msgFormat = new MessageFormat(msg);
        return msgFormat.format(parameters(), new StringBuffer(), null).toString();
      }
      catch (MissingResourceException e)
      {
        return code;
      }
    }
    return "ERROR";
  }

  /**
   * Maps the origin to the text expected in the document. Example: with fragment "A" and new
   * generated "B", MODIFIED_GENERATED gives "AB" and GENERATED_MODIFIED gives "BA". For MODIFIED,
   * REMOVED and EXTENSION problems use the whole old user text, other types the fragment.
   */
  private CharSequence getCurrentTextFragment()
  {
    CharSequence text = null;
    switch (currentTextOrigin)
    {
    case OLD_GENERATED:
      text = oldGeneratedFramentText;
      break;
    case MODIFIED:
      if (problemType == ProblemType.REMOVED || problemType == ProblemType.EXTENSION)
        text = oldModifiedText;
      else
        text = oldModifiedFragmentText;
      break;
    case GENERATED:
      text = newGeneratedText;
      break;
    case MODIFIED_GENERATED:
      if (oldModifiedFragmentText == null)
        text = oldModifiedText + (newGeneratedText == null ? "" : newGeneratedText.toString());
      else
        text = oldModifiedFragmentText.toString() + (newGeneratedText == null ? "" : newGeneratedText.toString());
      break;
    case GENERATED_MODIFIED:
      if (newGeneratedText == null)
        text = oldModifiedFragmentText;
      else if (oldModifiedFragmentText == null)
        text = newGeneratedText;
      else
        text = newGeneratedText.toString() + oldModifiedFragmentText.toString();
      break;
    case MODIFIED_ONLY:
      text = oldModifiedFragmentText;
      break;
    }
    return text;
  }

  /**
   * Returns an absolute offset, caching the result including -1 until textChanged resets it.
   * Example: a start segment beginning at 200 with the text at relative 15 gives 215.
   */
  private int findTextIndexInSegment()
  {
    if (indexInSegment != Integer.MIN_VALUE)
      return indexInSegment;
    int cmpt;
    Segment parent;
    CharSequence text = getCurrentTextFragment();
    int index = ReconcileUtil.findTextIndexInSegment(newStartSegment, text);
    if (index != -1)
    {
      indexInSegment = newStartSegment.beginIndex() + index;
      return indexInSegment;
    }
    // CHOICE problems never search beyond the start segment. For the listed types the walk checks
    // enclosing segments one by one and stops with -1 after the fourth, so at most four levels
    // above the start segment are searched.
    if (problemType == ProblemType.CONFLICT || problemType == ProblemType.REMOVED
        || problemType == ProblemType.EXTENSION)
    {
      if (newStartSegment == null)
      {
        indexInSegment = -1;
        return indexInSegment;
      }
      parent = newStartSegment.enclosingSegment();
      cmpt = 0;
      while (parent != null)
      {
        index = ReconcileUtil.findTextIndexInSegment(parent, text);
        if (index != -1)
        {
          indexInSegment = parent.beginIndex() + index;
          return indexInSegment;
        }
        parent = parent.enclosingSegment();
        cmpt++;
        if (cmpt > 3)
        {
          indexInSegment = -1;
          return indexInSegment;
        }
      }
    }
    indexInSegment = index;
    return indexInSegment;
  }

  @Override
  public String id()
  {
    return id;
  }

  @Override
  public String toString()
  {

    // Debug text; old and new texts are included only for CONFLICT and REMOVED problems.
    StringBuffer buffer = new StringBuffer();
    buffer.append(problemType);
    buffer.append(" reversible : " + isReversible);
    if (problemType == ProblemType.CONFLICT || problemType == ProblemType.REMOVED)
    {
      buffer.append("\nOld Generated :\n" + oldGeneratedText);
      buffer.append("Old Modified :\n" + oldModifiedText);
      buffer.append("New Generated :\n" + newGeneratedText);
    }
    return buffer.toString();
  }

  /**
   * Identifies a place by its enclosing tag and the tags it runs from and to. Only modified
   * locations fill generatedText and text, with snapshots of the old segment.
   */
  protected static class ReconcileLocation
  {
    String enclosingTagName;

    String fromTagName;

    String toTagName;

    CharSequence generatedText;

    CharSequence text;

    /**
     * Copies texts through toString, so the copy holds Strings that later edits to a mutable
     * source cannot alter.
     */
    void duplicateFrom(ReconcileLocation location)
    {
      enclosingTagName = location.enclosingTagName;
      fromTagName = location.fromTagName;
      if (location.generatedText != null)
        generatedText = location.generatedText.toString();
      if (location.text != null)
        text = location.text.toString();
      toTagName = location.toTagName;
    }
  }

  /**
   * Copies the serializable state only. The reconciler state, segments, listener, quick fixes and
   * reversibility are not copied, so setReconcilerState or refresh must follow. Lists are appended
   * to, not cleared.
   */
  void duplicateFrom(ReconcileProblem problem)
  {
    code = problem.code;
    severity = problem.severity;
    problemType = problem.problemType;
    currentTextOrigin = problem.currentTextOrigin;
    id = problem.id;
    if (problem.removedTagName != null)
      removedTagName = problem.removedTagName.toString();
    if (problem.startLocation != null)
    {
      startLocation = new ReconcileLocation();
      startLocation.duplicateFrom(problem.startLocation);
    }
    if (problem.endLocation != null)
    {
      endLocation = new ReconcileLocation();
      endLocation.duplicateFrom(problem.endLocation);
    }
    if (problem.alternatesLocations != null && !problem.alternatesLocations.isEmpty())
    {
      for (ReconcileLocation alternate : problem.alternatesLocations)
      {
        ReconcileLocation alternateLocation = new ReconcileLocation();
        alternateLocation.duplicateFrom(alternate);
        alternatesLocations.add(alternateLocation);
      }
    }
    if (problem.modifiedLocations != null && !problem.modifiedLocations.isEmpty())
    {
      for (ReconcileLocation alternate : problem.modifiedLocations)
      {
        ReconcileLocation modifiedlocation = new ReconcileLocation();
        modifiedlocation.duplicateFrom(alternate);
        modifiedLocations.add(modifiedlocation);
      }
    }
    if (problem.parameters != null)
    {
      parameters = new String[problem.parameters.length];
      System.arraycopy(problem.parameters, 0, parameters, 0, problem.parameters.length);
    }
    if (problem.oldModifiedFragmentText != null)
      oldModifiedFragmentText = problem.oldModifiedFragmentText.toString();
    if (problem.oldModifiedText != null)
      oldModifiedText = problem.oldModifiedText.toString();
    if (problem.newGeneratedText != null)
      newGeneratedText = problem.newGeneratedText.toString();
    if (problem.oldGeneratedFramentText != null)
      oldGeneratedFramentText = problem.oldGeneratedFramentText.toString();
    if (problem.oldGeneratedText != null)
      oldGeneratedText = problem.oldGeneratedText.toString();
    if (problem.nlsExtensionMessage != null)
      nlsExtensionMessage = problem.nlsExtensionMessage.toString();
    if (problem.extensionCode != null)
      extensionCode = problem.extensionCode.toString();
    hasOnlyRemoveQuickFix = problem.hasOnlyRemoveQuickFix;
  }

  /**
   * Null until setReconcilerState resolves startLocation, or when it no longer resolves.
   */
  public Segment getNewStartSegment()
  {
    return newStartSegment;
  }

  public Segment getNewEndSegement()
  {
    return newEndSegment;
  }

}
