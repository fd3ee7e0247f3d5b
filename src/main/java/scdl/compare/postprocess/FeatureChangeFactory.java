/*
 * Makes FeatureChange extensions, but handles no diff unless a subclass overrides isRefinementDiff
 * or a base hook. A refinement diff keeps its own kind. The extension is refined by whatever
 * getRefiningDiffs yields for the input, which by default is the input alone.
 */
package scdl.compare.postprocess;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import net.dalvavo.scdl.compare.FeatureChange;
import net.dalvavo.scdl.compare.SCDLCompareFactory;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;

public class FeatureChangeFactory extends BaseChangeFactory {

	public Class<? extends Diff> getExtensionKind() {
		return FeatureChange.class;
	}

	@Override
	protected Diff createExtension() {
		return SCDLCompareFactory.eINSTANCE.createFeatureChange();
	}

	protected boolean isRefinementDiff(Diff diff) {
		return false;
	}

	@Override
	protected DifferenceKind getRelatedExtensionKind(Diff input) {
		// Checked before the reference-change hooks, so it can also admit diffs that are not
		// reference changes.
		if (isRefinementDiff(input))
			return input.getKind();
		return super.getRelatedExtensionKind(input);
	}

	protected Iterator<Diff> getRefiningDiffs(DifferenceKind extensionKind, Diff input) {
		return Iterators.singletonIterator(input);
	}

	@Override
	protected void setRefiningChanges(Diff extension, DifferenceKind extensionKind, Diff refining) {
		Iterators.addAll(extension.getRefinedBy(), getRefiningDiffs(extensionKind, refining));
	}
}
