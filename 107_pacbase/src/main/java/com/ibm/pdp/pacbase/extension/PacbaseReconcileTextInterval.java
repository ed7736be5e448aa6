package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;

import java.util.List;

/**
 * Represents a Pacbase text reconcile interval.
 * 
 */
public class PacbaseReconcileTextInterval implements IReconcileTextInterval {

    /** 
     * The copyright.
     */
    public static final String copyright = "" +
        "Licensed Materials - Property of IBM\n" +
        "5725-H03\n" +
        "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" +
        "US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with IBM Corp.";

    /**
     * Null means the interval covers the whole text.
     */
    private PacbaseReconcileExtension.PacBlock pacBlock;

    private String text;

    /**
     * PacbaseReconcileTextInterval constructor
     * 
     * @param pacFonction : the block delimiting the interval in the text, null for the whole text
     * @param text : the text
     */
    public PacbaseReconcileTextInterval(PacbaseReconcileExtension.PacBlock pacFonction, String text) {
        super();
        this.pacBlock = pacFonction;
        this.text = text;
    }

    public int length() {
        // The length of the interval, matching what getText returns.
        return endIndex() - beginIndex();
    }

    public int endIndex() {
        // Offsets refer to the full text, not to getText().
        return pacBlock == null ? text.length() : pacBlock.endIndex;
    }

    public int beginIndex() {
        return pacBlock == null ? 0 : pacBlock.beginIndex;
    }
    
    /**
     * {@inheritDoc}
     */
    public CharSequence toTagName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public void setApplicable(boolean isApplicable) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNewGeneratedText() {
        // Always false, so these intervals count as old generated text.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isApplicable() {
        return true;
    }

    /**
     * Gets the text.
     * 
     * @return the text
     */
    @Override
    public CharSequence getText() {
        if (pacBlock != null) {
            // The block is cut from the full text on each call.
            return text.subSequence(beginIndex(), endIndex());
        }
        return text;
    }

    /**
     * {@inheritDoc}
     */
    public List<IProblem> getProblems() {
        return null;
    }
    
    /**
     * {@inheritDoc}
     */
    public IGeneratedInfo getGeneratedInfo() {
        // there is no generated info for reconcile Extension Intervals
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public CharSequence fromTagName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public CharSequence enclosingTagName() {
        return null;
    }

}
