/*
 * Applies AbstractMerger's inherited merging to SCDLDiff differences and claims no other
 * difference.
 */
package scdl.compare.postprocess;

import net.dalvavo.scdl.compare.SCDLDiff;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.merge.AbstractMerger;

public class SCDLDiffMerger extends AbstractMerger {

	public boolean isMergerFor(Diff target) {
		return target instanceof SCDLDiff;
	}
}
