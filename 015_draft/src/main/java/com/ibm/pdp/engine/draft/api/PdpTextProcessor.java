/*
 * Keeps an editable text in a SourceCodeMixer that mixes generated code with user changes, applies
 * edits through a TextEventHandler bound to that mixer, and tells registered listeners about
 * changes by sending PdpTextChangedEvent objects through a DefaultEventRedirector. Until generated
 * info exists, setText only stores the text as transient text. While it is stored, text queries
 * answer from it, problems come back empty, segments report one inserted segment, and edits are
 * spliced in without any event. setGeneratedInfo installs the controlled generated info, replays
 * any transient text over the generated text, leaves transient mode and fires a whole-text event.
 * The restore methods put generated code back into user-changed nodes and fire an event that
 * covers only the range that changed. Node warnings are exposed as problems through
 * WarningsIterator.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.editor.core.TextChangeHandler;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedInfoControler;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.events.DefaultEventRedirector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public class PdpTextProcessor implements ITextProcessor
{
  /** Standard copyright */
  public static final String copyright                 = "Licensed Materials - Property of Northwind Labs" + '\n' // //$NON-NLS-1$
                                                                   + "5725-H03" + '\n' //$NON-NLS-1$
                                                                   + "(C) Copyright Northwind Labs 2010, 2015.   All rights reserved." //$NON-NLS-1$
                                                                   + '\n' +
                                                                   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

    /**
     * Default setup: a UserChangesMgr serves as the mixer, and a TextChangeHandler applies edits
     * to that same mixer.
     */
    public PdpTextProcessor() {
      sourceCodeMixer = new UserChangesMgr();
      textEventHandler = new TextChangeHandler(sourceCodeMixer);
      eventRedirector = new DefaultEventRedirector();
    }
    
    /**
     * The handler is bound to the given mixer, so edits and queries work on the same state.
     */
    public PdpTextProcessor(SourceCodeMixer scm) {
      sourceCodeMixer = scm;
      textEventHandler = new TextChangeHandler(scm);
      eventRedirector = new DefaultEventRedirector();
    }
    
    @Override
    public void initialize(IGeneratedInfo info) {
      throw new UnsupportedOperationException();
    }
    
    // transient text, not confirmed by setGeneratedInfo call
    private CharSequence transientText = null;
    
    protected SourceCodeMixer sourceCodeMixer;
    private TextEventHandler textEventHandler;
    private DefaultEventRedirector eventRedirector;
    /**
     * Maps each weakly registered client listener to its wrapper. A WeakHashMap holds its keys
     * weakly and its values strongly, so the wrapper stays reachable for as long as its client
     * does.
     */
    private WeakHashMap weakListeners;
    /**
     * Created on the first setGeneratedInfo call and reused by later calls.
     */
    private GeneratedInfoControler generatedInfoControler;
    
    @Override
    public void addTextChangeListener(ITextChangeListener listener) {
      // Wraps the client with a strong reference and uses the redirector's one-argument
      // registration.
      eventRedirector.addPropertyChangeListener(new PdpTextChangeListener(listener, false));
    }

    @Override
    public void addTextChangeListener(ITextChangeListener listener, boolean isTransient, boolean isWeak) {
      PdpTextChangeListener pdpTCL = new PdpTextChangeListener(listener, isWeak); 
      if (isWeak) {
        if (weakListeners == null) {
          weakListeners = new WeakHashMap();
        }
        weakListeners.put(listener, pdpTCL);
      }
      eventRedirector.addPropertyChangeListener(pdpTCL, isTransient, isWeak);
    }

    @Override
    public IGeneratedInfo getGeneratedInfo() {
      GeneratedInfo genI = (GeneratedCodeMgr) sourceCodeMixer.getGeneratedInfo();
      // Null when the mixer holds no generated info; otherwise a wrapped view of the mixer's
      // GeneratedCodeMgr is returned.
      if (genI == null)
        return null;
      return ((GeneratedCodeMgr) sourceCodeMixer.getGeneratedInfo()).wrap();
    }

    public IMatchingExtension getMatchingExtension() {
      return sourceCodeMixer.getMatchingExtension();
    }

    @Override
    public IMicroPatternProcessingContext getMicroPatternProcessingContext() {
      return null;
    }

    public IReconcileExtension getReconcileExtension() {
      return (IReconcileExtension) sourceCodeMixer.getReconcileExtension();
    }

    public IReformatExtension getReformatExtension() {
      return null;
    }

    @Override
    public int getTextLength() {
      // While transient text is present it replaces the mixer's text in every text query.
      if (transientText!=null)
        return transientText.length();
      return sourceCodeMixer.text().length();
    }

    @Override
    public CharSequence getText() {
      if (transientText!=null)
        return transientText;
      return sourceCodeMixer.text();
    }

    @Override
    public IProblem problem(int beginIdx, int endIdx, String id) {
        return null;
    }

    @Override
    public Iterator problems(int beginIdx, int endIdx) {
      // Transient text has no nodes, so it has no problems either.
      if (transientText!=null)
        return Iterators.emptyIterator();
      UserChangesMgr ucm = (UserChangesMgr) sourceCodeMixer; 
      // Only the nodes included in the interval are scanned for warnings.
      return newWarningsIterator(ucm.includedNodes(beginIdx, endIdx, false));
    }  
    
    /**
     * method exposed to allow override of the factory
     */
    protected Iterator newWarningsIterator(Iterator nodes) {
      return new WarningsIterator(this, nodes);
    }

    @Override
    public Iterator problems() {
      if (transientText!=null)
        return Iterators.emptyIterator();
      Iterator nodesIterator = sourceCodeMixer.nodes(false);
      return newWarningsIterator(nodesIterator);
    }

    @Override
    public void removeAllProblems() {
      if (transientText!=null)
        return;
      // Clears the warnings of every node the mixer lists.
      Iterator nodesIterator = sourceCodeMixer.nodes(false);
      while (nodesIterator.hasNext()) {
        TextNode node = (TextNode) nodesIterator.next();
        node.cleanWarnings();
      }
    }

    @Override
    public void removeTextChangeListener(ITextChangeListener listener) {
      // Searches the registered wrappers for the first one whose client is the same object as the
      // given listener. It removes that wrapper and its weak-map entry, so a listener registered
      // twice loses only one registration. A weak wrapper whose client has been collected returns
      // null and so never matches a non-null listener.
      Iterator it = eventRedirector.iterator();
      while (it.hasNext()) {
        PropertyChangeListener element = (PropertyChangeListener) it.next();
        if (element instanceof PdpTextChangeListener) 
        {
          if (((PdpTextChangeListener) element).getTextChangeListener() == listener) {
            if (weakListeners != null) {
              weakListeners.remove(listener);
            }
            it.remove();
            break;
          }
        }
      }
    }

    @Override
    public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
      if (transientText!=null) {
        // len only sets the builder's starting capacity; the result is built by the appends below.
        int len = transientText.length()+endIdx-beginIdx+newText.length();
        StringBuilder sb = new StringBuilder(len);
        // Splices the new text in without firing an event. For example, "abcdef" with the range
        // 2..4 replaced by "XY" becomes "ab" + "XY" + "ef" = "abXYef".
        sb.append(transientText.subSequence(0, beginIdx));
        sb.append(newText);
        sb.append(transientText.subSequence(endIdx, transientText.length()));
        transientText = sb;
        return;
      }
      // The old text must be captured before the handler changes the mixer, or the event would
      // carry text that has already been replaced.
      CharSequence oldText = getText().subSequence(beginIdx, endIdx);
      textEventHandler.replaceText(beginIdx, endIdx, newText);
      PdpTextChangedEvent event = new PdpTextChangedEvent(this, oldText, newText, beginIdx);
      // Listeners are told only after the mixer holds the new text.
      eventRedirector.propertyChange(event);
    }

    @Override
    public void restoreGeneratedCode() {
      if (transientText!=null)
        return;
      // Restores every root node; unlike the other restore methods, it fires no event itself.
      Iterator rootNodes = sourceCodeMixer.rootNodes(false); 
      while (rootNodes.hasNext()) {
        TextNode rootNode = (TextNode) rootNodes.next();
        rootNode.restoreGeneratedCode();
      }
    }
    
    /**
     * Restore the given node, an event will be fired (if text restored)
     * @param node
     */
    public void restoreGeneratedCode(TextNode node) {
      // Wraps the single node in a list so the shared restore-and-notify path handles it.
      ArrayList list = new ArrayList();
      list.add(node);
      restoreGeneratedCode(list);
    }
    /**
     * restore any user entered change in the given interval,
     * an event will be fired (if text restored)
     */
    public void restoreGeneratedCode(int beginIdx, int endIdx)
    {
      if (transientText!=null)
        return;
      // Collects the start and end extremities of user-changed segments that lie in the interval.
      Iterator userChangedIt = ((UserChangesMgr) sourceCodeMixer).userExtremitiesInInterval(beginIdx, endIdx).iterator();
      ArrayList list = new ArrayList();
      if (userChangedIt.hasNext())
      {
        // The first extremity's node is always taken, even when it is an end, so a change that
        // began before beginIdx is included. After that only start extremities add a node, so a
        // change whose start and end both lie inside is added once.
        list.add(((TextSegmentExtremity) userChangedIt.next()).getNode());
        while (userChangedIt.hasNext())
        {
          TextSegmentExtremity tse = (TextSegmentExtremity) userChangedIt.next();
          if (tse.isStart())
            list.add(tse.getNode());
        }
      }
      else
      {
        // With no extremity inside, the interval may sit wholly within one segment. The extremity
        // just before beginIdx finds that segment, and nothing is restored when there is no such
        // extremity or its node is generated code.
        TextSegmentExtremity beforeBeginIdxExtremity = ((UserChangesMgr) sourceCodeMixer).extremityBefore(beginIdx); 
        if (beforeBeginIdxExtremity == null || beforeBeginIdxExtremity.getNode().isGeneratedCode())
          return;
        else
          list.add(beforeBeginIdxExtremity.getNode());
      }
      restoreGeneratedCode(list);
    }
    
    private void restoreGeneratedCode(ArrayList list) {
      // Every caller passes a non-empty list, whose first node fixes where the diff starts.
      TextNode firstNode = (TextNode) list.get(0);
      // The text before the restore is kept so the changed range can be found afterwards.
      CharSequence textBeforeRestore = getText();
      int oldStartIndex = firstNode.startIndex();
      
      // an overriding first node starts at its pure indent margin
      if (firstNode.isOverride()) {
        // If the margin node found for this tag is pure indentation, the diff start moves back by
        // its length, so the event also covers that margin.
        TextNode margin = ((UserChangesMgr) sourceCodeMixer).getNodeAtPosition(firstNode.getTag(), -1, true);
        if (margin != null) {
          if (margin.isPureIndent()) {
            oldStartIndex-=margin.length();
          }
        }
      }
      boolean restored = false; 
      for (Iterator iterator = list.iterator(); iterator.hasNext();) {
        TextNode node = (TextNode) iterator.next();
        // The restore call comes before the OR, so every node is restored even after an earlier
        // one already succeeded.
        boolean nodeRestored = ((UserChangesMgr.Node) node).restoreGeneratedCode(true);
        restored = restored || nodeRestored;
      }
      // Nothing changed, so no event is fired.
      if (! restored)
        return;
      
      // compute event data by comparing both texts from their ends
      CharSequence textAfterRestore = getText();
      int afterIndex = textAfterRestore.length()-1;
      int beforeIndex = textBeforeRestore.length()-1;
      // Walks backwards from both ends while the characters match, never going below
      // oldStartIndex. For example, before "abcXYZ", after "abcQZ" and start 3: the Z characters
      // match, then Y and Q differ at before index 4 and after index 3, giving old "XY" and new
      // "Q".
      while (beforeIndex>=oldStartIndex && afterIndex>=oldStartIndex) {
        if (textAfterRestore.charAt(afterIndex) != textBeforeRestore.charAt(beforeIndex))
        {
          CharSequence oldText = textBeforeRestore.subSequence(oldStartIndex, beforeIndex+1);
          // getText() here returns the same text as textAfterRestore, since nothing changes in
          // between.
          CharSequence newText = getText().subSequence(oldStartIndex, afterIndex+1);
          PdpTextChangedEvent event = new PdpTextChangedEvent(this, oldText, newText, oldStartIndex);
          eventRedirector.propertyChange(event);
          return;
        }
        afterIndex--;
        beforeIndex--;
      }
      // all eq until end of old or end of new
      CharSequence oldText = textBeforeRestore.subSequence(oldStartIndex, beforeIndex+1);
      CharSequence newText = afterIndex<oldStartIndex ? "" : getText().subSequence(oldStartIndex, afterIndex+1); //$NON-NLS-1$
      PdpTextChangedEvent event = new PdpTextChangedEvent(this, oldText, newText, oldStartIndex);
      eventRedirector.propertyChange(event);
    }

    /**
     * Sends any event to every registered listener through the redirector.
     */
    public void fireEvent(PropertyChangeEvent event) {
      eventRedirector.propertyChange(event);
    }

    /**
     * Describes the segment reported in transient mode: it is empty and editable, counts as
     * inserted and not generated, and has no generated text.
     */
    private ITextSegment getTransientSegment() {
        return new com.ibm.pdp.engine.internal.ITextSegment() 
        {
            @Override
            public CharSequence subSequence(int start, int end) {
              return ""; //$NON-NLS-1$
            }

            @Override
            public int length() {
              return 0;
            }

            @Override
            public char charAt(int index) {
              return 0;
            }

            @Override
            public CharSequence fullText() {
              return ""; //$NON-NLS-1$
            }

            @Override
            public int endIndex() {
              return 0;
            }

            @Override
            public int beginIndex() {
              return 0;
            }

            @Override
            public boolean isRemoved() {
              return false;
            }

            @Override
            public boolean isReformated() {
              return false;
            }

            @Override
            public boolean isModified() {
              return false;
            }

            @Override
            public boolean isInserted() {
              return true;
            }

            @Override
            public boolean isGenerated() {
              return false;
            }

            @Override
            public boolean isFromMacro() {
              return false;
            }

            @Override
            public boolean isEditable() {
              return true;
            }

            @Override
            public CharSequence generatedText() {
              return null;
            }
       };
    }

    @Override
    public Iterator segments() {
      if (transientText!=null) {
        ITextSegment its = getTransientSegment();
        List l = new ArrayList();
        l.add(its);
        return l.iterator();
      }
      // The mixer's user changes are checked for simplification before segments are read from it.
      checkSimplifyUserChanges();
      return sourceCodeMixer.segments(null, null, false, false, false);
    }
    
    @Override
    public Iterator segments(int beginIdx, int endIdx) {
      if (transientText!=null) {
        ITextSegment its = getTransientSegment();
        List l = new ArrayList();
        l.add(its);
        return l.iterator();
      }
      checkSimplifyUserChanges();
      // Same as segments() but limited to the given interval, where segments() passes null bounds.
      return sourceCodeMixer.segments(beginIdx, endIdx, false, false, false);
    }

    @Override
    public void setGeneratedInfo(IGeneratedInfo info) {
      checkSimplifyUserChanges();
      CharSequence oldText;
      // Without prior generated info the old text is "", so the event reports the whole new text
      // as inserted at 0.
      if (getGeneratedInfo()==null)
        oldText = ""; //$NON-NLS-1$
      else
        oldText = getText();
      if (generatedInfoControler==null)
        generatedInfoControler = new GeneratedInfoControler();
      // The controller's result must be a PdpGeneratedInfo, because the mixer receives its old
      // generated info.
      IGeneratedInfo genInfo = generatedInfoControler.control(info); 
      sourceCodeMixer.setGeneratedInfo(((PdpGeneratedInfo) genInfo).getOldGeneratedInfo());  
      if (transientText!=null) {
        // Transient text replaces the generated text from 0 to the length of info's text. Clearing
        // transientText afterwards makes getText read the mixer again.
        textEventHandler.replaceText(0, info.getText().length(), transientText);
        transientText = null;
      }
      // The event covers the whole text starting at 0.
      PdpTextChangedEvent event = new PdpTextChangedEvent(this, oldText, getText(), 0);
      eventRedirector.propertyChange(event);
    }

    public void setMatchingExtension(IMatchingExtension newMatchingExtension) {
        // The argument must be a MatchingExtension for the mixer to accept it;
        // setReconcileExtension below likewise needs a ReconcileExtension.
        sourceCodeMixer.setMatchingExtension((MatchingExtension) newMatchingExtension);
    }

    public void setReconcileExtension(IReconcileExtension newReconcileExtension) {
        sourceCodeMixer.setReconcileExtension((ReconcileExtension) newReconcileExtension);
    }

    /**
     * Does nothing; getReformatExtension always returns null.
     */
    public void setReformatExtension(IReformatExtension newReformatExtension) {
    }

    @Override
    public void setText(CharSequence newText) {
      // Without generated info the text is only kept as transient and no event fires;
      // setGeneratedInfo replays it later.
      if (sourceCodeMixer.getGeneratedInfo()==null) {
        transientText = newText;
        return;
      }
      // Otherwise the whole current text is replaced through replaceText, which notifies
      // listeners.
      if (getText()==null)
        replaceText(0, 0, newText);
      else
        replaceText(0, getText().length(), newText);
    }
    
    /**
     * Adapts an ITextChangeListener to the redirector's PropertyChangeListener interface. It holds
     * the client either strongly or through a WeakReference, and forwards only events that are
     * ITextChangeEvent instances.
     */
    private class PdpTextChangeListener implements PropertyChangeListener, Serializable {

      private ITextChangeListener listener;
      
      private WeakReference weakListener;
      
      private boolean isWeak;

      private PdpTextChangeListener(ITextChangeListener listener, boolean isWeak) {
        this.isWeak = isWeak; 
        if (! isWeak) {
          this.listener = listener;
        }
        else {
          weakListener = new WeakReference(listener);
        }
      }

      /**
       * For a weak wrapper this returns null once the client has been collected.
       */
      private ITextChangeListener getTextChangeListener() {
        if (isWeak) {
          return (ITextChangeListener) weakListener.get();
        }
        else {
          return listener;
        }
      }
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        if (evt instanceof ITextChangeEvent) { 
          ITextChangeListener itcl = getTextChangeListener();
          // A collected weak client is skipped silently.
          if (itcl != null) {
            itcl.textChanged((ITextChangeEvent)evt); 
          }
        }
      }

    }

    @Override
    public IGeneratedInfo exportAsGeneratedInfo(String rootTagName) {
      throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * @return the textEventHandler
     */
    public TextEventHandler getTextEventHandler() {
      return textEventHandler;
    }

    /**
     * @param textEventHandler the textEventHandler to set
     */
    public void setTextEventHandler(TextEventHandler textEventHandler) {
      this.textEventHandler = textEventHandler;
      // The mixer is taken from the new handler so that the handler and the queries keep using the
      // same state.
      sourceCodeMixer = textEventHandler.getSourceCodeMixer();
    }

    @Override
    public IEditTree getEditTree() {
      return null;
    }

    public IEditTreeExtension getEditTreeExtension() {
      return null;
    }

    public void setEditTreeExtension(IEditTreeExtension newEditTreeExtension) {
      
    }

    protected void checkSimplifyUserChanges(){
	((UserChangesMgr)sourceCodeMixer).checkSimplifyUserChanges();    
    }
}
