/*
 * Represents a span of a text partition, from beginIndex to endIndex, that is offered for
 * reconciliation, with its bounds checked once at construction. Its text is read from the
 * partition unless setText stores a replacement. length and toString both go through getText, so
 * they follow that replacement. Tag names are taken from the attached segment, and the problem
 * list is only created when first requested.
 */
package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileLocation;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.ArrayList;
import java.util.List;

public class ReconcileTextInterval implements IReconcileTextInterval
{
    ITextPartition textPartition;
    boolean isApplicable=true;
    CharSequence oldGeneratedText;
    CharSequence text;
    Segment segment ;
    int beginIndex;
    int endIndex;
    boolean isNewGeneratedText;
    IGeneratedInfo generatedInfo;
    CharSequence fromTagName;
    CharSequence toTagName;
    CharSequence enclosingTagName;
    CharSequence removedTagName; // Tag name that has been deleted from one resource to another

    List<IReconcileLocation> modifiedReconcileLocation = new ArrayList<IReconcileLocation>();
    List<IProblem> problems;
    
    public ReconcileTextInterval (ITextPartition textPartition, CharSequence oldGeneratedText,
                    boolean isApplicable, int beginIndex, int endIndex, boolean isNewGeneratedText,
                    String removedTagName) {

        // Both checks run before any field is assigned. Example: for a partition of length 10,
        // bounds (4, 4) pass as an empty span, while (6, 5) or (3, 11) throw.
        if (textPartition == null) throw new RuntimeException("Text partition text must not be null!!");
        if (beginIndex > endIndex || textPartition.getTextLength() < endIndex)
            throw new RuntimeException("Wrong text interval !!");
        
        this.isNewGeneratedText = isNewGeneratedText;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.textPartition = textPartition;
        this.oldGeneratedText = oldGeneratedText;
        this.removedTagName = removedTagName;
        this.isApplicable = isApplicable;
    }
    
    @Override
    public CharSequence getText () {
        // Text stored by setText takes precedence. Otherwise the span is read from the partition
        // on every call rather than cached.
        if (text != null) return text;
            
        return textPartition.getTextInterval(beginIndex, endIndex);
    }

    /**
     * Passing null makes getText read from the partition again.
     */
    public void setText(CharSequence newText) {
        this.text = newText;
    }
    
    @Override
    public boolean isApplicable () {
        return isApplicable;
    }
    
    public void setApplicable (boolean isApplicable) {
        this.isApplicable = isApplicable;
    }

    public int beginIndex () {
        return beginIndex;
    }
        
    public int endIndex () {
        return endIndex;
    }
        
    public int length () {
        return getText().length();
    }
        
    public boolean isNewGeneratedText () {
        return isNewGeneratedText;
    }

    public IGeneratedInfo getGeneratedInfo () {
        return generatedInfo;
    }

    public CharSequence fromTagName () {
        // This and the next two tag-name accessors return null while no segment is attached.
        return segment == null ? null : segment.fromTagName();
    }

    public CharSequence toTagName () {
        return segment == null ? null : segment.toTagName();
    }

    public CharSequence enclosingTagName () {
        return segment == null ? null : segment.enclosingTagName();
    }
    
    public CharSequence getOldGeneratedText () {
        return oldGeneratedText;
    }
    
    /**
     * The list itself is returned, so callers record modified locations by adding to it directly.
     */
    public List<IReconcileLocation> getModifiedReconcileLocations() {
        return modifiedReconcileLocation;
    }

    public List<IProblem> getProblems() {
        // The list is created lazily, so an interval with no problems allocates nothing until
        // asked, and later calls return the same list.
        if (problems == null) problems = new ArrayList<IProblem>();
        return problems;
    }
    
    @Override
    public String toString() {
        return getText().toString();
    }
}
