/*
 * Groups containment changes in SCDL models. An add or delete of a containment reference, whose
 * value is an instance of the contained-element-reference type, becomes an extension. That
 * extension is refined by the matching diffs on the contained-element-reference feature.
 * getRelatedExtensionKind decides whether such a diff starts an ADD or a DELETE, and
 * getRefiningDiffs then gathers the same matches through addedDiffs or removedDiffs. Diffs on
 * features outside the SCDL package are rejected before the inherited checks run.
 */
package scdl.compare.postprocess;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import net.dalvavo.scdl.SCDLPackage;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.internal.utils.ComparisonUtil;
import org.eclipse.emf.compare.utils.MatchUtil;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ContainmentChangeFactory extends FeatureChangeFactory {
	/**
	 * These are the features whose diffs can refine a containment extension;
	 * isContainedFeatureChange also tests values against each feature's type.
	 */
	private static final Set<EStructuralFeature> containmentFeatures = Collections.unmodifiableSet(Sets.newHashSet(SCDLPackage.Literals.CONTAINED_ELEMENT_REFERENCE));

	@Override
	public boolean handles(Diff diff) {
		EStructuralFeature feature = MatchUtil.getStructuralFeature(diff);
		if (feature != null) {
			EClass eClass = feature.getEContainingClass();
			if (eClass != null && eClass.getEPackage() instanceof SCDLPackage)
				return super.handles(diff);
		}
		return false;
	}

	@Override
	protected DifferenceKind getRelatedExtensionKind(Diff refining) {
		DifferenceKind kind = super.getRelatedExtensionKind(refining);
		// This is consulted only when the inherited logic gives no kind. ADD or DELETE is reported
		// only if at least one matching refining diff exists; otherwise the null stays.
		if (kind == null && refining instanceof ReferenceChange && this.isContainedFeatureChange((ReferenceChange) refining)) {
			if (ComparisonUtil.isAddOrSetDiff(refining)) {
				if (this.addedDiffs((ReferenceChange) refining).hasNext()) {
					return DifferenceKind.ADD;
				}
			} else if (ComparisonUtil.isDeleteOrUnsetDiff(refining)) {
				if (this.removedDiffs((ReferenceChange) refining).hasNext()) {
					return DifferenceKind.DELETE;
				}
			}
		}
		return kind;
	}

	@Override
	protected Iterator<Diff> getRefiningDiffs(DifferenceKind extensionKind, Diff extension) {
		// The inherited refining diffs come first, and for contained-feature changes the matching
		// diffs are appended lazily after them.
		Iterator<Diff> diffs = super.getRefiningDiffs(extensionKind, extension);
		if (extension instanceof ReferenceChange) {
			if (extensionKind == DifferenceKind.ADD) {
				if (this.isContainedFeatureChange((ReferenceChange) extension))
					return Iterators.concat(diffs, this.addedDiffs((ReferenceChange) extension));
			} else if (extensionKind == DifferenceKind.DELETE) {
				if (this.isContainedFeatureChange((ReferenceChange) extension))
					return Iterators.concat(diffs, this.removedDiffs((ReferenceChange) extension));
			}
		}
		return diffs;
	}

	private boolean isContainedFeatureChange(ReferenceChange diff) {
		if (diff.getReference().isContainment()) {
			EObject value = diff.getValue();
			for (EStructuralFeature feature : containmentFeatures) {
				EClassifier type = feature.getEType();
				if (type.isInstance(value))
					return true;
			}
		}
		return false;
	}

	private Iterator<Diff> addedDiffs(final ReferenceChange extension) {
		Comparison comparison = ComparisonUtil.getComparison(extension);
		// The Guava filter is lazy, and each call builds a fresh iterator, so the hasNext probe in
		// getRelatedExtensionKind does not use up the iterator that getRefiningDiffs returns. A
		// diff matches only if it comes from the same side, is on a listed feature, carries the
		// very same value object and is an add or set.
		return Iterators.filter(comparison.getDifferences(extension.getValue()).iterator(), new Predicate<Diff>() {
			public boolean apply(final Diff input) {
				return input.getSource() == extension.getSource()
						&& containmentFeatures.contains(MatchUtil.getStructuralFeature(input))
						&& ((ReferenceChange) input).getValue() == extension.getValue()
						&& ComparisonUtil.isAddOrSetDiff(input);
			}
		});
	}

	private Iterator<Diff> removedDiffs(final ReferenceChange extension) {
		Comparison comparison = ComparisonUtil.getComparison(extension);
		// This is the same filter as addedDiffs, except that only deletes or unsets are kept.
		return Iterators.filter(comparison.getDifferences(extension.getValue()).iterator(), new Predicate<Diff>() {
			public boolean apply(final Diff input) {
				return input.getSource() == extension.getSource()
						&& containmentFeatures.contains(MatchUtil.getStructuralFeature(input))
						&& ((ReferenceChange) input).getValue() == extension.getValue()
						&& ComparisonUtil.isDeleteOrUnsetDiff(input);
			}
		});
	}

}
