package com.ibm.pdp.pacbase.batch.extension.reconciler;

import com.ibm.pdp.pacbase.extension.reconciler.PacbaseReconcileExtension;

/**
 * Batch-Pacbase reconcile extension: a batch program's functions are reconciled in the order
 * they appear in the modified code, as the Pacbase reconcile does.
 */
public class PacBatchPacbaseReconcileExtension extends PacbaseReconcileExtension {
}
